/*
 * Holds the parameters a survey screen is opened with, all parcelable so they can be passed
 * through Android bundles. A survey either arrives with a prefetched explainer, or as a
 * Source-of-Wealth singleton that carries nothing and reports a constant survey type. A prefetched
 * explainer is a title, an optional subtitle, a list of explanation rows, an optional event id and
 * a survey type. Explanation rows are written inline inside their parent rather than as standalone
 * parcelables. Because of that, the parent's writer and creator must stay in step with
 * Explanation's own.
 */
package de.lanrovo.survey.v2.domain

import android.os.Parcel
import android.os.Parcelable

import de.lanrovo.coreandroid.ui.Text

sealed class SurveyParams : Parcelable {
    /**
     * Each variant reports its survey type; the singleton returns a constant instead of storing
     * one in the parcel.
     */
    abstract val surveyType: SurveyType

    data class PrefetchedExplainer(
        val title: Text,
        val subtitle: Text?,
        val explanations: List<Explanation>,
        val requestedEventId: String?,
        override val surveyType: SurveyType
    ) : SurveyParams() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(title, flags)
            out.writeParcelable(subtitle, flags)
            // The count goes first so the creator knows how many rows to read. With two
            // explanations the parcel holds title, subtitle, 2, the fields of both rows, the event
            // id and then the type.
            out.writeInt(explanations.size)
            for (explanation in explanations) {
                // Called directly instead of writeParcelable, so no class name is written and the
                // creator must read each row with Explanation.CREATOR.
                explanation.writeToParcel(out, flags)
            }
            out.writeString(requestedEventId)
            out.writeParcelable(surveyType, flags)
        }

        object PrefetchedExplainerCreator : Parcelable.Creator<PrefetchedExplainer> {
            override fun createFromParcel(parcel: Parcel): PrefetchedExplainer {
                // Reads follow exactly the write order above; title was written non-null, while
                // subtitle and requestedEventId may come back null.
                val title = parcel.readParcelable<Text>(PrefetchedExplainer::class.java.classLoader)!!
                val subtitle = parcel.readParcelable<Text>(PrefetchedExplainer::class.java.classLoader)
                // An empty list was written as 0, which gives an empty ArrayList and no row reads.
                val listSize = parcel.readInt()
                val explanations = ArrayList<Explanation>(listSize).apply {
                    for (i in 0 until listSize) {
                        add(Explanation.CREATOR.createFromParcel(parcel))
                    }
                }
                val requestedEventId = parcel.readString()
                val surveyType = parcel.readParcelable<SurveyType>(PrefetchedExplainer::class.java.classLoader)!!
                return PrefetchedExplainer(title, subtitle, explanations, requestedEventId, surveyType)
            }

            override fun newArray(size: Int): Array<PrefetchedExplainer?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrefetchedExplainer> = PrefetchedExplainerCreator
        }
    }

    object SourceOfWealthNoPrefetchedExplainer : SurveyParams() {

        override val surveyType: SurveyType = SurveyType.SourceOfWealth

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A marker only: the object is a singleton, so the creator returns the same instance
            // after consuming this int.
            out.writeInt(1)
        }

        object SourceOfWealthNoPrefetchedExplainerCreator : Parcelable.Creator<SourceOfWealthNoPrefetchedExplainer> {
            override fun createFromParcel(parcel: Parcel): SourceOfWealthNoPrefetchedExplainer {
                parcel.readInt() // read the marker
                return SourceOfWealthNoPrefetchedExplainer
            }

            override fun newArray(size: Int): Array<SourceOfWealthNoPrefetchedExplainer?> =
                arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SourceOfWealthNoPrefetchedExplainer> =
            SourceOfWealthNoPrefetchedExplainerCreator
    }

    /**
     * A single row of an explainer; nested here but a plain Parcelable, not a SurveyParams
     * variant.
     */
    data class Explanation(
        val title: Text,
        val subtitle: Text,
        val icon: SurveyIcon? = null,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(title, flags)
            out.writeParcelable(subtitle, flags)
            // writeParcelable records the concrete class name, so the creator can restore any
            // SurveyIcon subtype, or null when no icon is set.
            out.writeParcelable(icon, flags)
        }

        object ExplanationCreator : Parcelable.Creator<Explanation> {
            override fun createFromParcel(parcel: Parcel): Explanation {
                val title = parcel.readParcelable<Text>(Explanation::class.java.classLoader)!!
                val subtitle = parcel.readParcelable<Text>(Explanation::class.java.classLoader)!!
                // Uses this class's loader to resolve the icon class named in the parcel.
                val icon = parcel.readParcelable<SurveyIcon>(Explanation::class.java.classLoader)
                return Explanation(title, subtitle, icon)
            }

            override fun newArray(size: Int): Array<Explanation?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Explanation> = ExplanationCreator
        }
    }
}
