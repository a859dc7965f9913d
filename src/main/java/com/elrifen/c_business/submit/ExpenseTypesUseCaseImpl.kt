/*
 * Supplies the expense-type choices and the chosen type for the claim now being filled in, as the
 * ClaimRecord implementation. Each public method starts from currentClaim() and branches on its
 * claim type: PMB, PMP, PAY_ME and WELLNESS claims draw on different lists, kept per claim
 * sequence number in expenseTypesRepository or in the wellness benefits. Candidates become
 * ExpenseTypeSettingsEntity rows, and most pass through isValidExpenseType, which hands the claim,
 * profile, plans, benefits and timeRepository's max to SubmitHelper.evaluate. setRecordId writes
 * the selection and getPolicy reads it back.
 */
package com.elrifen.c_business.submit

import state.ClaimRecord
import state.ValidityCheck
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimType2 as ClaimType
import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity
import com.elrifen.d_entity.bean.ExpenseTypeEntity
import com.elrifen.d_entity.bean.ExpenseTypesEntity
import com.elrifen.d_entity.bean.ExpenseTypeSettingsEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.PayMeClaimEntity
import com.elrifen.d_entity.bean.WellnessClaimEntity
import com.elrifen.d_entity.bean.WellnessEntity
import com.elrifen.d_entity.bean.WellnessExpenseTypeEntity
import com.elrifen.d_entity.bean.CollectionsState
import provider.FeaturesAvailableProvider
import app.util.date.ClaimSummaryBuilder
import server.RecordHolder
import server.Range
import server.PreferenceHolder
import server.ItemHolder2
import server.Holder6
import server.Holder8 as WellnessHolder
import server.ListHolder
import server.Store3 as ExpenseTypesRepository
import javax.inject.Inject

