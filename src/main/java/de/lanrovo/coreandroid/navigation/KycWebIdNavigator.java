/*
 * Navigation contract that opens the intro screen of a verification flow for the given identifier.
 */
package de.lanrovo.coreandroid.navigation;

import androidx.fragment.app.FragmentActivity;

public interface KycWebIdNavigator {
    void openIntro(FragmentActivity activity, String identifier);
}
