/*
 * An adapter that copies two adapter-wide flags into each `SettingsViewHolder` before the base
 * adapter binds it. Both RecyclerView bind entry points go through `bindSettingsHolder`. A holder
 * of any other type makes the cast throw.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import androidx.recyclerview.widget.RecyclerView
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class ObtaRoSettingsAdapter : ProvidersAdapter() {
    private var showInfo: Boolean = false
    private var showOptions: Boolean = false

    override fun bindHolder(holder: BaseViewHolder?, position: Int) {
        bindSettingsHolder(holder as SettingsViewHolder, position)
    }

    fun bindSettingsHolder(holder: SettingsViewHolder, position: Int) {
        holder.setInfoShown(showInfo)
        holder.setOptionShown(showOptions)
        // The flags are set before `super.bindHolder`, so they are already in place for whatever
        // that binding reads.
        super.bindHolder(holder, position)
    }

    /**
     * Both setters only store the value, so rows already on screen change only when they are
     * rebound.
     */
    fun setShowInfo(showInfo: Boolean) {
        this.showInfo = showInfo
    }

    fun setShowOptions(showOptions: Boolean) {
        this.showOptions = showOptions
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        bindSettingsHolder(holder as SettingsViewHolder, position)
    }
}
