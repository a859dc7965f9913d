/*
 * Declares a synchronous text search that returns a raw list.
 */
package server;

import java.util.List;

public interface Search {
  List search(String query);
}
