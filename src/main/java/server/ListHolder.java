package server;

import java.util.List;

public interface ListHolder {
    /**
     * setList and get use a raw List, so element types are unchecked.
     */
    void setList(List items);

    y8.q_2 findInList(String userId, long contractId, String roomOfTeam);

    List get();
}
