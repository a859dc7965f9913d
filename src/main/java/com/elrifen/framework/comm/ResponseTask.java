/*
 * Base task usable as both a Callable and a Runnable, so executors can take it either way. run
 * invokes call and hands any Throwable to the app's crash reporter.
 */
package com.elrifen.framework.comm;

import com.elrifen.ezreceipts.EzReceiptsApp;

import java.util.concurrent.Callable;

public abstract class ResponseTask implements Callable, Runnable {

    @Override
    public Response call() {
        return null;
    }

    @Override
    public void run() {
        try {
            call();
        } catch (Throwable th) {
            EzReceiptsApp.getInstance().reportCrash(th);
        }
    }
}
