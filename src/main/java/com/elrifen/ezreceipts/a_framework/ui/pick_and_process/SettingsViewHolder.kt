/*
 * A RecyclerView row for one auto-pay option. The factory inflates the `obtaRoSetting` layout, and
 * the adapter sets the option flags before `bind` casts and calls `bindSettings`. `bindSettings`
 * fills the title, checkbox, state label and effective date. It builds the row's accessibility
 * description from the same pieces. In options mode only an unselected option can be checked, and
 * checking it reports the option's value to the listener. Outside options mode the checkbox is
 * hidden and a selected option shows a state label.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.obtaro.claims.AutoPayOption
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.ViewIds
import app.format.AccessibilityText
import app.format.DateFormatter
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class SettingsViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Each child view below is looked up once, on first access. Its getter throws if the layout
     * lacks that id.
     */
    private val settingStateLazy: Lazy<TextView?> = lazy {
            itemView.findViewById(ResourceIds.settingState)
        }
    private val processTitleLazy: Lazy<TextView?> = lazy {
            itemView.findViewById(ResourceIds.processTitle)
        }
    private val infoButtonLazy: Lazy<View?> = lazy {
            itemView.findViewById(ResourceIds.infoButton)
        }
    private val optionCheckBoxLazy: Lazy<CheckBox?> = lazy {
            itemView.findViewById(ResourceIds.optionSelected)
        }
    private val effectiveDateContainerLazy: Lazy<LinearLayout?> = lazy {
            itemView.findViewById(ResourceIds.effectiveDateView)
        }
    private val effectiveDateTextLazy: Lazy<TextView?> = lazy {
            itemView.findViewById(ResourceIds.effectiveDateText)
        }
    private var showInfo: Boolean = false
    /**
     * This flag is set by the adapter before each bind. It chooses between checkbox mode and
     * state-label mode.
     */
    private var showOptions: Boolean = false

    interface SettingsListener {
        fun onSettingClick(item: AutoPayOption?)
        fun onOptionSelected(option: String)
    }

    class SettingsViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): BaseViewHolder? {
            return createSettingsViewHolder(parent, viewType)
        }

        fun createSettingsViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder? {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(ViewIds.obtaRoSetting, parent, false)
            return SettingsViewHolder(view)
        }
    }

    override fun bind(
        model: Any,
        handler: Any?
    ) {
        bindSettings(model as AutoPayOption, handler as SettingsListener?)
    }

    fun bindSettings(model: AutoPayOption, handler: SettingsListener?) {
        // This holds the accessibility prefix. It stays empty unless the state label is shown.
        var s1: String = ""
        // With a detail, the title becomes title and detail joined by a space, e.g. "Plan" and
        // "Monthly" give "Plan Monthly".
        if (model.detail != null) {
            getProcessTitleView().text =
                String.format("%s %s", *arrayOf<Any?>(model.title, model.detail))
        } else {
            getProcessTitleView().text = model.title
        }
        getOptionCheckBox().isChecked = model.selected
        getInfoButton().setOnClickListener { v: View? ->
            onInfoClick(
                handler,
                model,
                v
            )
        }
        if (showOptions) {
            getOptionCheckBox().visibility = View.VISIBLE
            // A selected option is disabled, so it cannot be unchecked here. An unselected one
            // stays enabled and reports when it is checked.
            if (!model.selected) {
                getOptionCheckBox().isEnabled = true
                getOptionCheckBox().setOnCheckedChangeListener { v: CompoundButton, isChecked: Boolean ->
                    onOptionChecked(
                        handler,
                        model,
                        v,
                        isChecked
                    )
                }
            } else {
                getOptionCheckBox().isEnabled = false
            }
        } else {
            // Only outside options mode does a selected row show the state label. Its text is then
            // added to the prefix, making `s1` a space plus the label.
            if (model.selected) {
                getSettingStateView().visibility = View.VISIBLE
                getSettingStateView().setText(StringIds.settingSelected)
                s1 = s1 + " " + getSettingStateView().text
            }
            getOptionCheckBox().visibility = View.GONE
        }
        // With label L and title T, an unselected row gives " T", and a selected row outside
        // options mode gives "  L T".
        var contentDescription: String? = s1 + " " + getProcessTitleView().text
        if (model.selected) {
            getEffectiveDateContainer().visibility = View.VISIBLE
            // The effective date is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" and shown in
            // the form "d MMM yyyy".
            val formattedDate: String = DateFormatter.reformatDate(
                model.effectiveDate, "yyyy-MM-dd'T'HH:mm:ss", "d MMM yyyy"
            )
            getEffectiveDateText().setText(formattedDate)

            // The date label is appended directly after the title with no separating space, then a
            // space, then the formatted date.
            contentDescription += getString(StringIds.effectiveDateLabel) + " " + formattedDate
        } else {
            getSettingStateView().visibility = View.GONE
            getEffectiveDateContainer().visibility = View.GONE
        }

        // The info button is described from the displayed title text, which includes any detail.
        getInfoButton().contentDescription =
            AccessibilityText.describeButton(getProcessTitleView().getText().toString())
        if (showOptions) {
            getOptionCheckBox().contentDescription = getProcessTitleView().text.toString()
        }
        // In options mode, the row's description is passed through `describeSelection` with the
        // model's selected state.
        if (showOptions) {
            contentDescription = AccessibilityText.describeSelection(model.selected, contentDescription)
        }
        itemView.contentDescription = contentDescription
    }

    fun setInfoShown(shown: Boolean) {
        this.showInfo = shown
    }

    fun setOptionShown(shown: Boolean) {
        this.showOptions = shown
    }

    private fun onInfoClick(
        handler: SettingsListener?,
        model: AutoPayOption,
        v: View?
    ) {
        handler?.onSettingClick(model)
    }

    private fun onOptionChecked(
        handler: SettingsListener?,
        model: AutoPayOption,
        v: CompoundButton?,
        isChecked: Boolean
    ) {
        // Only the option's value is passed on. It is sent for any change of the checkbox, because
        // `isChecked` is not consulted.
        handler?.onOptionSelected(model.value)
    }

    private fun getEffectiveDateText(): TextView = effectiveDateTextLazy.value!!

    private fun getEffectiveDateContainer(): LinearLayout = effectiveDateContainerLazy.value!!

    private fun getInfoButton(): View = infoButtonLazy.value!!

    private fun getOptionCheckBox(): CheckBox = optionCheckBoxLazy.value!!

    private fun getProcessTitleView(): TextView = processTitleLazy.value!!

    private fun getSettingStateView(): TextView = settingStateLazy.value!!
}
