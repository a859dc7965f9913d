package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CertificationAuthorizationTextDTO(
	@Expose
	@SerializedName("CommuterCertificationText")
	val commuterCertificationText: SingleMessageText,

	@Expose
	@SerializedName("DependentCareCertificationText")
	val dependentCareCertificationText: SingleMessageText,

	@Expose
	@SerializedName("HealthCareCertificationText")
	val healthCareCertificationText: SingleMessageText,

	@Expose
	@SerializedName("HoldMyReceiptCertificationText")
	val holdMyReceiptCertificationText: SingleMessageText,

	@Expose
	@SerializedName("IndividualCoverageHra")
	val individualCoverageHra: MultipleMessageText,

	@Expose
	@SerializedName("IndividualCoverageHraForAccountHolder")
	val individualCoverageHraForAccountHolder: MultipleMessageText,

	@Expose
	@SerializedName("IntegratedHraDependentOptionalText")
	val integratedHraDependentOptionalText: MultipleMessageText,

	@Expose
	@SerializedName("IntegratedHraDependentText")
	val integratedHraDependentText: MultipleMessageText,

	@Expose
	@SerializedName("PmpDepenentCareCertificationText")
	val pmpDepenentCareCertificationText: SingleMessageText,

	@Expose
	@SerializedName("PmpHealthCareCertificationText")
	val pmpHealthCareCertificationText: SingleMessageText,

	@Expose
	@SerializedName("PmpHsaCertificationText")
	val pmpHsaCertificationText: SingleMessageText,

	@Expose
	@SerializedName("PnpHccrCertificationText")
	val pnpHccrCertificationText: MultipleMessageText,

	@Expose
	@SerializedName("WellnessCertificationText")
	val wellnessCertificationText: SingleMessageText,
)
