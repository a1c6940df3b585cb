/*
 * Dialog callback that only dismisses the dialog it is given, nothing else.
 */
package de.lanrovo.coreandroid

import android.app.Dialog

@Suppress("ObjectPropertyName")
private object FileSizeExceededDismissAction : Function1<Dialog, Unit> {
    override operator fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
