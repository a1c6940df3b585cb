package de.lanrovo.profile.personaldata.presentation.citizenship

import de.lanrovo.common.feature.models.Region

sealed class ProfilePersonalDataChangeCitizenshipMainResult {

    data object Back : ProfilePersonalDataChangeCitizenshipMainResult()

    /**
     * The proof of [newRegion] is asked for next; [oldRegion] is the citizenship it replaces.
     */
    data class ProofSelection(val newRegion: Region, val oldRegion: Region?) : ProfilePersonalDataChangeCitizenshipMainResult()
}
