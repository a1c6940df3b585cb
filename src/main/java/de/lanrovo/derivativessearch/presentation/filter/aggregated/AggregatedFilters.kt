/*
 * Holds the combined derivatives search filter state (leverage value, product group, leverage
 * type, issuer and product filter ids, value range and expiry) and moves it through Android
 * Parcels by hand. writeToParcel writes the fields in a fixed order, and
 * AggregatedFiltersParcelCreator reads them back in exactly that order, so both must change
 * together. The two nested results are written inline through their own writeToParcel and read
 * with their own creators. The selection is wrapped with writeParcelable. The companion's empty
 * gives a starting state for one product group.
 */
package de.lanrovo.derivativessearch.presentation.filter.aggregated

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.derivativessearch.presentation.filter.expiry.v1.model.ExpiryFilterResult
import de.lanrovo.derivativessearch.presentation.filter.expiry.v2.model.ExpiryFilterSelection
import de.lanrovo.derivativessearch.presentation.filter.valuerange.model.ValueRangeFilterResult
import de.lanrovo.derivativessearch.presentation.tab.TabFilterDefaults
import de.lanrovo.derivativessearch.presentation.tab.model.filter.leverage.option.LeverageType
import de.lanrovo.instrument.domain.model.DerivativeInfo
import de.lanrovo.searchfilters.domain.model.FilterId
import java.math.BigDecimal
import java.util.LinkedHashSet
import kotlinx.parcelize.parcelableCreator

data class AggregatedFilters(
    val leverageValue: BigDecimal,
    val productGroupType: DerivativeInfo.ProductGroupType,
    val leverageType: LeverageType,
    val issuerFilters: Set<FilterId>,
    val productFilters: Set<FilterId>,
    val valueRangeFilter: ValueRangeFilterResult,
    val expiryFilter: ExpiryFilterResult,
    val expiryFilterSelection: ExpiryFilterSelection
/* ktlint-disable indent */
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(leverageValue)
        // Enums are stored by name and restored with valueOf, so renaming a constant breaks
        // reading parcels written under the old name.
        out.writeString(productGroupType.name)
        out.writeString(leverageType.name)

        // Each set is written as its size followed by its elements; the reader relies on that size
        // to know how many elements to read.
        out.writeInt(issuerFilters.count())
        issuerFilters.forEach { out.writeParcelable(it, flags) }

        out.writeInt(productFilters.count())
        productFilters.forEach { out.writeParcelable(it, flags) }

        // No class header is written for these two, so the reader must call the matching creators
        // directly at this same position in the stream.
        valueRangeFilter.writeToParcel(out, flags)
        expiryFilter.writeToParcel(out, flags)
        out.writeParcelable(expiryFilterSelection, flags)
    }

    class AggregatedFiltersParcelCreator: Parcelable.Creator<AggregatedFilters> {
        override fun createFromParcel(parcel: Parcel): AggregatedFilters {
            val leverageValue = parcel.readSerializable() as BigDecimal
            // A null string fails the non-null assertion, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            val productGroupType = DerivativeInfo.ProductGroupType.valueOf(parcel.readString()!!)
            val leverageType = LeverageType.valueOf(parcel.readString()!!)

            val issuerFilterSize = parcel.readInt()
            // LinkedHashSet keeps the elements in the order they were written and is presized with
            // the count; a null element fails the non-null assertion.
            val issuerFilters = LinkedHashSet<FilterId>(issuerFilterSize).apply {
                repeat(issuerFilterSize) { add(parcel.readParcelable<FilterId>(AggregatedFilters::class.java.classLoader)!!) }
            }

            val productFilterSize = parcel.readInt()
            val productFilters = LinkedHashSet<FilterId>(productFilterSize).apply {
                repeat(productFilterSize) { add(parcel.readParcelable<FilterId>(AggregatedFilters::class.java.classLoader)!!) }
            }

            // Must stay in write order: value range, then expiry result, then expiry selection.
            val valueRangeFilter = parcelableCreator<ValueRangeFilterResult>().createFromParcel(parcel)
            val expiryFilter = ExpiryFilterResult.CREATOR.createFromParcel(parcel)
            val expiryFilterSelection = parcel.readParcelable<ExpiryFilterSelection>(AggregatedFilters::class.java.classLoader)!!

            return AggregatedFilters(
                leverageValue = leverageValue,
                productGroupType = productGroupType,
                leverageType = leverageType,
                issuerFilters = issuerFilters,
                productFilters = productFilters,
                valueRangeFilter = valueRangeFilter,
                expiryFilter = expiryFilter,
                expiryFilterSelection = expiryFilterSelection
            )
        }

        override fun newArray(filterCount: Int): Array<AggregatedFilters?> {
            return arrayOfNulls(filterCount)
        }
    }

    companion object FACTORY {

        @JvmField
        val CREATOR: Parcelable.Creator<AggregatedFilters> = AggregatedFiltersParcelCreator()

        /**
         * Use to create an empty [AggregatedFilters].
         */
        fun empty(
            productGroupType: DerivativeInfo.ProductGroupType
        ): AggregatedFilters {
            // Leverage starts at zero and the leverage type comes from TabFilterDefaults for the
            // given group; every other filter starts empty or NotSet.
            val leverageValue = BigDecimal.ZERO

            val leverageType = TabFilterDefaults.toInitialLeverageType(productGroupType)

            val issuerFilters = emptySet<FilterId>()
            val productFilters = emptySet<FilterId>()

            val valueRangeFilter = ValueRangeFilterResult.empty()

            val expiryFilter = ExpiryFilterResult.FACTORY.empty()
            val expiryFilterSelection = ExpiryFilterSelection.NotSet

            return AggregatedFilters(
                leverageValue = leverageValue,
                productGroupType = productGroupType,
                leverageType = leverageType,
                issuerFilters = issuerFilters,
                productFilters = productFilters,
                valueRangeFilter = valueRangeFilter,
                expiryFilter = expiryFilter,
                expiryFilterSelection = expiryFilterSelection
            )
        }
    }
}
/* ktlint-enable indent */
