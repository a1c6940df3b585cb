/*
 * Receives the SMS-retrieved broadcast and, when its status is success, opens the consent screen
 * from its extras through a SmsConsentDisplay. That display lets either an activity or a fragment
 * start the screen for a result under CONSENT_REQUEST_CODE, so the result returns to the matching
 * onActivityResult.
 */
package de.lanrovo.coreandroid.sms

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

internal class SmsVerificationReceiver(private val smsConsentActivity: SmsConsentDisplay) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                askForSmsConsent(smsConsentActivity, extras!!)
            }
        }
    }

    private fun askForSmsConsent(activity: SmsConsentDisplay, extras: Bundle) {

        val intent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

        try {
            // When this is swallowed, no result comes back, so no code is delivered.
            activity.show(intent, CONSENT_REQUEST_CODE)
        } catch (exception: ActivityNotFoundException) {
            // No activity can handle the consent intent; ignore
        }
    }

    interface SmsConsentDisplay {
        fun show(intent: Intent?, requestCode: Int)
    }

    class FragmentSmsConsentDisplay(private val fragment: Fragment) :
        SmsConsentDisplay {
        override fun show(intent: Intent?, requestCode: Int) {
            // A fragment result is delivered to that fragment's onActivityResult rather than to
            // the activity's.
            fragment.startActivityForResult(intent!!, requestCode)
        }

    }

    class ActivitySmsConsentDisplay(private val activity: Activity) :
        SmsConsentDisplay {
        override fun show(intent: Intent?, requestCode: Int) {
            activity.startActivityForResult(intent, requestCode)
        }

    }

    companion object {
        /**
         * onActivityResult matches on this value, so it must not clash with other request codes
         * the same host uses.
         */
        const val CONSENT_REQUEST_CODE = 1567
    }
}
