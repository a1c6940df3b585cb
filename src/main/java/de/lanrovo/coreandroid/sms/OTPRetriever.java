package de.lanrovo.coreandroid.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for reading a one-time code from SMS. startListening and stopListening bracket one
 * listening session, and onActivityResult passes any extracted code to the callback.
 */
public interface OTPRetriever {
    /**
     * Start listening for incoming SMS
     *
     * @param activity Activity to listen in
     */
    void startListening(Activity activity);

    /**
     * Stop listening for SMS
     *
     * @param context Context to stop listening in
     */
    void stopListening(Context context);

    /**
     * Handle an activity result
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        Data Intent
     * @param callback    receives the extracted code
     */
    void onActivityResult(int requestCode, int resultCode, Intent data, Function1<? super String, Unit> callback);
}
