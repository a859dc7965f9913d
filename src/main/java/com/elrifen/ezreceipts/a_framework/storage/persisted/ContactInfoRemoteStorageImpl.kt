/*
 * Reads and writes one user's contact record over contactApi, and prepares entity values through
 * DateFormatter.ConfigHolder. fetchByUsername and saveContactInfo build the same resource from one
 * URL template and the encoded username. Each then runs the reply through DefaultHttpRequest,
 * error mapping and a result mapper. Both skip the request and emit a Result with ErrorEntity(-2)
 * when ConfigHolder.isAvailable() is false. saveContactInfo sends a body from buildXml, whose
 * order of appender calls fixes the element order.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.schedulers.Schedulers
import android.text.TextUtils
import app.api.ApiRegistry
import com.elrifen.d_entity.bean.ContactInfoEntity
import com.elrifen.d_entity.bean.PhoneNumber
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import contactinfo.ContactInfoRemoteStorage
import provider.FeaturesAvailableProvider
import app.format.DateFormatter
import app.mapping.ProfileMapper
import app.mapping.TextOptionsCall
import result.ErrorEntity
import result.Result
import app.ui.image.SpannableTextUtil
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ContactInfoRemoteStorageImpl : ContactInfoRemoteStorage {

    @Suppress("UNCHECKED_CAST")
    override fun sanitize(value: ContactInfoEntity?): ContactInfoEntity? {
        return when (value) {
            null -> {
                null
            }
            else -> {
                DateFormatter.ConfigHolder.format(value) as ContactInfoEntity?
            }
        }
    }

    override fun saveContactInfo(contactInfo: ContactInfoEntity, username: String): Single<Result<String>> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                // The template's format slot gets the username after PathEncoder.encodePath, the
                // same as in fetchByUsername, so reads and updates address one resource.
                val resource =
                    String.format(WageHttpRequest.getUrlTemplate(ResourceIds.contactInfo), PathEncoder.encodePath(username))
                // This chain sets no subscribeOn, so it runs on whatever scheduler the caller
                // subscribes with. Errors still become a Result through onErrorReturn before
                // TextOptionsCall maps it.
                this.apiEndpointProvider.contactApi.updateContact(buildXml(contactInfo),
                    resource)
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(TextOptionsCall()) as Single<Result<String>>
            }
            else -> {
                Single.just(Result((ErrorEntity(-2))))
            }
        }
    }

    /**
     * Each value goes through SpannableTextUtil.nullToEmpty and then TextUtils.htmlEncode, which
     * escapes characters such as < and &; for example, a street of A & B is written as A &amp; B.
     */
    private fun buildXml(contact: ContactInfoEntity): String {
        val sb = StringBuilder()
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><contactV2 xmlns=\"http://m.provider.example/Mobile/Profile/ContactInfo.xsd\">")
        appendAddress(sb, contact)
        val workZip = contact.workZip
        sb.append(String.format("<workZip>%s</workZip>", TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(workZip))))
        val workZip42 = contact.workZip4
        sb.append(String.format("<workZip4>%s</workZip4>", TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(workZip42))))
        appendPhones(sb, contact)
        appendEmails(sb, contact)
        // A null address also gives a null countryCode and so YES. The match is exact and
        // case-sensitive, so a code of usa also yields YES.
        val address = contact.address
        // Commuter elections are cancelled when the address lies outside the USA
        val cancelCommuterElectionsAndEnrollments = if ("USA" != address?.countryCode) "YES" else "NO"
        sb.append(String.format("<cancelCommuterElectionsAndEnrollments>%s</cancelCommuterElectionsAndEnrollments>",
                cancelCommuterElectionsAndEnrollments))
        sb.append("</contactV2>")
        return sb.toString()
    }

    override fun fetchByUsername(username: String): Single<Result<ContactInfoEntity>> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                val resource =
                    String.format(WageHttpRequest.getUrlTemplate(ResourceIds.contactInfo), PathEncoder.encodePath(username))
                // This chain subscribes on the IO scheduler, so the request is started off the
                // caller's thread.
                this.apiEndpointProvider.contactApi.getContact(resource)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(ProfileMapper()) as Single<Result<ContactInfoEntity>>
            }
            else -> {
                Single.just(Result((ErrorEntity(-2))))
            }
        }
    }

    private fun appendAddress(sb: StringBuilder, contact: ContactInfoEntity) {
        sb.append("<address>")
        val address = contact.address
        val str1 = address?.street1
        sb.append(String.format("<street1>%s</street1>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(str1))))
        val str2 = address?.street2
        sb.append(String.format("<street2>%s</street2>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(str2))))
        val str = address?.city
        sb.append(String.format("<city>%s</city>", TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(str))))
        sb.append(String.format("<state>%s</state>", TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(address?.state))))
        sb.append(String.format("<zip>%s</zip>", TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(address?.zip))))
        sb.append(String.format("<zip4>%s</zip4>", TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(address?.zip4))))
        sb.append(String.format("<countryCode>%s</countryCode>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(address?.countryCode))))
        sb.append("</address>")
    }

    /**
     * Both phone elements are always written, PROFILE from phone1 and SECONDARY_COMMUNICATION from
     * phone2. A null number still yields all five child elements, each read with a null-safe call.
     */
    private fun appendPhones(sb: StringBuilder, contact: ContactInfoEntity) {
        sb.append("<phones>")
        appendPhone(sb, contact.phone1, "PROFILE")
        appendPhone(sb, contact.phone2, "SECONDARY_COMMUNICATION")
        sb.append("</phones>")
    }

    /**
     * type is appended without escaping, so it must be a fixed constant like those passed by
     * appendPhones.
     */
    private fun appendPhone(sb: StringBuilder, number: PhoneNumber?, type: String) {
        sb.append("<phone type=\"")
        sb.append(type)
        sb.append("\">")
        sb.append(String.format("<areaCode>%s</areaCode>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(number?.areaCode))))
        sb.append(String.format("<prefix>%s</prefix>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(number?.prefix))))
        sb.append(String.format("<suffix>%s</suffix>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(number?.suffix))))
        sb.append(String.format("<extension>%s</extension>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(number?.phoneExtension))))
        sb.append(String.format("<phoneNumber>%s</phoneNumber>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(number?.phoneNote))))
        sb.append("</phone>")
    }

    /**
     * Two email elements are always written, PROFILE from email1 and SECONDARY_COMMUNICATION from
     * email2, each with an escaped id child even when the address is null.
     */
    private fun appendEmails(sb: StringBuilder, contact: ContactInfoEntity) {
        sb.append("<emails>")
        appendEmail(sb, contact.email1, "PROFILE")
        appendEmail(sb, contact.email2, "SECONDARY_COMMUNICATION")
        sb.append("</emails>")
    }

    private fun appendEmail(sb: StringBuilder, email: String?, type: String) {
        sb.append("<email type=\"")
        sb.append(type)
        sb.append("\">")
        sb.append("<id>")
        sb.append(TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(email)))
        sb.append("</id>")
        sb.append("</email>")
    }

    /**
     * Read only in the available branches of saveContactInfo and fetchByUsername, so it must be
     * injected before those run.
     */
    @Inject lateinit var apiEndpointProvider: ApiRegistry

    companion object

    @Inject lateinit var featuresAvailableProvider: FeaturesAvailableProvider
}
