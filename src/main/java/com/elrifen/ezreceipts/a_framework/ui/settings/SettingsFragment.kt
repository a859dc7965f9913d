/*
 * Runs the settings screen. It builds a button list and a footer of store, enrollment and logout
 * buttons, showing each one according to flags in viewState. Taps go to the presenter as named
 * calls, and the presenter calls back through the SettingsView methods here to navigate, show link
 * dialogs, open the PDF, dial support or sign out. viewState starts fresh in onViewSetup, or is
 * restored there from the saved bundle. The presenter is attached in setupViews and detached in
 * releaseViews, and onViewReady reads viewState to decide which rows and buttons appear.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.FileProvider
import app.format.PhoneUtils
import contract.SettingsPresenter
import settings.SettingsView
import settings.SettingsViewState
import app.ui.binding.FragmentSettingsProfilePreferencesBinding
import app.ui.buttonlist.CommonButtonListAdapter as ButtonListAdapter
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import java.io.File
import javax.inject.Inject

class SettingsFragment : BaseFragment<FragmentSettingsProfilePreferencesBinding>(), SettingsView {

    @Inject lateinit var presenter: SettingsPresenter

    /**
     * Holds every flag, text and URL this screen reads. Most methods here use safe calls on it, so
     * a null state makes optional rows and buttons stay hidden instead of failing.
     */
    override var viewState: SettingsViewState? = null
    private lateinit var listAdapter: ButtonListAdapter
    /**
     * Passed to the list adapter in buildMenu, so it must be assigned first; onViewReady does this
     * before calling buildMenu.
     */
    private lateinit var onClickListener: View.OnClickListener
    private lateinit var settingsFooterView: View
    private lateinit var goToStoreBtn: Button
    private lateinit var goToHsaStoreBtn: Button
    private lateinit var goToFsaFedsEnrollmentOpenSeasonBtn: Button
    private lateinit var goToFsaFedsEnrollmentBelatedBtn: Button
    private lateinit var goToFsaFedsEnrollmentQleBtn: Button
    private lateinit var logoutBtn: Button

    /**
     * Label for the HSA store button. An empty getText() falls back to the default HSA store name;
     * otherwise the text is used as given.
     */
    private fun getHsaStoreLabel(): String {
        return when {
            viewState?.getText()?.isEmpty() == true -> getString(StringIds.hsaStoreDefaultName)
            else -> viewState?.getText().toString()
        }
    }

    /**
     * Store label built the same way from getSubText(). For example, an empty sub text gives
     * storeDefaultName, which later blanks the dialog title in showLinkDialog.
     */
    private fun getStoreLabel(): String {
        return when {
            viewState?.getSubText()?.isEmpty() == true -> getString(StringIds.storeDefaultName)
            else -> viewState?.getSubText().toString()
        }
    }

    /**
     * Shows a confirm dialog for leaving to a URL. Only the positive button opens the browser,
     * through onUrlDialogClick.
     */
    private fun showLinkDialog(title: String, template: String, label: String, url: String, addAmount: Boolean) {
        // With addAmount the template takes only the amount; otherwise it takes the label first,
        // then the amount, so the template's placeholders must match the mode used.
        val message = if (addAmount) {
            String.format(template, viewState?.getAmount())
        } else {
            String.format(template, label, viewState?.getAmount())
        }

        // A label equal to the default store name gives an empty dialog title. The positive button
        // still shows the full title text.
        val dialogTitle = if (label == getString(StringIds.storeDefaultName)) {
            ""
        } else {
            title
        }

        dialogCreator.showSimpleDialog(
            requireContext(),
            dialogTitle,
            message,
            title,
            getString(StringIds.cancel)
        ) { _, which: Int -> onUrlDialogClick(url, which) }
    }

    /**
     * which comes from the dialog listener; cancel and any other button do nothing.
     */
    private fun onUrlDialogClick(url: String, buttonClicked: Int) {
        if (buttonClicked == DialogInterface.BUTTON_POSITIVE) {
            openUrlInBrowser(url)
        }
    }

    /**
     * Opens the PDF at viewState's file path through a chooser. getFilePath() must not be null,
     * because only ActivityNotFoundException is caught here.
     */
    private fun openPdf() {
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            // Wraps the local file in a content URI under this FileProvider authority. The
            // authority must match the provider declared for the app, or getUriForFile throws.
            val urlIntent = FileProvider.getUriForFile(
                requireActivity(),
                "com.fsafeds.ezreceipts.fileProvider",
                File(viewState?.getFilePath()!!)
            )
            intent.setDataAndType(urlIntent, "application/pdf")
            // The read grant lets the chosen viewer open the content URI. NO_HISTORY keeps the
            // viewer off the back stack once the user leaves it.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY

            val intentChooser = Intent.createChooser(intent, getString(StringIds.openPdfChooserTitle))
            startActivity(intentChooser)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app can handle the chooser intent.
            dialogCreator.showErrorDialogDirect(
                requireContext(),
                null,
                getString(StringIds.noPdfAppError),
                null,
                null,
                false
            )
        }
    }

    /**
     * Builds the menu rows in display order. Direct pay and payment method always appear; every
     * other row depends on a viewState flag.
     */
    private fun buildMenu() {
        val dataList = ArrayList<ButtonListAdapter.ButtonData>()
        dataList.add(ButtonListAdapter.IconButtonData(DirectPay, getString(StringIds.directPay), DrawableIds.itemIcon))
        dataList.add(ButtonListAdapter.IconButtonData(PaymentMethod, getString(StringIds.paymentMethod), DrawableIds.itemIcon))
        if (viewState?.isDirectPayAvailable() == true)
            dataList.add(ButtonListAdapter.IconButtonData(DirectPayDeposit, getString(StringIds.directPayDeposit), DrawableIds.itemIcon))
        // One FSA row serves both account kinds, so it appears when either HSA or FSA is
        // available.
        if (viewState?.isHsaAvailable() == true || viewState?.isFsaAvailable() == true)
            dataList.add(ButtonListAdapter.IconButtonData(Fsa, getString(StringIds.fsa), DrawableIds.itemIcon))
        dataList.add(ButtonListAdapter.IconButtonData(EditProfile, getString(StringIds.editProfile), DrawableIds.itemIcon))
        if (viewState?.isTaxAvailable() == true)
            dataList.add(ButtonListAdapter.IconButtonData(Tax, getString(StringIds.tax), DrawableIds.itemIcon))
        if (viewState?.isQleAvailable() == true)
            dataList.add(ButtonListAdapter.IconButtonData(Qle, getString(StringIds.qle), DrawableIds.itemIcon))
        if (viewState?.hasPdf() == true)
            dataList.add(ButtonListAdapter.IconButtonData(ViewPdf, getString(StringIds.viewDocument), DrawableIds.itemSecondaryIcon, 0))
        if (viewState?.hasSubscription() == true) {
            // The subscription row shows the phone number as its title, or an empty title when
            // there is none.
            val title = viewState?.getPhone() ?: ""
            dataList.add(ButtonListAdapter.ImageTextButtonData(Subscription, title, getString(StringIds.subscriptionLabel), DrawableIds.itemLeadingIcon, 0))
        }
        if (viewState?.isPricingAvailable() == true)
            dataList.add(
                ButtonListAdapter.ImageTextButtonData(
                    ViewPricing,
                    getString(StringIds.viewDocument),
                    DrawableIds.itemLeadingIcon,
                    DrawableIds.itemSecondaryIcon,
                    DrawableIds.itemIcon
                )
            )
        if (viewState?.isSummaryAvailable() == true)
            dataList.add(ButtonListAdapter.IconButtonData(Summary, getString(StringIds.summary), DrawableIds.itemIcon))

        // The adapter gets the shared click listener. Each row's tap reaches onSettingsItemClick
        // with the row's ButtonData as the view tag.
        listAdapter = ButtonListAdapter(onClickListener, null)
        viewBinding.listView.apply {
            // The footer is added before the adapter is attached. Passing false keeps the footer
            // from being a selectable list item.
            this.addFooterView(settingsFooterView, null, false)
            this.adapter = this@SettingsFragment.listAdapter
            // Row clicks are handled by the adapter's listener rather than the ListView item
            // listener.
            this.onItemClickListener = null
        }

        // The list is only handed to the adapter after it is attached, and notifyDataSetChanged
        // then redraws the rows.
        listAdapter.setButtons(dataList)
        listAdapter.notifyDataSetChanged()
    }

    private fun onViewPricing() {
        presenter.onViewPricingClicked()
    }

    private fun onDirectPay() {
        presenter.onDirectPayClicked()
    }

    private fun onDirectPayDeposit() {
        presenter.onDirectPayDepositClicked()
    }

    private fun onFsa() {
        presenter.onFsaClicked()
    }

    private fun onEditProfile() {
        presenter.onEditProfileClicked()
    }

    private fun onSubscription() {
        presenter.onSubscriptionClicked()
    }

    private fun onTax() {
        presenter.onTaxClicked()
    }

    private fun onQle() = presenter.onQleClicked()
    private fun onPaymentMethod() = presenter.onPaymentMethodClicked()

    override fun onViewPdf() = openPdf()

    override fun onDownloadPdf() = openPdf()

    private fun logout() {
        logger.e("logout by user decision, starting login screen")
        startLoginScreen(false)
    }

    /**
     * The flag is put in the bundle only when viewState and its value are both non-null; otherwise
     * the destination gets no "isDirectPayEnabled" key.
     */
    override fun navigateToDirectPay() {
        val bundle = Bundle().apply {
            viewState?.isDirectPayEnabled()?.let { putBoolean("isDirectPayEnabled", it) }
        }
        navigateIfCurrentWithArgs(ResourceIds.settingsFragment, ResourceIds.actionToDirectPay, bundle)
    }

    override fun navigateToQle() = navigateIfCurrent(ResourceIds.settingsFragment, ResourceIds.actionToQle)
    override fun navigateToEditProfile() = navigateIfCurrent(ResourceIds.settingsFragment, ResourceIds.actionToEditProfile)
    override fun navigateToDirectPayDeposit() = navigateIfCurrent(ResourceIds.settingsFragment, ResourceIds.actionToDirectPayDeposit)
    /**
     * The empty label together with addAmount=true makes the message format only the amount.
     * getPaymentUrl() must not be null.
     */
    override fun showPaymentDialog() {
        val titleParams = getString(StringIds.directPay)
        val message = getString(StringIds.directPayMessageFormat)
        val label = ""

        showLinkDialog(titleParams, message, label, viewState?.getPaymentUrl()!!, true)
    }

    override fun onSignOutRequested() = logout()

    override fun navigateToPaymentMethod() = navigateIfCurrent(ResourceIds.settingsFragment, ResourceIds.actionToPaymentMethod)
    /**
     * The store label is used both for the title and as the dialog label, so an empty store sub
     * text gives a blank dialog title.
     */
    override fun showPricingDialog() {
        val titleParams = getString(StringIds.goToFormat)
        val title = String.format(titleParams, getStoreLabel())
        val msgTemplate = getString(StringIds.leavingAppMessageFormat)

        showLinkDialog(title, msgTemplate, getStoreLabel(), viewState?.getPricingUrl()!!, false)
    }

    override fun navigateToFsa() = navigateIfCurrent(ResourceIds.settingsFragment, ResourceIds.actionToFsa)
    override fun showCostDialog() {
        val titleParams = getString(StringIds.costTitleFormat)
        val title = String.format(titleParams, getStoreLabel())
        val msgTemplate = getString(StringIds.costMessageFormat)

        showLinkDialog(title, msgTemplate, getStoreLabel(), viewState?.getCostUrl()!!, false)
    }

    /**
     * A saved bundle holding the state key replaces the fresh state. It is marked loaded so the
     * restored state counts as already loaded.
     */
    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = SettingsViewState()
        savedInstanceState?.let {
            if (it.containsKey(getViewStateKey())) {
                viewState = it.getSerializable(getViewStateKey()) as SettingsViewState
                viewState?.setLoaded(true)
            }
        }
    }

    /**
     * Requires a non-null dialog message; dismissing the dialog runs
     * onMaintenanceModeDismissListener.
     */
    override fun showConfirmationDialog() {
        dialogCreator.showSimpleError(
            requireContext(),
            viewState?.getDialogMessage()!!,
            onMaintenanceModeDismissListener,
            null,
            null
        )
    }

    /**
     * Shows the loading dialog only when isLoading() is true; a null viewState hides it.
     */
    override fun setProgressVisible() {
        toggleLoadingDialog(viewState?.isLoading() == true)
    }

    override fun showSummaryDialog() {
        val title = getString(StringIds.goToFormat)
        val msgTemplate = getString(StringIds.leavingAppMessageFormat)
        // The summary label is not the default store name, so this dialog always keeps its title.
        val label = getString(StringIds.summaryLinkLabel)

        val titleWithParams = String.format(title, getString(StringIds.summaryLinkLabel))

        showLinkDialog(titleWithParams, msgTemplate, label, viewState?.getSummaryUrl()!!, false)
    }

    override fun navigateToTax() = navigateIfCurrent(ResourceIds.settingsFragment, ResourceIds.actionToTax)
    override fun setupViews() {
        presenter.attachView(this)
    }

    /**
     * Configures the header, inflates the footer, wires its buttons and then builds the list,
     * which needs both the footer and onClickListener.
     */
    override fun onViewReady(view: View) {
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.getLeftTv().setOnClickListener { _ -> onBackButtonClick() }
        headerLayout.setHeaderTitle(getString(StringIds.settingsTitle))
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)

        val inflater = layoutInflater

        // Inflated with no parent because the ListView adds it as a footer later, in buildMenu.
        settingsFooterView = inflater.inflate(ViewIds.settingsFooter, null)
        goToStoreBtn = settingsFooterView.findViewById(ResourceIds.goToStoreBtn)
        goToHsaStoreBtn = settingsFooterView.findViewById(ResourceIds.goToHsaStoreBtn)
        goToFsaFedsEnrollmentOpenSeasonBtn = settingsFooterView.findViewById(ResourceIds.goToFsaFedsEnrollmentOpenSeasonBtn)
        goToFsaFedsEnrollmentBelatedBtn = settingsFooterView.findViewById(ResourceIds.goToFsaFedsEnrollmentBelatedBtn)
        goToFsaFedsEnrollmentQleBtn = settingsFooterView.findViewById(ResourceIds.goToFsaFedsEnrollmentQleBtn)
        logoutBtn = settingsFooterView.findViewById<View>(ResourceIds.logoutBtn) as Button
        // Logout is always shown. The other footer buttons are made visible only when their
        // viewState flag is true; otherwise they keep the layout's visibility.
        logoutBtn.visibility = View.VISIBLE
        logoutBtn.setOnClickListener { _ -> onLogoutClick() }

        onClickListener = View.OnClickListener { v: View ->
            onSettingsItemClick(v)
        }

        if (viewState?.isStoreAvailable() == true) {
            goToStoreBtn.apply {
                this.visibility = View.VISIBLE
                // The button reads "go to" formatted with the store label, which may be the
                // default name.
                this.text = String.format(getString(StringIds.goToFormat), getStoreLabel())
                this.setOnClickListener { _ -> onStoreClick() }
            }
        }
        if (viewState?.isHsaStoreAvailable() == true) {
            goToHsaStoreBtn.apply {
                this.visibility = View.VISIBLE
                this.text = String.format(getString(StringIds.goToFormat), getHsaStoreLabel())
                this.setOnClickListener { _ -> onHsaStoreClick() }
            }
        }
        if (viewState?.isOpenSeasonAvailable() == true) {
            goToFsaFedsEnrollmentOpenSeasonBtn.apply {
                this.visibility = View.VISIBLE
                this.setOnClickListener { _ -> onOpenSeasonClick() }
            }
        }
        if (viewState?.isBelatedAvailable() == true) {
            goToFsaFedsEnrollmentBelatedBtn.apply {
                this.visibility = View.VISIBLE
                this.setOnClickListener { _ -> onBelatedEnrollmentClick() }
            }
        }
        if (viewState?.isQleEnrollmentAvailable() == true) {
            goToFsaFedsEnrollmentQleBtn.apply {
                this.visibility = View.VISIBLE
                this.setOnClickListener { _ -> onQleEnrollmentClick() }
            }
        }
        buildMenu()
    }

    override fun openLink() = openUrlInBrowser(viewState?.getUrl())

    override fun finish() = requireActivity().onBackPressed()

    override fun dismiss() = dialogCreator.dismissDialogs()

    override fun openSupportLink() {
        openUrlInBrowser(viewState?.getSupportUrl())
    }

    override fun openIntercomChat() {
        intercomChatComponent.stopPresenter()
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed. getPhone() must not
     * be null.
     */
    @SuppressLint("IntentReset")
    override fun dialCustomerSupport() {
        val intent = Intent(
            Intent.ACTION_DIAL
        )
        val phone: String = PhoneUtils.extractPhoneNumber(viewState?.getPhone()!!)
        // Only the number extracted by PhoneUtils goes into the tel: URI.
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    /**
     * The chat component gets the current activity on every resume, but only when the intercom
     * flag is set.
     */
    override fun onResume() {
        super.onResume()

        if (viewState?.isIntercomEnabled() == true) {
            intercomChatComponent.setActivity(requireActivity())
        }
    }

    /**
     * Confirming sign out goes through onLogoutConfirmed, which acts only on the positive button.
     */
    override fun showSignOutDialog() {
        dialogCreator.showSimpleDialog(
            requireContext(), getString(StringIds.signOut), getString(
                StringIds.signOutMessage
            ), getString(StringIds.signOut), getString(
                StringIds.cancel
            )
        ) { _: DialogInterface, which: Int -> onLogoutConfirmed(which) }
    }

    override val analyticsScreenName: String get() {
        return "Settings Screen"
    }

    override val layoutResId: Int get() {
        return ViewIds.fragmentSettings
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsProfilePreferencesBinding get() {
        return SettingsBindingInflater
    }

    //region ##########################################  Click Handlers ##########################################

    private fun onBackButtonClick() {
        requireActivity().onBackPressed()
    }

    private fun onQleEnrollmentClick() {
        presenter.onQleEnrollmentClicked()
    }

    private fun onBelatedEnrollmentClick() {
        presenter.onBelatedEnrollmentClicked()
    }

    private fun onOpenSeasonClick() {
        presenter.onOpenSeasonEnrollmentClicked()
    }

    private fun onHsaStoreClick() {
        presenter.onHsaStoreClicked()
    }

    private fun onStoreClick() {
        presenter.onStoreClicked()
    }

    /**
     * Dispatches by the id in the row's ButtonData tag. Every tagged view must carry a ButtonData,
     * or the cast throws; an id with no match does nothing.
     */
    private fun onSettingsItemClick(v: View) {
        val buttonData: ButtonListAdapter.ButtonData = v.tag as ButtonListAdapter.ButtonData
        val itemClicked = buttonData.id
        when (itemClicked) {
            DirectPay ->
                onDirectPay()
            DirectPayDeposit ->
                onDirectPayDeposit()
            Fsa ->
                onFsa()
            ViewPricing ->
                onViewPricing()
            EditProfile -> onEditProfile()
            Tax -> onTax()
            Qle -> onQle()
            PaymentMethod -> onPaymentMethod()
            // The PDF row asks the presenter first; the presenter's reply arrives through
            // onViewPdf, which calls openPdf.
            ViewPdf -> presenter.onViewPdfClicked()
            Subscription -> onSubscription()
            Summary -> onSummary()
        }
    }

    private fun onLogoutConfirmed(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.onLogoutConfirmed()
        }
    }

    private fun onLogoutClick() {
        presenter.onLogoutClicked()
    }

    private fun onSummary() {
        presenter.onSummaryClicked()
    }

    /**
     * Row ids matched in onSettingsItemClick. They must stay distinct, and their numbers do not
     * set display order; buildMenu's add order does.
     */
    companion object {
        private const val DirectPay = 1
        private const val DirectPayDeposit = 3
        private const val EditProfile = 5
        private const val PaymentMethod = 2
        private const val Fsa = 4
        private const val Qle = 7
        private const val Tax = 6
        private const val ViewPdf = 9
        private const val ViewPricing = 8
        private const val Subscription = 10
        private const val Summary = 11
    }

    //endregion

}
