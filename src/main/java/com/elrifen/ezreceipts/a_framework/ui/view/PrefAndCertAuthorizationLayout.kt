package com.elrifen.ezreceipts.a_framework.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.ViewIds
import notifications.ContactRange
import java.text.MessageFormat

/**
 * Holds two stacked sections: preferencing first, then certification. Each call to
 * setAuthorizations rebuilds both.
 */
class PrefAndCertAuthorizationLayout : LinearLayout {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun addAuthorizationSection(
        authorization: ContactRange,
        showBulletPoints: Boolean,
        isCertAuthorization: Boolean
    ) {
        // inflate the full authorization view
        val authorizationView = View.inflate(
            context,
            ViewIds.viewAuthorization,
            null
        )
        val dimensionPixelSize = resources.getDimensionPixelSize(DimenIds.authorizationPadding)

        // Set the padding of the container. Set the bottom padding if this is an authorization for a certification.
        val bottomPadding = if (isCertAuthorization) dimensionPixelSize else 0
        val container = authorizationView.findViewById<LinearLayout>(IdRes.authorizationContainer)
        container.setPadding(dimensionPixelSize, 0, dimensionPixelSize, bottomPadding)

        // Set up the heading of the authorization view. Set the top padding unless this is an authorization for a certification.
        val header = authorizationView.findViewById<TextView>(IdRes.authorizationHeader)
        val headerTopPadding = resources.getDimensionPixelSize(DimenIds.authorizationHeaderTopPadding)
        header.setPadding(0, if (isCertAuthorization) 0 else headerTopPadding, 0, 0)
        // The title is wrapped in blank lines, for example "Consent" becomes "\nConsent\n".
        header.text = MessageFormat.format(
            "{0}{1}{2}",
            "\n",
            authorization.getTitle(),
            "\n"
        )
        header.visibility = VISIBLE

        // Concatenate all the authorization strings together in an HTML format. The second entry is
        // left out unless bullet points are shown.
        val html = StringBuilder()
        val authStrings = authorization.getTerms()
        // The entry at index 1 is dropped unless bullet points are shown. A separator follows each
        // kept entry except the last index. For terms [A, B, C] without bullets this gives
        // "A<br/><br>C". With bullets it gives "A<br/><br>B<br/><br>C".
        for (i in authStrings.indices) {
            if (showBulletPoints || i != 1) {
                html.append(authStrings[i])
                if (i < authStrings.size - 1) {
                    html.append("<br/><br>")
                }
            }
        }

        // Format the authorization terms.
        if (html.length > 0) {
            // With no terms, the terms view keeps the visibility it was inflated with.
            val termsLayout = authorizationView.findViewById<TextView>(IdRes.authorizationTerms)
            termsLayout.text = HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            termsLayout.visibility = VISIBLE
        }

        // Finally, add the view into the authorization layout.
        addView(authorizationView)
    }

    fun setAuthorizations(
            prefAuthorization: ContactRange,
            certAuthorization: ContactRange,
            showPrefBulletPoints: Boolean
    ) {
        // Existing children are cleared first, so repeated calls replace the sections instead of
        // appending. A NullPointerException midway is swallowed and leaves any section already
        // added.
        try {
            // remove any existing children
            removeAllViews()

            // Add the views for the preferencing authorization and the certification authorization into the layout.
            addAuthorizationSection(
                prefAuthorization,
                showPrefBulletPoints,
                false
            )
            // The certification section always shows every term, including index 1.
            addAuthorizationSection(certAuthorization, true, true)
        } catch (ignore: NullPointerException) {
        }
    }
}
