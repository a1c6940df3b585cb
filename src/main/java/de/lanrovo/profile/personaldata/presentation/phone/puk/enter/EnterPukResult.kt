package de.lanrovo.profile.personaldata.presentation.phone.puk.enter

import de.lanrovo.common.feature.models.Region
import de.lanrovo.profile.personaldata.data.datasource.MobileNumberChangeFlow

/**
 * A PUK was accepted: the change goes on in [flow] with the new number's screen, starting from the
 * current number.
 */
data class EnterPukResult(
    val flow: MobileNumberChangeFlow,
    val region: Region,
    val phoneNumber: String,
)
