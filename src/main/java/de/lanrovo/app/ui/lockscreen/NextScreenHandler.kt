/*
 * Sends the next-screen decision to the activity. Registration starts registration with its
 * payload, Active opens the home screen, and UnlockOnly only finishes the lock screen.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.coreandroid.extensions.exhaustive
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModelContract

internal class NextScreenHandler(
    private val subscriber: NextScreenSubscriber
) : (LockScreenViewModelContract.NextScreenType) -> Unit {

    /**
     * Registration is matched by type because its instance is passed on, while Active and
     * UnlockOnly are compared by equality.
     */
    override fun invoke(nextScreenType: LockScreenViewModelContract.NextScreenType) = when (nextScreenType) {
        is LockScreenViewModelContract.NextScreenType.Registration ->
            subscriber.activity.startRegistration(nextScreenType)

        LockScreenViewModelContract.NextScreenType.Active ->
            subscriber.activity.startHomeScreen()

        LockScreenViewModelContract.NextScreenType.UnlockOnly ->
            subscriber.activity.finish()
    }.exhaustive
}
