/*
 * Hands the dialog to the supplied listener and does not dismiss it, so the listener decides
 * whether it closes.
 */
package de.lanrovo.coreandroid

import android.app.Dialog
import android.content.Context

private class PayoutBlockedClickWrapper(context: Context, private val clickListener: ((Dialog) -> Unit)) :
    Function1<Dialog, Unit> {
    override operator fun invoke(dialog: Dialog) {
        clickListener.invoke(dialog)
    }
}
