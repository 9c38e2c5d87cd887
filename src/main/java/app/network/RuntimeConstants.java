/*
 * Exposes the shared RequestEncryptor instance through a static field.
 */
package app.network;

public abstract class RuntimeConstants {

    public static final RequestEncryptor instance = RequestEncryptor.INSTANCE;
}
