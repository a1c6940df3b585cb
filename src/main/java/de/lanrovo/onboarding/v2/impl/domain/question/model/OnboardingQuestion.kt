/*
 * Models a question with an id, a title, an optional subtitle and its answer options, all
 * parcelable.
 */
package de.lanrovo.onboarding.v2.impl.domain.question.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingQuestion(
    val id: String,
    val title: String,
    val subtitle: String?,
    val body: List<OnboardingQuestionAnswer>,
) : Parcelable {
    /**
     * An empty body throws IllegalArgumentException, so every instance has at least one option;
     * unparcelling also runs this check.
     */
    init {
        require(body.isNotEmpty()) { "Question ID = $id : Question with no answer options will lead to UX blockage" }
    }
}
