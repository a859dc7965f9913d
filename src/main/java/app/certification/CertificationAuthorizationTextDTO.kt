/*
 * Holds the certification and authorization texts that Gson reads from JSON, with one property for
 * each kind of account or plan. Each property is bound to its capitalized JSON key through
 * @SerializedName, and @Expose keeps it when Gson is set to include only exposed fields. Some
 * properties use the single-message form and others the multiple-message form.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties have non-null Kotlin types, but Gson fills them by reflection, so a key missing
 * from the JSON can leave a property null anyway.
 */
data class CertificationAuthorizationTextDTO(
	@Expose
	@SerializedName("CommuterCertificationText")
	val commuterCertificationText: SingleMessageTextDTO,

	@Expose
	@SerializedName("DependentCareCertificationText")
	val dependentCareCertificationText: SingleMessageTextDTO,

	@Expose
	@SerializedName("HealthCareCertificationText")
	val healthCareCertificationText: SingleMessageTextDTO,

	@Expose
	@SerializedName("HoldMyReceiptCertificationText")
	val holdMyReceiptCertificationText: SingleMessageTextDTO,

	@Expose
	@SerializedName("IndividualCoverageHra")
	val individualCoverageHra: MultipleMessageTextDTO,

	@Expose
	@SerializedName("IndividualCoverageHraForAccountHolder")
	val individualCoverageHraForAccountHolder: MultipleMessageTextDTO,

	@Expose
	@SerializedName("IntegratedHraDependentOptionalText")
	val integratedHraDependentOptionalText: MultipleMessageTextDTO,

	@Expose
	@SerializedName("IntegratedHraDependentText")
	val integratedHraDependentText: MultipleMessageTextDTO,

	@Expose
	@SerializedName("PmpDepenentCareCertificationText")
	val pmpDepenentCareCertificationText: SingleMessageTextDTO,

	@Expose
	@SerializedName("PmpHealthCareCertificationText")
	val pmpHealthCareCertificationText: SingleMessageTextDTO,

	@Expose
	@SerializedName("PmpHsaCertificationText")
	val pmpHsaCertificationText: SingleMessageTextDTO,

	@Expose
	@SerializedName("PnpHccrCertificationText")
	val pnpHccrCertificationText: MultipleMessageTextDTO,

	@Expose
	@SerializedName("WellnessCertificationText")
	val wellnessCertificationText: SingleMessageTextDTO,
)
