/*
 * Hosts the composition list screen for one instrument. start puts the instrument ID into the
 * launching intent. onCreate reads it back through getInstrumentId, which throws when the ID is
 * absent. On first creation it places a CompositionListFragment built with that ID into the frame.
 */
package de.lanrovo.app.ui.composition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

class CompositionListActivity : BaseActivity(R.layout.activity_generic_fragment) {
    override val trackingScreenName = CompositionListActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ID is read before the savedInstanceState check, so a missing ID fails even when the
        // activity is recreated.
        val instrumentId = getInstrumentId(intent)
        // Only the first onCreate adds the fragment; after recreation the restored one keeps its
        // state.
        if (savedInstanceState == null) {
            val fragment = CompositionListFragment.newInstance(instrumentId)
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameFragment, fragment, "root_fragment")
                .commit()
        }
    }


    companion object {
        /**
         * This key is shared by start and getInstrumentId. The fragment has a separate constant
         * holding the same string.
         */
        private const val EXTRA_INSTRUMENT_ID = "extra.parcelable.instrument.id"

        fun start(activity: Activity, instrumentId: String) {
            val intent = Intent(activity, CompositionListActivity::class.java).apply {
                putExtra(EXTRA_INSTRUMENT_ID, instrumentId)
            }
            activity.startActivity(intent)
        }

        fun getInstrumentId(intent: Intent): String =
            intent.getStringExtra(EXTRA_INSTRUMENT_ID) ?:
            throw IllegalArgumentException("Instrument ID is missing")
    }
}
