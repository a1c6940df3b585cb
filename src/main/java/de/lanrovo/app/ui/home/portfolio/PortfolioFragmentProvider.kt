/*
 * Supplies the fragment it was built with, returning the same instance on every call.
 */
package de.lanrovo.app.ui.home.portfolio

import androidx.fragment.app.Fragment

class PortfolioFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
