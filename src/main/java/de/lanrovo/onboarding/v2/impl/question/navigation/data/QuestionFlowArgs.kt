/*
 * Carries the list of onboarding questions and the question to start from, writing both into a
 * Parcel by hand and rebuilding them from it in the same order.
 */
package de.lanrovo.onboarding.v2.impl.question.navigation.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion

data class QuestionFlowArgs(
    val questions: List<OnboardingQuestion>,
    val initialQuestion: OnboardingQuestion,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count goes first so that createFromParcel knows how many questions to read
            // before the initial question.
            writeInt(questions.size)
            for (question in questions) {
                question.writeToParcel(this, flags)
            }
            initialQuestion.writeToParcel(this, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionFlowArgs> = object : Parcelable.Creator<QuestionFlowArgs> {
            override fun newArray(size: Int): Array<QuestionFlowArgs?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): QuestionFlowArgs {
                val size = parcel.readInt()
                val questions = ArrayList<OnboardingQuestion>(size)
                for (i in 0 until size) {
                    questions.add(parcelableCreator<OnboardingQuestion>().createFromParcel(parcel))
                }
                // This is read after the list, matching the write order, because a Parcel is read
                // in sequence and any mismatch misreads every later field.
                val initialQuestion = parcelableCreator<OnboardingQuestion>().createFromParcel(parcel)
                return QuestionFlowArgs(questions, initialQuestion)
            }
        }
    }
}
