/*
 * Contract for adding Refreshable objects to a registry and removing them.
 */
package app.ui;

public interface RefreshRegistry {

    void addRefreshable(Refreshable refreshable);

    void removeRefreshable(Refreshable refreshable);
}
