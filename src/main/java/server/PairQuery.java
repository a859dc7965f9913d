package server;

public interface PairQuery {
    /**
     * Both parameters are Strings, so swapping them compiles without error.
     */
    y8.q_2 findPair(String accountId, String key1);
}
