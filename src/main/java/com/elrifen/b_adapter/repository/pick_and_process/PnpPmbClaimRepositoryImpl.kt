/*
 * Submits a claim remotely while keeping a local copy of it in the record holder. wrapHolder
 * stores the claim before submitting it and resets the holder only when the submission's Result
 * reports isSuccess. A failed submission therefore leaves the claim readable through getHolder.
 * Errors of the nested ParseException type from the holder are swallowed, and getHolder turns them
 * into null.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import com.elrifen.d_entity.bean.PnpClaimsEntity
import javax.inject.Inject
import repository.RecordHolder
import repository.RecordSubmitter
import result.Result
import server.HolderWrapper
import io.reactivex.rxjava3.core.Single

class PnpPmbClaimRepositoryImpl : HolderWrapper {
    @Inject
    lateinit var pnpClaimRemoteStorage: RecordSubmitter
    @Inject
    lateinit var pnpPmbClaimVolatileStorage: RecordHolder

    // Keeps the claim locally and drops it once the submission succeeds
    override fun wrapHolder(pnpClaimsEntity: PnpClaimsEntity, url: String): Single<*> {
        // The claim is stored eagerly when wrapHolder is called, not when the returned Single is
        // subscribed.
        setHolder(pnpClaimsEntity)

        return pnpClaimRemoteStorage.submitRecord(pnpClaimsEntity, url).doOnSuccess { voidResultEntity ->
            try {
                // Only a successful Result clears the stored claim; a failed one keeps it for
                // another attempt.
                if ((voidResultEntity as Result<*>).isSuccess) {
                    clearHolder()
                }
            }
            catch (ignored: ArrayOutOfBoundsException) {

            }
        }
    }

    override fun setHolder(pnpPmbClaimsEntity: PnpClaimsEntity) {
        try {
            pnpPmbClaimVolatileStorage.setRecord(pnpPmbClaimsEntity)
        }
        catch (ignored: ParseException){

        }

    }

    override fun getHolder(): PnpClaimsEntity? {
        return try {
            pnpPmbClaimVolatileStorage.get()
        } catch (ignored: ParseException) {
            null
        }
    }

    override fun clearHolder() {
        try {
            pnpPmbClaimVolatileStorage.reset()
        }
        catch (ignored: ParseException) {

        }

    }

    /**
     * These nested types are the only exceptions the catch clauses here name.
     */
    class ParseException : RuntimeException()

    class ArrayOutOfBoundsException : RuntimeException()
}
