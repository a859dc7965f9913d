/*
 * Declares RxJava Single lookups by a spec string, optionally within a given list.
 */
package app.storage.contract;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface LookupSource {
    Single lookup(String spec);
    Single lookupIn(List list, String spec);
}
