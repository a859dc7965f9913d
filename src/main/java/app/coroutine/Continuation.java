/*
 * Callback contract that supplies a coroutine context and resumes with a result.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
