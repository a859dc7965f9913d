package scheduler;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

import scheduler.b_2;

import app.work.tags.u_2;

public class DelayedWorkTracker
{
  static final String TAG;

  final b_2 launcher;
  private final RunnableScheduler handler;
  private final Map pending;

  static
  {
    TAG = Logger.tagWithPrefix("DelayedWorkTracker");
  }

  public DelayedWorkTracker(b_2 scheduler, RunnableScheduler runnableScheduler)
  {
    launcher = scheduler;
    handler = runnableScheduler;
    pending = new HashMap();
  }

  public void schedule(final u_2 workSpec)
  {
    Runnable previous = (Runnable) pending.remove(workSpec.a);
    if (previous != null)
    {
      handler.cancel(previous);
    }

    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        Logger.get().a(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.a);

        launcher.d(workSpec);
      }
    };

    pending.put(workSpec.a, r);

    long now = System.currentTimeMillis();
    long delay = workSpec.c() - now;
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
