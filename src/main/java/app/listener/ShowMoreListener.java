package app.listener;

/**
 * Told when the user asks a list to show the rest of its rows.
 */
public interface ShowMoreListener {
    void onShowMore();
}
