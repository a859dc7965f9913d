/*
 * Declares list validation and checking as untyped Single calls, a synchronous getter and setter
 * for a valid flag, and an int key computed from a long.
 */
package server;

import java.util.List;

public interface Validator {
    io.reactivex.rxjava3.core.Single validateList(List claims, String entityId);

    io.reactivex.rxjava3.core.Single checkList(List documents, String type);

    boolean isValid();

    void setValid(boolean schedulePreFilledPayRate);

    int computeKey(long adjustedTime);
}
