/*
 * Request-side model of an auto-pay choice. It is filled through its two setters and written out
 * by Gson as effectiveDate and programOptionTypeId, and it has no getters.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AutoPayOption {

    @SerializedName("effectiveDate")
    @Expose
    private String effectiveDate;
    @SerializedName("programOptionTypeId")
    @Expose
    private int programOptionTypeId;

    public final void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public final void setProgramOptionTypeId(int programOptionTypeId) {
        this.programOptionTypeId = programOptionTypeId;
    }

}
