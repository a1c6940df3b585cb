/*
 * Sends a fragment into the KYC video flow through KycActivity.launch.
 */
package de.lanrovo.kyc.webid

import androidx.fragment.app.Fragment

class KycNavigator {

    fun toKycSdk(fragment: Fragment, requestCode: Int, actionId: String) {
        KycActivity.launch(fragment, requestCode, actionId)
    }
}
