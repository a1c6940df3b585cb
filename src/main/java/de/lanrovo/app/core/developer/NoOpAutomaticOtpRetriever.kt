/*
 * Implements AutomaticOtpRetriever without reading any code; register ignores both arguments and
 * returns an empty Disposable.
 */
package de.lanrovo.app.core.developer

import android.widget.EditText

import io.reactivex.rxjava3.disposables.Disposable

class NoOpAutomaticOtpRetriever : AutomaticOtpRetriever {

    override fun register(phoneNumber: String, pinCodeView: EditText): Disposable = Disposable.empty()
}
