/*
 * Pairs a registration question id with a body component id, both kept as plain strings.
 */
package de.lanrovo.onboarding.v2.impl.api.question.model

import androidx.annotation.Keep

@Keep
data class RegistrationQuestionResultApiModel(
    val registrationQuestionId: String,
    val registrationQuestionBodyComponentId: String,
)
