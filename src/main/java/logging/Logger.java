/*
 * Maps the short and long method names onto four java.util.logging levels. debug, d and log go to
 * FINE, info goes to INFO, warn and logWarning go to WARNING, and error, e, logError and
 * logException go to SEVERE. Every throwable form funnels into the private log, which uses
 * String.valueOf as the message, so a null throwable logs the text "null".
 */
package logging;

import java.util.logging.Level;

/**
 * Logs for one class through java.util.logging. The level is set through LoggerFactory. The flag
 * taken with a throwable says whether its stack trace is logged too.
 */
public class Logger {

    private final java.util.logging.Logger delegate;

    /**
     * Package-private, so code outside this package gets loggers through LoggerFactory.
     */
    Logger(java.util.logging.Logger delegate) {
        this.delegate = delegate;
    }

    public void debug(String message) {
        delegate.log(Level.FINE, message);
    }

    public void d(String message) {
        debug(message);
    }

    public void log(String message) {
        debug(message);
    }

    public void info(String message) {
        delegate.log(Level.INFO, message);
    }

    public void warn(String message) {
        delegate.log(Level.WARNING, message);
    }

    public void error(String message) {
        delegate.log(Level.SEVERE, message);
    }

    public void e(String message) {
        error(message);
    }

    public void d(Throwable throwable, boolean withStackTrace) {
        log(Level.FINE, throwable, withStackTrace);
    }

    public void log(Throwable throwable, boolean withStackTrace) {
        log(Level.FINE, throwable, withStackTrace);
    }

    public void warn(Throwable throwable, boolean withStackTrace) {
        log(Level.WARNING, throwable, withStackTrace);
    }

    public void logWarning(Throwable throwable, boolean withStackTrace) {
        warn(throwable, withStackTrace);
    }

    public void error(Throwable throwable, boolean withStackTrace) {
        log(Level.SEVERE, throwable, withStackTrace);
    }

    public void logError(Throwable throwable, boolean withStackTrace) {
        error(throwable, withStackTrace);
    }

    public void logException(Throwable throwable, boolean withStackTrace) {
        error(throwable, withStackTrace);
    }

    private void log(Level level, Throwable throwable, boolean withStackTrace) {
        if (withStackTrace) {
            // Passing the throwable as the third argument attaches it to the log record, so
            // handlers can print its stack trace next to the message.
            delegate.log(level, String.valueOf(throwable), throwable);
        } else {
            delegate.log(level, String.valueOf(throwable));
        }
    }
}
