/*
 * Declares a direct getter and setter for one ConfigRecord value.
 */
package server;

import com.elrifen.d_entity.bean.ConfigRecord;

public interface Holder9 {
    ConfigRecord get();

    void setHolder9(ConfigRecord fileVersion);
}
