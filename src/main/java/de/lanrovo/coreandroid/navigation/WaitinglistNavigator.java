/*
 * Waiting-list navigation: it returns an Intent for the start-screen position, opens e-mail entry
 * for a Region, or opens verification for an e-mail.
 */
package de.lanrovo.coreandroid.navigation;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import de.lanrovo.common.feature.models.Region;

public interface WaitinglistNavigator {
    Intent getIntentForStartScreenPosition(FragmentActivity activity);

    void openEnterEmail(FragmentActivity activity, Region region);

    void openEmailVerification(FragmentActivity activity, String email);
}
