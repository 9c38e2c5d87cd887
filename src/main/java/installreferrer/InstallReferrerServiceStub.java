/*
 * Abstract Binder base for the service's receiving side, holding only a constant equal to 0.
 */
package installreferrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends Binder implements InstallReferrerService, IInterface {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }
}
