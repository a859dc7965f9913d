/*
 * Declares get, set and reset for one int value.
 */
package server;

public interface IntHolder {
    void setValue(int value);

    int get();

    void reset();
}
