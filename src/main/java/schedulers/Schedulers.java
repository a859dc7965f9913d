/*
 * Static holder for one TypeReflectionCache and two Scheduler instances, each written through its
 * own setter. The fields start null, and a later call to a setter replaces the earlier value.
 */
package schedulers;

import reflection.TypeReflectionCache;
import scheduler.Scheduler;

/**
 * Holds the schedulers and the reflection cache the application sets up at start.
 */
public final class Schedulers {

    private static TypeReflectionCache typeReflectionCache;
    private static Scheduler singleScheduler;
    private static Scheduler multiScheduler;

    /**
     * Private constructor: the class is never instantiated and is used only through its static
     * members.
     */
    private Schedulers() {
    }

    public static void setTypeReflectionCache(TypeReflectionCache cache) {
        typeReflectionCache = cache;
    }

    public static void setSingleScheduler(Scheduler scheduler) {
        singleScheduler = scheduler;
    }

    public static void setMultiScheduler(Scheduler scheduler) {
        multiScheduler = scheduler;
    }
}
