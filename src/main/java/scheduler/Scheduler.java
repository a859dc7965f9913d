package scheduler;

import config.ComponentConfig;

/**
 * Runs work on the threads of a ComponentConfig.
 */
public class Scheduler {

    private final ComponentConfig executor;

    public Scheduler(ComponentConfig executor) {
        this.executor = executor;
    }
}
