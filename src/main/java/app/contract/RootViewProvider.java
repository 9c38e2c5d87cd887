/*
 * Lets callers get the top View of something that owns a view hierarchy.
 */
package app.contract;

import android.view.View;

public interface RootViewProvider {

    View getRoot();
}
