/*
 * Parcelable survey modal destination; the Survey case carries survey params through Parcelize.
 */
package de.lanrovo.survey.v2

import android.os.Parcelable
import de.lanrovo.survey.v2.domain.SurveyParams
import kotlinx.parcelize.Parcelize

sealed class SurveyModalTarget : Parcelable {
    @Parcelize
    data class Survey(val params: SurveyParams) : SurveyModalTarget()
}
