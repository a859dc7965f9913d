package app.ui.contract;

import app.presenter.BaseViewState;

/**
 * State of the scanner info screen: the scans left this month, the monthly allowance and the
 * message of a failed request.
 */
public class BarcodeScannerInfoViewState extends BaseViewState {

    private int scanCount;
    private int totalCount;
    private String errorMessage;

    public int getScanCount() {
        return scanCount;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
