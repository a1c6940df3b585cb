/*
 * Implements OTPRetriever with no behaviour: listening never starts and onActivityResult never
 * calls onSuccess, so no SMS code reaches the caller.
 */
package de.lanrovo.kyc.webid.di

import android.app.Activity
import android.content.Context
import android.content.Intent

import de.lanrovo.coreandroid.sms.OTPRetriever

class DummyOTPRetriever: OTPRetriever {

    override fun startListening(activity: Activity) {}
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onSuccess: (String) -> Unit
    ) {}

    override fun stopListening(context: Context) {}
}
