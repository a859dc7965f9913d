package com.elrifen.framework.comm;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the message subscriptions of the screen in front; pause disposes them when it leaves.
 */
public class MessageBus {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void subscribe(Disposable listener) {
        subscriptions.add(listener);
    }

    public void pause() {
        subscriptions.clear();
    }
}
