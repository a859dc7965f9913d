/*
 * Getter and setter pair for a single FourFlags value.
 */
package app.service;

import com.elrifen.d_entity.bean.FourFlags;

public interface ValueHolder {
    FourFlags get();
    void set(FourFlags value);
}
