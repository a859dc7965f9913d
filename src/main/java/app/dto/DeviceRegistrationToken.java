/*
 * Immutable value object holding one device registration token id, which is the only thing
 * compared and hashed.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DeviceRegistrationToken {
    @SerializedName("DeviceRegistrationTokenID")
    @Expose
    public final long deviceRegistrationTokenId;

    public DeviceRegistrationToken(long deviceRegistrationTokenId) {
        this.deviceRegistrationTokenId = deviceRegistrationTokenId;
    }

    /**
     * Returns true only for another DeviceRegistrationToken with the same id. Null and other types
     * give false through the instanceof check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceRegistrationToken)) {
            return false;
        }
        DeviceRegistrationToken fcmDeviceRegistrationTokenDTO = (DeviceRegistrationToken) obj;
        return this.deviceRegistrationTokenId == fcmDeviceRegistrationTokenDTO.deviceRegistrationTokenId;
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so id 5 hashes to 5. This is
        // consistent with equals.
        return Long.hashCode(this.deviceRegistrationTokenId);
    }

    public String toString() {
        return "FcmDeviceRegistrationTokenDTO(deviceRegistrationToken=" + this.deviceRegistrationTokenId + ")";
    }
}
