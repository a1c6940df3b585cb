/*
 * Launches the PIN reset screen for each PIN reset event, using the subscriber's activity as the
 * context for an explicit Intent.
 */
package de.lanrovo.app.ui.lockscreen

import android.content.Context
import android.content.Intent
import de.lanrovo.app.ui.reset.pin.ResetPinActivity
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class PinResetParametersHandler(
    private val subscriber: PinResetParametersSubscriber
) : (LockScreenViewModelContract.PinResetReturnParameters) -> Unit {

    override fun invoke(pinResetParameters: LockScreenViewModelContract.PinResetReturnParameters) {
        val context: Context = subscriber.activity
        val intent = Intent(context, ResetPinActivity::class.java)
        // Extras are filled in before startActivity, because the Intent is delivered as it stands
        // at that call.
        PinResetParametersExtras(pinResetParameters).invoke(intent)
        context.startActivity(intent, null)
    }
}
