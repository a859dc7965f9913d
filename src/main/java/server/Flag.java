/*
 * Declares a readiness check with start and stop calls, all synchronous.
 */
package server;

public interface Flag {
    boolean isReady();

    void start();

    void stop();
}
