package com.elrifen.framework.bean;

/**
 * Selects the beans of a BeanStore that getItems(BeanFilter) returns.
 */
public abstract class BeanFilter {

  /**
   * @return true if the bean is to be part of the result
   */
  public abstract boolean accept(Object bean);
}
