/*
 * Wraps the list of EmployeeAppSetting entries. The getter returns it as a raw List, which is
 * empty when the key is missing.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EmployeeAppSettings {

    @SerializedName("employeeAppSettings")
    @Expose
    private List<EmployeeAppSetting> employeeAppSettings = kotlin.collections.CollectionsKt.emptyList();

    public final List getEmployeeAppSettings() {
        return this.employeeAppSettings;
    }
}
