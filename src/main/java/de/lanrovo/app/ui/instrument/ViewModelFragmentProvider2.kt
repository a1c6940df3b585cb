/*
 * Supplier that returns the same Fragment it was constructed with.
 */
package de.lanrovo.app.ui.instrument

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
