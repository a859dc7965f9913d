/*
 * Declares a held ClientConfiguration2 with direct get and set, plus a two-string lookup returning
 * an untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.ClientConfiguration2;

public interface Holder3 {
    void setHolder3(ClientConfiguration2 clientConfiguration2);

    io.reactivex.rxjava3.core.Single findHolder3(String trackerName, String trackerName1);

    ClientConfiguration2 get();
}
