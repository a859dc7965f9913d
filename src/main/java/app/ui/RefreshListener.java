/*
 * Single-method callback, invoked without arguments, that signals a refresh.
 */
package app.ui;

public interface RefreshListener {
    void onRefresh();
}
