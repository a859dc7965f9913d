/*
 * Submits a PnpClaimsEntity together with a key, answering through an RxJava Single.
 */
package repository;

import io.reactivex.rxjava3.core.Single;

import com.elrifen.d_entity.bean.PnpClaimsEntity;

public interface RecordSubmitter {
   Single submitRecord(PnpClaimsEntity record, String key);
}
