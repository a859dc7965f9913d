package server;

/**
 * No method here declares a checked exception, so callers need no try block.
 */
public interface ValueLoader {
    y8.q_2 load();

    y8.q_2 loadWithFlag(boolean flag);

    y8.q_2 refresh();
}
