/*
 * Stopwatch that alternates start and stop, beginning in the stopped state. Each stop appends the
 * elapsed milliseconds to a list, and logInterval logs the newest entry with the tag. Calling
 * start twice or stop twice in a row throws.
 */
package app.util.io;

import java.util.ArrayList;
import java.util.List;

import logging.LoggerFactory;
import logging.Logger;

public class TimeCount {

  private long startTime;
  private long endTime;
  private List<Long> intervals = new ArrayList<>();
  private boolean isStopped = true;
  private String tag;
  protected Logger logger = LoggerFactory.getInstance().getLogger(getClass());

  private TimeCount(String tag) {
    this.tag = tag;
  }

  public static TimeCount create(String tag) {
    return new TimeCount(tag);
  }

  public void start() {
    if (!isStopped) {
      throw new RuntimeException("Can only call begin after object init or if end was called last");
    }
    isStopped = false;
    startTime = System.currentTimeMillis();
  }

  public void stop() {
    if (isStopped) {
      throw new RuntimeException("Can only call end if begin was called last");
    }
    isStopped = true;
    endTime = System.currentTimeMillis();
    intervals.add(getElapsed());
  }

  /**
   * Throws IndexOutOfBoundsException if stop has never been called.
   */
  public long getLastInterval() {
    return intervals.get(intervals.size() - 1);
  }

  /**
   * Meaningful only after stop; while running it still uses the previous stop time.
   */
  public long getElapsed() {
    return endTime - startTime;
  }

  public void logInterval() {
    logger.e("timeCount tag: " + tag + ", last value: " + getLastInterval());
  }
}