class ExpenseTypesUseCaseImpl : ClaimRecord {
  /**
   * All dependencies are lateinit and injected, so calling any method before injection throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var appMessagesRepository: RecordHolder
  @Inject
  lateinit var currentClaimRepository: PreferenceHolder
  @Inject
  lateinit var currentClaimTempRepository: ItemHolder2
  @Inject
  lateinit var enrolledPlansRepository: ListHolder
  @Inject
  lateinit var expenseTypesRepository: ExpenseTypesRepository
  @Inject
  lateinit var featuresAvailableProvider: FeaturesAvailableProvider
  @Inject
  lateinit var timeRepository: Range
  @Inject
  lateinit var userProfileRepository: Holder6
  @Inject
  lateinit var wellnessRepository: WellnessHolder
  
  private  fun canSubmit(): Boolean {
    var claim = currentClaim()
    var claimType = claim.claimType
    
    val status = 
      userProfileRepository.get().spendingAccount.healthCare
    // Since && binds tighter than ||, this is true for an active healthcare account, a DC_PMB,
    // DC_PMP or COMMUTER claim, or a WELLNESS claim whose summary has isEditable() false.
    // Short-circuiting means wellnessClaim(), which casts to WellnessClaimEntity, runs only for
    // WELLNESS claims.
    return status != null && status.isActive
      || claimType == ClaimType.DC_PMB 
      || claimType == ClaimType.DC_PMP 
      || claimType == ClaimType.COMMUTER 
      || claimType == ClaimType.WELLNESS 
      && wellnessClaim()?.isEditable() == false
  }
  
  private  fun isValidExpenseType(expenseType: ExpenseTypeSettingsEntity): Boolean {
    var check: ExpenseTypeDefinitionEntity? 
    val claimType = currentClaim().claimType
    // For wellness the definition is built straight from the row, with a null dependent label,
    // empty category and isJustForPmb false. Calling findExpenseType here would loop, because its
    // wellness branch calls getWellnessExpenseTypes, which calls back into this method.
    check = 
      if (claimType == ClaimType.WELLNESS) {
        ExpenseTypeDefinitionEntity(
          null,
          "",
          expenseType.expenseName ?: "",
          expenseType.id,
          false
        )
      } else {
        // Null when the id is not in the full list for the claim's sequence; that null is passed
        // on to evaluate.
        findExpenseType(expenseType.id)
      }
    
    return SubmitHelper.evaluate(
        canSubmit(),
        currentClaim(),
        check,
        userProfileRepository.get().enrolled,
        userProfileRepository.get().spendingAccount,
        enrolledPlansRepository.get(),
        wellnessRepository.get()?.wellBenefits,
        timeRepository.getMax()
      ).isValid()
  }
  
  private  fun getFilteredExpenseTypes(): List<ExpenseTypeSettingsEntity> {
    val sequence = currentClaim().sequenceNumber
    val expenseTypeEntity = 
      expenseTypesRepository.getStore3(sequence)
    val settings = 
      toExpenseTypeSettings(expenseTypeEntity?.allExpenseTypes)
    
    // Unlike getEnrolledExpenseTypes, PMB-only types are kept here and only the validity check
    // prunes the list.
    return settings.filter { it ->
      isValidExpenseType(it)
    }
  }
  
  private  fun getEnrolledExpenseTypes(): List<ExpenseTypeSettingsEntity> {
    val entries = ArrayList<ExpenseTypeSettingsEntity>()
    val sequence = currentClaim().sequenceNumber
    
    val expenseTypeEntity = 
      expenseTypesRepository.getStore3(sequence)
    val currentClaimExpenseType = expenseTypeEntity?.allExpenseTypes
    
    // A missing entity, group or list yields an empty result rather than throwing.
    if (currentClaimExpenseType != null) {
      currentClaimExpenseType.expenseTypes?.forEach { it ->
        if (!it.isJustForPmb) {
            entries.add(
              ExpenseTypeSettingsEntity(
                it.id,
                it.expenseName,
                currentClaimExpenseType.listTypeDisplayText
              )
            )
        }
      }
    }

    return entries
  }
  
  private  fun getWellnessExpenseTypes(): List<ExpenseTypeSettingsEntity> {
    val start = ArrayList<ExpenseTypeSettingsEntity>()
    val currentClaim = currentClaim() as WellnessClaimEntity
    
    val selectedId = currentClaim.getPlanId()
    // The !! throws when the wellness repository holds nothing or has no benefits, so this path
    // needs wellness data loaded.
    val wellBenefits = wellnessRepository.get()?.wellBenefits!!
    
    val records = 
      ClaimSummaryBuilder.build(selectedId, wellBenefits)
    
    // A flagged wellness record offers no expense types
    if (records?.isEditable() != true) {
      // The wellness benefit keeps its expense types in its warnings list (WellnessBenefitsMapper).
      records!!.warnings.filterIsInstance<WellnessExpenseTypeEntity>().forEach { 
        start.add(
          ExpenseTypeSettingsEntity(
            it.id,
            it.expenseName
          )
        )
      }
      // When isEditable() is true, nothing is added and the empty list is returned.
      return start.filter { it ->
        isValidExpenseType(it)
      }
    }
    
    return start
  }
  
  // Prefers the claim being edited over the stored one
  private   fun currentClaim(): ClaimEntity {
    return if (currentClaimTempRepository.get() != null) {
      currentClaimTempRepository.get()!!
    } else {
      currentClaimRepository.get()
    }
  }
  
  private   fun currentClaimItem(): ClaimDocument {
    val claim: ClaimEntity?
    
    if (currentClaimTempRepository.get() != null) {
      claim = currentClaimTempRepository.get()
    } else {
      claim = currentClaimRepository.get()
    }
    
    // The claim's status is used as the key into its summary items, so the document returned
    // changes as the status changes; a missing claim or summary throws.
    var items = claim?.summary?.items
    
    return items!![claim!!.status]
  }
  
  private  fun findExpenseType(id: Long): ExpenseTypeDefinitionEntity? {
    // Both branches return null for an unknown id; the non-wellness branch copies every field of
    // the stored definition, including isJustForPmb.
    return if(currentClaim().claimType == ClaimType.WELLNESS) {
        (getWellnessExpenseTypes().find { 
          it -> id == it.id
        })?.let {
          ExpenseTypeDefinitionEntity(
              null,
              "",
            it.expenseName  ?: "",
            it.id,
              false
          )
        }
      } else {
        (getExpenseTypesFor(currentClaim().sequenceNumber
        )!!.find { 
          it -> id == it.id
        })?.let {
          ExpenseTypeDefinitionEntity(
            it.dependentLabel,
            it.expenseCategory,
            it.expenseName,
            it.id,
            it.isJustForPmb
          )
        }
      }
  }
  
  private  fun getExpenseTypesFor(
    sequence: Int
  ): List<ExpenseTypeDefinitionEntity>? {
    val expenseTypeEntity = 
      expenseTypesRepository.getStore3(sequence)
    // Throws when the sequence has no stored entity or no allExpenseTypes group.
    return expenseTypeEntity?.allExpenseTypes!!
      .expenseTypes
  }
  
  private  fun getSecondaryExpenseTypes(): List<ExpenseTypeSettingsEntity> {
    val sequence = currentClaim().sequenceNumber
    val expenseTypeEntity = 
      expenseTypesRepository.getStore3(sequence)
    val settings = 
      toExpenseTypeSettings(
        expenseTypeEntity?.mostCommonExpenseTypes
      )
    
    // Draws on the most-common group instead of the full one, pruned by the same validity check.
    return settings.filter {
      isValidExpenseType(it)
    }
  }
  
  private  fun getSecondaryEnrolledTypes():
    List<ExpenseTypeSettingsEntity> 
  {
    var entries = ArrayList<ExpenseTypeSettingsEntity>()
    
    val sequence = currentClaim().sequenceNumber
    val expenseTypeEntity = 
      expenseTypesRepository.getStore3(sequence)
    val mostCommonClaimExpenseType =
      expenseTypeEntity?.mostCommonExpenseTypes
    
    if (mostCommonClaimExpenseType != null) {
      // Same PMB-only exclusion as getEnrolledExpenseTypes, applied to the most-common group.
      mostCommonClaimExpenseType.expenseTypes?.forEach { type ->
        if (!type.isJustForPmb) {
          entries.add(
            ExpenseTypeSettingsEntity(
              type.id,
              type.expenseName,
              mostCommonClaimExpenseType.listTypeDisplayText
            )
          )
        }
      }
    }
    
    return entries
  }
  
  private  fun wellnessClaim(): CollectionsState? {
    var currentClaim = currentClaim() as WellnessClaimEntity
    
    val selectedId = currentClaim.getPlanId()
    val wellBenefits = wellnessRepository.get()?.wellBenefits
    
    return ClaimSummaryBuilder.build(selectedId, wellBenefits)
  }
  
  private  fun toExpenseTypeSettings(group: ExpenseTypeEntity?): List<ExpenseTypeSettingsEntity> {
    val entries = ArrayList<ExpenseTypeSettingsEntity>()
    // A null group or list gives an empty result; each row takes the group's display text, which
    // may be null.
    for (expenseType in group?.expenseTypes ?: emptyList()) {
      val name = expenseType.expenseName
      entries.add(
        ExpenseTypeSettingsEntity(
          expenseType.id,
          name,
          group?.listTypeDisplayText
        )
      )
    }
    return entries
  }
  
  override fun getPrimary(): MessageEntity {
    // Throws when the messages have no title.
    return appMessagesRepository.get().lines.title!!
  }
  
  override fun getLines(): List<ExpenseTypeSettingsEntity> {
    val claimEntity = currentClaim()
    val claimType = claimEntity.claimType
    
    // Example: a PAY_ME claim gets the most-common types minus PMB-only ones, unchecked, while
    // HC_PMP gets the same list filtered by isValidExpenseType; types not listed get an empty
    // list.
    return when (claimType) {
      ClaimType.HC_PMB, ClaimType.DC_PMB -> getSecondaryExpenseTypes()
      ClaimType.PAY_ME -> getSecondaryEnrolledTypes()
      ClaimType.HC_PMP, ClaimType.DC_PMP -> 
        getSecondaryEnrolledTypes().filter {
            it -> isValidExpenseType(it)
          }
      else -> emptyList()
    }
  }
  
  override fun setRecordId(id: Long): Unit {
    // PayMe claims keep only the id and save the claim through currentClaimRepository, even when
    // currentClaim() came from the temporary repository.
    if (currentClaim() is PayMeClaimEntity) {
      val claim = currentClaim() as PayMeClaimEntity
      claim.setSelectedId(id)
      currentClaimRepository.setPreference(claim)
    } else {
      // For other claims the resolved definition is stored on the current document; an id not
      // found stores null.
      currentClaimItem().expenseTypeDefinition = findExpenseType(id)
    }
  }
  
  override fun getHistory(): List<ExpenseTypeSettingsEntity> {
    val claimType = currentClaim().claimType
    
    // Mirrors getLines but uses the full allExpenseTypes group and also covers WELLNESS.
    return when (claimType) {
      ClaimType.HC_PMP, ClaimType.DC_PMP ->
          getEnrolledExpenseTypes()
            .filter {
              isValidExpenseType(it)
            }
      ClaimType.HC_PMB, ClaimType.DC_PMB ->
        getFilteredExpenseTypes()
      ClaimType.PAY_ME -> getEnrolledExpenseTypes()
      ClaimType.WELLNESS -> getWellnessExpenseTypes()
      else -> emptyList()
    }
  }
  
  override fun getValidity(): ValidityCheck {
    val item = currentClaimItem()
    val status = 
      userProfileRepository.get().spendingAccount.healthCare
    
    // The second argument is true only for a non-null, active healthcare account, the first clause
    // of canSubmit.
    return SubmitHelper.buildValidity(
      item.getDescription(),
      status != null && status.isActive,
      currentClaim(),
      userProfileRepository.get().enrolled,
      userProfileRepository.get().spendingAccount,
      enrolledPlansRepository.get(),
      wellnessRepository.get()?.wellBenefits,
      timeRepository.getMax()
    )
  }
  
  override fun getPolicy(): ExpenseTypeDefinitionEntity? {
    // PayMe claims look up the definition again from the stored id on each call; other claims
    // return what setRecordId stored on the current document.
    return if(currentClaim() is PayMeClaimEntity) {
      val claim = currentClaim() as PayMeClaimEntity
       findExpenseType(claim.getSelectedId())
    } else {
      currentClaimItem().expenseTypeDefinition
    }
  }
  
  override fun getSecondary(): MessageEntity {
    // Throws when the messages have no description.
    return appMessagesRepository.get().lines.description!!
  }
}
