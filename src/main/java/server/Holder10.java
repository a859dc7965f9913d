/*
 * Declares a held FourToggles value with direct get and set. It also has a lookup by type, a
 * lookup by a string pair and a save, each returning an untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.FourToggles;

public interface Holder10 {
    void setHolder10(FourToggles fourToggles);

    io.reactivex.rxjava3.core.Single findHolder10(String type);

    io.reactivex.rxjava3.core.Single findHolder10Pair(String totalStageTime, String totalMicrCompletedAt);

    io.reactivex.rxjava3.core.Single saveHolder10(String policyType, FourToggles fourToggles);

    FourToggles get();
}
