/*
 * Binds one ItemInfo receipt line into a reusable list row and reports taps on that row to an
 * OnItemActionListener. bind casts the adapter's untyped item and listener, then bindItem fills
 * each part of the row in turn: title, missing-data banner, amount, tax/discount label, account
 * warning, description, patient name and click handlers. The child views are looked up once, when
 * the holder is built, and reused on every bind. The nested factory inflates item_receipt_summary
 * for each new row. Because a holder is rebound with different items, many sections set visibility
 * or color in both branches.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.format.AccessibilityText
import recycler.BaseViewHolder
import recycler.ProvidersAdapter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import banner.BannerStyle
import app.billing.ItemInfo
import app.billing.MissingDataType
import app.billing.TaxDiscountMode
import com.google.android.material.textview.MaterialTextView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.view.GenericBannerView
import com.elrifen.ezreceipts.ui.util.BaseConstants

class ReceiptItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Each lookup uses requireViewById, so a layout missing any of these ids throws when the
     * holder is built rather than on bind. Several field names differ from their ids, for example
     * primaryText is vendor_name and statusText is tax_discount.
     */
    private val containerView: View = itemView.requireViewById(R.id.container)
    private val primaryText: TextView = itemView.requireViewById(R.id.vendor_name)
    private val subtitleText: TextView = itemView.requireViewById(R.id.receipt_details)
    private val detailText: TextView = itemView.requireViewById(R.id.item_provider)
    private val amountText: TextView = itemView.requireViewById(R.id.amount)
    private val actionButton: ImageView = itemView.requireViewById(R.id.action)
    private val secondaryButton: ImageView = itemView.requireViewById(R.id.duplicate)
    private val statusText: MaterialTextView = itemView.requireViewById(R.id.tax_discount)
    private val warningText: TextView = itemView.requireViewById(R.id.iha_warning)

    override fun bind(
        item: Any,
        listener: Any?
    ) {
        // The casts are unchecked. An item that is not an ItemInfo throws ClassCastException. A
        // null listener passes, but a non-null listener of another type throws.
        bindItem(item as ItemInfo, listener as OnItemActionListener?)
    }

    fun bindItem(
        itemInfo: ItemInfo,
        listener: OnItemActionListener?
    ) {
        // This color marks missing data in the title, the amount and the provider line.
        val missingDataColor =
            ContextCompat.getColor(itemView.context, R.color.missing_data_text)
        val typedValue = TypedValue()
        val theme = itemView.context.theme
        // The attribute is resolved with references followed, and its resourceId is then read as a
        // color resource, so titleTextColor must point to a color resource rather than hold a
        // literal color.
        theme.resolveAttribute(R.attr.titleTextColor, typedValue, true)
        val defaultColor =
            ContextCompat.getColor(itemView.context, typedValue.resourceId)
        // The title is chosen by priority. An expense type name wins even when data is missing,
        // then a missing-data notice, then a plain item number. Each branch sets the color again
        // so a reused row does not keep the previous item's color.
        if (itemInfo.expenseType?.name != null) {
            val vendor = itemInfo.expenseType?.name ?: ""
            // position is zero-based, so the row at position 2 is labelled with the number 3.
            val indexedItem =
                String.format(itemView.context.getString(R.string.item_number), position + 1)
            // The text is parsed as HTML with flag 0 (legacy mode), so any markup in the vendor
            // name is rendered rather than shown as characters.
            primaryText.text = HtmlCompat.fromHtml("$vendor - $indexedItem", 0)
            primaryText.setTextColor(defaultColor)
        } else if (itemInfo.missingDataType != null) {
            primaryText.setTextColor(missingDataColor)
            primaryText.text = itemView.context.getString(R.string.missing_info)
        } else {
            primaryText.text =
                String.format(itemView.context.getString(R.string.item_number), position + 1)
            primaryText.setTextColor(defaultColor)
        }

        val bannerView = containerView.findViewById<GenericBannerView>(R.id.banner)
        val missingData = itemInfo.missingDataType
        if (missingData != null) {
            bannerView.visibility = View.VISIBLE
            // All listed types show the error icon and ERROR style except
            // IHRA_MISSING_CERTIFICATION, which shows the warning icon and WARNING style.
            when (missingData) {
                MissingDataType.SERVICE_DATE_MISSING -> bannerView.setBanner(R.string.service_date_missing, R.drawable.ic_banner_error, BannerStyle.ERROR)
                MissingDataType.SERVICE_DESCRIPTION_MISSING -> bannerView.setBanner(R.string.service_description_missing, R.drawable.ic_banner_error, BannerStyle.ERROR)
                MissingDataType.PROVIDER_NAME_MISSING -> bannerView.setBanner(R.string.provider_name_missing, R.drawable.ic_banner_error, BannerStyle.ERROR)
                MissingDataType.PATIENT_NAME_MISSING -> bannerView.setBanner(R.string.patient_name_missing, R.drawable.ic_banner_error, BannerStyle.ERROR)
                MissingDataType.AMOUNT_MISSING -> bannerView.setBanner(R.string.amount_missing, R.drawable.ic_banner_error, BannerStyle.ERROR)
                MissingDataType.MULTIPLE_DATA_MISSING -> bannerView.setBanner(R.string.multiple_data_missing, R.drawable.ic_banner_error, BannerStyle.ERROR)
                MissingDataType.IHRA_MISSING_CERTIFICATION -> bannerView.setBanner(R.string.iha_missing_certification, R.drawable.ic_banner_warning, BannerStyle.WARNING)
                else -> {}
            }
        } else {
            bannerView.visibility = View.GONE
        }

        amountText.apply {
            // Only an amount of exactly 0.0 takes this branch. Any other value, negatives
            // included, is formatted.
            if (itemInfo.amount == 0.0) {
                text =
                    itemView.context.getString(R.string.permission_denied)
                setTextColor(missingDataColor)
            } else {
                // The billed label is joined directly to the currency-formatted amount.
                text =
                    itemView.context.getString(R.string.billed_lower_case) + BaseConstants.currencyFormat.format(
                        itemInfo.amount
                    )
            }
        }

        if (itemInfo.taxDiscountMode != null) {
            statusText.visibility = View.VISIBLE
            // This when is used as a value and has no else branch, so it must name every
            // TaxDiscountMode constant. Adding a constant stops this from compiling until a case
            // is added here.
            statusText.text =
                when (itemInfo.taxDiscountMode!!) {
                    TaxDiscountMode.INCLUDES_TAX -> getString(R.string.includes_tax)
                    TaxDiscountMode.INCLUDE_DISCOUNTS -> getString(R.string.includes_discounts)
                    TaxDiscountMode.INCLUDE_TAX_AND_DISCOUNTS -> getString(R.string.includes_tax_and_discounts)
                    TaxDiscountMode.NOT_INCLUDING_TAX -> getString(R.string.not_including_tax)
                    TaxDiscountMode.NOT_INCLUDED_TAX_AND_DISCOUNTS -> getString(R.string.not_including_tax_and_discounts)
                }
        } else {
            statusText.visibility = View.GONE
        }

        // The warning appears only when an account name is present. The message then depends on
        // payFromOption, and a null option always gets the account-selection text.
        if (!itemInfo.accountName.isNullOrEmpty()) {
            warningText.visibility = View.VISIBLE
            val accountToUse = itemInfo.payFromOption
            var warningMessage: String?
            if (accountToUse != null && isAccountOkToPay(accountToUse)) {
                warningMessage = String.format(
                    itemView.context.getString(R.string.tip_warning_message),
                    itemInfo.accountName
                )
            } else {
                warningMessage = String.format(
                    itemView.context.getString(R.string.account_selection_warning),
                    itemInfo.accountName
                )
            }
            warningText.text = warningMessage
        }

        // A null description and an empty description both hide the subtitle.
        val subtitle = itemInfo.description ?: ""
        if (subtitle.isNotEmpty()) {
            subtitleText.apply {
                visibility = View.VISIBLE
                text = subtitle
            }
        } else {
            subtitleText.visibility = View.GONE
        }

        // patientNameAlt takes precedence even if it is empty. Otherwise the patient's name parts
        // are joined, with each null part treated as empty.
        val providerName =
            itemInfo.patientNameAlt ?: itemInfo.patient?.let { user ->
                joinNameParts(
                    user.firstName ?: "",
                    user.middleName ?: "",
                    user.lastName ?: ""
                )
            } ?: ""
        // "No provider" shows only when both sources are null. An empty patientNameAlt still
        // reaches the else branch and shows blank text in the provider color.
        if (itemInfo.patientNameAlt == null && itemInfo.patient == null) {
            detailText.text =
                itemView.context.getString(R.string.no_provider)
            detailText.setTextColor(missingDataColor)
        } else {
            val detailColor =
                ContextCompat.getColor(itemView.context, R.color.provider_text)
            detailText.text = providerName
            detailText.setTextColor(detailColor)
        }

        actionButton.visibility =
            if (itemInfo.isDeletable) View.VISIBLE else View.GONE
        // Click handlers and the accessibility description are attached only when a listener was
        // passed.
        if (listener != null) {
            actionButton.setOnClickListener { view ->
                handleRowClick(listener, this, itemInfo, view)
            }
            // The whole row and the duplicate button both send onItemAction. Rows that cannot be
            // edited hide the duplicate button and get no row click.
            if (itemInfo.isEditable) {
                itemView.setOnClickListener { view ->
                    handleEditClick(listener, this, itemInfo, view)
                }
                secondaryButton.setOnClickListener { view ->
                    handleDuplicateClick(listener, this, itemInfo, view)
                }
            } else {
                secondaryButton.visibility = View.GONE
            }
            statusText.setOnClickListener { view ->
                handleInfoClick(listener, this, itemInfo, view)
            }
            AccessibilityText.setActionDescription(
                itemView,
                getString(R.string.item_action_description)
            )
        }
    }

    /**
     * Returns true only for this exact literal. Any other payFromOption value selects the
     * account-selection warning.
     */
    private fun isAccountOkToPay(accountId: String): Boolean =
        "PAY_FROM_SELECTED_ACCOUNT_OR_ANY_OK_TO_PAY_ACCOUNTS" == accountId

    private fun joinNameParts(
        first: String,
        middle: String,
        last: String
    ): String {
        // The middle part is skipped when it is empty or the literal text "null". The last part
        // always gets a leading space: ("Ann", "null", "Lee") gives "Ann Lee", and ("Ann", "", "")
        // gives "Ann ".
        val builder = StringBuilder()
        builder.append(first)
        if (!TextUtils.isEmpty(middle) && "null" != middle) {
            builder.append(" ").append(middle)
        }
        builder.append(" ").append(last)
        return builder.toString()
    }

    private fun handleRowClick(
        listener: OnItemActionListener,
        holder: ReceiptItemViewHolder,
        itemInfo: ItemInfo,
        view: View
    ) {
        // The position is read when the click happens rather than at bind time. The itemInfo is
        // the one captured when the row was bound.
        listener.onItemSelected(holder.position, itemInfo)
    }

    private fun handleEditClick(
        listener: OnItemActionListener,
        holder: ReceiptItemViewHolder,
        itemInfo: ItemInfo,
        view: View
    ) {
        listener.onItemAction(holder.position, itemInfo)
    }

    private fun handleDuplicateClick(
        listener: OnItemActionListener,
        holder: ReceiptItemViewHolder,
        itemInfo: ItemInfo,
        view: View
    ) {
        // The duplicate button sends the same callback as an edit tap, so a listener cannot tell
        // the two apart.
        listener.onItemAction(holder.position, itemInfo)
    }

    private fun handleInfoClick(
        listener: OnItemActionListener,
        holder: ReceiptItemViewHolder,
        itemInfo: ItemInfo,
        view: View
    ) {
        listener.onItemInfoRequested(holder.position, itemInfo)
    }

    /**
     * These are the callbacks a row sends: onItemSelected from the action button, onItemAction
     * from the row or the duplicate button, and onItemInfoRequested from the tax/discount label.
     */
    interface OnItemActionListener {
        fun onItemAction(
            position: Int,
            itemInfo: ItemInfo
        )

        fun onItemInfoRequested(
            position: Int,
            itemInfo: ItemInfo
        )

        fun onItemSelected(
            position: Int,
            itemInfo: ItemInfo
        )
    }

    class ReceiptItemViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        /**
         * itemType is ignored, so every view type gets the same layout.
         */
        override fun create(
            parent: ViewGroup,
            itemType: Int
        ): ReceiptItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the parent list adds the row itself. Passing the
            // parent still lets the row's layout params come from it.
            val view = inflater.inflate(R.layout.item_receipt_summary, parent, false)
            return ReceiptItemViewHolder(view)
        }
    }

}
