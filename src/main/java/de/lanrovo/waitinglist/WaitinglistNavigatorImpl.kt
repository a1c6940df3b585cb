/*
 * Builds the intents that open the waitinglist screens. Two methods start an activity immediately,
 * while the third only returns an intent so the caller can choose how to launch it.
 */
package de.lanrovo.waitinglist

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator
import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity
import de.lanrovo.waitinglist.presentation.verification.WaitingListEmailVerificationActivity

class WaitinglistNavigatorImpl : WaitinglistNavigator {

    override fun openEnterEmail(activity: FragmentActivity, region: Region) {
        val intent = Intent(activity, WaitinglistActivity::class.java).apply {
            // The extra keys are plain string literals, so the receiving activity must read
            // exactly the same keys. The region is passed as its raw string value, not as the
            // enum.
            putExtra("extra.string.country", region.rawValue)
        }
        activity.startActivity(intent, null)
    }

    override fun openEmailVerification(activity: FragmentActivity, emailToken: String?) {
        val intent = Intent(activity, WaitingListEmailVerificationActivity::class.java).apply {
            // The email token is nullable, and a null token is still put into the intent, so the
            // verification screen must handle a missing value.
            putExtra("extra.string.token", emailToken)
        }
        activity.startActivity(intent, null)
    }

    override fun getIntentForStartScreenPosition(activity: FragmentActivity): Intent {
        return Intent(activity, WaitinglistActivity::class.java).apply {
            // The extra carries the id of the Position start screen, which selects the screen that
            // WaitinglistActivity shows first.
            putExtra("extra.string.start_screen", WaitinglistActivity.StartScreen.Position.id)
        }
    }

}
