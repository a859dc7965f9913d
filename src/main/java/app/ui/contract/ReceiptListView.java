/*
 * View contract that exposes a ToggleState and can clear the selection, show an empty state and
 * refresh the list.
 */
package app.ui.contract;

import app.presenter.BaseView;

public interface ReceiptListView extends BaseView {
    ToggleState getToggleState();
    void clearSelection();
    void showEmptyState();
    void refreshList();
}
