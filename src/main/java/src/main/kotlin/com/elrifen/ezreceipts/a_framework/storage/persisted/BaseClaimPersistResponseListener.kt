/*
 * Reads and writes the dependents list for the claim in the current session, which comes from the
 * service locator at construction. The claim type picks the store: health care, dependent care and
 * PMP claims use the spending account in userProfileRepository, and wellness claims use
 * wellnessRepository. Both repositories are field-injected, so injection must finish before either
 * dependents method runs. Subclasses get the submission emitter through emitter, which is null
 * until setEmitter is called.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import server.Holder6
import server.Holder8 as WellnessHolder
import locator.ServiceLocator
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.PersonRelationshipEntity
import com.elrifen.ezreceipts.bean.ClaimType
import com.elrifen.ezreceipts.comm.Session
import com.elrifen.framework.comm.ResponseHandler
import io.reactivex.rxjava3.core.ObservableEmitter
import submission.SubmissionResult
import javax.inject.Inject

abstract class BaseClaimPersistResponseListener() : ResponseHandler {

    /**
     * Returns the list from the store picked by the claim type. For any other claim type, the new
     * empty list is returned.
     */
    protected fun collectDependents(): MutableList<DependentEntity> {
        var dependents: MutableList<DependentEntity> = ArrayList()
        val claimType = session.currentClaim.type

        when (claimType) {
            ClaimType.DEPENDENT_CARE_CLAIM,
            ClaimType.PMP,
            ClaimType.HEALTH_CARE_CLAIM -> dependents = userProfileRepository!!.get()!!.spendingAccount.dependents as MutableList<DependentEntity>
            ClaimType.WELLNESS_CLAIM -> {
                val wellnessClaimModel = wellnessRepository?.get()
                // The wellness list is cast to the DependentEntity list type as it is, and its
                // elements are not converted.
                dependents = wellnessClaimModel?.wellDependents as MutableList<DependentEntity>
            }
            else -> {
                // no-op
            }
        }

        return dependents

    }

    /**
     * Current session.
     */
    protected val session: Session

    private var sessionEmitter: ObservableEmitter<SubmissionResult>? = null

    /**
     * Gets session emitter.

     * @return current session emitter
     */
    protected val emitter: ObservableEmitter<SubmissionResult>?
        get() = sessionEmitter

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var wellnessRepository: WellnessHolder

    init {
        this.session = ServiceLocator.getService(Session::class.java)
    }

    /**
     * Writes the list back to the same store that collectDependents reads, picked by the same
     * claim type. Other claim types leave both stores unchanged.
     */
    protected fun persistDependents(dependents: MutableList<DependentEntity>) {
        val session = this.session
        val claimType = session.currentClaim.type

        when (claimType) {
            ClaimType.DEPENDENT_CARE_CLAIM,
            ClaimType.PMP,
            ClaimType.HEALTH_CARE_CLAIM -> {
                val model = userProfileRepository!!.get()
                val spendingAcc = model!!.spendingAccount
                // The fetched model is changed in place, and then the whole model is passed back
                // to the holder.
                spendingAcc.dependents = dependents
                userProfileRepository!!.setHolder6(model)
            }
            ClaimType.WELLNESS_CLAIM -> {
                var model = wellnessRepository?.get()

                if (model != null) {
                    // Each dependent becomes a PersonRelationshipEntity with its id, names,
                    // relationship code and profile picture id. The second argument is always an
                    // empty string.
                    val person2PersonDtoList = dependents.map {
                        PersonRelationshipEntity(it.id, "",
                                it.firstName, it.middleName, it.lastName, it.relationshipCode,
                                it.profilePictureId)
                    }

                    model.wellDependents = person2PersonDtoList as MutableList<PersonRelationshipEntity>
                }
                // This runs even when get returned null, so the holder then gets null.
                wellnessRepository?.setHolder8(model)
            }
            else -> {
                // no-op
            }
        }
    }

    fun setEmitter(emitter: ObservableEmitter<SubmissionResult>) {
        sessionEmitter = emitter
    }
}
