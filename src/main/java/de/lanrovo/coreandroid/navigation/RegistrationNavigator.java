/*
 * Registration navigation: two methods only return Intents for the intro and phone-number screens
 * and leave the launch to the caller, while the open methods navigate directly, including to three
 * checkpoints.
 */
package de.lanrovo.coreandroid.navigation;

import android.app.Activity;
import android.content.Intent;

public interface RegistrationNavigator {
    Intent getIntentForIntroScreen(Activity activity);

    Intent getIntentForRegistrationPhoneNumberScreen(Activity activity);

    void openRegistrationPhoneNumberScreen(Activity activity);

    void openCheckpointBeforePersonalData(Activity activity);

    void openCheckpointBeforeKyc(Activity activity);

    void openCheckpointBeforeExperience(Activity activity);
}
