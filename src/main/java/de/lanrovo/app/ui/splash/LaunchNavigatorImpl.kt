/*
 * Restarts the app's entry flow by launching LaunchActivity as the root of a fresh task.
 */
package de.lanrovo.app.ui.splash

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import de.lanrovo.coreandroid.navigation.LaunchNavigator

class LaunchNavigatorImpl : LaunchNavigator {
    override fun startLaunchAsNewTask(activity: FragmentActivity) {
        val intent = Intent(activity, LaunchActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK and removes every activity already
        // in the target task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent, null)
    }
}
