/*
 * Hosts a BreakdownListFragment in a generic single-fragment layout. The companion start method
 * flattens BreakdownListArgs into intent extras, using the fragment's key constants. onCreate
 * reads both extras back and throws IllegalArgumentException if either is absent. It then hands
 * them to the fragment through its arguments.
 */
package de.lanrovo.app.ui.breakdown

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

class BreakdownListActivity : BaseActivity(R.layout.activity_generic_fragment) {

    companion object {
        fun start(activity: Activity, args: InstrumentModel.BreakdownListArgs) {
            val intent = Intent(activity, BreakdownListActivity::class.java).apply {
                // The items are copied into an ArrayList, the collection type that
                // getParcelableArrayListExtra reads back in onCreate.
                putExtra(BreakdownListFragment.EXTRA_PARCELABLE_BREAKDOWN_LIST, ArrayList<InstrumentModel.GraphicBreakdownUiModel>(args.items))
                // The title is resolved to plain text with the caller's resources, so the intent
                // carries only a string.
                putExtra(BreakdownListFragment.EXTRA_STRING_BREAKDOWN_TITLE, args.title.resolve(activity.resources))
            }
            activity.startActivity(intent)
        }
    }

    override val trackingScreenName: String
        get() = BreakdownListActivity::class.java.simpleName

    /**
     * The extras are checked on every creation, but the fragment is added only on the first; after
     * a configuration change the restored fragment keeps its state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The element type must match what start put in. The list is not kept here and is only
        // forwarded into the fragment's arguments.
        val breakdownList = intent.getParcelableArrayListExtra<InstrumentModel.GraphicBreakdownUiModel>(BreakdownListFragment.EXTRA_PARCELABLE_BREAKDOWN_LIST) ?: throw IllegalArgumentException("Breakdown list is missing")
        val breakdownTitle = intent.getStringExtra(BreakdownListFragment.EXTRA_STRING_BREAKDOWN_TITLE) ?: throw IllegalArgumentException("Breakdown title is missing")

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // replace clears whatever frameFragment already holds and tags the new fragment as
                // root_fragment for FragmentManager lookups.
                replace(R.id.frameFragment, BreakdownListFragment.newInstance(breakdownTitle, breakdownList), "root_fragment")
            }
        }
    }
}
