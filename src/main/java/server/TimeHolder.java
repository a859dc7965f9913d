/*
 * Declares a getter and setter pair for one long time value.
 */
package server;

public interface TimeHolder {
  long getTimeMillis();

  void setTimeMillis(long value);
}
