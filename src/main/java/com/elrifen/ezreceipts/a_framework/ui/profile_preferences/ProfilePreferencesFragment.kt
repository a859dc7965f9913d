/*
 * Builds the profile and preferences menu as a list of icon rows, with the first three always
 * present and the rest added according to flags in the view state. Each row carries a numeric id
 * that the adapter's click callback maps to one presenter action; the presenter then answers by
 * calling one of this fragment's show methods, which navigate, open a dialog or just refresh the
 * loading state. The view state is created or restored from the saved bundle before the views are
 * built, since the optional rows read its flags once in onViewReady. The presenter is attached in
 * setupViews and detached in releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.profile_preferences

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.elrifen.b_adapter.presenter.profile_preferences.ProfilePreferencesViewState
import notifications.ProfilePreferencesPresenter
import notifications.ProfilePreferencesView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.binding.FragmentSettingsProfilePreferencesBinding
import app.ui.buttonlist.CommonButtonListAdapter
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.presenter.BaseViewState

class ProfilePreferencesFragment : BaseFragment<FragmentSettingsProfilePreferencesBinding>(), ProfilePreferencesView {



	@Inject
	internal lateinit var presenter: ProfilePreferencesPresenter

	override var viewState: ProfilePreferencesViewState? = null
		private set

	override fun getStateOrNull(): BaseViewState? {
			return viewState
		}


	override val bindingInflater get() = FragmentSettingsProfilePreferencesBinding::inflate

	override val analyticsScreenName: String
	get() = "Profile and Preferences"

	override val layoutResId: Int
	get() = R.layout.fragment_settings_profile_preferences

	override fun onViewSetup(savedInstanceState: Bundle?) {
			viewState = ProfilePreferencesViewState()
			savedInstanceState?.let {
				if (it.containsKey(viewStateKey)) {
					viewState = it.getSerializable(viewStateKey) as ProfilePreferencesViewState
					viewState?.setRestored(true)
				}
			}
	}

	override fun setupViews() {
		presenter.attachView(this)
	}

	override fun onViewReady(rootView: View) {
		headerLayout.setMode(HeaderLinearLayout.Mode.TOP)
		headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
		headerLayout.leftTv.setOnClickListener{
			// Unlike the email screen, back here goes straight to the activity rather than through
			// the presenter.
			requireActivity().onBackPressed()
		}
		headerLayout.setTitle(getString(R.string.profilePreferences_Text))

		// The ids must stay in step with the branches of the click handler below. For example,
		// with only showPaycycleChoice and showLogout true, the list holds ids 0, 1, 2, 3 and 6,
		// and tapping the last row reaches onLogoutClicked.
		val options = mutableListOf<CommonButtonListAdapter.ButtonData>()

		options.add(CommonButtonListAdapter.IconButtonData(0, getString(R.string.languageChoice_Text), R.drawable.ic_navigation_more))
		options.add(CommonButtonListAdapter.IconButtonData(1, getString(R.string.emailPreferences_Text), R.drawable.ic_navigation_more))
		options.add(CommonButtonListAdapter.IconButtonData(2, getString(R.string.privacyPolicy_Text), R.drawable.ic_navigation_more))

		if (viewState?.showPaycycleChoice == true) options.add(CommonButtonListAdapter.IconButtonData(3, getString(R.string.paycycleChoice_Title), R.drawable.ic_navigation_more))
		if (viewState?.showDeleteAccount == true) options.add(CommonButtonListAdapter.IconButtonData(4, getString(R.string.deleteAccount_Text), R.drawable.ic_navigation_more))
		if (viewState?.showAbout == true) options.add(CommonButtonListAdapter.IconButtonData(5, getString(R.string.about_text_tokens), R.drawable.ic_navigation_more))
		if (viewState?.showLogout == true) options.add(CommonButtonListAdapter.IconButtonData(6, getString(R.string.logout_Text), R.drawable.ic_navigation_more))


		// The footer is added as non-selectable, so it does not act as a menu row.
		viewBinding.listView.addFooterView(footerView, null, false)

		viewBinding.listView.adapter = CommonButtonListAdapter(options) { v: View ->
			val data = v.tag as CommonButtonListAdapter.ButtonData
			when (data.id) {
				0 -> presenter.onLanguageChoiceClicked()
				1 -> presenter.onEmailPreferencesClicked()
				2 -> presenter.onPrivacyPolicyClicked()
				3 -> presenter.onPaycycleChoiceClicked()
				4 -> presenter.onDeleteAccountClicked()
				5 -> presenter.onAboutClicked()
				6 -> presenter.onLogoutClicked()
			}

		}
		// Clicks are handled only by the adapter callback, not by the list's item listener.
		viewBinding.listView.onItemClickListener = null
	}


	override fun releaseViews() {
		presenter.detachView()
	}


	/**
	 * Inflated on first use; a FooterViewException yields null instead of a footer.
	 */
	private val footerView: View? by lazy {
		try {
			layoutInflater.inflate(R.layout.view_pie_footer, null)
		} catch (e: FooterViewException) {
			null
		}
	}

	override fun updateLoadingState() {
			toggleLoadingDialog(viewState?.isLoading ?: false)
	}

	override fun showDialog() {
		// Requires a dialog message in the state: a null state or message throws at the assertion.
		dialogCreator
				.showSimpleError(requireContext(),
						viewState?.dialogMessage!!, onMaintenanceModeDismissListener, null, null)
	}


	override fun showContactSupport() {
		// Each of these navigations goes through navigateIfCurrent with nav_home_map as the first
		// argument and the target screen as the second.
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_contact_support)
	}

	override fun showHelpScreen() {
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_help)
	}

	override fun showAboutScreen() {
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_about)
	}

	override fun showLogoutConfirm() {
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_logout_confirm)
	}

	override fun showSortOptions() {
		// The body comes from buildMessageText applied to the state's messages, with the
		// theme_text string passed as the last text argument.
		dialogCreator.showMessageDialog(requireContext(), null, buildMessageText(viewState?.messages), Gravity.NO_GRAVITY,
				getString(R.string.theme_text), null)
	}

	override fun showPasswordChange() {
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_reset_password)
	}

	override fun showLanguageChange() {
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_language_selection)
	}

	override fun showDeleteAccount() {
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_delete_confirm)
	}

	override fun showPrivacyPolicy() {
		navigateIfCurrent(R.id.nav_home_map,
				R.id.nav_privacy_policy)
	}

	override fun showEmailPreferences() {
		// This one navigates through the controller directly, without the navigateIfCurrent check
		// used by the other screens.
		navController.navigate(R.id.emailPreferencesFragment)
	}

	/**
	 * A retry request reuses the error dialog and so has the same non-null message requirement.
	 */
	override fun showRetry() = showDialog()

	/**
	 * Leaving the screen needs no confirmation: it goes back.
	 */
	override fun showConfirmation() {
		navController.popBackStack()
	}

	/**
	 * The rows are fixed when the screen is built; a load only changes the loading state.
	 */
	override fun showPreferences() = updateLoadingState()

	/**
	 * The empty variants change no rows either; they only refresh the loading dialog.
	 */
	override fun showEmptyState() = updateLoadingState()

	override fun showEmpty() = updateLoadingState()

	override fun showEmptyHeaders() = updateLoadingState()

	override fun showPushNotifications() {
		// These screens are also opened directly on the navigation controller by destination id.
		navController.navigate(R.id.notificationsSettingsFragment)
	}

	override fun showReimbursementMethods() {
		navController.navigate(R.id.reimbursementMethodFragment)
	}

	/**
	 * The reimbursement notices, shown as the messages dialog.
	 */
	override fun showHeaders() = showSortOptions()

	companion object
}
