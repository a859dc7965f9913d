/*
 * Declares one state-reset call that takes no arguments and returns no result.
 */
package server;

public interface Resettable {
    void resetState();
}
