/*
 * View contract for categories: listing, creating, saving, deleting and selecting them, plus
 * access to a category model.
 */
package app.ui.contract;

import app.presenter.BaseView;

public interface ReportView extends BaseView {
    void showCategories();

    void showNewCategory();

    CategoryModel getCategoryModel();

    void saveCategories();

    void deleteCategory();

    void selectCategory();
}
