/*
 * Holds questions, each with an id, title, optional subtitle and a list of body components that
 * carry their own id and text.
 */
package de.lanrovo.onboarding.v2.impl.api.question.model

import androidx.annotation.Keep

@Keep
data class RegistrationQuestionsResponse(
    val questions: List<RegistrationQuestionApiModel>,
) {
    @Keep
    data class RegistrationQuestionApiModel(
        val id: String,
        val title: String,
        val subtitle: String?,
        val bodyComponents: List<RegistrationBodyComponentApiModel>,
    )

    @Keep
    data class RegistrationBodyComponentApiModel(
        val id: String,
        val text: String,
    )
}
