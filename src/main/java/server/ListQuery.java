/*
 * Declares one query by an ArrayList of ids and a type, returning an untyped Observable that may
 * emit many items.
 */
package server;

import java.util.ArrayList;

public interface ListQuery {
    io.reactivex.rxjava3.core.Observable queryByList(ArrayList ids, String type);
}
