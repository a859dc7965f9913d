package server;

import java.util.List;

public interface Validator {
    y8.q_2 validateList(List claims, String entityId);

    y8.q_2 checkList(List documents, String type);

    boolean isValid();

    void setValid(boolean schedulePreFilledPayRate);

    /**
     * computeKey takes a long but returns an int.
     */
    int computeKey(long adjustedTime);
}
