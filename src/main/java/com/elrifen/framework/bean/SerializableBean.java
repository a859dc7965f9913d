package com.elrifen.framework.bean;

import java.io.Serializable;

/**
 * Base of the beans that a BeanStore keeps and a BeanDao persists; each bean is known by its id.
 */
public abstract class SerializableBean implements Serializable {

  private Object id;

  public Object getId() {
    return id;
  }

  public void setId(Object id) {
    this.id = id;
  }
}
