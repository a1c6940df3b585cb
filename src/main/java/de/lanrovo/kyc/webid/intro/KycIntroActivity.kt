/*
 * Hosts the KYC intro screen in a generic fragment container. Callers use start to pass the terms
 * link as an intent extra, and onCreate reads it back through getTncLink to build the root
 * fragment.
 */
package de.lanrovo.kyc.webid.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.webid.R

class KycIntroActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = KycIntroActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.frameFragment,
                RegistrationKycIntroFragment.newInstance(getTncLink(intent)),
                "root_fragment"
            )
        }.commit()
    }

    companion object {

        fun start(
            activity: Activity,
            tncLink: String,
        ) {
            val intent = Intent(activity, KycIntroActivity::class.java)
                .putExtra(EXTRA_TNC_LINK, tncLink)
            activity.startActivity(intent)
        }

        fun getTncLink(intent: Intent?): String {
            // A missing extra fails fast instead of building the screen with no link.
            return intent?.getStringExtra(EXTRA_TNC_LINK) ?: throw IllegalArgumentException("Tnc link is missing")
        }

        private const val EXTRA_TNC_LINK = "extra.string.webidintro.tnc_link"
    }
}
