package com.elrifen.c_business.claims_ai

import claimsai.ClaimsAiUseCase
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.ClaimsAiWrapper
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.d_entity.bean.Items2
import com.elrifen.d_entity.bean.SendFeedbackEntity
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import provider.DeviceInfoProvider
import io.reactivex.rxjava3.core.Single
import server.Assignment
import server.Holder3
import server.Holder6
import server.Holder7
import server.PreferenceHolder
import server.ReportRunner
import server.Session2
import result.Result

internal class ClaimsAiUseCaseImpl : ClaimsAiUseCase {
  @Inject
  lateinit var claimsAiRepository: Assignment

  @Inject
  lateinit var clientConfigurationRepository: Holder3

  @Inject
  lateinit var notificationSettingsRepository: Session2

  @Inject
  lateinit var currentClaimRepository: PreferenceHolder

  @Inject
  lateinit var fileRepository: ReportRunner

  @Inject
  lateinit var deviceInfoProvider: DeviceInfoProvider

  @Inject
  lateinit var sessionRepository: Holder7

  @Inject
  lateinit var userProfileRepository: Holder6

  /**
   * Clears the previous analysis and reference number, leaves a summary holding one empty
   * document, sets status 0, then saves the claim.
   */
  private fun initializeClaim() {
    (currentClaimRepository.get() as HcPmbClaimEntity).apply {
      claimantName = null
      referenceNumber = null
      summary = Items2(listOf(ClaimDocument()))
      status = 0
      currentClaimRepository.setPreference(this)
    }
  }

  override fun cancelAnalysis() {
    claimsAiRepository.activate()
  }

  /**
   * The same count also signals failure: isAnalysisFailed treats -1 as a failed analysis.
   */
  override fun getAnalysisStatus(): Int {
    return claimsAiRepository.countAssignments()
  }

  override fun isNotificationEnabled(): Boolean {
    return notificationSettingsRepository.isClosed()
  }

  override fun setNotificationEnabled(enabled: Boolean) {
    notificationSettingsRepository.setDirty(enabled)
  }

  override fun disableNotifications() {
    notificationSettingsRepository.flushSession()
  }

  override fun isNotificationPending(): Boolean {
    return notificationSettingsRepository.isDirty()
  }

  override fun getAnalysisResult(): ClaimsAiWrapper? {
    return claimsAiRepository.getDetails()
  }

  /**
   * Initiates the claim submission process with the specified parameters.
   *
   * This function prepares a new claim for submission by:
   * 1. Retrieving the current claim from the repository
   * 2. Creating a new claim instance with preserved data
   * 3. Setting the appropriate claim type based on expedited status
   * 4. Configuring various claim attributes
   * 5. Persisting the new claim
   * 6. Resetting the AI analysis state
   *
   * @param isExpedited Whether the claim submission should follow an expedited flow
   */
  override fun startClaimSubmission(isExpedited: Boolean) {
    val currentClaim = currentClaimRepository.get() as HcPmbClaimEntity
    val newClaim = HcPmbClaimEntity()
    newClaim.apply {
      note = currentClaim.note
      description = currentClaim.description
      submissionMethod = (
        if (isExpedited) {
          ClaimFlowType.EXPEDITED_FLOW
        } else {
          ClaimFlowType.MANUAL
        }
      )
      // The attachment flag follows the expedited choice, and resetAnalysis runs only after the
      // new claim is stored.
      attachmentIncluded = isExpedited
      currentClaimRepository.setPreference(newClaim)
    }
    claimsAiRepository.clearAssignments()
  }

  override fun processReceipt(): Single<Result<*>> {
    val claim = currentClaimRepository.get() as HcPmbClaimEntity

    initializeClaim()

    // The receipt is the claim's first file; its path is what the analysis receives.
    val receiptPath = claim.details.files.first() as String
    return (claimsAiRepository.addAssignment(
      claim.sequenceNumber,
      claim.description,
      claim.note,
      receiptPath
    ) as Single<Result<*>>).doOnSuccess(object : Consumer<Result<*>> {
      override fun accept(item: Result<*>) {
        val referenceNumber: String? = receiptPath
        // Only a reference ending in .jpg_enc is passed to the file repository after addAssignment
        // succeeds; other or null references are ignored.
        if (referenceNumber != null && referenceNumber.endsWith(".jpg_enc")) {
          fileRepository.run(referenceNumber)
        }
      }

    })
  }

