package app.coroutine;

public interface Continuation<T> {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
