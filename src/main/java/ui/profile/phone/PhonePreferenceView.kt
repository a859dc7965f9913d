package ui.profile.phone

import android.content.Context
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList

/**
 * One phone number row of the edit phone numbers screen. A tap selects the phone; the mobile
 * providers (the options) are listed under the number when the phone is selected by a long tap.
 */
class PhonePreferenceView(context: Context?) : LinearLayout(context) {

    private val numberText = TextView(context)

    init {
        orientation = VERTICAL
        addView(numberText)
    }

    fun bindPhone(
        phone: PhoneNumbersList.PhoneEntry,
        options: List<PhoneNumbersList.Option>?,
        onLongClick: () -> Boolean,
        onProviderClick: AdapterView.OnItemClickListener,
        onClick: () -> Unit
    ) {
        numberText.text = "${phone.label} ${phone.getAreaCode()}-${phone.getPrefix()}-${phone.getSuffix()}"
        numberText.setOnClickListener { onClick() }
        numberText.setOnLongClickListener {
            val handled = onLongClick()
            val providers = ListPopupWindow(context)
            providers.anchorView = numberText
            providers.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, options?.map { it.label ?: "" } ?: emptyList()))
            providers.setOnItemClickListener { parent, view, position, id ->
                onProviderClick.onItemClick(parent, view, position, id)
                providers.dismiss()
            }
            providers.show()
            handled
        }
    }
}
