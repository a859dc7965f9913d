/*
 * Screen that lets the user pick a light, dark or system-following theme from a radio group.
 * setupHeader styles the header and looks up the radio group, which setupThemeRadioGroup then
 * needs. It checks the button that matches the current default night mode, then installs a
 * listener that applies the picked theme through the use case and closes the screen. Most calls
 * are wrapped to ignore the nested exception type.
 */
package com.elrifen.ezreceipts.ui.activity

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import apptheme.AppThemeUseCase
import javax.inject.Inject

class SelectThemeActivity : BaseHeaderActivity() {

    @Inject lateinit var appThemeUseCase: AppThemeUseCase

    private lateinit var themeRadioGroup: RadioGroup

    override fun setContentLayout() {
        try {
            setContentView(R.layout.activity_select_theme)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    override fun setupThemeRadioGroup() {
        try {
            // Suppress to check the current theme in order to install listener
            themeRadioGroup.setOnCheckedChangeListener(null)
            // Any mode other than an explicit no or yes, such as follow-system, checks the system
            // button.
            when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_NO -> themeRadioGroup.check(R.id.btn_theme_light)
                AppCompatDelegate.MODE_NIGHT_YES -> themeRadioGroup.check(R.id.btn_theme_dark)
                else -> themeRadioGroup.check(R.id.btn_theme_system)
            }
            // Installed only after the initial check, so showing the current theme does not itself
            // apply a theme and close the screen.
            themeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                try {
                    when (checkedId) {
                        R.id.btn_theme_light -> appThemeUseCase.applyLightTheme()
                        R.id.btn_theme_dark -> appThemeUseCase.applyDarkTheme()
                        R.id.btn_theme_system -> appThemeUseCase.applySystemTheme()
                    }
                    // The screen closes after any checked change, including an id that none of the
                    // branches match.
                    onCloseRequested()
                } catch (e: ArrayOutOfBoundsException) {
                }
            }
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    override fun getTitleText(): String? {
        return try {
            getString(R.string.select_theme_title)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun setupHeader(savedInstanceState: Bundle?) {
        super.setupHeader(savedInstanceState)

        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)
        // The group is assigned here, so setupThemeRadioGroup must run after setupHeader;
        // otherwise reading the lateinit field throws, and that error is not the type caught
        // there.
        themeRadioGroup = findViewById(R.id.select_theme_rg)
    }

    /**
     * Runs the parent's close handling before finishing the activity.
     */
    override fun onCloseRequested() {
        try {
            super.onCloseRequested()
            this.finish()
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    // Swallowed where caught; the call then yields null or does nothing
    open class ArrayOutOfBoundsException : RuntimeException()
}
