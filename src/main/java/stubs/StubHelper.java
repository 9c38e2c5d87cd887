/*
 * Helper whose only method always throws RuntimeException with message "Stub!".
 */
package stubs;

public abstract class StubHelper {
    public static void throwStub() {
        throw new RuntimeException("Stub!");
    }
}
