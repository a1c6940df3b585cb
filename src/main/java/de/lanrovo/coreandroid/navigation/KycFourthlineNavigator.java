/*
 * Navigation contract that starts a verification flow for an identifier, with a flag that controls
 * whether onboarding is added to the stack.
 */
package de.lanrovo.coreandroid.navigation;

import androidx.fragment.app.FragmentActivity;

public interface KycFourthlineNavigator {
    void start(FragmentActivity activity, String identifier, boolean addOnboardingToStack);
}
