/*
 * Hosts a single instrument screen in a generic fragment container, choosing between two fragment
 * implementations by a feature flag. start builds the intent with the instrument id and screen
 * type. onCreate reads both back and, on a fresh launch only, installs the chosen fragment. The
 * screen type reaches only the older fragment; the V2 fragment receives just the id.
 */
package de.lanrovo.app.ui.instrument

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import de.lanrovo.app.R
import de.lanrovo.app.ui.instrumentV2.InstrumentFragmentV2
import de.lanrovo.common.feature.flag.FeatureFlag
import de.lanrovo.common.feature.flag.FeatureFlagInstrumentV2
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType

import javax.inject.Inject

class InstrumentActivity : BaseActivity(R.layout.activity_generic_fragment) {

    /**
     * This is read in onCreate after super.onCreate, so injection must be done by then; reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val instrumentId = intent?.getStringExtra(EXTRA_STRING_INSTRUMENT_ID)
        // An absent or null extra falls back to BuySell, for example when the intent was built
        // without start.
        val instrumentScreenType =
            intent?.getSerializableExtra(
                EXTRA_ENUM_INSTRUMENT_SCREEN_TYPE
            ) as InstrumentScreenType? ?: InstrumentScreenType.BuySell

        // The flag is checked only on a fresh launch; on recreation the restored fragment stays
        // even if the flag has changed since.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Choose the appropriate fragment based on the feature flag
            val fragment = if (instrumentV2FeatureEnabled()) {
                InstrumentFragmentV2.newInstance(instrumentId)
            } else {
                InstrumentFragment.newInstance(instrumentId, instrumentScreenType)
            }

            // Replace leaves a single fragment under ROOT_FRAGMENT_TAG in the container. After
            // recreation the restored fragment keeps its state.
            transaction.replace(
                R.id.frameFragment, fragment, ROOT_FRAGMENT_TAG
            )
            transaction.commit()
        }
    }

    private fun instrumentV2FeatureEnabled() =
        isFeatureEnabled(FeatureFlagInstrumentV2.INSTANCE)

    private fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean {
        return featureFlagProvider.isFeatureEnabled(featureFlag)
    }

    companion object {
        private const val EXTRA_STRING_INSTRUMENT_ID = "extra.string.instrument_id"
        private const val EXTRA_ENUM_INSTRUMENT_SCREEN_TYPE = "extra.enum.instrument_screen_type"
        private const val ROOT_FRAGMENT_TAG = "root_fragment"

        fun start(activity: Activity, instrumentId: String, screenType: InstrumentScreenType) {
            val intent =
                Intent(activity, InstrumentActivity::class.java)
                    .putExtra(EXTRA_STRING_INSTRUMENT_ID, instrumentId)
                    .putExtra(EXTRA_ENUM_INSTRUMENT_SCREEN_TYPE, screenType)
            activity.startActivity(intent)
        }
    }
}
