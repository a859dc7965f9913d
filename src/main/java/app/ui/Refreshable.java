/*
 * Callback with one no-argument method for objects held by a RefreshRegistry.
 */
package app.ui;

public interface Refreshable {

    void onRefreshed();
}
