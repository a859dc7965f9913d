package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The client configuration answer: the app's settings under a single appConfig key.
 */
public final class ClientConfigurationResult {

    @Expose
    @SerializedName("appConfig")
    public AppConfig appConfig;
}
