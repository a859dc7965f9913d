/*
 * Hands a Task2, whose execute returns an Object, to a dispatcher returning Object.
 */
package callbacks;

public interface Dispatcher {
   Object dispatch(Task2 task);

   public interface Task2 {
      Object execute();
   }
}
