/*
 * Implements RolloverClaimsUseCase by handing each call to one of the injected repositories, and
 * looks up each endpoint URL by key in the client configuration at call time. Rollover and hidden
 * claims are paged 25 at a time, with the offset taken from how many claims are already loaded.
 * Selection is held as the expired flag on each loaded claim: updateSelectedClaims writes the
 * flag, and the selected lists, totals and all-selected checks read it back. Sort and group
 * filters are stored and read under the current user's name.
 */
package com.elrifen.c_business.pick_and_process

import io.reactivex.rxjava3.functions.Consumer

import result.Result

import com.elrifen.d_entity.bean.RolloverClaim
import com.elrifen.d_entity.bean.SortAndGroup

import java.math.BigDecimal

import javax.inject.Inject

import usecase.RolloverClaimsUseCase

import server.Aggregator
import server.Holder3 as ClientConfigurationRepository
import server.Counter
import server.Holder10 as EmployeeSettingsRepository
import server.ItemSlot
import server.LoginSettingsStore
import server.SessionProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The constructor takes nothing and every collaborator arrives by field injection, so a call made
 * before injection throws UninitializedPropertyAccessException from the lateinit field.
 */
class RolloverClaimsUseCaseImpl @Inject constructor(): RolloverClaimsUseCase {

    /**
     * Caught by the fetch, reset, filter, count and total methods, which turn it into a null or
     * zero result.
     */
    class ParseException : RuntimeException()
    /**
     * Caught only inside the success callback of unhideClaims, where it is swallowed.
     */
    class UnhideClaimsParseException : RuntimeException()

    @Inject lateinit var clientConfigurationRepository: ClientConfigurationRepository
    @Inject lateinit var employeeSettingsRepository: EmployeeSettingsRepository
    @Inject lateinit var healthPlanCarriersRepository: SessionProvider
    @Inject lateinit var loginRepository: LoginSettingsStore
    @Inject lateinit var obtaRoFiltersRepository: ItemSlot
    @Inject lateinit var obtaRoHiddenClaimsRepository: Counter
    @Inject lateinit var obtaRoRolloverClaimsRepository: Aggregator

    /**
     * The try covers only building the Completable; errors it emits after subscription go to the
     * subscriber, not to this catch.
     */
    override fun fetchRolloverClaims(): Completable? {
        try {
            return obtaRoRolloverClaimsRepository.beginAggregate()
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) {
            return null
        }
    }

    /**
     * Returns a new list, in repository order, of the loaded claims whose expired flag is set;
     * empty when none are flagged.
     */
    override fun getSelectedClaims(): List<RolloverClaim> {
        val claims = arrayListOf<RolloverClaim>()
        obtaRoRolloverClaimsRepository.getTotal().getClaims().forEach {
            if (it.expired) {
                claims.add(it)
            }
        }
        return claims
    }

    override fun unhideClaims(rolloverClaimDetailIds: List<Long>): Single<*>? {
        return obtaRoHiddenClaimsRepository.countBy(
                clientConfigurationRepository.get().getUrl("setPnpHideUnhideRolloverClaimHeaders"),
                rolloverClaimDetailIds).doOnSuccess(
                object : Consumer<Result<*>> {
                    override fun accept(t: Result<*>) {
                        try {
                            // the cached hidden claims are stale once the change went through
                            if (t.isSuccess()) {
                                // Subscribing with no handlers runs the reset detached, so the
                                // returned Single emits without waiting for it.
                                obtaRoHiddenClaimsRepository.reset().subscribe()
                            }
                        } catch(ex: UnhideClaimsParseException) {
                        }
                    }
                }
        )
    }

    /**
     * Keyed by user name, so getFilters and fetchRolloverClaimsPage only see the filters saved for
     * whoever is logged in.
     */
    override fun saveFilters(sortBy: String, groupBy: String) {
        obtaRoFiltersRepository.setItem(SortAndGroup(sortBy, groupBy,
                loginRepository.getUserName()))
    }

    override fun fetchRolloverClaimsPage(loadMore: Boolean): Single<*>? {
        try {
            // With 25 claims loaded, loadMore true gives offset 26 and false gives 25; either way
            // the page size is 25.
            var offSet = obtaRoRolloverClaimsRepository.getTotal().getCount()
            if (loadMore) { offSet++ }
            return obtaRoRolloverClaimsRepository.aggregateDetailed(offSet, loadMore, 25,
                    clientConfigurationRepository.get().getUrl("getPnpRolloverClaimHeaders"),
                    obtaRoFiltersRepository.getItem(loginRepository.getUserName()))
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) {
            return null
        }
    }

    /**
     * Uses the same endpoint key as unhideClaims but goes through the rollover repository, and
     * resets no cache afterwards.
     */
    override fun hideOrUnhideClaims(rolloverHideUnhideClaims: List<Long>): Single<*>? {
        return obtaRoRolloverClaimsRepository.aggregateBy(
                clientConfigurationRepository.get().getUrl("setPnpHideUnhideRolloverClaimHeaders"),
                rolloverHideUnhideClaims)
    }

    override fun fetchHealthPlanCarriers(): Single<*>? {
        return healthPlanCarriersRepository.fetchSession(
                clientConfigurationRepository.get().getUrl("getPnpCarriers"))
    }

    override fun getFilters(): SortAndGroup? {
        try {
            return obtaRoFiltersRepository.getItem(loginRepository.getUserName())
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) {
            return null
        }
    }

