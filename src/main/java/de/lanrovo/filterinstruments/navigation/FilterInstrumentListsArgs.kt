/*
 * Carries the arguments for an instrument-list filter screen and moves them between components
 * through a hand-written Parcel format. writeToParcel emits the fields in a fixed order, and
 * ArgsCreator reads them back in exactly that order, so any field added, removed or reordered must
 * change both methods together. Nested SearchMode values parcel themselves through their own
 * creators. The companion object holds a default argument set and a savings-plan preset built once
 * and shared.
 */
package de.lanrovo.filterinstruments.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.search.domain.model.Tag

/**
 * Defaults give an unfiltered list starting on STOCK that supports every InstrumentType entry.
 */
data class FilterInstrumentListsArgs(
    val tags: List<Tag> = listOf(),
    val fixedTags: List<Tag> = listOf(),
    val instrumentType: InstrumentType? = InstrumentType.STOCK,
    val supportedInstruments: Set<InstrumentType> = InstrumentType.entries.toSet(),
    val supportCfds: Boolean = false,
    val instrumentDisplayMode: InstrumentMode = InstrumentMode.Default,
    val searchMode: SearchMode = SearchMode.None,
    val callFinishIfUnableToNavigateBack: Boolean = false,
    val showRecentSearches: Boolean = true,
    val narrowedList: Boolean = false,
) : Parcelable {

    /**
     * Each subtype supplies its own CREATOR, which readParcelable looks up by the class name that
     * writeParcelable records.
     */
    sealed class SearchMode : Parcelable {
        object None : SearchMode() {
            @JvmField
            val CREATOR: Parcelable.Creator<None> = NoneCreator()

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes a placeholder int so the creator has a value to consume; the write and
                // the readInt in createFromParcel must stay paired or later fields shift.
                parcel.writeInt(1)
            }

            class NoneCreator : Parcelable.Creator<None> {
                override fun createFromParcel(parcel: Parcel): None {
                    parcel.readInt()
                    return None
                }

                override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
            }
        }

        /**
         * The term is written as a single string; the creator asserts it non-null, matching the
         * non-null property.
         */
        data class SearchShowMore(val searchTerm: String) : SearchMode() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(searchTerm)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SearchShowMore> = SearchShowMoreCreator()
            }

            class SearchShowMoreCreator : Parcelable.Creator<SearchShowMore> {
                override fun createFromParcel(parcel: Parcel): SearchShowMore {
                    return SearchShowMore(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SearchShowMore?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each tag list is encoded as its count followed by that many parcelables; the reader
        // rebuilds it with List(count).
        parcel.writeInt(tags.size)
        tags.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeInt(fixedTags.size)
        fixedTags.forEach { parcel.writeParcelable(it, flags) }
        // The nullable type uses a presence flag: null writes just 0, while STOCK writes 1 and
        // then "STOCK".
        if (instrumentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(instrumentType.name)
        }

        // Enum values travel by name, so reading fails in valueOf if a written name no longer
        // exists.
        parcel.writeInt(supportedInstruments.size)
        supportedInstruments.forEach { parcel.writeString(it.name) }

        // Booleans are written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (supportCfds) 1 else 0)
        parcel.writeParcelable(instrumentDisplayMode, flags)
        parcel.writeParcelable(searchMode, flags)
        parcel.writeInt(if (callFinishIfUnableToNavigateBack) 1 else 0)
        parcel.writeInt(if (showRecentSearches) 1 else 0)
        parcel.writeInt(if (narrowedList) 1 else 0)
    }

    class ArgsCreator : Parcelable.Creator<FilterInstrumentListsArgs> {
        /**
         * The cast turns the List<Tag?> produced by readParcelable into List<Tag> without checking
         * elements.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FilterInstrumentListsArgs {
            val tags = List(parcel.readInt()) {
                parcel.readParcelable<Tag>(FilterInstrumentListsArgs::class.java.classLoader)
            }

            val fixedTags = List(parcel.readInt()) {
                parcel.readParcelable<Tag>(FilterInstrumentListsArgs::class.java.classLoader)
            }
            // The name string is read only when the flag is nonzero, mirroring the writer.
            val instrumentType = if (parcel.readInt() == 0) null else InstrumentType.valueOf(parcel.readString()!!)

            val supportedInstrumentsSize = parcel.readInt()
            // LinkedHashSet keeps the order in which names were written.
            val supportedInstruments = LinkedHashSet<InstrumentType>(supportedInstrumentsSize)
            repeat(supportedInstrumentsSize) { supportedInstruments.add(InstrumentType.valueOf(parcel.readString()!!)) }
            val supportCfds = parcel.readInt() != 0

            // The class loader of this class is passed so that InstrumentMode and SearchMode
            // subtypes can be resolved.
            val instrumentDisplayMode = parcel.readParcelable<InstrumentMode>(FilterInstrumentListsArgs::class.java.classLoader)

            val searchMode = parcel.readParcelable<SearchMode>(FilterInstrumentListsArgs::class.java.classLoader)

            val callFinishIfUnableToNavigateBack = parcel.readInt() != 0
            val showRecentSearches = parcel.readInt() != 0
            val narrowedList = parcel.readInt() != 0
            return FilterInstrumentListsArgs(
                tags = tags as List<Tag>,
                fixedTags = fixedTags as List<Tag>,
                instrumentType = instrumentType,
                supportedInstruments = supportedInstruments,
                supportCfds = supportCfds,
                instrumentDisplayMode = instrumentDisplayMode!!,
                searchMode = searchMode!!,
                callFinishIfUnableToNavigateBack = callFinishIfUnableToNavigateBack,
                showRecentSearches = showRecentSearches,
                narrowedList = narrowedList,
            )
        }

        override fun newArray(size: Int): Array<FilterInstrumentListsArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Built once from all constructor defaults and returned by DEFAULT.
         */
        private val defaultArgs = FilterInstrumentListsArgs()

        @JvmField
        val CREATOR: Parcelable.Creator<FilterInstrumentListsArgs> = ArgsCreator()

        private val savableTag = Tag("savable", "Savings Plan", "attribute")
        /**
         * Pins the savable tag as a fixed tag and removes DERIVATIVE, BOND and SYNTHETIC from the
         * supported types; instrumentType stays at its STOCK default.
         */
        private val savingPlansArgs = FilterInstrumentListsArgs(
            tags = listOf(),
            fixedTags = listOf(savableTag),
            supportedInstruments = InstrumentType.entries.toSet() - InstrumentType.DERIVATIVE - InstrumentType.BOND - InstrumentType.SYNTHETIC,
        )
        private val selectableInstrumentTypes = setOf(InstrumentType.STOCK, InstrumentType.FUND)

        /**
         * These getters return the same shared instances on every call rather than new copies.
         */
        val DEFAULT: FilterInstrumentListsArgs
            get() = defaultArgs
        val SAVABLE_TAG: Tag
            get() = savableTag
        val SAVING_PLANS_ARGS: FilterInstrumentListsArgs
            get() = savingPlansArgs
        val SELECTABLE_INSTRUMENT_TYPES: Set<InstrumentType>
            get() = selectableInstrumentTypes
    }
}
