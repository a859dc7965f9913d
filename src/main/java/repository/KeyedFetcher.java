package repository;

import async.ResultSource;

/**
 * Returns a ResultSource for the given key.
 */
public interface KeyedFetcher {
   ResultSource fetchByKey(String key);
}
