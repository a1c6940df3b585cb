/*
 * Activity extensions for toolbar setup and an environment-dependent status bar tint.
 * renderToolbar installs the toolbar as the support action bar, applies defaults, then hands it to
 * a caller hook. renderOverlay maps the current environment to a color resource and passes it to
 * colorizeStatusbar, which paints the window's status bar.
 */
package de.lanrovo.coreandroid.base

import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase
import de.lanrovo.common.utils.BuildTypes
import de.lanrovo.coreandroid.BuildConfig
import de.lanrovo.coreandroid.R

fun AppCompatActivity.renderToolbar(
    toolbar: Toolbar,
    applyChanges: (ActionBar) -> Unit = {}
) {
    // Installs the toolbar first so that supportActionBar below refers to it.
    setSupportActionBar(toolbar)
    supportActionBar?.let { actionBar ->
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        // Caller changes run last, so they can override the defaults set above.
        applyChanges(actionBar)
    }
}

fun AppCompatActivity.renderOverlay(environmentUseCase: GetEnvironmentUseCase) {
    // Colors the bar only in an internal build (debug, internal); other environments leave it
    // untouched.
    if (BuildTypes.INTERNAL_BUILDS.contains(BuildConfig.BUILD_TYPE)) {
        when (environmentUseCase()) {
            Environment.DEV -> colorizeStatusbar(this, R.color.green)
            Environment.STAGING -> colorizeStatusbar(this, android.R.color.holo_orange_dark)
            else -> Unit
        }
    }
}

private fun colorizeStatusbar(activity: AppCompatActivity, color: Int) {
    with(activity) {
        window.apply {
            // statusBarColor only takes effect with this flag set; the color argument is a
            // resource id resolved here.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@with, color)
        }
    }
}
