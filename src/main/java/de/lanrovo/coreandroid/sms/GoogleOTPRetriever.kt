/*
 * Reads a one-time code from an incoming SMS through the SMS User Consent API. startListening
 * registers a receiver that asks the user for consent when an SMS arrives. The host must then
 * forward its activity result to onActivityResult, which pulls a digit run of the configured
 * length from the message. stopListening unregisters the receiver.
 */
package de.lanrovo.coreandroid.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * An OTPRetriever that uses the SMS User Consent API to read the code
 * from an incoming SMS message.
 */
class GoogleOTPRetriever(private val codeFormat: CodeFormat) :
    OTPRetriever {

    private var smsVerificationReceiver: SmsVerificationReceiver? = null

    override fun startListening(activity: Activity) {
        startListening(activity, SmsVerificationReceiver.ActivitySmsConsentDisplay(activity))
    }

    fun startListening(fragment: Fragment) {
        startListening(fragment.requireContext(), SmsVerificationReceiver.FragmentSmsConsentDisplay(
            fragment
        )
        )
    }

    private fun startListening(context: Context, activityResultDisplayer: SmsVerificationReceiver.SmsConsentDisplay) {
        smsVerificationReceiver =
            SmsVerificationReceiver(activityResultDisplayer)

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // Passing SEND_PERMISSION means only a broadcaster holding that permission can deliver to
        // this receiver.
        context.registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )

        // A null sender asks for consent on an SMS from any sender.
        SmsRetriever.getClient(context)
            .startSmsUserConsent(null)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onSuccess: (smsCode: String) -> Unit
    ) {
        // Results with another request code, a cancelled consent or no data are ignored, and
        // onSuccess is not called.
        if (requestCode == SmsVerificationReceiver.CONSENT_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            parseOtp(data)?.let(onSuccess)
        }
    }

    private fun parseOtp(data: Intent): String? {

        val otp = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.run {
            // First digit run of exactly the format's length: FOUR_DIGIT on "Code 123456" yields
            // no match.
            Regex("(?<![0-9])${codeFormat.regex.pattern}(?![0-9])").find(this)?.value
        }

        return otp
    }

    override fun stopListening(context: Context) {

        smsVerificationReceiver?.let {
            context.unregisterReceiver(it)
        }

        // Cleared so that a second stopListening call does not unregister again.
        smsVerificationReceiver = null
    }

    enum class CodeFormat(val regex: Regex) {
        FOUR_DIGIT(Regex("[0-9]{4}")),
        SIX_DIGIT(Regex("[0-9]{6}"))
    }
}
