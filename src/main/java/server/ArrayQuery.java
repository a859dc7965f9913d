package server;

public interface ArrayQuery {
    /**
     * Single-method interface; ids is an array rather than a List.
     */
    y8.q_2 queryArray(String source, String[] ids);
}
