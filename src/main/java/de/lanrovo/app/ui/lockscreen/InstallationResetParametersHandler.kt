/*
 * Shows the new-device dialog with the phone number and PIN from each installation-reset parameter
 * event, using the lock screen activity reached through the owning subscriber.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class InstallationResetParametersHandler(
    private val subscriber: InstallationResetParametersSubscriber
) : (LockScreenViewModelContract.InstallationResetParameters) -> Unit {

    override fun invoke(installationResetParameters: LockScreenViewModelContract.InstallationResetParameters) {
        subscriber.activity.showNewDeviceDialog(installationResetParameters.phoneNumber, installationResetParameters.pin)
    }
}
