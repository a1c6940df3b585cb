/*
 * Navigation contract that starts the launch screen from an activity as a new task.
 */
package de.lanrovo.coreandroid.navigation;

import androidx.fragment.app.FragmentActivity;

public interface LaunchNavigator {
    void startLaunchAsNewTask(FragmentActivity activity);
}
