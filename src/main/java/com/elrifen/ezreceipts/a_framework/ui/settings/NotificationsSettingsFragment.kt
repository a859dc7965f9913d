/*
 * Shows the notification settings as a list of toggles through NotificationAdapter. The item with
 * id -1 is the master push switch: it sets allEnabled and tells the presenter. Every other toggle
 * changes only its own item and redraws the list. Back presses from both the system and the header
 * reach presenter.onBack. Pausing saves the settings when there is at least one item. The
 * presenter drives the screen through refreshList, onStateChanged, showDeleteDialog and
 * onRefresh2.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import app.statement.adapter.NotificationAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.ui.binding.FragmentSettingsProfilePreferencesBinding
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.presenter.BaseViewState
import app.presenter.HeaderBinding
import notifications.NotificationSettingInfo
import notifications.NotificationSettingsViewModel
import notifications.NotificationSettingsPresenter
import notifications.NotificationSettingsView as NotificationsSettingsView
import app.ui.NotificationPermissionFragment

class NotificationsSettingsFragment :
    NotificationPermissionFragment<FragmentSettingsProfilePreferencesBinding>(),
    NotificationsSettingsView {
    companion object NotificationsCompanion

    override var state: NotificationSettingsViewModel? = null
    @Inject
    lateinit var presenter: NotificationSettingsPresenter
    private var adapter: NotificationAdapter? = null

    override val viewState: BaseViewState?
        get() = state

    override fun getPresenter(): HeaderBinding = presenter

    override fun setupViews() = presenter.attachView(this)

    override fun releaseViews() = presenter.detachView()

    override val analyticsScreenName: String get() = "Notifications Screen"

    override fun refreshList() {
        // Null entries are dropped before the list reaches the adapter. When items is null the
        // adapter keeps its old list, but it is still redrawn.
        state?.items?.let { adapter?.setNotifications(it.filterNotNull().toMutableList()) }
        adapter?.notifyDataSetChanged()
    }

    private fun onBackClicked(view:View) { requireActivity().onBackPressed() }

    private fun onCancelDialog(di: DialogInterface) { navController.popBackStack() }

    override val layoutResId get() = R.layout.fragment_settings_profile_preferences

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsProfilePreferencesBinding get() {
        return FragmentSettingsProfilePreferencesBinding::inflate
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = NotificationSettingsViewModel()
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.viewStateKey)) {
                state = savedInstanceState.getSerializable(
                    BaseFragment.viewStateKey
                ) as NotificationSettingsViewModel
                state?.setRestored(true)
            }
        }
    }

    override fun onViewReady(view: View) {
        headerLayout.setHeaderTitle(getString(R.string.notifications))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { view1 ->
            onBackClicked(view1)
        }
        // The adapter is rebuilt each time the view is ready, so it is null until then and every
        // adapter call uses ?.
        adapter = NotificationAdapter { buttonView, isChecked ->
            val setting = buttonView.tag
            if (setting is NotificationSettingInfo) {
                // allEnabled is updated before the presenter call, so state already holds the new
                // value when onPushEnabledChanged runs.
                if (setting.id == -1L) state?.allEnabled = isChecked
                when (setting.id) {
                    -1L -> { presenter.onPushEnabledChanged(isChecked) }
                    else -> {
                        // This changes only the tagged item and calls no presenter method; the
                        // change is saved later by onSaveSettings in onPause.
                        setting.isEnabled = isChecked
                        refreshList()
                    }
                }
            }
        }
        viewBinding.listView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and starts enabled, so it takes over
        // back presses. onBackClicked also reaches it, because the activity's onBackPressed goes
        // through this dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBack()
                }
            })
    }


    override fun showDeleteDialog() {
        // selectedOption is used as the dialog message; when it is null no dialog is shown.
        val m = state?.selectedOption
        if (m != null) {
            dialogCreator.showSimpleError(requireContext(), m, onMaintenanceModeDismissListener,
                { di -> onCancelDialog(di) }, null)
        }
    }

    override fun onStateChanged() {
        // The loading dialog shows only while syncEnabled is true; a null state hides it.
        toggleLoadingDialog((state?.syncEnabled == true))
    }

    override fun onRefresh2() {
        navController.popBackStack()
    }

    override fun onPause() {
        super.onPause()
        val list = state?.items
        // The save is skipped when state or items is null, or when the list is empty.
        if (!(list.isNullOrEmpty())) { presenter.onSaveSettings() }
    }

    /**
     * Follows the first item only: true when its isEnabled flag is true, false when it is false, null
     * or the list is empty.
     */
    private fun computeAllEnabled(): Boolean {
        // A null state or null items both become an empty list, which gives false.
        val list = state?.items?: emptyList()
        if (list.isNotEmpty()) {
            val first = list.first()
            if (first?.isEnabled == true) return true
        }
        return false
    }
}
