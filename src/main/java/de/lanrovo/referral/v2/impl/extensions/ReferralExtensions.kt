/*
 * Activity helpers for sharing the referral text. One registers ReferralClipboardListener to
 * notice the text being copied; the other opens the system share sheet and has the chosen app
 * reported by broadcast.
 */
package de.lanrovo.referral.v2.impl.extensions

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import de.lanrovo.referral.v2.impl.presentation.ReferralClipboardListener
import de.lanrovo.referral.v2.impl.receiver.ShareReferralBroadcastReceiver

/**
 * Listens for [shareText] being copied to the clipboard.
 */
fun Activity.listenForClipboardChanges(shareText: String, listener: ReferralClipboardListener) {
    listener.shareText = shareText
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Removing before adding keeps the listener registered only once when this runs again.
    clipboardManager.removePrimaryClipChangedListener(listener)
    clipboardManager.addPrimaryClipChangedListener(listener)
}

/**
 * Opens the share sheet with [shareText]; the app chosen is reported to ShareReferralBroadcastReceiver.
 */
fun Activity.shareReferral(shareText: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText)
    // FLAG_MUTABLE lets the system add the chosen component to the broadcast intent; request code
    // 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share.
    val chosen = PendingIntent.getBroadcast(
        this,
        0,
        Intent(this, ShareReferralBroadcastReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )
    startActivity(Intent.createChooser(send, null, chosen.intentSender))
}
