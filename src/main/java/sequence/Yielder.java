/*
 * Abstract hook that hands a produced value over together with a resume callback.
 */
package sequence;

public abstract  class Yielder {

    public abstract void yieldValue(Object value, coroutine.ResumeCallback callback);

}
