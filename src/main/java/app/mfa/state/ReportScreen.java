/*
 * Extends BaseView with a SecurityAnswerState accessor plus report export and display.
 */
package app.mfa.state;

import app.presenter.BaseView;

public abstract interface ReportScreen
    extends BaseView {

  public abstract SecurityAnswerState getReportModel();

  public abstract void exportReport();

  public abstract void showReport();
}