    override fun getSelectedHiddenClaims(): List<RolloverClaim> {
        val claims = arrayListOf<RolloverClaim>()
        obtaRoHiddenClaimsRepository.getTotals().getClaims().forEach {
            // Each element is cast, so anything that is not a RolloverClaim throws
            // ClassCastException here.
            val claim = it as RolloverClaim
            if (claim.expired) {
                claims.add(claim)
            }
        }
        return claims
    }

    override fun hasRolloverClaims(): Boolean {
        // A null summary gives false; hiddenCount 0 with rolloverCount 3 gives true.
        val rolloverClaims = obtaRoRolloverClaimsRepository.getSummary()
        return rolloverClaims != null && (rolloverClaims.hiddenCount > 0
                || rolloverClaims.rolloverCount > 0)
    }

    override fun resetHiddenClaims(): Completable?  {
        try {
            return obtaRoHiddenClaimsRepository.reset()
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) {
            return null
        }
    }

    override fun resetRolloverClaims(): Completable? {
        try {
            return obtaRoRolloverClaimsRepository.commitAggregate()
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) {
            return null
        }
    }

    override fun areAllHiddenClaimsSelected(): Boolean {
        val hiddenClaims = obtaRoHiddenClaimsRepository.getTotals().getClaims()
        // Without this, an empty list with both counts at 0 would report every claim as selected.
        if (hiddenClaims.isEmpty()) { return false }
        return obtaRoHiddenClaimsRepository.getTotals().getSelectedCount() ==
                obtaRoHiddenClaimsRepository.getTotals().getCount()
    }

    override fun updateSelectedClaims(selectedRolloverClaimDetailsIds: List<Long>) {
        val rolloverClaims = obtaRoRolloverClaimsRepository.getTotal()
        rolloverClaims.getClaims().forEach {
            // Claims whose id is absent become deselected: ids [7] over claims 5 and 7 leave 5
            // false and 7 true.
            it.expired = selectedRolloverClaimDetailsIds.contains(it.claimId)
        }
        // The updated totals are written back fire-and-forget; the method returns before the write
        // completes.
        obtaRoRolloverClaimsRepository.addTotal(rolloverClaims).subscribe()
    }

    override fun isRolloverEnabled(): Boolean {
        // Missing settings disable the feature rather than failing.
        var employeeSetting = employeeSettingsRepository.get()
        // The carrier-list flag of the employee settings (fourth, see EmployeeSettingsMapper).
        return employeeSetting != null && employeeSetting.isFourth()
    }

    override fun getHiddenClaimCount(): Int {
        try {
            return obtaRoHiddenClaimsRepository.getTotals().getCount()
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) { return 0 }
    }

    override fun getRolloverClaimCount(): Int {
        try {
            return obtaRoRolloverClaimsRepository.getTotal().getCount()
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) { return 0 }
    }

    override fun isHideUnhideEnabled(): Boolean {
        var employeeSetting = employeeSettingsRepository.get()
        // The group-and-sort flag of the employee settings (third, see EmployeeSettingsMapper).
        return employeeSetting != null && employeeSetting.isThird()
    }

    override fun areAllRolloverClaimsSelected(): Boolean {
        val rolloverClaims = obtaRoRolloverClaimsRepository.getTotal()
        // Same empty guard as for hidden claims.
        if (rolloverClaims.getClaims().isEmpty()) { return false }
        return obtaRoRolloverClaimsRepository.getTotal().getSelectedCount() ==
                obtaRoRolloverClaimsRepository.getTotal().getCount()
    }

    override fun fetchHiddenClaimsPage(loadMore: Boolean): Single<*>? {
        // Same offset rule as the rollover page, but no filters are sent and no exception is
        // caught.
        var offset = obtaRoHiddenClaimsRepository.getTotals().getCount()
        if (loadMore) { offset++}
        return obtaRoHiddenClaimsRepository.countItems(offset, loadMore,  25,
                clientConfigurationRepository.get().getUrl("getPnpRolloverClaimHeadersHidden"))
    }

    override fun getSelectedClaimsTotal(): BigDecimal?  {
        try {
            // Starting from ZERO makes an empty selection total 0 rather than null; BigDecimal is
            // immutable, so add returns a new value that must be reassigned, e.g. 10.50 then 4.25
            // gives 14.75.
            var total = BigDecimal.ZERO
            getSelectedClaims().forEach {
                total = total.add(it.claimExpenses.firstPayment.amount)
            }
            return total
        } catch(ex: RolloverClaimsUseCaseImpl.ParseException) {
            return null
        }
    }

    /**
     * True as soon as at least one loaded claim is flagged.
     */
    override fun isSubmitted(): Boolean = getSelectedClaims().isNotEmpty()

    /**
     * The loaded claims were sorted and grouped the old way, so they are dropped and the next page
     * fetch starts again from the first claim.
     */
    override fun filterChanges() = RolloverClaimsUseCase.FilterChanges {
        // The safe call skips subscribing when resetRolloverClaims returns null.
        resetRolloverClaims()?.subscribe()
    }

    /**
     * Claims with no detail or a null first value are skipped, so firsts A, A, B and null count as
     * 2.
     */
    override fun employerCount(): Int =
        obtaRoHiddenClaimsRepository.getTotals().getClaims().mapNotNull { it.rolloverClaimDetail?.getFirst() }.distinct().size
}
