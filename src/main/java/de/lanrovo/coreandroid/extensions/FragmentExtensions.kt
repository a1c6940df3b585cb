/*
 * Fragment-side helpers that hand work to the fragment manager or the hosting activity: a replace
 * transaction put on the back stack, toolbar and back-press setup routed through the activity, and
 * getters that log an error instead of throwing when the action bar or context is missing.
 */
package de.lanrovo.coreandroid.extensions

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import de.lanrovo.coreandroid.base.renderToolbar
import timber.log.Timber

fun FragmentManager.showFragment(@IdRes containerId: Int, fragment: Fragment) {
    beginTransaction().apply {
        slideInOutTransition()
        // The fragment's simple class name serves as both its tag and its back-stack entry name,
        // so popping by that name targets this transaction.
        replace(containerId, fragment, fragment.javaClass.simpleName)
        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        addToBackStack(fragment.javaClass.simpleName)
        commit()
    }
}

fun Fragment.setSupportToolbar(toolbar: Toolbar, applyChanges: (ActionBar) -> Unit = {}) {
    (requireActivity() as? AppCompatActivity)?.renderToolbar(toolbar, applyChanges)
}

fun Fragment.supportActionBar(): ActionBar? {
    // Yields null and logs when the host is not an AppCompatActivity or has no support action bar;
    // requireActivity still throws if the fragment is detached.
    val bar = (requireActivity() as? AppCompatActivity)?.supportActionBar
    if (bar == null) {
        Timber.e(IllegalStateException("No support toolbar has been set"))
    }
    return bar
}

fun Fragment.registerBackPressBehavior(behavior: (OnBackPressedCallback) -> Unit) =
        requireActivity().registerBackPressBehavior(behavior)

fun Fragment.hostContext(): Context? {
    if (context == null) {
        Timber.e(IllegalStateException("Tried to access context from fragment but was null, this is a potential leak"))
    }
    return context
}
