/*
 * Sets the fast slide animations on a fragment transaction: entering from the right, leaving left,
 * and the mirrored pair when popped.
 */
package de.lanrovo.coreandroid.extensions

import androidx.fragment.app.FragmentTransaction
import de.lanrovo.coreandroid.R

fun FragmentTransaction.slideInOutTransition(): FragmentTransaction =
    setCustomAnimations(
        R.anim.slide_in_right_fast,
        R.anim.slide_out_left_fast,
        R.anim.slide_in_left_fast,
        R.anim.slide_out_right_fast)
