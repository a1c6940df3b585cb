/*
 * Passes installation-reset return parameters unchanged to the lock screen activity, which opens
 * the installation reset screen; the activity is reached through the owning subscriber.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class InstallationResetReturnHandler(
    private val subscriber: InstallationResetReturnSubscriber
) : (LockScreenViewModelContract.InstallationResetReturnParameters) -> Unit {

    override fun invoke(installationResetReturnParameters: LockScreenViewModelContract.InstallationResetReturnParameters) {
        subscriber.activity.openInstallationResetScreen(installationResetReturnParameters)
    }
}
