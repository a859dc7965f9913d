/*
 * Toothpick factory that builds DpImageVolatileStorageImpl through its no-argument constructor,
 * taking nothing from the scope. createInstance delegates to create, and both turn a
 * DpImageVolatileStorageImplFactoryFailure thrown during construction into a null result instead
 * of an instance.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

import toothpick.Factory;
import toothpick.Scope;

public final class DpImageVolatileStorageImpl__Factory implements Factory {
  public DpImageVolatileStorageImpl create(Scope targetScope) {
    try {
      return new DpImageVolatileStorageImpl();
    } catch (DpImageVolatileStorageImplFactoryFailure ex) {
      return null;
    }
  }

  @Override
  public Object createInstance(Scope scope) {
    try {
      return create(scope);
    } catch (DpImageVolatileStorageImplFactoryFailure ex) {
      return null;
    }
  }

  /**
   * Every annotation flag is false, so Toothpick treats this binding as unscoped and not a
   * singleton, and getTargetScope returns the scope it was asked from.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
