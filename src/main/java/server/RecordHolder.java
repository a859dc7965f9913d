package server;

import com.elrifen.d_entity.bean.AppMessagesEntity;

public interface RecordHolder {
    y8.q_2 findRecord(String key, String key1);

    AppMessagesEntity get();

    void setRecord(AppMessagesEntity value);
}
