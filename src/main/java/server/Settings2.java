/*
 * Declares a held FourFlags value with get and set, plus option set and find calls returning
 * untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.FourFlags;

public interface Settings2 {
    io.reactivex.rxjava3.core.Single setOption(String enabledPolicy, boolean value);

    io.reactivex.rxjava3.core.Single findOption(String id, String policyId);

    FourFlags get();

    void setOptions2(FourFlags options);
}
