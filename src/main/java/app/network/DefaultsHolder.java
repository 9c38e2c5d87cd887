package app.network;

public abstract class DefaultsHolder {

    /**
     * Shared default instance created once at class load.
     */
    public static final ProgressDialogFactory defaults = new ProgressDialogFactory(null);
}
