/*
 * Implements AccountChooser by doing nothing: register ignores the context, field and button and
 * returns an empty Disposable with no work attached.
 */
package de.lanrovo.app.core.developer

import android.content.Context
import android.widget.EditText

import de.lanrovo.coreandroid.ui.widget.TRFabButton

import io.reactivex.rxjava3.disposables.Disposable

class NoOpAccountChooser : AccountChooser {

    override fun register(context: Context, inputNumber: EditText, submitButton: TRFabButton): Disposable = Disposable.empty()
}
