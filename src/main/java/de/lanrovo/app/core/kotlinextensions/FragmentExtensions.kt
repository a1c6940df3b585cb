package de.lanrovo.app.core.kotlinextensions

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Invalidates the backstack, replaces current fragment with the new one
 * and adds the fragment to the backstack
 */
fun FragmentManager.showFragmentCleanBackStack(resId: Int, fragment: Fragment) {
    // Every back stack entry is popped synchronously first, so the new fragment becomes the only
    // entry.
    clearBackStack(this)

    beginTransaction()
        .replace(resId, fragment, fragment::class.java.simpleName)
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .addToBackStack(fragment::class.java.simpleName)
        .commit()
}

/**
 * A null manager does nothing; a null name with the inclusive flag pops all entries.
 */
fun clearBackStack(manager: FragmentManager?) {
    manager?.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * Returns the total height of the current display
 */
val Resources.screenHeight: Int
    get() = displayMetrics.heightPixels
