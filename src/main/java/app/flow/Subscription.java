/*
 * Contract for requesting a number of items, given as a long.
 */
package app.flow;

public interface Subscription {
    void request(long value);
}
