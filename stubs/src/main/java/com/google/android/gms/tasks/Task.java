// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks, served only by
// Google's Maven repository). Not the real library: only the members the app calls. A task here is
// already complete when it is handed out, so a listener runs at once.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
