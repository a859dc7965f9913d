/*
 * Builds a radio list of options from the view state and sends the chosen one to the presenter
 * when the send button is tapped. Each radio button stores its option as its tag and the option's
 * list index as its view id. The checked id can then be resolved back to the option through
 * findViewById. The protected lateinit views are assigned in onViewReady, and subclasses must not
 * read them earlier.
 */
package app.twofa.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.twofa.presenter.BaseTwoFaOptionsContract.BaseTwoFaOptionsViewState
import app.twofa.presenter.TwoFaPinOptionUI
import twofa.TwoFaPresenter
import app.ui.binding.FragmentTwoFaPinOptionsBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment

abstract class TwoFaPinOptionsFragment : BaseFragment<FragmentTwoFaPinOptionsBinding>(){

    override val layoutResId: Int get() = ViewIds.viewRes161
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTwoFaPinOptionsBinding get() = FragmentTwoFaPinOptionsBinding::inflate

    /**
     * Reading this before onViewReady assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var tv1: MaterialTextView
    protected lateinit var tv2: MaterialTextView
    protected lateinit var sendOptionBtn: MaterialButton

    override fun onRefresh() {}
    override fun isSessionActive(): Boolean = false

    protected override fun onViewReady(view: View) {
        tv1 = viewBinding.tv1
        tv2 = viewBinding.tv2
        sendOptionBtn = viewBinding.sendOptionBtn
        headerLayout.isVisible = false
        var viewState = viewState as BaseTwoFaOptionsViewState
        sendOptionBtn.setOnClickListener {
            // NO_ID means no option is checked, so the tap does nothing.
            if (viewBinding.choiceGroup.checkedRadioButtonId != View.NO_ID) {
                (viewBinding.choiceGroup.findViewById<View>(viewBinding.choiceGroup.checkedRadioButtonId) as MaterialRadioButton)
                    .also { viewState.selectOption(it.tag as TwoFaPinOptionUI) }
                // The presenter is called after selectOption, so the choice is already stored in
                // the view state.
                presenter.onSendOptionClicked()
            }
        }
        for (option in viewState.options) {
            var itemView = layoutInflater.inflate(
                ViewIds.viewRes78,
                viewBinding.choiceGroup,
                false
            )
            itemView.findViewById<MaterialRadioButton>(ResourceIds.resId2131363246)!!.apply {
                tag = option
                // indexOf returns the position of the first equal entry, so the third option gets
                // id 2.
                id = viewState.options.indexOf(option)
                text = option.label()
            }
            // The divider drawable and mode are set again on every pass, each time with the same
            // values.
            viewBinding.choiceGroup.apply {
                dividerDrawable = ResourcesCompat.getDrawable(
                    resources, DrawableIds.drawableRes44, requireActivity().theme
                )
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                addView(itemView)
            }
        }
    }

    /**
     * Supplied by the subclass. It is used only when the send button is tapped with an option
     * checked.
     */
    abstract val presenter: TwoFaPresenter
}
