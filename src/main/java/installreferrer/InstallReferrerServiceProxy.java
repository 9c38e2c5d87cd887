/*
 * Client-side binder proxy for the install-referrer service. getInstallReferrer writes the
 * interface token, a presence flag and the request bundle, then sends transaction code 1 and
 * rethrows any exception in the reply. It then reads a flag that says whether a result bundle
 * follows.
 */
package installreferrer;

import binder.ServiceVersion;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int version = ServiceVersion.VERSION;
        // The 1 tells the service a bundle follows; the next line dereferences bundle, so a null
        // argument throws before any call is made.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        // A 0 flag means the service sent no bundle, so null is returned; any other value is
        // followed by a parcelled Bundle.
        Bundle result = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
        reply.recycle();
        return result;
    }
}
