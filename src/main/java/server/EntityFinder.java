package server;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface EntityFinder {
    y8.q_2 findByName(String name);
}
