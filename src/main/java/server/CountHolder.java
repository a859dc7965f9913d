/*
 * Declares a getter and setter pair for one long count value.
 */
package server;

public interface CountHolder {
    void setCount(long count);

    long getCount();
}
