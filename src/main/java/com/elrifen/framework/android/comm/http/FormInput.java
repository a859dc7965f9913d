package com.elrifen.framework.android.comm.http;

/**
 * A named HTTP part that holds a plain form value
 */
public class FormInput extends NamedHttpPart {

  private String value;

  public FormInput(String name, String value) {
    super(name);
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
