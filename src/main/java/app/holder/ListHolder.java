/*
 * Holder contract to read, replace and reset a stored list.
 */
package app.holder;

import java.util.List;

public interface ListHolder {
    List getItems();
    void reset();
    void setItems(List list);
}
