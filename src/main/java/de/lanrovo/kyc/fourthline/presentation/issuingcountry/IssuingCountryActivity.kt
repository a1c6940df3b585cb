/*
 * Starts a full-screen container for the issuing-country fragment and shows that fragment in its
 * frame.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.fourthline.R

/**
 * An activity that hosts the [IssuingCountryFragment].
 */
internal class IssuingCountryActivity : BaseActivity(R.layout.activity_generic_fragment) {

    /**
     * Reports the runtime class name as the screen name for tracking.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and replacing again would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameFragment, IssuingCountryFragment.newInstance(), "root_fragment")
                .commit()
        }
    }

    companion object {
        /**
         * Starts the activity from the given one with a plain intent that carries no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, IssuingCountryActivity::class.java))
        }
    }
}
