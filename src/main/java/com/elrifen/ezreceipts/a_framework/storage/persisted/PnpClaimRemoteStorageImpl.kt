/*
 * Sends a claim to the notification API and, after a successful submit, saves any dependents that
 * were created locally. submitRecord builds one of three request bodies from the claim's status: a
 * health-care-card body, a PMP body with provider details, or a plain body. It then runs the call
 * on the io scheduler, turns network failures into values and hands the response to
 * SubmitResultMapper. A dependent counts as unsaved while its id is negative. After success, such
 * dependents have their images stored, are added to the user profile, and get the ids returned by
 * the server.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.functions.Function
import request.ClaimItemRequest as AppRatingInvitationResponseDTO
import request.DependentSummary as DrawableRes
import app.model.ClaimRequest as HeaderBinding
import app.model.ClaimRecord as IdRes
import request.PnpClaimItemRequest as ItemEntry
import request.TransactionIdRequest as ItemIdEntry
import dto.ProviderDispenserGroup
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiRegistry
import app.bitmap.ImageStorage
import app.format.DateFormatter
import app.mapper.ExtendedMessageMapper
import app.util.io.FileUtil
import android.graphics.Rect
import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.PnpClaimItemEntity
import com.elrifen.d_entity.bean.PnpClaimsEntity
import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import com.elrifen.ezreceipts.bean.DPImageInfo
import com.elrifen.ezreceipts.bean.store.ImageInfoStore
import com.elrifen.ezreceipts.ui.managers.ResourcesManager
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import com.elrifen.framework.comm.ErrorMessage
import java.io.IOException
import javax.inject.Inject
import logging.LoggerFactory
import logging.Logger
import locator.ServiceLocator
import repository.RecordSubmitter
import retrofit2.Response
import server.Holder6
import io.reactivex.rxjava3.core.Single

open class PnpClaimRemoteStorageImpl : RecordSubmitter {

    /**
     * Both injected fields must be set before submitRecord or the result mapper runs.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry
    @Inject
    lateinit var userProfileRepository: Holder6

    private val logger: Logger = LoggerFactory.getInstance().getLogger(javaClass)

    /**
     * Runs only for unsaved dependents that have no image entry yet, keyed by description, 3 and
     * the id text. A new entry is added, its bitmap is committed when address.title is non-null,
     * and address title and image are then cleared. An IOException is logged and the loop goes on.
     */
    private fun storeImages(items: List<PnpClaimItemEntity>, description: String?) {
        val resourceManager = ResourcesManager.getInstance()
        // Holding the ResourcesManager lock keeps the lookup-then-add step from interleaving with
        // other code that holds the same lock.
        synchronized(resourceManager.lock) {
            val imageInfoStore = ServiceLocator.get(ImageInfoStore::class.java)

            for (item in filterUnsaved(items)) {
                // The key uses the temporary negative id, so an id of -1 gives the key "-1".
                var store = imageInfoStore.get(description, 3, item.id.toString())
                if (store == null) {
                    store = DPImageInfo(description, 3, item.id.toString())
                    imageInfoStore.add(store)
                    if (item.address?.title != null) {
                        try {
                            ResourcesManager.getInstance().commitFileWithBitmap(store, item.address?.title,
                                    store.lastUpdateDate, item.address?.image?.get() as Rect)
                        } catch (e: IOException) {
                            logger.error(e, true)
                        }
                    }
                    item.address?.title = null
                    item.address?.image = null
                }
            }
        }
    }

    /**
     * Appends each unsaved dependent that the profile's list does not already contain, by
     * equality, then writes the whole profile back through setHolder6.
     */
    private fun addClaims(items: List<PnpClaimItemEntity>) {
        val userProfile = userProfileRepository.get()
        for (item in filterUnsaved(items)) {
            if (!userProfile.spendingAccount.dependents.contains(item)) {
                userProfile.spendingAccount.dependents += item
            }
        }
        userProfileRepository.setHolder6(userProfile)
    }

    /**
     * Takes each item's primary dependent, drops nulls and keeps negative ids in order. For
     * example, primaries with ids -1, 5 and null give a list holding only the -1 dependent.
     */
    private fun filterUnsaved(items: List<PnpClaimItemEntity>): List<DependentEntity> {
        return items.mapNotNull { it.primary }.filter { it.id < 0 }
    }

    /**
     * For each profile dependent, the first map key whose long value equals its id replaces that
     * id with the mapped value. For example, {-1: 42} turns -1 into 42. This must run after
     * addClaims, or new dependents are not in the profile yet.
     */
    private fun applyServerIds(result: Map<Number, Number>) {
        val userProfile = userProfileRepository.get()
        val dependents = userProfile.spendingAccount
        for (dep in dependents.dependents) {
            val dependent = dep as DependentEntity
            for ((key, value) in result) {
                if (dependent.id == key.toLong()) {
                    dependent.id = value.toLong()
                    break
                }
            }
        }
        userProfileRepository.setHolder6(userProfile)
    }

    override fun submitRecord(pnpClaimsEntity: PnpClaimsEntity, url: String): Single<Result<*>> {

        // When both flags are false, the plain body is built.
        val healthCard = pnpClaimsEntity.status == ClaimType3.HEALTH_CARE_CARD_RECEIPT
        val pmpCard = pnpClaimsEntity.status == ClaimType3.PMP
        val tr = ArrayList<AppRatingInvitationResponseDTO>()
        val unverifiedTr = ArrayList<ItemEntry>()

        for (item in pnpClaimsEntity.items) {
            val primary = item.primary
            // The summary is null when the item has no primary dependent.
            val dependent: DrawableRes? = primary?.let { DrawableRes(it.id, it.firstName, it.lastName, it.relationshipCode) }
            // Health-card entries carry only the claim id and dependent. The other entries also
            // carry the amount.
            if (healthCard) {
                unverifiedTr.add(ItemEntry(item.details.claimId, dependent))
            } else {
                tr.add(AppRatingInvitationResponseDTO(item.details.claimId, item.amount.toDouble(), dependent))
            }
        }

        var pnpBody: HeaderBinding? = null
        var healthCardBody: IdRes? = null
        if (healthCard) {
            val transactions = ArrayList<ItemIdEntry>()
            // Each attachment is cast to UnverifiedCardTransactionEntity, and only its id is sent.
            for (t in pnpClaimsEntity.attachments) {
                val entity = t as UnverifiedCardTransactionEntity
                transactions.add(ItemIdEntry(entity.id))
            }
            healthCardBody = IdRes(unverifiedTr, transactions, pnpClaimsEntity.total.toDouble())
        } else if (pmpCard) {
            val provider = pnpClaimsEntity.primaryAddress
            // If a PMP claim has no primaryAddress, pnpBody stays null and submitClaim receives a
            // null body.
            if (provider != null) {
                val address = provider.group
                val phone = provider.address
                // Missing address parts become empty strings. The phone field joins areaCode,
                // prefix and suffix.
                val transport = ProviderDispenserGroup(
                        provider.providerId.toString(),
                        provider.name,
                        address?.street1 ?: "",
                        address?.street2 ?: "",
                        address?.city ?: "",
                        address?.state ?: "",
                        address?.zip ?: "",
                        address?.zip4 ?: "",
                        phone?.areaCode + phone?.prefix + phone?.suffix,
                        phone?.phoneExtension ?: "")
                pnpBody = HeaderBinding(tr, transport, pnpClaimsEntity.total.toDouble(),
                        pnpClaimsEntity.title, pnpClaimsEntity.subtitle)
            }
        } else {
            pnpBody = HeaderBinding(tr, pnpClaimsEntity.total.toDouble())
        }

        var requestOb : Single<Response<Void>>
        // When isConnected() returns false, no request is made.
        if (DateFormatter.instance.isConnected()) {
            if (healthCard) {
                requestOb = apiEndpointProvider.getNotificationApi().resubmitClaim(
                        pnpClaimsEntity.note, url, healthCardBody)
            } else {
                requestOb = apiEndpointProvider.getNotificationApi().submitClaim(
                        pnpClaimsEntity.note, url, pnpBody)
            }

            // The call and every map after it run on an io thread, so the local storage work in
            // SubmitResultMapper runs there too.
            requestOb = requestOb.subscribeOn(Schedulers.io())
            // onErrorReturn turns a failed call into a ResponseResult value, so SubmitResultMapper
            // sees both outcomes and the Single does not error.
            return requestOb.map(ExtendedMessageMapper<Response<Void>>())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(SubmitResultMapper(this, pnpClaimsEntity)) as Single<Result<*>>

        } else {
            // Returns an error result with code -2 without calling the API.
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    private class SubmitResultMapper(private val impl: PnpClaimRemoteStorageImpl, private val pnpClaimsEntity: PnpClaimsEntity) :
            Function<Any?, Any?> {

        override fun apply(o: Any?): Any? {
            // This cast expects the upstream value to be a ResponseResult, as produced by
            // ExtendedMessageMapper or RetrofitErrorMapper.
            return handleSubmitResult(o as ResponseResult)
        }

        private fun handleSubmitResult(mapExtendedMessageResult: ResponseResult): Result<*> {
            if (mapExtendedMessageResult.isSuccessful) {
                // Success with no unsaved dependents skips straight to Result(null).
                if (!impl.filterUnsaved(pnpClaimsEntity.items).isEmpty()) {
                    // new dependents added
                    impl.storeImages(pnpClaimsEntity.items, pnpClaimsEntity.description)
                    // Clears the imported images and deletes everything under the camera
                    // directory.
                    ImageStorage.clearImported()
                    val cameraDir = ImageStorage.cameraDir
                    FileUtil.deleteChildren(cameraDir.absolutePath)
                    impl.addClaims(pnpClaimsEntity.items)
                    // The order matters. Images are stored under the temporary ids first, then the
                    // dependents are added, images are migrated using the response's id map, the
                    // server ids are applied, and only then is sync started.
                    ResourcesManager.getInstance().migrateDependentImages(mapExtendedMessageResult.data as Map<Number, Number>?,
                            pnpClaimsEntity.description)
                    impl.applyServerIds(mapExtendedMessageResult.data as Map<Number, Number>)
                    ResourcesManager.getInstance().startSyncForSession()
                }
                return Result<Any?>(null)
            } else {
                // On failure, copies code, title, paragraph and additional info from the message.
                // The throwable is also copied when the message is an ErrorMessage.
                val error = ErrorEntity()
                error.setCode(mapExtendedMessageResult.message.getCode())
                error.setTitle(mapExtendedMessageResult.message.getTitle())
                error.setParagraph(mapExtendedMessageResult.message.getParagraph())
                error.setAdditionalInfo(mapExtendedMessageResult.message.getAdditionalInfo())
                if (mapExtendedMessageResult.message is ErrorMessage) {
                    error.setThrowable((mapExtendedMessageResult.message as ErrorMessage).getThrowable())
                }
                return Result<Any?>(error)
            }
        }
    }
}
