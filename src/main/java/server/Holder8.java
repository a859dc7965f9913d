/*
 * Declares a held WellnessEntity with direct get and set, plus a two-string lookup returning an
 * untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.WellnessEntity;

public interface Holder8 {
    io.reactivex.rxjava3.core.Single findHolder8(String name, String name1);

    WellnessEntity get();

    void setHolder8(WellnessEntity wellnessEntity);
}
