package com.elrifen.framework.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dao.BeanDao;

/**
 * In-memory set of beans, keyed by their id, that writes every change through to its DAO. The
 * beans are loaded from the DAO when the store is created.
 */
public abstract class BeanStore<T extends SerializableBean> {

  /** The beans, by id, in the order they were loaded or added */
  protected Map<Object, T> items = new LinkedHashMap<Object, T>();

  public BeanStore() {
    loadFromDAO();
  }

  /**
   * @return the DAO that persists the beans of this store
   */
  protected abstract BeanDao getDAO();

  /**
   * Replaces the beans held in memory by the ones the DAO lists.
   */
  @SuppressWarnings("unchecked")
  public synchronized void loadFromDAO() {
    BeanDao dao = getDAO();
    if (dao != null) {
      items.clear();
      for (Object bean : dao.list()) {
        items.put(((T) bean).getId(), (T) bean);
      }
    }
  }

  public synchronized T get(Object id) {
    return items.get(id);
  }

  public synchronized List<T> getItems() {
    return new ArrayList<T>(items.values());
  }

  public synchronized List<T> getItems(BeanFilter filter) {
    List<T> result = new ArrayList<T>();
    for (T bean : items.values()) {
      if (filter.accept(bean)) {
        result.add(bean);
      }
    }
    return result;
  }

  /**
   * A bean without an id gets the row id the database assigned to it (its auto-increment key).
   */
  public synchronized void add(T bean) {
    BeanDao dao = getDAO();
    dao.insert(bean);
    if (bean.getId() == null) {
      bean.setId(dao.getLastInsertedId());
    }
    items.put(bean.getId(), bean);
  }

  public synchronized void modify(T bean) {
    getDAO().update(bean);
    items.put(bean.getId(), bean);
  }

  public synchronized void remove(T bean) {
    getDAO().delete(bean);
    items.remove(bean.getId());
  }
}
