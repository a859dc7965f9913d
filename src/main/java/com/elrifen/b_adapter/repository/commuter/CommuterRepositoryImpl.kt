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

	override fun lookupContext(userToken: String, url: String): Single<Result> {
		return commuterRemoteStorage.lookupContext(userToken, url)
	}


	/**
	 * Loads the commuter benefits without a user token and caches them on success.
	 */
	override fun findContext(url: String): Single<Result> {
		return commuterRemoteStorage.lookupContext(null, url)
				.doOnSuccess(Consumer { result -> storeBenefits(result) })
	}

	override fun bindContext(userToken: String,
					  url: String): Single<Result> {
		return commuterRemoteStorage.bindContext(userToken, url)
	}

	override fun getBenefitView(): BenefitMonthsEntity? {
		return commuterVolatileStorage.getPreferences()
	}

	override fun setBenefitView(commuterEntity: BenefitMonthsEntity) {
		commuterVolatileStorage.setPreferences(commuterEntity)
	}

	override var persistence: CommuterDeepLinkParams
		get() = commuterBenefitVolatileStorage.getPersistence()
		set(commuterBenefitIdName) {
			commuterBenefitVolatileStorage.setPersistence(commuterBenefitIdName)
		}

	/**
	 * Puts successfully loaded benefits into the cached commuter entity.
	 */
	private fun storeBenefits(result: Result) {
		// A failed load leaves the cached entity untouched.
		if (result.isSuccess) {
			val commuterBenefits = result.data as CommuterBenefitData

			// A BenefitMonthsEntity must already be cached; if getBenefitView returns null, this
			// throws NullPointerException.
			val commuterBenefitsBuilder = getBenefitView()!!

			// Only the header is replaced; the other fields of the cached entity stay as they
			// were.
			commuterBenefitsBuilder.header = commuterBenefits

			// The updated entity is written back so storage receives the new header.
			setBenefitView(commuterBenefitsBuilder)
		}
	}
}
