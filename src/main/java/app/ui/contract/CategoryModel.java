package app.ui.contract;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;

/**
 * State of the enter-barcode-manually screen: the code typed, the accepted length range shown in
 * the warning, the progress flag and the error of the last lookup.
 */
public class CategoryModel extends BaseViewState {

    private String barcode;
    private int minBarcodeLength;
    private int maxBarcodeLength;
    private boolean loading;
    private DialogMessage error;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getMinBarcodeLength() {
        return minBarcodeLength;
    }

    public void setMinBarcodeLength(int minBarcodeLength) {
        this.minBarcodeLength = minBarcodeLength;
    }

    public int getMaxBarcodeLength() {
        return maxBarcodeLength;
    }

    public void setMaxBarcodeLength(int maxBarcodeLength) {
        this.maxBarcodeLength = maxBarcodeLength;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public DialogMessage getError() {
        return error;
    }

    public void setError(DialogMessage error) {
        this.error = error;
    }
}
