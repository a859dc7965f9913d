package listeners;

/**
 * A screen that reports when the user last interacted with it.
 */
public interface MessageListener {

    long getLastInteractionTime();
}
