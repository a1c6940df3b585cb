/*
 * Parcelable pairing a survey with its collected answers, passed to each question screen as its
 * argument.
 */
package de.lanrovo.survey.v2.question

import android.os.Parcelable
import de.lanrovo.survey.v2.domain.model.request.SurveyResult
import de.lanrovo.survey.v2.domain.model.response.Survey
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyQuestionResult(
    val survey: Survey,
    val surveyResult: SurveyResult,
): Parcelable
