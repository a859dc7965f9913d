/*
 * Builds a new Scheduler from a ComponentConfig on each call; the private constructor leaves only
 * the static method.
 */
package factory;

import config.ComponentConfig;
import scheduler.Scheduler;

public final class SchedulerFactory {

    private SchedulerFactory() {
    }

    public static Scheduler create(ComponentConfig config) {
        return new Scheduler(config);
    }
}
