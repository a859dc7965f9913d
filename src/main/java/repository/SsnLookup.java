/*
 * fetchBySsn takes a key string and answers through an RxJava Single.
 */
package repository;

import io.reactivex.rxjava3.core.Single;

public interface SsnLookup {
   Single fetchBySsn(String key);
}
