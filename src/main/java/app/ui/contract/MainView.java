/*
 * Operations a presenter calls on the main screen to switch between home, login, error and scanner
 * states, and to expose the barcode scanner's view state.
 */
package app.ui.contract;

import app.presenter.BaseView;
import com.elrifen.b_adapter.presenter.barcode_scanner.BarcodeScannerContract.BarcodeScannerViewState;

public interface MainView extends BaseView {
    void showHome();

    void showLogin();

    BarcodeScannerViewState getViewStateHolder();

    void navigateBack();

    void showError();

    void closeScanner();

    void hideScanningView();

    void showResults();

    void showManualEntry();

    void toggleTorch();
}
