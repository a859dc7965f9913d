package app.ui.contract;

import app.presenter.BaseViewState;
import com.elrifen.d_entity.bean.BarcodeValidationEntity;

/**
 * State of the scan results screen: the result of the last lookup and the message of a failed
 * request.
 */
public class ScanResultsViewState extends BaseViewState {

    private transient BarcodeValidationEntity scanResult;
    private String errorMessage;

    public BarcodeValidationEntity getScanResult() {
        return scanResult;
    }

    public void setScanResult(BarcodeValidationEntity scanResult) {
        this.scanResult = scanResult;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
