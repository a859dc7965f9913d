/*
 * Holds each WorkSpec back until its next run time and then hands it to the GreedyScheduler. The
 * pending map, keyed by work id, keeps at most one delayed runnable per id; schedule replaces it
 * and cancel removes it.
 */
package scheduler;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

import androidx.work.impl.background.greedy.GreedyScheduler;

import androidx.work.impl.model.WorkSpec;

public class DelayedWorkTracker
{
  static final String TAG;

  final GreedyScheduler launcher;
  private final RunnableScheduler handler;
  private final Map pending;

  static
  {
    TAG = Logger.tagWithPrefix("DelayedWorkTracker");
  }

  public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler runnableScheduler)
  {
    launcher = scheduler;
    handler = runnableScheduler;
    pending = new HashMap();
  }

  public void schedule(final WorkSpec workSpec)
  {
    // Removing and cancelling any earlier runnable for the same id keeps a reschedule from
    // launching the work twice.
    Runnable previous = (Runnable) pending.remove(workSpec.id);
    if (previous != null)
    {
      handler.cancel(previous);
    }

    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        Logger.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.id);

        launcher.schedule(workSpec);
      }
    };

    pending.put(workSpec.id, r);

    long now = System.currentTimeMillis();
    // For example, a next run time 5000 ms from now gives a 5000 ms delay; a time already past
    // gives zero or less.
    long delay = workSpec.calculateNextRunTime() - now;
    handler.scheduleWithDelay(delay, r);
  }

  public void cancel(String workSpecId)
  {
    Runnable runnable = (Runnable) pending.remove(workSpecId);
    if (runnable != null)
    {
      handler.cancel(runnable);
    }
  }
}
