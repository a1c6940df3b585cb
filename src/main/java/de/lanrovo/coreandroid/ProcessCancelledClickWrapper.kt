/*
 * Passes the dialog to the supplied listener without dismissing it, so closing is up to the
 * listener.
 */
package de.lanrovo.coreandroid

import android.app.Dialog
import android.content.Context

private class ProcessCancelledClickWrapper(context: Context, private val clickListener: ((Dialog) -> Unit)) :
    Function1<Dialog, Unit> {
    override operator fun invoke(it: Dialog) {
        clickListener.invoke(it)
    }
}
