package repository;

import async.ResultSource;

import com.elrifen.d_entity.bean.PnpClaimsEntity;

/**
 * The record comes first and the key second.
 */
public interface RecordSubmitter {
   ResultSource submitRecord(PnpClaimsEntity record, String key);
}
