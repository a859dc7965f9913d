package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.model.ServiceDetailsState
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentServiceDetailsBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import submitcontract.ServiceDetailsPresenter
import javax.inject.Inject

/**
 * The service-details step of the submit flow. Its presenter takes nothing but the attached
 * screen, so the screen keeps its ServiceDetailsState across restores and offers the way back.
 */
class ServiceDetailsFragment : BaseFragment<FragmentServiceDetailsBinding>() {
    override var viewState: ServiceDetailsState? = null

    @Inject
    lateinit var presenter: ServiceDetailsPresenter

    override val layoutResId: Int
        get() = R.layout.fragment_service_details

    override fun shouldClearTaskOnLogout(): Boolean {
        return true
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A saved state replaces the fresh one and is marked as restored.
        viewState = ServiceDetailsState()
        savedInstanceState?.let { b ->
            if (b.containsKey(viewStateKey)) {
                viewState = b.getSerializable(viewStateKey) as ServiceDetailsState
                viewState?.setRestored(true)
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.mode = HeaderLinearLayout.Mode.TOP
        headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override val analyticsScreenName: String
        get() = "Service Details"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentServiceDetailsBinding
        get() = FragmentServiceDetailsBinding::inflate

    companion object {}
}
