/*
 * Implements the shared navigator interface by opening the intro screen and passing the tncLink
 * string through unchanged.
 */
package de.lanrovo.kyc.webid

import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.navigation.KycWebIdNavigator
import de.lanrovo.kyc.webid.intro.KycIntroActivity

class KycWebIdNavigatorImpl : KycWebIdNavigator {

    override fun openIntro(activity: FragmentActivity, tncLink: String) {
        KycIntroActivity.start(activity, tncLink)
    }

}
