/*
 * Declares synchronous session checks, flushing and item attachment, and two open calls returning
 * untyped Single. isRemembered, unlike the other checks, returns a boxed Boolean and so may be
 * null.
 */
package server;

import java.util.List;

public interface Session2 {
    Boolean isRemembered();

    void closeSession();

    io.reactivex.rxjava3.core.Single openSessionWith(String username, String password);

    boolean isOpen();

    boolean isClosed();

    void setDirty(boolean isDirty);

    void flushSession();

    boolean isDirty();

    io.reactivex.rxjava3.core.Single openWithList(String username, List encryptedPairs);

    void attachItems(List items);
}
