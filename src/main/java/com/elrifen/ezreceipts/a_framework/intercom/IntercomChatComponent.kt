/*
 * Connects the app's chat flow to the Intercom SDK. It initializes the SDK, logs the user in with
 * a signed hash and custom attributes, opens the messenger, and reacts to presenter callbacks with
 * error and progress dialogs. The presenter is attached on activation and destroyed on
 * deactivation. The activity stored by setActivity hosts the dialogs and is cleared on
 * deactivation. loginState reports false on deactivation and true once an error dialog is
 * dismissed.
 */
package com.elrifen.ezreceipts.a_framework.intercom

import app.intercom.IntercomChatHost
import intercom.IntercomChatPresenter
import app.intercom.IntercomChatViewModel

import app.ui.LifecycleResumeObserver

import app.dialog.DialogOptions

import android.app.Activity
import android.app.Application
import android.content.DialogInterface

import androidx.lifecycle.MutableLiveData

import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.dialog.DialogCreator

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntercomChatComponent @Inject constructor() : LifecycleResumeObserver(), IntercomChatHost {

    @Inject
    lateinit var intercomChatPresenter: IntercomChatPresenter

    @Inject
    lateinit var dialogCreator: DialogCreator

    /**
     * Nullable so that deactivation can drop it: showError passes it to the dialog as is, and
     * dismissDialog skips the progress dialog when it is null.
     */
    private var activity: Activity? = null
    /**
     * Read by loginWithAttributes for the attributes, by showError for the session message and by
     * dismissDialog for the connected flag.
     */
    override val chatState: IntercomChatViewModel = IntercomChatViewModel()
    /**
     * Holds no value until onDeactivate sets false or an error dialog dismissal posts true.
     */
    val loginState: MutableLiveData<Boolean> = MutableLiveData()

    companion object

    class ParseException : RuntimeException()

    // Hex-encoded HMAC-SHA256 of the message, used as the Intercom user hash
    private fun hmacSha256Hex(key: String, message: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        /**
         * Key and message are both encoded as UTF-8, so the hash depends on the exact bytes of
         * both strings.
         */
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
        mac.init(secretKeySpec)
        val rawBytes = mac.doFinal(message.toByteArray(Charsets.UTF_8))
        /**
         * Each byte becomes two lowercase hex digits, for example 10 gives "0a" and -1 gives "ff",
         * so the 32 MAC bytes yield a 64-character string.
         */
        return rawBytes.joinToString("") { "%02x".format(it) }
    }

    private fun loginWithAttributes() {
        // The numeric ids go through toString so that every value is a String, and these keys are
        // the attribute names Intercom receives.
        val userAttributesMap = hashMapOf(
            "UserId" to chatState.attributes.userId,
            "v5 Distributor" to chatState.attributes.distributorId.toString(),
            "v5 Employer" to chatState.attributes.employerId.toString(),
            "V5 Member ID" to chatState.attributes.memberId.toString(),
            "HCFSA" to chatState.attributes.hcfsa,
            "LP_HCFSA" to chatState.attributes.lpHcfsa,
            "DCFSA" to chatState.attributes.dcfsa,
            "HRA" to chatState.attributes.hra,
            "ESP" to chatState.attributes.esp,
            "HSA" to chatState.attributes.hsa,
            "Platform" to chatState.attributes.platform,
            "App OS" to("Android")
        )

        val userAttributes = UserAttributes.Builder()
            .withCustomAttributes(userAttributesMap)
            .build()

        val intercomSecureKey = EzReceiptsApp.getInstance().getString(ResourceIds2.intercomUserHashKey)

        // The hash is taken over the same user id that the registration below uses, so both must
        // keep reading chatState.attributes.userId.
        val userHash = hmacSha256Hex(intercomSecureKey, chatState.attributes.userId)
        // The hash is set before loginIdentifiedUser so that the login is made with it in place.
        Intercom.client().setUserHash(userHash)

        val registration = Registration.create()
            .withUserId(chatState.attributes.userId)
        Intercom.client().loginIdentifiedUser(registration)

        // Attributes are sent after login so that they apply to the identified user rather than to
        // an anonymous one.
        Intercom.client().updateUser(userAttributes)

        Intercom.client().present()
    }

    fun logout2() {
        try {
            Intercom.client().logout()
        } catch (e: ParseException) {
            // no op
        }
    }

    fun setActivity(activity: Activity) {
        try {
            this.activity = activity
        } catch (e: ParseException) {
            // no op
        }
    }

    /**
     * Expected to run once with the application before startChat or any other Intercom.client()
     * call in this class.
     */
    fun initIntercom(applicationContext: Application) {
        // Initialize the Intercom SDK
        Intercom.initialize(
            applicationContext,
            apiKey = applicationContext.getString(ResourceIds2.intercomApiKey),
            appId = applicationContext.getString(ResourceIds2.intercomAppId)
        )
        Intercom.setLogLevel(8)

        // Hide in-app messages
        Intercom.client().setInAppMessageVisibility(Intercom.GONE)
    }

    fun stopPresenter() {
        try {
            intercomChatPresenter.onDestroy()
        } catch (e: ParseException) {
            // no op
        }

    }

    /**
     * Each call repeats the whole sequence of hash, login, attribute update and presenting the
     * messenger.
     */
    override fun startChat() {
        loginWithAttributes()
    }

    /**
     * Shows nothing unless the observer is resumed and a session message exists. The dismiss
     * callback uses postValue, so it may run off the main thread.
     */
    override fun showError() {
        if (isResumed()) {
            chatState.session?.let { message ->
                dialogCreator.showSimpleError(
                    activity,
                    message,
                    object : DialogOptions {
                        override fun onDismiss(dialog: DialogInterface) {
                            try {
                                loginState.postValue(true)
                            } catch (e: ArrayOutOfBoundsException) {
                                // no op
                            }
                        }

                        inner class ArrayOutOfBoundsException : RuntimeException()
                    },
                    null,
                    null
                )
            }
        }
    }

    /**
     * While connected and with an activity set, this shows a progress dialog. When not connected,
     * it dismisses the progress dialog.
     */
    override fun dismissDialog() {
        if (chatState.connected) {
            activity?.let {
                dialogCreator.showProgress(it)
            }
        } else {
            dialogCreator.dismissProgressDialog()
        }
    }

    /**
     * Only the alert dialog is closed here; onDeactivate handles the progress dialog.
     */
    override fun onDestroy() {
        try {
            dialogCreator.dismissAlertDialog()
        } catch (e: ParseException) {
            // no op
        }
    }

    /**
     * Attaches this host on each activation, paired with the presenter's onDestroy in
     * onDeactivate.
     */
    override fun onActivate() {
        try {
            intercomChatPresenter.attachView(this)
        } catch (e: ParseException) {
            // no op
        }

    }

    /**
     * Reverses the GONE visibility that initIntercom sets.
     */
    fun showInAppMessages() {
        try {
            Intercom.client().setInAppMessageVisibility(Intercom.VISIBLE)
        } catch (e: ParseException) {
            // no op
        }

    }

    /**
     * The progress dialog is closed while the activity is still held, then the activity is
     * dropped. setValue reports false synchronously, so it needs the main thread. The presenter is
     * torn down last.
     */
    override fun onDeactivate() {
        try {
            dialogCreator.dismissProgressDialog()
            activity = null
            loginState.setValue(false)
            intercomChatPresenter.onDestroy()
        } catch (e: ParseException) {
            // no op
        }

    }
}
