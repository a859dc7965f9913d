package network;

/**
 * A result that carries a status and can be marked as cancelled.
 */
public interface Cancellable {

  int getStatus();

  void markCancelled();
}
