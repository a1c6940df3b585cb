/*
 * Pairs a question id with an answer id; neither is checked here.
 */
package de.lanrovo.onboarding.v2.impl.domain.question.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAnswer(
    val questionId: String,
    val answerId: String
) : Parcelable
