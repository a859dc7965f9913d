/*
 * Fetches a status for a key string as an RxJava Single.
 */
package repository;

import io.reactivex.rxjava3.core.Single;

public interface StatusFetcher {
   Single fetchStatus(String key);
}
