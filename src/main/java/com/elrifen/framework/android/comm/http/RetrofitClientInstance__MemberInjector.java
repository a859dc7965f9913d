/*
 * Toothpick member injector that fills the two repository fields of RetrofitClientInstance from a
 * Scope. inject casts the target and hands off to injectMembers.
 */
package com.elrifen.framework.android.comm.http;

import toothpick.MemberInjector;
import toothpick.Scope;

import server.FlagHolder;
import server.Holder7;

public final class RetrofitClientInstance__MemberInjector implements MemberInjector {
  public void injectMembers(RetrofitClientInstance target, Scope scope) {
    try {
      // The fields are package-private, so this same-package class can assign them directly; each
      // one is looked up from the scope by its class.
      target.loginStatusRepository = (FlagHolder)scope.getInstance(FlagHolder.class);
      target.currentSessionRepository = (Holder7)scope.getInstance(Holder7.class);
    } catch (RetrofitClientInstance__MemberInjector$NullPointerException t) {
    }
  }
  
  @Override
  public void inject(Object target, Scope scope) {
    try {
      RetrofitClientInstance targetCasted = (RetrofitClientInstance) target;
      injectMembers(targetCasted, scope);
    } catch (RetrofitClientInstance__MemberInjector$NullPointerException t) {
    }
  }
}
