/*
 * Parcelable survey destinations, with Parcelize generating the Parcel code: an explainer built
 * from survey params, and a question step holding a question result plus a success screen.
 */
package de.lanrovo.survey.v2

import android.os.Parcelable
import de.lanrovo.survey.v2.domain.SurveyParams
import de.lanrovo.survey.v2.domain.model.response.Survey
import de.lanrovo.survey.v2.question.SurveyQuestionResult
import kotlinx.parcelize.Parcelize

sealed class SurveyTarget : Parcelable {

    @Parcelize
    data class SurveyExplainer(val params: SurveyParams) : SurveyTarget()

    @Parcelize
    data class SurveyQuestion(
        val surveyQuestionResult: SurveyQuestionResult,
        val successNotificationMessage: Survey.SuccessScreen,
    ) : SurveyTarget()
}
