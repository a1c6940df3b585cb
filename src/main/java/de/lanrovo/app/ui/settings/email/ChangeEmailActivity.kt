package de.lanrovo.app.ui.settings.email

import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class ChangeEmailActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = "change_email"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to an empty email and false. These keys must match the ones the
        // fragment reads from its arguments.
        val email = intent.getStringExtra("extra.string.email") ?: ""
        val emailValidated = intent.getBooleanExtra("extra.boolean.email_validated", false)

        // Only the first creation builds the fragment from the intent extras; after recreation the
        // restored fragment keeps what the user entered.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.frameFragment,
                    ChangeEmailFragment.newInstance(email, emailValidated),
                    "root_fragment"
                )
                .commit()
        }
    }
}
