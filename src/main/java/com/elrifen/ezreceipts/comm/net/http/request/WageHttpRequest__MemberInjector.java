/*
 * Toothpick member injector that sets WageHttpRequest.loginStatusRepository to the FlagHolder
 * instance taken from the given scope. inject casts the target to WageHttpRequest and delegates to
 * injectLoginStatusRepository.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import toothpick.MemberInjector;
import toothpick.Scope;

import server.FlagHolder;

public final class WageHttpRequest__MemberInjector implements MemberInjector {
  @Override public void inject(Object target, Scope scope) {
    try {
      this.injectLoginStatusRepository((WageHttpRequest) target, scope);
    } catch(WageHttpRequest__MemberInjector$IOException none) { }
  }
  public void injectLoginStatusRepository(WageHttpRequest target, Scope scope) {
    try {
      target.loginStatusRepository = scope.getInstance(FlagHolder.class);
    } catch(WageHttpRequest__MemberInjector$IOException none) { }
  }
}
