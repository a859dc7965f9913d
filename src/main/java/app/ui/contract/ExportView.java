/*
 * View contract for a report screen: details, tax, currency, date sorting, filtering and its view
 * state.
 */
package app.ui.contract;

import app.presenter.BaseView;

public interface ExportView extends BaseView {
    void showDetails();

    void sortByDate();

    void resetFilter();

    BarcodeScannerInfoViewState getReportModel();

    void showTax();

    void showCurrency();

    void applyFilter();
}
