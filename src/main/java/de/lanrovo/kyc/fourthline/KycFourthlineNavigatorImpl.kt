/*
 * Picks the entry screen for the verification flow. It opens the check screen when showCheck is
 * true, or else the intro screen, and only the intro screen receives the terms link.
 */
package de.lanrovo.kyc.fourthline

import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.navigation.KycFourthlineNavigator
import de.lanrovo.kyc.fourthline.presentation.check.CheckActivity
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroActivity

class KycFourthlineNavigatorImpl : KycFourthlineNavigator {
    override fun start(activity: FragmentActivity, tncLink: String, showCheck: Boolean) {
        if (showCheck) {
            CheckActivity.start(activity)
        } else {
            FourthlineIntroActivity.start(activity, tncLink)
        }
    }
}
