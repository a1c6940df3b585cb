package de.lanrovo.cards.impl.presentation.management.pushprovisioning

import android.app.Activity
import javax.inject.Inject
import timber.log.Timber

/**
 * Plain stand-in for the wallet's push provisioning SDK, which no registry serves: it opens the
 * wallet app, where the user adds the card, and does nothing when the device has none.
 */
class WalletPushProvisioningHandler @Inject constructor() : PushProvisioningHandler {

    override fun startPushProvisioningFlow(activity: Activity, flow: PushProvisioningHandler.Flow) {
        val intent = activity.packageManager.getLaunchIntentForPackage(WALLET_PACKAGE)
        if (intent == null) {
            Timber.w("No wallet app for push provisioning ($flow)")
        } else {
            activity.startActivity(intent)
        }
    }

    private companion object {
        const val WALLET_PACKAGE = "com.google.android.apps.walletnfcrel"
    }
}
