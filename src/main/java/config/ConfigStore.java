/*
 * Declares a barcode-keyed store: asynchronous lookup as a raw Single, a synchronous contains
 * check, reset, readiness, and getters for version, size, file name and tuning values.
 */
package config;

import com.elrifen.d_entity.bean.BarcodeValidationEntity;

import io.reactivex.rxjava3.core.Single;

public interface ConfigStore
{
  Single lookup (String barcode);

  void reset ();

  int getVersion ();

  int getSize ();

  boolean contains (String barcode);

  String getFileName ();

  BarcodeValidationEntity getConfigBean ();

  boolean isReady ();

  int getLoadRetryCount ();

  int getDatabaseSizeToUse ();

  int getSpliterSqliteQueryTimeoutToUse ();
}
