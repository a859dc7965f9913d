/*
 * Keeps the signature and proof files of the current claim in step with storage, and exposes the
 * claim's payload and total. getKey and setKey reach the payload only on PayloadClaim and
 * DcPmpClaim claims. encrypt saves the signature bytes and, once the save succeeds, replaces the
 * claim's details with a new entity holding the returned folder, which finish later reads back.
 * encryptWith stores the imported proof's path as the only entry of details.files, so calling
 * encrypt after it discards that list.
 */
package com.elrifen.c_business.submit

import state.CipherContext
import io.reactivex.rxjava3.functions.Consumer
import com.elrifen.d_entity.bean.FilesEntity as ReviewDetailsEntity
import com.elrifen.d_entity.bean.PayloadClaim
import com.elrifen.d_entity.bean.DcPmpClaim
import server.PreferenceHolder
import comm.ImportDataRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SignatureDetailsUseCaseImpl : CipherContext {
    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @Inject
    lateinit var importDataRepository: ImportDataRepository
    override fun getKey(): Any? {
            val claim = currentClaimRepository.get()
            return when (claim) {
                is PayloadClaim -> {
                    claim.payload
                }
                is DcPmpClaim -> {
                    claim.payload
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Other claim types ignore the value, so a later getKey on them still returns null.
     */
    override fun setKey(value: Any?) {
            val claim = currentClaimRepository.get()
            when (claim) {
                is PayloadClaim -> {
                    claim.payload = value
                }
                is DcPmpClaim -> {
                    claim.payload = value
                }
                else -> {}
            }
        }

    /**
     * Sums every summary item amount starting at 0.0, so a claim with no items gives 0.0; for
     * example, amounts 12.5 and 7.5 give 20.0.
     */
    override fun getRatio(): Double {
            val claim =
                currentClaimRepository.get()
            return claim.summary.items.fold(
                0.0
            ) { acc: Double, item ->
                acc + item.amount
            }
        }

    override fun finish(): Single<String> {
        val claim =
            currentClaimRepository.get()
        // This reads from the folder path that encrypt (the signature save) stores in the claim details.
        return importDataRepository.readSignature(claim.details.folderPath)
    }

    /**
     * The claim update runs only when the returned Single is subscribed and the save succeeds; on
     * error the claim's details are left unchanged.
     */
    override fun encrypt(bytes: ByteArray?): Single<String> {
        return importDataRepository.saveSignature(bytes).doOnSuccess(
            Consumer { fileFolder: String ->
                val claim =
                    currentClaimRepository.get()
                val reviewDetails = ReviewDetailsEntity()
                reviewDetails.filesSelected = true
                reviewDetails.folderPath = fileFolder
                claim.details = reviewDetails
            })
    }

    /**
     * On success this replaces any earlier files list with a one-item list, and folderPath and
     * filesSelected stay as they were.
     */
    override fun encryptWith(
        bytes: ByteArray?,
        toEncrypt: Boolean
    ): Single<String> {
        return importDataRepository.importProof(bytes).doOnSuccess(
            Consumer { file: String ->
                currentClaimRepository.get().details.files = mutableListOf(file)
            })
    }
}
