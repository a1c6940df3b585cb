/*
 * Provides app-level navigation by starting activities with intents. It opens an authorized web
 * view with title and url extras, the registration flow after logout, the savings plan editor with
 * the plan serialized to JSON by the injected Gson, and the PDF chooser through an extension
 * function. Both logout routes call finishAffinity after starting the registration screens, so the
 * caller's activities do not stay on the back stack.
 */
package de.lanrovo.app.core.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import de.lanrovo.app.core.kotlinextensions.openPdfChooser
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.shared.htmlscreen.AuthorizedWebViewActivity
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.navigation.Navigator
import de.lanrovo.savingsplans.ui.SavingsPlanActivity
import javax.inject.Inject

class AppNavigator @Inject constructor(
    private val gson: Gson,
) : Navigator {

    override fun navigateToAuthorizedWebView(sourceActivity: Activity, title: String, url: String) {
        sourceActivity.startActivity(
            Intent(sourceActivity, AuthorizedWebViewActivity::class.java).apply {
                putExtra("extra.string.title", title)
                putExtra("extra.string.url", url)
            },
            null
        )
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the intro screen the only activity in a fresh task,
     * and finishAffinity then closes the calling activity's affinity group.
     */
    fun logoutAndBackToIntro(activity: Activity) {
        activity.startActivity(
            RegistrationActivity.intent(
                activity, RegistrationActivity.StartScreen.Intro
            )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finishAffinity()
    }

    override fun logoutAndBackToRegistration(activity: Activity) {
        val introIntent = RegistrationActivity.intent(
            activity,
            RegistrationActivity.StartScreen.Intro
        )
        val phoneNumberIntent = RegistrationActivity.intent(
            activity,
            RegistrationActivity.StartScreen.RegistrationPhoneNumber
        )

        // Builds a back stack with intro below phone-number entry, so pressing back from
        // phone-number entry lands on the intro instead of leaving the app.
        TaskStackBuilder.create(activity)
            .addNextIntent(introIntent)
            .addNextIntent(phoneNumberIntent)
            .startActivities()

        activity.finishAffinity()
    }

    fun openEditSavingsPlan(fragment: Fragment, savingsPlan: AttributeAction.SavingsPlan, requestCode: Int) {
        // The plan is sent as a JSON string under "EXTRA.SAVINGS_PLAN", so the receiving screen
        // must parse it with a matching Gson mapping of AttributeAction.SavingsPlan.
        val savingsPlanJson = gson.toJson(savingsPlan)
        // The result comes back to this fragment's onActivityResult, tagged with requestCode.
        fragment.startActivityForResult(
            Intent(fragment.requireActivity(), SavingsPlanActivity::class.java).apply {
                putExtra("EXTRA.SAVINGS_PLAN", savingsPlanJson)
            },
            requestCode,
        )
    }

    override fun openPdfChooser(sourceActivity: Activity, url: String) {
        sourceActivity.openPdfChooser(url)
    }
}
