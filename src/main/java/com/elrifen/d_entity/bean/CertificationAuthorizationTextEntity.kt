package com.elrifen.d_entity.bean

/**
 * Every text defaults to null until the mapper assigns it.
 */
data class CertificationAuthorizationTextEntity(
    var commuterCertificationText: MessageEntity? = null,
    var dependentCareCertificationText: MessageEntity? = null,
    var healthCareCertificationText: MessageEntity? = null,
    var holdMyReceiptCertificationText: MessageEntity? = null,
    var individualCoverageHra: MessageEntity? = null,
    var individualCoverageHraForAccountHolder: MessageEntity? = null,
    var integratedHraDependentOptionalText: MessageEntity? = null,
    var integratedHraDependentText: MessageEntity? = null,
    var pmpDepenentCareCertificationText: MessageEntity? = null,
    var pmpHealthCareCertificationText: MessageEntity? = null,
    var pmpHsaCertificationText: MessageEntity? = null,
    var pnpHccrCertificationText: MessageEntity? = null,
    var wellnessCertificationText: MessageEntity? = null
) {
    /** The certification text of a pending HC PMP claim; null until the mapper assigns it. */
    var hcPmpPendingMessage: MessageEntity? = null
}
