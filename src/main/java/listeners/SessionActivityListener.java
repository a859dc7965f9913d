package listeners;

/**
 * Told of session activity and of touches, so the idle timers can restart.
 */
public interface SessionActivityListener {

    void onSessionActivity();

    void onTouchActivity();
}
