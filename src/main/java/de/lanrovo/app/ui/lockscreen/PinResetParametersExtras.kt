/*
 * Fills an Intent for the PIN reset screen with the reset return parameters plus a start screen
 * id, so the reset flow opens at its Start step.
 */
package de.lanrovo.app.ui.lockscreen

import android.content.Intent
import de.lanrovo.app.ui.reset.pin.ResetPinActivity
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class PinResetParametersExtras(
    private val pinResetParameters: LockScreenViewModelContract.PinResetReturnParameters
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("extra.string.phone_number", pinResetParameters.phoneNumber)
        intent.putExtra("extra.int.countdown", pinResetParameters.countdown)
        intent.putExtra("extra.string.process_id", pinResetParameters.processId)
        intent.putExtra("extra.boolean.puk_required", pinResetParameters.pukRequired)
        // Always Start here, whatever the parameters contain.
        intent.putExtra("extra.int.start_screen", ResetPinActivity.StartScreen.Start.id)
    }
}
