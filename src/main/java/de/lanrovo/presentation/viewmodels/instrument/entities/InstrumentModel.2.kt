package de.lanrovo.presentation.viewmodels.instrument.entities

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelContract
import de.lanrovo.presentation.viewmodels.orders.OrderEntry
import java.util.NoSuchElementException

class InstrumentModel {
    data class PayoutHistoryArgs(
        val title: String,
        val instrumentId: String,
        val type: InstrumentType
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(instrumentId)
            // Written by name rather than ordinal, so reordering InstrumentType constants keeps
            // old parcels readable.
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PayoutHistoryArgs> {
            /**
             * Reads the fields in the order writeToParcel writes them. Changing either order alone
             * would swap title and instrumentId or break the type lookup.
             */
            override fun createFromParcel(parcel: Parcel): PayoutHistoryArgs {
                return PayoutHistoryArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    InstrumentType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PayoutHistoryArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PayoutHistoryUiModel(
        val groupedPayouts: Map<Text, List<PayoutEntryUiModel>>,
        val showYield: Boolean
    )

    data class PayoutEntryUiModel(
        val date: String,
        val perShareText: String,
        val perYieldText: String
    )

    data class PayoutGraphUiModel(
        val title: Text,
        val payouts: List<PayoutGraphEntryUiModel>,
        val displayMode: PayoutDisplayMode,
        val possibleDisplayModes: List<PayoutDisplayMode>
    ) {
    }

    data class PayoutGraphEntryUiModel(
        val payoutEntryUiModel: PayoutEntryUiModel,
        val perSharePercentage: Double,
        val perYieldPercentage: Double?
    )

    enum class PayoutDisplayMode(val typeId: Int) {
        SHARE(0),
        YIELD(1);

        companion object {
            /**
             * Looks the mode up by its typeId (0 for SHARE, 1 for YIELD). Any other id throws
             * instead of falling back to a default.
             */
            fun fromId(mode: Int): PayoutDisplayMode {
                for (type in values()) {
                    if (type.typeId == mode) return type
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }

            /**
             * Returns the modes in declaration order, SHARE then YIELD.
             */
            fun all(): List<PayoutDisplayMode> = enumValues<PayoutDisplayMode>().toList()
        }
    }

    data class OpenOrders(
        val orders: List<OrderEntry>,
        val hasMoreOrdersToShow: Boolean
    )

    /**
     * By default the list has no entries but still shows the more button.
     */
    data class NewsList(
            val entries: List<NewsEntry> = emptyList(),
            val showMoreButton: Boolean = true
    )

    data class SimilarStockUiModel(
            val isin: String,
            val name: String,
            val viewModel: SimilarStockPriceViewModelContract,
            val tags: List<String>
    )

    data class PeerPerformanceEntity (
            val maxPercent: Double,
            val minPercent: Double,
            val performances: List<Performance>
    )

    data class Performance (
        val instrumentName: String,
        val performanceValue: PerformanceTagValue,
        val percentValue: Double
    )
}
