/*
 * Abstract base that gives each part a name fixed at construction.
 */
package com.elrifen.framework.android.comm.http;

public abstract class NamedHttpPart {
  private String name;

  public NamedHttpPart(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
