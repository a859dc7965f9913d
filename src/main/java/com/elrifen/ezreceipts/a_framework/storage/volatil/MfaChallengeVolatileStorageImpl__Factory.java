/*
 * Toothpick factory for MfaChallengeVolatileStorageImpl that calls its no-argument constructor and
 * ignores the scope it receives. createInstance forwards to create, and both return null instead
 * of an instance when a MfaChallengeVolatileStorageImplFactoryFailure escapes construction.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

import toothpick.Factory;
import toothpick.Scope;

public final class MfaChallengeVolatileStorageImpl__Factory implements Factory {
  public MfaChallengeVolatileStorageImpl create(Scope targetScope) {
    try {
      return new MfaChallengeVolatileStorageImpl();
    } catch (MfaChallengeVolatileStorageImplFactoryFailure ex) {
      return null;
    }
  }

  @Override
  public Object createInstance(Scope scope) {
    try {
      return create(scope);
    } catch (MfaChallengeVolatileStorageImplFactoryFailure ex) {
      return null;
    }
  }

  /**
   * All five annotation checks answer false, so the binding is neither singleton, releasable nor
   * tied to a scope, and getTargetScope simply echoes the caller's scope.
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
