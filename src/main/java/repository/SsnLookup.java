package repository;

import async.ResultSource;

/**
 * Returns a ResultSource, not the looked-up value itself.
 */
public interface SsnLookup {
   ResultSource fetchBySsn(String key);
}
