package dao;

import com.elrifen.framework.bean.SerializableBean;

import java.util.List;

/**
 * Persists SerializableBeans; a row is found again by the identity of its bean.
 */
public interface BeanDao {

  void insert(SerializableBean bean);

  void update(SerializableBean bean);

  void delete(SerializableBean bean);

  /**
   * @return every stored bean
   */
  List list();

  /**
   * @return the row id of the last row inserted through this DAO's database
   */
  long getLastInsertedId();
}
