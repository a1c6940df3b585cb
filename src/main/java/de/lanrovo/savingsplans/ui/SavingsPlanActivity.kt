/*
 * Hosts the savings plan flow in one frame, starting with the interval selection step. The
 * companion reads the launch intent into a create or edit mode, and the activity's module uses
 * that mode for injection. That lookup throws when neither extra is present.
 */
package de.lanrovo.savingsplans.ui

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.savingsplans.R
import de.lanrovo.savingsplans.ui.fragments.interval.IntervalSelectionFragment

class SavingsPlanActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including restores, so any fragment restored into the frame gets
        // replaced by a fresh one.
        val fragment = IntervalSelectionFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameFragment, fragment, "savings_plan_creation_root_fragment")
            commit()
        }
    }

    companion object {
        /**
         * The plan extra is checked first. An intent with both extras becomes Edit, and its
         * instrument ID extra is ignored.
         */
        fun getMode(intent: Intent, gson: Gson): SavingsPlanMode {
            return when {
                intent.hasExtra("EXTRA.SAVINGS_PLAN") -> {
                    // The plan is parsed from a JSON string with Gson.
                    val savingsPlan = gson.fromJson(intent.getStringExtra("EXTRA.SAVINGS_PLAN"), AttributeAction.SavingsPlan::class.java)
                    return SavingsPlanMode.Edit(savingsPlan)
                }
                intent.hasExtra("EXTRA.INSTRUMENT.ID") -> {
                    // The extra can be present with a null value, and that case throws as well.
                    val instrumentId = intent.getStringExtra("EXTRA.INSTRUMENT.ID") ?: throw IllegalArgumentException("Must provide instrument ID")
                    return SavingsPlanMode.Create(instrumentId)
                }
                else -> throw IllegalArgumentException("No parameters provided")
            }
        }
    }
}
