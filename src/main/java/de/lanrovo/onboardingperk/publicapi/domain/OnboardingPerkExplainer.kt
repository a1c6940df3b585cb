/*
 * Holds the content of an onboarding perk explainer (steps, a next-step button, an optional terms
 * footer, header image, title and two optional boxes) and flattens it into an Android Parcel by
 * hand. Each nested type writes its fields in a fixed order, and its CREATOR reads them back in
 * that same order, so the outer writeToParcel and createFromParcel must stay aligned field by
 * field. Steps go inline after a count, the button inline with no null marker, the footer through
 * writeParcelable, and each box behind an int presence flag.
 */
package de.lanrovo.onboardingperk.publicapi.domain

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.domain.bedriven.TermsAndConditions
import de.lanrovo.remote.models.response.timeline.AttributeAction

data class OnboardingPerkExplainer(
    val steps: List<TradingPerkStep>,
    val nextStepButton: NextStepButton,
    val footer: TermsAndConditions?,
    val headerImage: String,
    val title: String,
    val firstBox: Box?,
    val secondBox: Box?
) : Parcelable {

    data class TradingPerkStep(
        val icon: Icon,
        val title: String,
        val description: String
    ) : Parcelable {
        /**
         * Each constant travels as its name string, so renaming a constant breaks reading parcels
         * written under the old name: valueOf throws on an unknown name, and the non-null
         * assertion throws if the string is null.
         */
        enum class Icon: Parcelable{
            BULLET,
            CHECK_MARK,
            PRESENT;

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<Icon> =
                    object : Parcelable.Creator<Icon> {
                        override fun createFromParcel(source: Parcel): Icon = valueOf(source.readString()!!)
                        override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
                    }
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The icon is written inline rather than through writeParcelable, so no class name
            // precedes it, and the reader must call Icon.CREATOR directly at this exact position.
            icon.writeToParcel(parcel, flags)
            parcel.writeString(title)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<TradingPerkStep> {
            override fun createFromParcel(parcel: Parcel): TradingPerkStep {
                // Arguments are evaluated left to right, which matches the write order of icon,
                // title and description.
                return TradingPerkStep(Icon.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TradingPerkStep?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class NextStepButton(
        val label: String,
        val action : AttributeAction
    ) : Parcelable {
        override fun describeContents(): kotlin.Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: kotlin.Int) {
            parcel.writeString(label)
            // writeParcelable records the action's class name, so the reader can rebuild the right
            // type using NextStepButton's class loader.
            parcel.writeParcelable(action, flags)
        }

        companion object CREATOR : Parcelable.Creator<NextStepButton> {
            override fun createFromParcel(parcel: Parcel): NextStepButton {
                // The non-null assertion throws if the action was written as null.
                return NextStepButton(parcel.readString()!!, parcel.readParcelable<AttributeAction>(NextStepButton::class.java.classLoader)!!)
            }

            override fun newArray(size: kotlin.Int): Array<NextStepButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Box(
        val title : String,
        val value : String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString( value)
        }

        companion object CREATOR : Parcelable.Creator<Box> {
            override fun createFromParcel(parcel: Parcel): Box {
                return Box(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Box?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many step records follow. For example, two
        // steps give the int 2, then two icon, title and description records.
        parcel.writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The button is not nullable, so it is written inline without a presence flag and read
        // back the same way.
        nextStepButton.writeToParcel(parcel, flags)
        // The footer may be null, and writeParcelable records that case so that readParcelable
        // returns null on the way back.
        parcel.writeParcelable(footer, flags)
        parcel.writeString(headerImage)
        parcel.writeString(title)
        // Optional boxes are prefixed with a presence flag (0 = absent, 1 = present)
        when(firstBox){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                firstBox.writeToParcel(parcel, flags)
            }
        }
        when(secondBox){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                secondBox.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPerkExplainer> {
        override fun createFromParcel(parcel: Parcel): OnboardingPerkExplainer {
            // A count of 0 gives an empty list, and the loop is skipped.
            val stepCount = parcel.readInt()
            val trades : MutableList<TradingPerkStep> = ArrayList(stepCount)
            for(i in 0 until stepCount){
                trades.add(
                    TradingPerkStep.createFromParcel(parcel)
                )
            }
            // Constructor arguments are read in declaration order, which mirrors writeToParcel:
            // steps, button, footer, header image, title, then the two boxes.
            return OnboardingPerkExplainer(
                trades,
                NextStepButton.createFromParcel(parcel),
                parcel.readParcelable(OnboardingPerkExplainer::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()){
                    // Any nonzero flag counts as present, though writeToParcel only ever writes 0
                    // or 1.
                    0 -> null
                    else -> Box.createFromParcel(parcel)
                },
                when (parcel.readInt()){
                    0 -> null
                    else -> Box.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<OnboardingPerkExplainer?> {
            return arrayOfNulls(size)
        }
    }
}
