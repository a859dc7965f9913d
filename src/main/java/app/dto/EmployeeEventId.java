/*
 * Immutable value object for one employee event id, equal and hashed by that id, in the same way
 * as DeviceRegistrationToken.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EmployeeEventId {

    @SerializedName("employeeEventID")
    @Expose
    private final long employeeEventId;

    public EmployeeEventId(long employeeEventId) {
        this.employeeEventId = employeeEventId;
    }

    /**
     * Checks for the same reference first and then the type, so a null argument returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EmployeeEventId)) {
            return false;
        } else {
            EmployeeEventId employeeEventIdDTO = (EmployeeEventId) obj;
            return this.employeeEventId == employeeEventIdDTO.employeeEventId;
        }
    }

    public int hashCode() {
        return Long.hashCode(this.employeeEventId);
    }

    public String toString() {
        // For id 12 this yields EmployeeEventIdDTO(employeeEventID=12).
        return "EmployeeEventIdDTO(employeeEventID=" + this.employeeEventId + ")";
    }
}
