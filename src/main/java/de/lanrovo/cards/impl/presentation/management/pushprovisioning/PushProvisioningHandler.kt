package de.lanrovo.cards.impl.presentation.management.pushprovisioning

import android.app.Activity

/**
 * Adds the card to a device wallet; needs the hosting activity for the wallet's own screens.
 */
interface PushProvisioningHandler {

    enum class Flow {
        /** The card is not in the wallet yet. */
        ADD_CARD,

        /** The card is in the wallet and waits for its verification. */
        RESUME_VERIFICATION
    }

    fun startPushProvisioningFlow(activity: Activity, flow: Flow)
}
