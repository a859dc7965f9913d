/*
 * Gson model that wraps a list of key-value settings together with a tag string.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CfmsSettingsResponse {

    /**
     * Built up front so that a response lacking cfmsSettings still gives a nested object with an
     * empty list and an empty tag.
     */
    @SerializedName("cfmsSettings")
    @Expose
    public CfmsSettings cfmsSettings = new CfmsSettings();

    public static final class CfmsSettings {

        @SerializedName("cfmsSetting")
        @Expose
        public List<KeyValuePair> cfmsSetting = kotlin.collections.CollectionsKt.emptyList();
        @SerializedName("cfmsSettingsTag")
        @Expose
        public String cfmsSettingsTag = "";
    }
}
