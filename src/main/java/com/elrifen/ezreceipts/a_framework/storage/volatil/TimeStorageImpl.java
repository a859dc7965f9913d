/*
 * Supplies two clocks: elapsedRealtime counts milliseconds since boot and keeps running in deep
 * sleep, while currentTimeMillis is wall-clock time that jumps if the device clock changes.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

import android.os.SystemClock;

import time.TimeSource;

import javax.inject.Inject;

public final class TimeStorageImpl implements TimeSource {

    @Inject
    public TimeStorageImpl() {}

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
