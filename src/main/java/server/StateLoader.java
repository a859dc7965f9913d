package server;

/**
 * loadState needs a key, while getLoadState takes no argument.
 */
public interface StateLoader {
    y8.q_2 loadState(String key);

    y8.b_2 getLoadState();
}
