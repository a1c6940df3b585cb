/*
 * Contract for a proof-selection view model: callers push document selections and back clicks
 * through input, and observe UI models and OneShotEvent-wrapped navigation events through output,
 * alongside NodeLifecycle hooks.
 */
package de.lanrovo.profile.personaldata.presentation.citizenship.proofselection

import android.os.Parcelable

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.OneShotEvent

import de.lanrovo.navigation.node.lifecycle.NodeLifecycle

import io.reactivex.rxjava3.core.Observable

import kotlinx.parcelize.Parcelize

interface PersonalDataChangeCitizenshipProofSelectionViewModelContract : NodeLifecycle {

    val input: ProofSelectionInput

    val output: ProofSelectionOutput

    interface ProofSelectionInput {
        fun onItemSelected(proofDocument: ProofDocument)
        fun onBackButtonClicked()
    }

    interface ProofSelectionOutput {
        val navigationEvents: Observable<OneShotEvent<ProofSelectionNavigation>>
        val uiModel: Observable<ProofSelectionUiModel>
    }

    /**
     * Parcelable so it can travel in a Bundle; newRegion is required while oldRegion is nullable.
     */
    @Parcelize
    data class ProofSelectionArgs(val newRegion: Region, val oldRegion: Region?) : Parcelable
}
