/*
 * Carries the bounds a user picked for a value range filter, for strike or knock-out products,
 * together with the underlying ISIN and the aggregated filters, so they can be passed as
 * Parcelable navigation arguments. Each subclass writes its fields in a fixed order: min, max,
 * ISIN, then the aggregated filters inline. Its CREATOR reads them back in the same order, so the
 * two sides must be changed together.
 */
package de.lanrovo.derivativessearch.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.derivativessearch.presentation.filter.aggregated.AggregatedFilters
import de.lanrovo.instrument.domain.model.DerivativeInfo
import java.math.BigDecimal

sealed class ValueRangeFilterArgs : Parcelable {
    /**
     * Either bound may be null, since writeSerializable stores a null and readSerializable returns
     * it, so a missing bound survives the round trip.
     */
    abstract val minSelectedValue: BigDecimal?
    abstract val maxSelectedValue: BigDecimal?
    abstract val underlyingIsin: String
    abstract val aggregatedFilters: AggregatedFilters

    /**
     * If no filters are given, it starts with empty aggregated filters for the VANILLA_WARRANT
     * group.
     */
    data class Strike(
        override val minSelectedValue: BigDecimal?,
        override val maxSelectedValue: BigDecimal?,
        override val underlyingIsin: String,
        override val aggregatedFilters: AggregatedFilters =
            AggregatedFilters.empty(DerivativeInfo.ProductGroupType.VANILLA_WARRANT)
    ) : ValueRangeFilterArgs() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * AggregatedFilters writes itself inline with no class tag, so the reader must call
         * AggregatedFilters.CREATOR directly, right after the ISIN.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(minSelectedValue)
            out.writeSerializable(maxSelectedValue)
            out.writeString(underlyingIsin)
            aggregatedFilters.writeToParcel(out, flags)
        }

        class StrikeCreator : Parcelable.Creator<Strike> {
            override fun createFromParcel(parcel: Parcel): Strike {
                return Strike(
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString()!!,
                    AggregatedFilters.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Strike?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Strike> = StrikeCreator()
        }
    }

    /**
     * Same layout as Strike. Only the default filters differ, being built for the
     * KNOCK_OUT_PRODUCT group.
     */
    data class KnockOut(
        override val minSelectedValue: BigDecimal?,
        override val maxSelectedValue: BigDecimal?,
        override val underlyingIsin: String,
        override val aggregatedFilters: AggregatedFilters =
            AggregatedFilters.empty(DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT)
    ) : ValueRangeFilterArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(minSelectedValue)
            out.writeSerializable(maxSelectedValue)
            out.writeString(underlyingIsin)
            aggregatedFilters.writeToParcel(out, flags)
        }

        class KnockOutCreator : Parcelable.Creator<KnockOut> {
            override fun createFromParcel(parcel: Parcel): KnockOut {
                return KnockOut(
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString()!!,
                    AggregatedFilters.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<KnockOut?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KnockOut> = KnockOutCreator()
        }
    }
}
