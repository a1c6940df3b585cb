/*
 * Maps each RegistrationNavigator call onto RegistrationActivity, passing a StartScreen value that
 * decides which screen the activity opens with. Some methods start the activity directly and
 * others only return an Intent. The checkpoint methods all go through openCheckpoint, which
 * replaces the current task.
 */
package de.lanrovo.app.ui.registration

import android.app.Activity
import android.content.Intent

import de.lanrovo.coreandroid.navigation.RegistrationNavigator

class RegistrationNavigatorImpl : RegistrationNavigator {
    override fun openRegistrationPhoneNumberScreen(activity: Activity) {
        RegistrationActivity.start(activity, RegistrationActivity.StartScreen.RegistrationPhoneNumber)
    }

    /**
     * Returns the Intent without starting it, so the caller decides when to launch it and which
     * flags to add.
     */
    override fun getIntentForIntroScreen(activity: Activity): Intent =
        RegistrationActivity.intent(activity, RegistrationActivity.StartScreen.Intro)

    override fun getIntentForRegistrationPhoneNumberScreen(activity: Activity): Intent =
        RegistrationActivity.intent(activity, RegistrationActivity.StartScreen.RegistrationPhoneNumber)

    override fun openCheckpointBeforeExperience(activity: Activity) =
        openCheckpoint(activity, RegistrationActivity.StartScreen.CheckpointKyc)

    override fun openCheckpointBeforePersonalData(activity: Activity) =
        openCheckpoint(activity, RegistrationActivity.StartScreen.CheckpointAccount)

    override fun openCheckpointBeforeKyc(activity: Activity) =
        openCheckpoint(activity, RegistrationActivity.StartScreen.CheckpointPersonal)

    /**
     * NEW_TASK together with CLEAR_TASK clears the target task before launch, so the chosen screen
     * becomes its root and back cannot return to earlier screens; setFlags also replaces any flags
     * the intent already had.
     */
    private fun openCheckpoint(activity: Activity, screen: RegistrationActivity.StartScreen) {
        activity.startActivity(
            RegistrationActivity.intent(activity, screen)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
        )
    }
}
