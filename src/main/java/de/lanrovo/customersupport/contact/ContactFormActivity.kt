/*
 * Hosts the contact form screen. A caller launches it for a result through start, which packs the
 * categorization and a title into an ExtraTicketInformation extra. onCreate reads that extra back
 * and puts a ContactFormFragment built from it into the generic fragment container.
 */
package de.lanrovo.customersupport.contact

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.customersupport.R

class ContactFormActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName = this::class.java.simpleName

    companion object {
        fun start(
            activity: FragmentActivity,
            requestCode: Int,
            categorization: String,
            title: String? = null,
        ) {
            // This extra key must match the one read in extraTicketInformationFrom. A null title
            // falls back to the generic help center subject string.
            val intent = Intent(activity, ContactFormActivity::class.java).apply {
                putExtra(
                    "de.lanrovo.customer_support.contact.categorization",
                    ExtraTicketInformation(
                        categorization = categorization,
                        categoryTitle = title
                            ?: activity.getString(R.string.help_center_contact_generic_subject)
                    )
                )
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is read before the savedInstanceState check, so a launch without it throws
        // even on recreation.
        val extraArguments = extraTicketInformationFrom(intent.extras)

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and replacing it would swap in a fresh one and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frameFragment,
                    ContactFormFragment.newInstance(extraArguments)
                )
                .commitNow()
        }
    }

    /**
     * Throws IllegalArgumentException when the extras bundle is null or the key is absent, so the
     * fragment is never built without ticket information.
     */
    private fun extraTicketInformationFrom(bundle: Bundle?): ExtraTicketInformation {
        return bundle?.getParcelable("de.lanrovo.customer_support.contact.categorization")
            ?: throw IllegalArgumentException("No extra ticket information provided")
    }
}
