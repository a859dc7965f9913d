/*
 * Contract for a wage form view: Rx Completable and Single sources, submitted and read-only flags,
 * raw-typed items, a record accessor, messages and response mapping.
 */
package app.wage.form;

import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface WageFormView {

  Completable getFormPresenter();

  boolean isSubmitted();

  boolean isReadOnly();

  List getItems();

  com.elrifen.d_entity.bean.DisplayItemEntity getWageRecord();

  void showMessage(String msg);

  Single getValidator();

  Single mapToModel(AutoPayOptionChangeEntity response);
}
