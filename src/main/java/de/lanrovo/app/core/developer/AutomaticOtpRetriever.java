/*
 * Contract taking a phone number and a code field and returning a Disposable.
 */
package de.lanrovo.app.core.developer;

import android.widget.EditText;

import io.reactivex.rxjava3.disposables.Disposable;

public interface AutomaticOtpRetriever {
    Disposable register(String phoneNumber, EditText etCode);
}
