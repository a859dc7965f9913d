/*
 * Declares getters for a long minimum and maximum, with no setters.
 */
package server;

public interface Range {
    long getMin();

    long getMax();
}
