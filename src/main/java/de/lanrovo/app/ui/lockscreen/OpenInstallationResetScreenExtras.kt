/*
 * Copies installation-reset return parameters into an Intent as extras (phone number, process id
 * and countdown) under string keys that the receiving screen must read with the same names.
 */
package de.lanrovo.app.ui.lockscreen

import android.content.Intent
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class OpenInstallationResetScreenExtras(
    private val installationResetReturnParameters: LockScreenViewModelContract.InstallationResetReturnParameters
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("extra.string.phone_number", installationResetReturnParameters.phoneNumber)
        intent.putExtra("extra.string.process_id", installationResetReturnParameters.processId)
        intent.putExtra("extra.int.countdown", installationResetReturnParameters.countdown)
    }
}
