package app.network;

public abstract class DefaultsHolder {

    /**
     * Shared default instance created once at class load.
     */
    public static final ProgressDialogFactory defaults = ProgressDialogFactory.INSTANCE;

    /**
     * The app's progress dialog for a screen, under the name most screens call.
     */
    public static android.app.Dialog progressDialog(android.content.Context context) {
        return defaults.progressDialog(context);
    }
}
