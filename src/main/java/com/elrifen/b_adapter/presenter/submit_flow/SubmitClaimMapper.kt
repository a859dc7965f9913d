/*
 * Turns a saved claim entity into the ClaimSubmission model for the submit flow, and reads files
 * into byte arrays. toSubmitModel picks a branch by the entity's concrete type. Each branch builds
 * the claim type, the date info, the line items, the provider and the attached files, using the
 * WWDateMapper, ItemMapper and ProviderMapper converters. The byte helpers are separate:
 * decodeImage opens a file path and hands the stream to readAllBytes, which copies it in
 * fixed-size chunks.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.billing.ItemList
import app.billing.ItemMapper
import app.billing.ProviderMapper
import app.billing.WWDateMapper
import app.presenter.model.ClaimSubmission
import com.elrifen.d_entity.bean.ClaimType2
import app.presenter.model.FilesInfo
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.CommuterClaimDetail
import com.elrifen.d_entity.bean.DcPmpClaim
import com.elrifen.d_entity.bean.DeniedTransaction
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.d_entity.bean.HcPmpClaimEntity
import com.elrifen.d_entity.bean.HealthCareCardReceipt2
import com.elrifen.d_entity.bean.HmrClaimEntity
import com.elrifen.d_entity.bean.PayMeClaimEntity as PayMeClaim2
import com.elrifen.d_entity.bean.PayloadClaim
import com.elrifen.d_entity.bean.UnverifiedTransaction
import com.elrifen.d_entity.bean.WellnessClaimEntity as WellnessClaim2
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class SubmitClaimMapper {
    /**
     * Everything sits in the companion object, so callers use SubmitClaimMapper.toSubmitModel(...)
     * and the other helpers without creating an instance, and no state is kept between calls.
     */
    companion object{
        /**
         * Builds a submission from one entity in a single pass; submitOnsingleLineItem is not used
         * for the mapping and is only passed on to the result. In every branch a null result from
         * convertItems becomes an empty ItemList, so the submission never carries a null item
         * list.
         */
        fun toSubmitModel(claimEntity: ClaimEntity, submitOnsingleLineItem:Boolean): ClaimSubmission{
            when(claimEntity){
                is HcPmbClaimEntity -> {
                    val type = ClaimType2.HC_PMB
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    // Only this branch passes the two extra flags to convertItems: whether the
                    // provider name is null or empty, and whether the start date is missing. For
                    // example, a claim with no provider and no start date passes true, true.
                    val items = ItemMapper.converter.convertItems(claimEntity.summary, claimEntity.provider?.name.isNullOrEmpty(), claimEntity.startDate==null)
                    val provider = claimEntity.provider?.let { ProviderMapper.converter.toProviderInfo(it) }
                    // filterIsInstance<String>() keeps only the String entries of details.files
                    // and drops nulls and anything of another type, so FilesInfo gets a plain
                    // List<String>. The same step is repeated in every branch.
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )

                    return ClaimSubmission(type, startDate, endDate, null, items ?: ItemList(mutableListOf()), provider, filesInfo, amended = submitOnsingleLineItem)
                }
                is HcPmpClaimEntity ->{
                    val type = ClaimType2.HC_PMP
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    // A non-null provider is converted and then its notes and code are overwritten
                    // with the claim's label and code. The !! throws a NullPointerException if
                    // toProviderInfo returns null for a provider that exists. A null provider
                    // skips the whole block and leaves the submission's provider null.
                    val provider = claimEntity.provider?.let {
                        val p = ProviderMapper.converter.toProviderInfo(it)!!
                        p.notes = claimEntity.label
                        p.code = claimEntity.code
                        p
                    }
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )

                    return ClaimSubmission(type, startDate, endDate, null, items ?: ItemList(mutableListOf()), provider, filesInfo, amended = submitOnsingleLineItem)

                }
                is PayloadClaim ->{
                    val type = ClaimType2.DC_PMB
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    val provider = claimEntity.provider?.let { ProviderMapper.converter.toProviderInfo(it) }
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    return ClaimSubmission(type, startDate, endDate, null, items ?: ItemList(mutableListOf()), provider,
                    filesInfo, amended = submitOnsingleLineItem)
                }
                is DcPmpClaim ->{
                    val type = ClaimType2.DC_PMP
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    // Same pattern as the HC_PMP branch, but notes gets the invoice number and
                    // code gets the account number.
                    val provider = claimEntity.provider?.let {
                        val p = ProviderMapper.converter.toProviderInfo(it)!!
                        p.notes = claimEntity.invoiceNumber
                        p.code = claimEntity.accountNumber
                        p
                    }
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )

                    return ClaimSubmission(type, startDate, endDate, null, items ?: ItemList(mutableListOf()), provider,
                        filesInfo, amended = submitOnsingleLineItem)
                }


                is CommuterClaimDetail ->{
                    val type = ClaimType2.COMMUTER
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    val provider = claimEntity.provider?.let { ProviderMapper.converter.toProviderInfo(it) }
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    // The commuter branch also passes the claim's amount as the eighth positional
                    // argument. The other branches up to this point leave that slot to its
                    // default.
                    val amt = claimEntity.amount

                    return ClaimSubmission(type, startDate, endDate, null, items ?: ItemList(mutableListOf()), provider,
                        filesInfo, amt, amended = submitOnsingleLineItem)
                }

                is WellnessClaim2->{
                    val type = ClaimType2.WELLNESS
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    val provider = claimEntity.provider?.let { ProviderMapper.converter.toProviderInfo(it) }
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    return ClaimSubmission(type, startDate, endDate, null, items ?: ItemList(mutableListOf()), provider, filesInfo, amended = submitOnsingleLineItem)
                }
                is HealthCareCardReceipt2->{
                    // A health care card receipt has one date. It is mapped into the start slot,
                    // and the end slot is left null. No provider is mapped.
                    val type = ClaimType2.HCCR
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.date)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    val isFlagged = claimEntity.isFlagged
                    val amount = claimEntity.amount
                    // All ten arguments are positional here. After the amount come isFlagged and
                    // then submitOnsingleLineItem, with no named amended argument as in the other
                    // branches.
                    return ClaimSubmission(type, startDate, null,null, items ?: ItemList(mutableListOf()), null, filesInfo, amount, isFlagged, submitOnsingleLineItem)
                }

                is PayMeClaim2->{
                    val type = ClaimType2.PAY_ME
                    // Pay-me claims and the HMR branch below map only items and files. Every date
                    // slot and the provider are passed as null.
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)

                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    return ClaimSubmission(type, null, null, null, items ?: ItemList(mutableListOf()), null, filesInfo, amended = submitOnsingleLineItem)
                }

                is HmrClaimEntity -> {
                    val type = ClaimType2.HMR
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)

                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    return ClaimSubmission(type, null, null, null, items ?: ItemList(mutableListOf()), null, filesInfo, amended = submitOnsingleLineItem)

                }

                is UnverifiedTransaction ->{
                    val type = ClaimType2.UNVERIFIED_TRANSACTION
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    // notes and code come straight from the transaction's own notes and code
                    // fields. The !! throws if a present provider cannot be converted.
                    val provider = claimEntity.provider?.let{
                        val p=ProviderMapper.converter.toProviderInfo(it)!!
                        p.notes = claimEntity.notes
                        p.code = claimEntity.code
                        p
                    }
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    // Here the end date goes into the fourth positional slot and the third slot is
                    // null, the reverse of the claim branches above. The amount is passed after
                    // filesInfo.
                    return ClaimSubmission(type, startDate, null,endDate, items ?: ItemList(mutableListOf()), provider, filesInfo, claimEntity.amount, amended = submitOnsingleLineItem)
                }
                is DeniedTransaction->{
                    val type = ClaimType2.DENIED_TRANSACTION
                    val startDate = WWDateMapper.converter.toDateInfo(claimEntity.startDate)
                    val endDate = WWDateMapper.converter.toDateInfo(claimEntity.endDate)
                    val items = ItemMapper.converter.convertItems(claimEntity.summary)
                    val provider = claimEntity.provider?.let{
                        val p = ProviderMapper.converter.toProviderInfo(it)!!
                        p.notes = claimEntity.notes
                        p.code = claimEntity.code
                        p
                    }
                    val filesInfo = FilesInfo(
                        claimEntity.details.files.filterIsInstance<String>(),
                        claimEntity.details.filesSelected
                    )
                    // Mirrors the unverified-transaction branch: endDate goes in the fourth slot,
                    // the third is null, and the amount follows filesInfo.
                    return ClaimSubmission(type, startDate, null,endDate, items ?: ItemList(mutableListOf()), provider, filesInfo, claimEntity.amount, amended = submitOnsingleLineItem)
                }
                else -> {
                    // Any ClaimEntity subtype without a branch above ends here as an unchecked
                    // RuntimeException. Adding a new claim subtype therefore needs its own branch,
                    // or submission fails at runtime.
                    throw RuntimeException("Invalid claim type")
                }
            }
        }

        /**
         * The annotation declares IOException for Java callers. Kotlin does not force callers to
         * handle it.
         */
        @Throws(IOException::class)
        fun readAllBytes(`is`: InputStream): ByteArray{
            // Reads the whole stream into memory and does not close the stream passed in, so
            // closing it is up to the caller.
            val buffer = ByteArrayOutputStream()
            val input = BufferedInputStream(`is`)

            // Chunks are 4096 bytes. A 10,000-byte stream is read as at least three chunks, for
            // example 4096, 4096 and 1808, though any read may return fewer bytes.
            val data = ByteArray(4096)
            // read returns -1 only at end of stream. An empty stream returns -1 at once, so the
            // loop never runs and the result is an empty array.
            var nRead = input.read(data)
            while (nRead != -1) {
                // Only the first nRead bytes of data are written, because a short read leaves old
                // bytes from the previous chunk in the rest of the buffer.
                buffer.write(data, 0, nRead)
                nRead = input.read(data)
            }
            // toByteArray returns its own array, which contains every chunk written so far, in
            // order.
            return buffer.toByteArray()
        }

        /**
         * The bytes of the image file at this path.
         */
        fun decodeImage(path: String): ByteArray = java.io.FileInputStream(path).use { readAllBytes(it) }
    }
}
