/*
 * Looks up a BarcodeScansDataEntity by key and saves one under a key.
 */
package repository;

import com.elrifen.d_entity.bean.BarcodeScansDataEntity;

public interface ScanRepository {
   BarcodeScansDataEntity findScan(String key);

   void saveScan(BarcodeScansDataEntity scan, String key);
}