  /**
   * Checks if the current AI claim analysis has failed.
   *
   * @return true if the analysis status is -1 (indicating a failure), false otherwise
   */
  override fun isAnalysisFailed(): Boolean {
    return claimsAiRepository.countAssignments() == -1
  }

  /**
   * Submits a claim for resubmission, handling the flow and document attachments.
   *
   * @param isExpedited Indicates whether the resubmission should follow the expedited flow
   */
  override fun resubmitClaim(isExpedited: Boolean) {
    val currentClaim = currentClaimRepository.get() as HcPmbClaimEntity
    val claimDocuments = currentClaim.details.files

    // Process receipt documents
    fileRepository.processRecords(claimDocuments)

    val newClaim = HcPmbClaimEntity().apply {
      note = currentClaim.note
      description = currentClaim.description
      // Only alternate email and description carry over; the sequence number is set to null so the
      // resubmitted claim does not keep the old one.
      referenceNumber = null
      submissionMethod = (
        if (isExpedited) {
          ClaimFlowType.EXPEDITED_FLOW
        } else {
          ClaimFlowType.MANUAL
        }
      )
      attachmentIncluded = isExpedited
      details.clear()
      currentClaimRepository.setPreference(this)
    }

    claimsAiRepository.clearAssignments()
  }

  /**
   * Checks the status of a task associated with the current claim.
   *
   * @param taskId The ID of the task to check
   * @return A Single result containing the task status information
   */
  override fun checkTaskStatus(taskId: String): Single<Result<*>> {
    val claim = currentClaimRepository.get() as HcPmbClaimEntity
    return claimsAiRepository.findAssignment(
      claim.description,
      taskId,
      claim.note
    ) as Single<Result<*>>
  }

  /**
   * Submits feedback for a claim with the specified satisfaction rate.
   *
   * @param satisfactionRate The user's satisfaction rate
   * @param additionalComments User comments about their experience
   * @return Single<Result> containing the submission result
   */
  override fun submitFeedback(satisfactionRate: Int, additionalComments: String): Single<Result<*>> {
    // Without a status response the feedback is sent with an empty claim id rather than failing.
    val claimId = claimsAiRepository.getDetails()?.aiClaimsStatusResponse?.aiClaimId ?: ""
    val employeeId = userProfileRepository.get().userId
    val employerId = userProfileRepository.get().createdAt
    // The device model fills the deviceId field of the feedback.
    val deviceModel = deviceInfoProvider.deviceModel
    val androidVersion = deviceInfoProvider.osVersion.orEmpty()

    val feedback = SendFeedbackEntity(
      satisfactionRate = satisfactionRate,
      feedback = additionalComments,
      claimId = claimId,
      eeId = employeeId,
      erId = employerId,
      device = deviceModel,
      osVersion = androidVersion
    )

    // deactivate is called only when saving the feedback succeeds, so an error skips it.
    return (claimsAiRepository.saveAssignment(feedback) as Single<Result<*>>).doOnSuccess(object : Consumer<Result<*>> {
      override fun accept(item: Result<*>) {
        claimsAiRepository.deactivate()
      }
    })
  }

  override fun setFeedbackRequired(feedback: Boolean) {
    // The flag is set on the object getDetails returns; nothing is saved here.
    claimsAiRepository.getDetails()?.apply {
      shouldNavigateToSummary = feedback
    }
  }

  /**
   * Ready once the analysis holds a status response from the server.
   */
  override fun isReady(): Boolean {
    return claimsAiRepository.getDetails()?.aiClaimsStatusResponse != null
  }

  /**
   * Removes the stored analysis status.
   */
  override fun clear() {
    claimsAiRepository.deactivate()
  }
}
