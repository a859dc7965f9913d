/*
 * Fetches and saves a user's reimbursement details over the expense API, and returns each outcome
 * as a Single of untyped results. Both calls first check ConfigHolder.isNetworkAvailable. When
 * offline, they emit a Result wrapping ErrorEntity(-2) at once, without building a request. When
 * online, the username is path-encoded and substituted into a URL template from
 * WageHttpRequest.getResourceUrl. The response then passes through DefaultHttpRequest, through
 * RetrofitErrorMapper on failure, and finally through a mapper specific to the call, while saving
 * sends an XML body assembled by buildBankXml.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import android.text.TextUtils
import app.api.ApiRegistry
import app.mapping.ReimbursementResultMapper
import app.mapping.TextOptionsCall
import app.ui.image.SpannableTextUtil
import com.elrifen.d_entity.bean.ReimbursementEntity
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.format.ConfigHolder
import result.ErrorEntity
import result.Result
import reimbursement.ReimbursementRemoteStorage
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ReimbursementRemoteStorageImpl : ReimbursementRemoteStorage {

    /**
     * This field is injected after construction, so it must be set before either method runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun getReimbursement(username: String): Single<Any> {
        return if (ConfigHolder.isNetworkAvailable()) {
            val url: String = String.format(WageHttpRequest.getResourceUrl(ResourceIds2.reimbursementInfoGetUrl), PathEncoder.encodePath(username))
            // onErrorReturn sits before the last map, so a mapped network error also flows through
            // ReimbursementResultMapper instead of ending the stream with an error; placing it
            // after would skip that mapper for failures.
            apiEndpointProvider.getExpenseApi().getConfig(url)
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(ReimbursementResultMapper())
        } else {
            Single.just<Any?>(Result<Any>(ErrorEntity(-2)))
        }
    }

    override fun saveReimbursement(reimbursementEntity: ReimbursementEntity, username: String): Single<Any> {
        return if (ConfigHolder.isNetworkAvailable()) {
            val url: String = String.format(WageHttpRequest.getResourceUrl(ResourceIds2.reimbursementInfoSaveUrl), PathEncoder.encodePath(username))
            // The XML body is built eagerly here, before anyone subscribes, so an exception from
            // buildBankXml is thrown by saveReimbursement itself rather than emitted through the
            // Single.
            apiEndpointProvider.getExpenseApi().submitReimbursement(buildBankXml(reimbursementEntity), url)
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(TextOptionsCall())
        } else {
            Single.just<Any?>(Result<Any>(ErrorEntity(-2)))
        }
    }

    /**
     * Builds the request document with reimbursementMethod first, then a bankAccountDetail element
     * holding bankName, accountNumber, routingNumber and accountType in that fixed order.
     */
    private fun buildBankXml(reimbursementEntity: ReimbursementEntity): String {
        val method = String.format(
            "<reimbursementMethod>%s</reimbursementMethod>",
            SpannableTextUtil.nullToEmpty(reimbursementEntity.methodCode)
        )
        // htmlEncode escapes markup characters so a value cannot break the XML. For example, "A&B"
        // becomes "A&amp;B".
        val bankName =
            String.format(
                "<bankName>%s</bankName>",
                TextUtils.htmlEncode(
                    SpannableTextUtil.nullToEmpty(
                        reimbursementEntity.bankAccount
                            ?.bankName!!
                    )
                )
            )
        val accountNumber = String.format(
            "<accountNumber>%s</accountNumber>",
            TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(reimbursementEntity.bankAccount?.accountNumber!!))
        )
        val routingNumber = String.format(
            "<routingNumber>%s</routingNumber>",
            TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(reimbursementEntity.bankAccount?.routingNumber!!))
        )
        val accountType = String.format(
            "<accountType>%s</accountType>",
            TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(reimbursementEntity.bankAccount?.accountType!!))
        )
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<reimbursement xmlns=\"http://m.expenses.example/Mobile/Profile/ReimbursementInfo.xsd\">" +
                method + "<bankAccountDetail>" + bankName + accountNumber + routingNumber + accountType +
                "</bankAccountDetail></reimbursement>"
    }
}
