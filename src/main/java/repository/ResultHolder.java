/*
 * Accepts results as an ArrayList and returns them as a List.
 */
package repository;

import java.util.ArrayList;
import java.util.List;

public interface ResultHolder {
   void setResults(ArrayList results);

   List get();
}
