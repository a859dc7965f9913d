/*
 * Holds a raw List, written by setList and read by get.
 */
package repository;

import java.util.List;

public interface ListHolder {
   void setList(List list);

   List get();
}
