package de.lanrovo.survey.v2.question

import de.lanrovo.navigationdeeplinks.DeepLink

sealed class QuestionEvents {
    data class QuestionAnswered(val surveyQuestionResult: SurveyQuestionResult) : QuestionEvents()

    data object QuestionBack : QuestionEvents()

    /** The survey is done and leads on to [navigation]. */
    data class NavigationRequested(val navigation: DeepLink) : QuestionEvents()
}
