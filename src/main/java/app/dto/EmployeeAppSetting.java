/*
 * One app setting pair: a type id string that defaults to empty, and a value that is null when
 * absent.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EmployeeAppSetting {

    @SerializedName("typeID")
    @Expose
    private String typeId = "";
    @SerializedName("value")
    @Expose
    private String value;

    public final String getTypeId() {
        return this.typeId;
    }
    public final String getValue() {
        return this.value;
    }

}
