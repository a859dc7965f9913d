/*
 * Extends BaseView for an editor: open it, read its MfaOptionsState, save, show an error, close.
 */
package app.mfa.state;

import app.presenter.BaseView;

public abstract interface EditScreen
    extends BaseView {

  public abstract void showEditor();

  public abstract MfaOptionsState getEditorState();

  public abstract void saveChanges();

  public abstract void showError();

  public abstract void closeEditor();
}
