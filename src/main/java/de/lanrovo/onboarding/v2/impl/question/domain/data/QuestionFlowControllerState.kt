/*
 * Holds the question flow's state: the stack of questions, the id of the first question and the
 * answers keyed by string. It is written to and read from a Parcel by hand. writeToParcel and
 * createFromParcel must keep the same order: the stack, then the initial id, then a count followed
 * by each key and its answer.
 */
package de.lanrovo.onboarding.v2.impl.question.domain.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion
import de.lanrovo.onboarding.v2.impl.domain.question.model.UserAnswer

data class QuestionFlowControllerState(
    val questionsStack: Stack<OnboardingQuestion>,
    val initialQuestionId: String,
    val answersMap: Map<String, UserAnswer>
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<QuestionFlowControllerState> {
        override fun createFromParcel(parcel: Parcel): QuestionFlowControllerState {
            // writeParcelable stored the stack with its class name, so readParcelable rebuilds it
            // through that class's creator. The cast is unchecked, and a null result fails at the
            // !! below.
            val stack = parcel.readParcelable<Parcelable>(QuestionFlowControllerState::class.java.classLoader) as Stack<OnboardingQuestion>?
            val initialQuestionId = parcel.readString()
            // Keys are nullable here because readString can return null. The map is cast to
            // non-null keys when the state is built.
            val answersMap = mutableMapOf<String?, UserAnswer>()
            val answersMapSize = parcel.readInt()
            for (i in 0 until answersMapSize) {
                val key = parcel.readString()
                // Answers are written without a class name, so they must be read back through
                // UserAnswer's own creator and not through readParcelable.
                val value = parcelableCreator<UserAnswer>().createFromParcel(parcel)
                answersMap[key] = value
            }
            return QuestionFlowControllerState(
                questionsStack = stack!!,
                initialQuestionId = initialQuestionId!!,
                answersMap = answersMap as Map<String, UserAnswer>
            )
        }

        override fun newArray(size: Int): Array<QuestionFlowControllerState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(questionsStack, flags)
        parcel.writeString(initialQuestionId)
        parcel.writeInt(answersMap.size)
        answersMap.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, flags)
        }
    }
}
