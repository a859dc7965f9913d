/*
 * Fills a provider card from a ProviderInfo. setup inflates view_provider_info_pnp into this
 * layout, then writes name, address, phone, code and notes into its text views. The second street
 * line and the phone row are looked up lazily and made visible only when there is data for them.
 * Missing code or notes show the not_available string.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.billing.ProviderInfo
import com.elrifen.ezreceipts.R
import app.format.PhoneUtils

/**
 * Shows a provider's name, address, phone number, code and notes.
 */
class PnpPmpProviderView : RelativeLayout {
    /**
     * Looked up lazily on first use, so it depends on setup having inflated the layout already.
     */
    private val street2: View by lazy {
        findViewById<View>(R.id.provider_street2)
    }
    private val phoneNumber: View by lazy {
        findViewById<View>(R.id.phone_number)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setup(pnpProviderInfo: ProviderInfo) {
        // The layout is inflated here rather than in the constructors, so no child views exist
        // until setup is called.
        View.inflate(context, R.layout.view_provider_info_pnp, this)
        val address = pnpProviderInfo.address
        (findViewById<View>(R.id.provider_name) as TextView).text = pnpProviderInfo.providerName

        (findViewById<View>(R.id.provider_street1) as TextView).text = address?.street1
        // A null address or empty street2 skips this, leaving the row at its layout visibility.
        if (!TextUtils.isEmpty(address?.street2)) {
            street2.visibility = VISIBLE
            (street2 as TextView).text = address?.street2
        }
        (findViewById<View>(R.id.provider_city_state) as TextView).text = String.format("%s, %s %s", address?.city, address?.state, address?.zip)
        if (pnpProviderInfo.phone != null) {
            phoneNumber.visibility = VISIBLE
            (phoneNumber as TextView).text = PhoneUtils.formatPhone(pnpProviderInfo.phone!!)
        }
        (findViewById<View>(R.id.code) as TextView).text = if (TextUtils.isEmpty(pnpProviderInfo.code)) context.getString(R.string.not_available) else pnpProviderInfo.code
        (findViewById<View>(R.id.notes) as TextView).text = if (TextUtils.isEmpty(pnpProviderInfo.notes)) context.getString(R.string.not_available) else pnpProviderInfo.notes
    }
}
