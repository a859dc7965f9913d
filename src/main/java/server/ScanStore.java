/*
 * Declares scan access through one untyped Single lookup by target id. It adds synchronous load, a
 * save that takes a type string, and a getter for validation data.
 */
package server;

import com.elrifen.d_entity.bean.BarcodeScansDataEntity;
import com.elrifen.d_entity.bean.BarcodeValidationEntity;

public interface ScanStore {
    io.reactivex.rxjava3.core.Single findScan(String targetId);

    BarcodeScansDataEntity loadScan(String id);

    BarcodeValidationEntity getScanData();

    void saveScan(BarcodeScansDataEntity barcodeScansDataEntity, String type);
}
