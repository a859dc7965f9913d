package config;

import com.elrifen.d_entity.bean.BarcodeValidationEntity;

import y8.q_2;

public interface ConfigStore
{
  q_2 lookup (String barcode);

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
