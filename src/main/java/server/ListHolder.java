/*
 * Declares a held raw list with get and set, plus a three-argument lookup returning an untyped
 * Single.
 */
package server;

import java.util.List;

public interface ListHolder {
    void setList(List items);

    io.reactivex.rxjava3.core.Single findInList(String userId, long contractId, String roomOfTeam);

    List get();
}
