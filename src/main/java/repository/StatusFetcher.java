package repository;

import async.ResultSource;

/**
 * Returns a ResultSource for the given key.
 */
public interface StatusFetcher {
   ResultSource fetchStatus(String key);
}
