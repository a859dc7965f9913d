/*
 * Shows the Contact Us screen with optional chat and phone rows, and routes taps through a
 * presenter that calls back into this view. onViewSetup builds a fresh view state or restores the
 * saved one. setupViews attaches the presenter, and releaseViews detaches it. onViewReady builds
 * the header and rows from the state's chat and phone flags, so the state must be set before the
 * rows are drawn. The presenter reacts to row taps and can call showHelp, close, dialPhoneNumber
 * or stopIntercomChat.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import settingscontract.ContactUsPresenter
import settingscontract.ContactUsView
import settingscontract.ContactUsViewState
import app.ui.binding.ContactUsLayoutBinding
import app.format.PhoneUtils
import javax.inject.Inject

class ContactUsFragment : BaseFragment<ContactUsLayoutBinding>(),
  ContactUsView {

  override val layoutResId: Int = R.layout.contact_us_layout
  override val analyticsScreenName: String = "Contact Us Screen"
  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ContactUsLayoutBinding
    get() = ContactUsLayoutBinding::inflate

  @Inject
  lateinit var presenter: ContactUsPresenter

  override var viewState: ContactUsViewState? = null

  override val currentViewState: ContactUsViewState?
    get() = viewState

  override fun onViewSetup(savedInstanceState: Bundle?) {
    // A default state is set first, so a fresh launch or a bundle without the key still leaves a
    // non-null state for the row checks.
    viewState = ContactUsViewState()
    // Restore the previous view state when the fragment is recreated
    savedInstanceState?.let {
      if (it.containsKey(viewStateKey)) {
        // The cast is to a nullable type, so a stored null leaves viewState null; every later
        // check compares with true, so no rows show and chat gets no activity.
        viewState = it.getSerializable(viewStateKey) as ContactUsViewState?
        viewState?.setRestored(true)
      }
    }
  }

  override fun setupViews() {
    presenter.attachView(this)
  }

  override fun onViewReady(view: View) {
    // Set up header
    headerLayout.setTitle(getString(R.string.common_contact_us))
    headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
    headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressed() }

    setupRows()
  }

  override fun releaseViews() {
    presenter.detachView()
  }

  override fun onResume() {
    super.onResume()
    // The chat component is given the activity on every resume, but only while chat is enabled in
    // the current state.
    if (viewState?.isChatEnabled() == true) {
      intercomChatComponent.setActivity(requireActivity())
    }
  }

  override fun stopIntercomChat() {
    intercomChatComponent.stopPresenter()
  }

  private fun setupRows() {
    // Rows are only made visible here and are never hidden, so a disabled row keeps whatever
    // visibility the layout gives it.
    if (viewState?.isChatEnabled() == true) {
      viewBinding.run {
        chatBtn.rowLayout.visibility = View.VISIBLE
        chatBtn.titleTv.text = getString(R.string.contact_us_chat_title)
        chatBtn.iconIv.setImageResource(R.drawable.ic_fe_chat)
        chatBtn.subtitleTv.text = getString(R.string.contact_us_open_intercom)
        chatBtn.rowLayout.setOnClickListener {
          presenter.onChatClicked()
        }
      }
    }

    if (viewState?.isPhoneEnabled() == true) {
      viewBinding.run {
        phoneBtn.rowLayout.visibility = View.VISIBLE
        // The row title falls back to an empty string when the state has no phone number.
        phoneBtn.titleTv.text = viewState?.phoneNumber() ?: ""
        phoneBtn.iconIv.setImageResource(R.drawable.ic_fe_call)
        phoneBtn.subtitleTv.text = getString(R.string.contact_us_call_cs_title)
        phoneBtn.rowLayout.setOnClickListener {
          presenter.onCallClicked()
        }
      }
    }
  }

  override fun showHelp() {
    openUrlInBrowser(viewState?.getWebsite())
  }

  override fun close() {
    requireActivity().onBackPressed()
  }

  override fun dialPhoneNumber() {
    // The number is taken from the state's phone text, or from an empty string when there is none,
    // and sent as a tel: URI; ACTION_DIAL opens the dialer with the number filled in but does not
    // place the call.
    val number = PhoneUtils.extractPhoneNumber(viewState?.phoneNumber() ?: "")
    val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$number") }
    startActivity(intent)
  }

  companion object
}
