package server;

public interface PairMapper {
    /**
     * Both keys are Strings, so passing them in the wrong order still compiles.
     */
    y8.q_2 mapPair(String key1, String key2);
}
