/*
 * Layout that shows auto-pay settings: the current set of options with its processed date and,
 * when one is given, a previous set beneath it. The constructor inflates the layout and gives both
 * lists a layout manager, and bind builds new adapters on each call. Taps on current items reach
 * the callback passed to setObtaRoSettingsViewCallback through an adapter listener. The previous
 * list gets no info, option display or listener, so it is shown for reading only.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatter
import app.obtaro.claims.AutoPayOption
import app.obtaro.claims.ObtaRoAutoPayOptions
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2

class ObtaRoPptSettingsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var obtaRoSettingsViewCallback: ObtaRoSettingsViewCallback? = null
    /**
     * Shows the current options.
     */
    private val optionsList: RecyclerView
    /**
     * Shows the previous options, despite its name.
     */
    private val itemsList: RecyclerView
    private val title: TextView

    init {
        inflate(getContext(), LayoutIds.viewObtaRoPptSettings, this)
        title = findViewById(ResourceIds.settingsDate)
        optionsList = findViewById(ResourceIds.currentOptionsList)
        itemsList = findViewById(ResourceIds.previousOptionsList)
        optionsList.layoutManager = LinearLayoutManager(context)
        itemsList.layoutManager = LinearLayoutManager(context)
    }

    fun bind(
        currentPnpAutoPayOptions: ObtaRoAutoPayOptions,
        previousOptions: ObtaRoAutoPayOptions?
    ) {
        // Both section headers appear only when there is a previous set to set the current one
        // apart from.
        findViewById<View>(ResourceIds.currentOptionsHeader).visibility = if (previousOptions != null) VISIBLE else GONE
        findViewById<View>(ResourceIds.previousOptionsHeader).visibility = if (previousOptions != null) VISIBLE else GONE

        val adapter = ObtaRoSettingsAdapter().apply {
            setShowInfo(true)
            // Option display follows the current set's selected value.
            setShowOptions(currentPnpAutoPayOptions.selected)
            setViewHolderFactory(SettingsViewHolder.SettingsViewHolderFactory())
            setItems(currentPnpAutoPayOptions.obtaRoAutoPayOptionsItemsInfos)
            setListener(object : SettingsViewHolder.SettingsListener {
                override fun onSettingClick(model: AutoPayOption?) {
                    // The callback must be set through setObtaRoSettingsViewCallback
                    // before any tap, or the !! throws.
                    obtaRoSettingsViewCallback!!.onSettingClick(model ?: return)
                }

                override fun onOptionSelected(optionSelected: String) {
                    obtaRoSettingsViewCallback!!.onOptionSelected(optionSelected)
                }

            })
        }

        optionsList.adapter = adapter

        // processedDate is read as a date-time with no zone and rewritten as day, short month name
        // and year; the result also goes into the content description below.
        title.text = DateFormatter.ConfigHolder.convertDateFormat(
            currentPnpAutoPayOptions.processedDate,
            "yyyy-MM-dd'T'HH:mm:ss",
            "d MMM yyyy"
        )
        val ParagonSubtitle15: TextView = findViewById(ResourceIds.settingsSubtitle)
        val settingPrevious: View = findViewById(ResourceIds.settingPreviousContainer)
        // Accessibility services read subtitle, date label and formatted date as one phrase for
        // the container.
        settingPrevious.contentDescription = ParagonSubtitle15.text.toString() + " " + context.getString(ResourceIds2.settingsDateLabel) + " " + title.text.toString()

        // With no previous options, itemsList keeps whatever adapter an earlier bind gave it; only
        // the headers are hidden.
        if (previousOptions != null) {
            val previousAdapter = ObtaRoSettingsAdapter().apply {
                setViewHolderFactory(SettingsViewHolder.SettingsViewHolderFactory())
                setItems(previousOptions.obtaRoAutoPayOptionsItemsInfos)
            }
            itemsList.adapter = previousAdapter
        }
    }

    fun setObtaRoSettingsViewCallback(obtaRoSettingsViewCallback: ObtaRoSettingsViewCallback) {
        this.obtaRoSettingsViewCallback = obtaRoSettingsViewCallback
    }

    /**
     * onSettingClick never gets null, because the listener drops null models before calling it.
     */
    interface ObtaRoSettingsViewCallback {
        fun onSettingClick(setting: AutoPayOption)
        fun onOptionSelected(optionSelected: String)
    }
}
