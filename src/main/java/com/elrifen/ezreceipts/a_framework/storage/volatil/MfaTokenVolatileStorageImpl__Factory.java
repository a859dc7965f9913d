/*
 * Toothpick factory that creates MfaTokenVolatileStorageImpl with its no-argument constructor,
 * using nothing from the scope. createInstance delegates to create, and a
 * MfaTokenVolatileStorageImplFactoryFailure thrown while constructing makes either method return
 * null.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

import toothpick.Factory;
import toothpick.Scope;

public final class MfaTokenVolatileStorageImpl__Factory implements Factory {
  public MfaTokenVolatileStorageImpl create(Scope targetScope) {
    try {
      return new MfaTokenVolatileStorageImpl();
    } catch (MfaTokenVolatileStorageImplFactoryFailure ex) {
      return null;
    }
  }

  @Override
  public Object createInstance(Scope scope) {
    try {
      return create(scope);
    } catch (MfaTokenVolatileStorageImplFactoryFailure ex) {
      return null;
    }
  }

  /**
   * With every annotation flag false, Toothpick sees this type as unscoped and not a singleton,
   * and getTargetScope returns the scope passed in unchanged.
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
