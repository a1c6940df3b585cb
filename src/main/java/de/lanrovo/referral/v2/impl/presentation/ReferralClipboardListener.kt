package de.lanrovo.referral.v2.impl.presentation

import android.content.ClipboardManager
import de.lanrovo.coreandroid.tracking.TrackingManager

/**
 * Tracks when the referral text offered for sharing is copied instead (the share sheet's copy
 * action), and then stops listening.
 */
class ReferralClipboardListener(
    private val clipboardManager: ClipboardManager,
    private val trackingManager: TrackingManager,
) : ClipboardManager.OnPrimaryClipChangedListener {

    var shareText: String? = null

    override fun onPrimaryClipChanged() {
        val copied = clipboardManager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
        if (copied != null && copied == shareText) {
            trackingManager.trackEvent(null, REFERRAL_LINK_COPIED)
            clipboardManager.removePrimaryClipChangedListener(this)
        }
    }

    private companion object {
        const val REFERRAL_LINK_COPIED = "referral_link_copied"
    }
}
