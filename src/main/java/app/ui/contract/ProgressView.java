/*
 * Extends UiPresenter with totals and summary display plus view detaching.
 */
package app.ui.contract;

import app.presenter.UiPresenter;

public interface ProgressView extends UiPresenter {
    void showTotals();

    void hideSummary();

    void showSummary();

    void detachView();
}
