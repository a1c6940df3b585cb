/*
 * Dialog callback that only dismisses the dialog it is given, nothing else.
 */
package de.lanrovo.coreandroid

import android.app.Dialog

@Suppress("ObjectPropertyName")
private object InvalidZipCodeDismissAction : Function1<Dialog, Unit> {
    override operator fun invoke(it: Dialog) {
        it.dismiss()
    }
}
