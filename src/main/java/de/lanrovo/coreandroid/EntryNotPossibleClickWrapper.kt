/*
 * Calls the supplied listener with the dialog, then dismisses it; a throwing listener skips the
 * dismiss.
 */
package de.lanrovo.coreandroid

import android.app.Dialog
import android.content.Context

private class EntryNotPossibleClickWrapper(
    context: Context,
    private val clickListener: ((Dialog) -> Unit)
) :
    Function1<Dialog, Unit> {
    override operator fun invoke(dialog: Dialog) {
        clickListener.invoke(dialog)
        dialog.dismiss()
    }
}
