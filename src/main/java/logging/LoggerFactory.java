package logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Hands out one Logger per class and sets the level of all of them.
 */
public class LoggerFactory {

    private static LoggerFactory instance;

    private final Map<Class<?>, Logger> loggers = new HashMap<>();
    private final Map<Class<?>, java.util.logging.Logger> delegates = new HashMap<>();
    private Level level;

    private LoggerFactory() {
    }

    /**
     * Starts a new factory; loggers handed out before keep the settings of the old one.
     */
    public static synchronized void init() {
        instance = new LoggerFactory();
    }

    /**
     * Before init, the first call creates the factory.
     */
    public static synchronized LoggerFactory getInstance() {
        if (instance == null) {
            instance = new LoggerFactory();
        }
        return instance;
    }

    public static LoggerFactory getFactory() {
        return getInstance();
    }

    public static LoggerFactory instance() {
        return getInstance();
    }

    /**
     * Applies to the loggers handed out so far and to those handed out later.
     */
    public synchronized void setLevel(Level level) {
        this.level = level;
        for (java.util.logging.Logger delegate : delegates.values()) {
            delegate.setLevel(level);
        }
    }

    public synchronized Logger getLogger(Class<?> cls) {
        Logger logger = loggers.get(cls);
        if (logger == null) {
            java.util.logging.Logger delegate = java.util.logging.Logger.getLogger(cls.getName());
            if (level != null) {
                delegate.setLevel(level);
            }
            logger = new Logger(delegate);
            delegates.put(cls, delegate);
            loggers.put(cls, logger);
        }
        return logger;
    }

    public Logger create(Class<?> cls) {
        return getLogger(cls);
    }
}
