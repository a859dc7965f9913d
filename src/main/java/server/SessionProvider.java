package server;

/**
 * fetchSession needs an id, while getSessionHandle takes no argument.
 */
public interface SessionProvider {
    y8.q_2 fetchSession(String id);

    y8.b_2 getSessionHandle();
}
