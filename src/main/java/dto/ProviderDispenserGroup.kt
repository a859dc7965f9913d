package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The provider a PMP claim is paid to: its id, name, address and phone, all as text.
 */
class ProviderDispenserGroup(
    @SerializedName("providerId")
    @Expose
    val providerId: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("street1")
    @Expose
    val street1: String,
    @SerializedName("street2")
    @Expose
    val street2: String,
    @SerializedName("city")
    @Expose
    val city: String,
    @SerializedName("state")
    @Expose
    val state: String,
    @SerializedName("zip")
    @Expose
    val zip: String,
    @SerializedName("zip4")
    @Expose
    val zip4: String,
    @SerializedName("phone")
    @Expose
    val phone: String,
    @SerializedName("phoneExtension")
    @Expose
    val phoneExtension: String
)
