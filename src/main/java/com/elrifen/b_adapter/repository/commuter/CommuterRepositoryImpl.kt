/*
 * Passes commuter requests to remote storage and keeps benefit months and deep-link parameters in
 * two volatile storages. Only findContext writes back: after a successful tokenless fetch, it puts
 * the received benefit data into the cached benefit months entity.
 */
package com.elrifen.b_adapter.repository.commuter

import io.reactivex.rxjava3.functions.Consumer
import commuterstorage.CommuterBenefitVolatileStorage
import commuter.CommuterRemoteStorage
import commuterstorage.CommuterVolatileStorage
import result.Result
import deeplink.CommuterDeepLinkParams
import com.elrifen.d_entity.bean.BenefitMonthsEntity
import com.elrifen.d_entity.bean.CommuterBenefitData
import javax.inject.Inject
import server.Context2
import io.reactivex.rxjava3.core.Single

class CommuterRepositoryImpl : Context2 {


	@Inject
	lateinit var commuterRemoteStorage: CommuterRemoteStorage

	@Inject
	lateinit var commuterVolatileStorage: CommuterVolatileStorage

	@Inject
	lateinit var commuterBenefitVolatileStorage: CommuterBenefitVolatileStorage

	/**
	 * Passes the token straight through, and nothing from this result is cached.
	 */
	override fun lookupContext(userToken: String, url: String): Single<*> {
		return commuterRemoteStorage.fetchUserData(userToken, url)
	}


	/**
	 * Loads the commuter benefits without a user token and caches them on success.
	 */
	override fun findContext(url: String): Single<*> {
		// Passes null as the token. Failed results reach the caller unchanged and leave the cache
		// as it is.
		return commuterRemoteStorage.fetchUserData(null, url)
				.doOnSuccess(Consumer<Any?> { result -> storeBenefits(result as Result<*>) })
	}

	override fun bindContext(userToken: String,
					  url: String): Single<*> {
		// Uses fetchUrlData instead of fetchUserData, and nothing is cached.
		return commuterRemoteStorage.fetchUrlData(userToken, url)
	}

	override fun getPreferences(): BenefitMonthsEntity? {
		return commuterVolatileStorage.getCommuter()
	}

	override fun setPreferences(commuterEntity: BenefitMonthsEntity) {
		commuterVolatileStorage.store(commuterEntity)
	}

	/**
	 * Deep-link parameters are kept in commuterBenefitVolatileStorage, apart from the benefit
	 * months.
	 */
	override fun getPersistence(): CommuterDeepLinkParams? = commuterBenefitVolatileStorage.getBenefitIdName()

	override fun setPersistence(commuterBenefitIdName: CommuterDeepLinkParams) {
			commuterBenefitVolatileStorage.store(commuterBenefitIdName)
		}

	/**
	 * Puts successfully loaded benefits into the cached commuter entity.
	 */
	private fun storeBenefits(result: Result<*>) {
		if (result.isSuccess) {
			val commuterBenefits = result.data as CommuterBenefitData

			// A BenefitMonthsEntity must already be cached; if getPreferences returns null, this
			// throws NullPointerException.
			val commuterBenefitsBuilder = getPreferences()!!

			// Only the header is replaced; the other fields of the cached entity are kept.
			commuterBenefitsBuilder.header = commuterBenefits

			// Writes the updated entity back to volatile storage.
			setPreferences(commuterBenefitsBuilder)
		}
	}
}
