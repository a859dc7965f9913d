/*
 * View contract for showing, hiding and refreshing a menu, with open and close notifications.
 */
package app.ui.contract;

import app.presenter.BaseView;

public interface ImportMenuView extends BaseView {
    void showMenu();

    void hideMenu();

    ScanResultsViewState getMenuModel();

    void onMenuOpened();

    void onMenuClosed();

    void refreshMenu();
}
