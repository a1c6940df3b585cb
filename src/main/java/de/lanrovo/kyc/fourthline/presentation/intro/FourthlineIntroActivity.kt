/*
 * Hosts FourthlineIntroFragment in a generic single-fragment layout. start puts the terms link
 * into an Intent extra and getTncLink reads it back, so the activity must be launched with that
 * extra.
 */
package de.lanrovo.kyc.fourthline.presentation.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.fourthline.R

class FourthlineIntroActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would duplicate it.
        if (savedInstanceState == null) with(supportFragmentManager.beginTransaction()) {
            replace(
                R.id.frameFragment,
                FourthlineIntroFragment.newInstance(getTncLink(intent)),
                "root_fragment"
            )
            commit()
        }
    }

    companion object {
        fun start(activity: Activity, tncLink: String) {
            activity.startActivity(
                Intent(activity, FourthlineIntroActivity::class.java)
                    .putExtra("extra.string.fourtlineintro.tnc_link", tncLink)
            )
        }

        /**
         * Throws IllegalArgumentException when the intent or its extra is missing, so onCreate
         * fails at once.
         */
        fun getTncLink(intent: Intent?): String {
            return intent?.getStringExtra("extra.string.fourtlineintro.tnc_link")
                ?: throw IllegalArgumentException("Tnc link is missing")
        }
    }
}
