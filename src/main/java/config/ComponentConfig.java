package config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool with a fixed number of threads; tasks beyond that wait in an unbounded queue.
 */
public class ComponentConfig extends ThreadPoolExecutor {

    public ComponentConfig(int threads) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
