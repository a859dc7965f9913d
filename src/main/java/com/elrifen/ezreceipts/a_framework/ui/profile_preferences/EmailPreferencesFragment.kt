/*
 * Shows an email-preference screen whose rows are built at runtime from the view state's options,
 * each row a switch whose toggle updates the state and asks the presenter to save. The view state
 * starts fresh and is replaced by the serialized copy, marked as restored, when the saved bundle
 * holds one. The presenter is attached in setupViews and detached in releaseViews, and between
 * those it drives the screen by calling back into updateLoadingState, updateAuthorization,
 * showDialog, showInfoDialog and closeScreen. Both the header back button and the system back
 * press go to the presenter instead of popping directly.
 */
package com.elrifen.ezreceipts.a_framework.ui.profile_preferences

import app.format.AccessibilityText
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.google.android.material.switchmaterial.SwitchMaterial
import com.elrifen.b_adapter.presenter.profile_preferences.EmailPreferencesViewState
import notifications.EmailPreferencesPresenter
import notifications.EmailPreferencesView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.binding.EmailPreferencesBinding as FragmentPpEmailPreferencesBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.presenter.BaseViewState

class EmailPreferencesFragment : BaseFragment<FragmentPpEmailPreferencesBinding>(), EmailPreferencesView {

	@Inject
	internal lateinit var presenter: EmailPreferencesPresenter

	/**
	 * Only this fragment assigns the state; the presenter reads and mutates the same instance.
	 */
	override var viewState: EmailPreferencesViewState? = null
		private set

	override fun getStateOrNull(): BaseViewState? {
			return viewState
		}


	override val bindingInflater get() = FragmentPpEmailPreferencesBinding::inflate

	override val analyticsScreenName: String
	get() = "Email Preferences"

	override val layoutResId: Int
	get() = R.layout.fragment_pp_email_preferences

	override fun onViewSetup(savedInstanceState: Bundle?) {
		viewState = EmailPreferencesViewState()
		savedInstanceState?.let {
			if (it.containsKey(viewStateKey)) {
				viewState = it.getSerializable(viewStateKey) as EmailPreferencesViewState
				viewState?.setRestored(true)
			}
		}
	}

	override fun setupViews() {
		presenter.attachView(this)
	}

	override fun onViewReady(rootView: View) {
		headerLayout.setTitle(getString(R.string.emailPreferences_Text))
		headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
		headerLayout.leftTv.setOnClickListener {
			presenter.onBackClicked()
		}
	}

	override fun releaseViews() {
		presenter.detachView()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The callback is registered with this fragment as lifecycle owner, so it only intercepts
		// back presses while the fragment is active.
		val callback = object: OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				presenter.onBackClicked()
			}
		}
		requireActivity().onBackPressedDispatcher.addCallback(this, callback)
	}

	override fun updateLoadingState() {
		toggleLoadingDialog(viewState?.isLoading ?: false)
	}

	/**
	 * Nothing is shown when there is no state or no message; the dismiss listener closes the
	 * screen only when shouldCloseOnDismiss is set.
	 */
	override fun showDialog() {
		viewState?.let {
			it.dialogMessage?.let {
				dialogCreator.showSimpleError(requireContext(), it,
						onMaintenanceModeDismissListener, viewState?.let {
					if (it.shouldCloseOnDismiss) {
						DialogInterface.OnDismissListener {
							closeScreen()
						}
					} else null
				}, null)
			}
		}
	}

	override fun closeScreen() {
		navController.popBackStack()
	}


	/**
	 * Rows are rebuilt first, then both contact ranges are required: a null state or null range
	 * throws at the non-null assertions before the content is made visible.
	 */
	override fun updateAuthorization() {
		populateOptions()
		viewBinding.apply {
			authLayout.setAuthorizations(viewState?.getContactRanges()?.getSecondary()!!, viewState?.getContactRanges()?.getPrimary()!!, viewState?.isAuthorized ?: false)
		}
		viewBinding.scrollContent.visibility = View.VISIBLE
	}

	private fun populateOptions() {
		// Clearing the container first keeps repeated calls from stacking duplicate rows.
		viewBinding.headerLayout.removeAllViews()

		val infos = viewState?.options ?: emptyList()
		for (i in infos) {
			val headerLayout = layoutInflater.inflate(R.layout.view_header_radio_stretch, null)
			val tv0 = headerLayout.findViewById<TextView>(R.id.textView_0)
			tv0.text = i.label
			tv0.contentDescription = AccessibilityText.format(i.label)
			tv0.visibility = View.GONE
			val tv1 = headerLayout.findViewById<TextView>(R.id.textView_1)
			tv1.visibility = View.GONE
			val rb = headerLayout.findViewById<SwitchMaterial>(R.id.radioButton)
			rb.visibility = View.VISIBLE
			rb.text = i.label
			// The listener is removed before isChecked is set so restoring the stored value does
			// not fire a save; the new listener is attached afterwards.
			rb.setOnCheckedChangeListener(null)
			rb.isChecked = i.isEnabled
			// A toggle selects this row's option, stores the switch's new checked value as the
			// authorization flag, then saves through the presenter.
			rb.setOnCheckedChangeListener({ _, _ ->
				viewState?.selectOption(i)
				viewState?.setAuthorized(rb.isChecked)
				presenter.save()
			})
			viewBinding.headerLayout.addView(headerLayout)
		}
	}

	/**
	 * Rows are rebuilt so they reflect the current state, then the dialog title comes from the
	 * current option's label, which is null when there is no current option.
	 */
	override fun showInfoDialog() {
		populateOptions()
		dialogCreator.createDialogWithOk(requireContext(), viewState?.getCurrentOption()?.label,
				getString(R.string.paycycleChoiceDialogInfo), null, null)
	}

	companion object
}
