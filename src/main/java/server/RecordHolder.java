/*
 * Declares a held AppMessagesEntity with get and set, plus a two-key lookup returning an untyped
 * Single.
 */
package server;

import com.elrifen.d_entity.bean.AppMessagesEntity;

public interface RecordHolder {
    io.reactivex.rxjava3.core.Single findRecord(String key, String key1);

    AppMessagesEntity get();

    void setRecord(AppMessagesEntity value);
}
