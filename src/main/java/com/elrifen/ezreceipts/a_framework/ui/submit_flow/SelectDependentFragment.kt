/*
 * Lists the dependents held by the view state as plain text rows, and lets the presenter load,
 * submit or clear the selection. onViewSetup creates or restores the state, and setupViews
 * attaches the presenter. onViewReady sets up the header, the list and the submit button, then
 * calls presenter.onLoad. showDependents and onSelectionCleared copy the state's dependents into
 * the adapter's backing list, and onDependentSaved closes the screen.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectedClaimsBinding
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import model.SelectDependentPresenter
import model.SelectDependentState
import model.SelectDependentView
import javax.inject.Inject

/**
 * The wizard's patient choice (patient_choosing from the more-info screen): lists the
 * dependents the presenter puts in the state, and submits the selection or clears it.
 */
class SelectDependentFragment : BaseFragment<SelectedClaimsBinding>(), SelectDependentView {

    @Inject
    lateinit var presenter: SelectDependentPresenter

    private var state: SelectDependentState? = null
    /**
     * The adapter's own copy, refilled wholesale by showDependents, so changes to the state's list
     * appear only after that call.
     */
    private val dependents = ArrayList<Any?>()

    override val viewState: SelectDependentState?
        get() = state

    /**
     * Returns the same object as viewState.
     */
    override fun dependentState(): SelectDependentState? = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SelectedClaimsBinding
        get() = SelectedClaimsBinding::inflate

    override val layoutResId: Int
        get() = R.layout.selectedClaims

    override val analyticsScreenName: String
        get() = "Select Dependent"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = SelectDependentState()
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            state = savedInstanceState.getSerializable(viewStateKey) as SelectDependentState
            state!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = DependentsAdapter()
        viewBinding.button.setOnClickListener { presenter.onSubmit() }
        // Called last, so the adapter is already in place when the list is filled.
        presenter.onLoad()
    }

    override fun showDependents() {
        dependents.clear()
        // A null state or a null list of dependents leaves the rows empty.
        dependents.addAll(state?.dependents ?: emptyList())
        viewBinding.list.adapter?.notifyDataSetChanged()
    }

    override fun onSelectionCleared() {
        // Clearing re-reads the whole list from the state, so the rows match whatever the state
        // holds at that moment.
        showDependents()
    }

    override fun onDependentSaved() {
        navController.popBackStack()
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    private inner class DependentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a bare TextView with no layout params or styling.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        /**
         * Each row shows the entry's toString, so a null entry shows the text null.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = dependents[position].toString()
        }

        override fun getItemCount(): Int = dependents.size
    }

    companion object {}
}
