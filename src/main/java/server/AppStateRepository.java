/*
 * Declares a ready flag, a restart check and a finish-activity check.
 */
package server;

public interface AppStateRepository {
    boolean isReady();

    void setReady(boolean ready);

    boolean isRestartRequired();

    boolean shouldFinishActivity();
}
