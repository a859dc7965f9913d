package app.ui;

public interface RefreshListener {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void onRefresh();

    /**
     * The user acted on the screen; nothing in the program records it by default.
     */
    default void onUserActivity() {
    }
}
