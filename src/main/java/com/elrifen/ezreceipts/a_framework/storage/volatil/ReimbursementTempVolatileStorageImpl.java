/*
 * Holds one ReimbursementEntity in memory through the value slot inherited from
 * VolatileValueStorage, exposing it through the BeanHolder setBean and get pair.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

import app.storage.contract.BeanHolder;

import app.storage.VolatileValueStorage;

import com.elrifen.d_entity.bean.ReimbursementEntity;

import javax.inject.Inject;

public final class ReimbursementTempVolatileStorageImpl extends VolatileValueStorage implements BeanHolder {
  @Inject
  public ReimbursementTempVolatileStorageImpl() {}

  @Override public void setBean(ReimbursementEntity entity) {
    try {
      setValue(entity);
    } catch (ReimbursementTempVolatileStorageImplFailure ignored) {
    }
  }

  @Override public ReimbursementEntity get() {
    try {
      // A stored null comes back as null; a stored value that is not a ReimbursementEntity would
      // throw ClassCastException here, since only the failure type is caught.
      return (ReimbursementEntity) getValue();
    } catch (ReimbursementTempVolatileStorageImplFailure ignored) {
      return null;
    }
  }
}
