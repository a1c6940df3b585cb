/*
 * Models one answer option: an id paired with its text, parcelable.
 */
package de.lanrovo.onboarding.v2.impl.domain.question.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingQuestionAnswer(
    val id: String,
    val text: String,
) : Parcelable
