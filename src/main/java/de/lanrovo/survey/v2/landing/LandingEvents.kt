package de.lanrovo.survey.v2.landing

import de.lanrovo.survey.v2.domain.model.response.Survey

sealed class LandingEvents {
    /** The survey is loaded; its first question follows, in place of the landing when [replaceTop]. */
    data class SurveyRequested(val requestedEventId: String?, val survey: Survey, val replaceTop: Boolean) : LandingEvents()

    data object CloseLanding : LandingEvents()
}
