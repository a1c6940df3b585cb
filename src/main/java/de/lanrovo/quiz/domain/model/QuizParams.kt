/*
 * Defines the parameters a quiz is started with. Every variant carries an instrument id and a
 * product context, and the retake variant also carries a ReTakeQuizType; all of them are
 * Parcelable.
 */
package de.lanrovo.quiz.domain.model

import android.os.Parcelable
import de.lanrovo.instrument.domain.model.ProductContext
import kotlinx.parcelize.Parcelize

sealed class QuizParams {
    abstract val instrumentId: String
    abstract val productContext: ProductContext

    @Parcelize
    data class QuizParam(
        override val instrumentId: String,
        override val productContext: ProductContext,
    ) : QuizParams(), Parcelable

    @Parcelize
    data class ReTakeQuizParams(
        override val instrumentId: String,
        override val productContext: ProductContext,
        val reTakeQuizType: ReTakeQuizType,
    ) : QuizParams(), Parcelable {
        /**
         * The enum is Parcelable itself so it can be parcelled as a field of ReTakeQuizParams.
         */
        @Parcelize
        enum class ReTakeQuizType : Parcelable {
            USER_EXPERIENCE,
            USER_KNOWLEDGE,
            USER_EXPERIENCE_AND_KNOWLEDGE,
        }
    }
}
