/*
 * Contract that pairs an opening and closing character and a priority with ordering prepared
 * results and merging capture states.
 */
package app.transform;

import app.prepare.PrepareSuccessResult;
import app.capture.ResponseCaptureState;

public interface Transformer {

    char getOpenChar();

    char getCloseChar();

    int getPriority();

    int compare(PrepareSuccessResult a, PrepareSuccessResult b);

    void merge(ResponseCaptureState list, ResponseCaptureState other, int priority);
}
