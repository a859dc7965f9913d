/*
 * Shows the self-service content in a WebView inside a header with a back icon and a text button,
 * both of which report to the presenter. Before loading, the WebView is set up with JavaScript on
 * and file access off, and the shared cookie store is emptied. A client clears the navigation
 * history after every finished page. onViewReady loads the viewState string as HTML. onContinue
 * leaves the screen by popping the navigation back stack.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import contract.SelfServicePresenter
import contract.SelfServiceView
import app.login.ui.SelfServiceViewModel
import app.ui.binding.SelfServiceBinding
import javax.inject.Inject
import app.presenter.BaseViewState

class SelfServiceFragment :
        BaseFragment<SelfServiceBinding>(),
        SelfServiceView {

    @Inject
    lateinit var presenter: SelfServicePresenter

    override var viewState: SelfServiceViewModel? = null
    override fun getScreenView(): BaseViewState? = viewState

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)

        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.allowFileAccess = false

        // Third-party cookies are accepted for this WebView. All cookies in the app's shared
        // CookieManager are removed, with a null callback, so no notice comes when the removal
        // finishes.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(viewBinding.webView, true)
        cookieManager.removeAllCookies(null)
        viewBinding.webView.webViewClient = SelfServiceWebViewClient()
    }

    /**
     * A fresh state is created first. A serialized state found under the view-state key replaces
     * it and is flagged as restored.
     */
    override fun onViewSetup(savedInstance: Bundle?) {
        viewState = SelfServiceViewModel()

        savedInstance?.run {

            if (containsKey(getViewStateKey())) {
                val tmpval = getSerializable(getViewStateKey()) as SelfServiceViewModel
                viewState = tmpval
                viewState!!.setRestored(true)
            }
        }
    }

    override fun onContinue() {
        navController.popBackStack()
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {

        headerLayout.setHeaderTitle(getString(R.string.self_service_title))
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        // Neither header button navigates by itself. Both defer to the presenter, which can call
        // back onContinue.
        headerLayout.leftTv.setOnClickListener { presenter.onBackClicked() }

        headerLayout.rightButtonMode = HeaderLinearLayout.BtnMode.TEXT
        headerLayout.rightText = getString(R.string.self_service_right_button)
        headerLayout.rightTv.setOnClickListener { presenter.onRightClicked() }

        // selfServiceUrl is passed in as the HTML body, not fetched as an address. With a null
        // base URL the page gets a blank origin. viewState and its selfServiceUrl must be non-null
        // here, or the !! throws.
        viewBinding.webView.loadDataWithBaseURL(null,viewState?.selfServiceUrl!!,"text/html","UTF-8", null)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun onRefresh() {
    }

    class NullPointerException : RuntimeException()
    class IOException : RuntimeException()
    class ArrayOutOfBoundsException : RuntimeException()

    override val layoutResId: Int get() {
        return R.layout.view_self_service
    }

    override val analyticsScreenName: String get() = "Security Verification"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SelfServiceBinding get() {
        return SelfServiceBinding::inflate
    }

    /**
     * History is cleared on every page finish, so the WebView never holds earlier pages to go back
     * to.
     */
    class SelfServiceWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.clearHistory()
        }
    }

    companion object
}
