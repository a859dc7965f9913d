package app.presenter;

/**
 * State of a form screen (the add-provider forms); it adds nothing to a view state but the type the
 * form screens hand their presenter.
 */
public class FormViewModel extends BaseViewState {
}
