/*
 * Lets either of two activation targets travel through a Parcel: a stateless FeatureStory object
 * or TermsAcceptance, which wraps ActivationTermsAcceptanceModel. Each subtype has its own CREATOR
 * and writes no subtype tag, so the reader must already know the concrete class.
 */
package de.lanrovo.payment.v2.activation.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.v2.activation.domain.model.ActivationTermsAcceptanceModel

sealed class CheckingAccountActivationTarget : Parcelable {

    object FeatureStory : CheckingAccountActivationTarget() {

        @JvmField
        val CREATOR: Parcelable.Creator<FeatureStory> = FeatureStoryCreator()

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int so the object has a body; the creator reads and discards it
            // to keep the parcel position aligned.
            dest.writeInt(1)
        }

        class FeatureStoryCreator : Parcelable.Creator<FeatureStory> {
            override fun createFromParcel(source: Parcel): FeatureStory {
                source.readInt()
                // Returns the singleton, so unparcelling never makes a second instance.
                return FeatureStory
            }

            override fun newArray(size: Int): Array<FeatureStory?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TermsAcceptance(
        val params: ActivationTermsAcceptanceModel
    ) : CheckingAccountActivationTarget() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the model's fields inline without a class header, so TermsAcceptanceCreator
            // reads them straight through the model's CREATOR.
            params.writeToParcel(dest, flags)
        }

        class TermsAcceptanceCreator : Parcelable.Creator<TermsAcceptance> {
            override fun createFromParcel(source: Parcel): TermsAcceptance {
                return TermsAcceptance(ActivationTermsAcceptanceModel.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<TermsAcceptance?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TermsAcceptance> = TermsAcceptanceCreator()
        }
    }
}
