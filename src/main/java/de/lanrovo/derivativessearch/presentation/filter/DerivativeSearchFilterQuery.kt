/*
 * Holds a derivative search query, made of an ISIN, a product group type and a list of issuer or
 * product filters, and lets it travel through a Parcel. The query writes the ISIN, the enum name,
 * the filter count and then each filter with writeParcelable. Each filter writes its own two
 * strings. On reading, the class name stored by writeParcelable selects IssuerCreator or
 * ProductCreator, so mixed lists come back with their types intact.
 */
package de.lanrovo.derivativessearch.presentation.filter

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.instrument.domain.model.DerivativeInfo
import de.lanrovo.searchfilters.domain.model.FilterSection

data class DerivativeSearchFilterQuery(
    val isin: String,
    val productGroupType: DerivativeInfo.ProductGroupType,
    val filters: List<Filter>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isin)
        // Enums are stored by name and restored with valueOf. A name that no longer matches a
        // constant throws IllegalArgumentException on read.
        out.writeString(productGroupType.name)
        // The count comes first so the reader knows how many entries follow. For example, two
        // filters give ISIN, group name, 2, then two tagged entries, and an empty list writes 0
        // and reads none.
        out.writeInt(filters.size)
        filters.forEach {
            out.writeParcelable(it, flags)
        }
    }

    /**
     * The base class writes nothing itself. Each subclass passes its own fields as name and
     * section and writes exactly those.
     */
    sealed class Filter(val name: String, val section: FilterSection) : Parcelable {

        data class Issuer(val issuerName: String, val issuerFilterSection: FilterSection) :
            Filter(issuerName, issuerFilterSection) {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Layout: the filter text, then the section enum name. IssuerCreator reads them back
             * in that order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(issuerName)
                out.writeString(issuerFilterSection.name)
            }

            class IssuerCreator : Parcelable.Creator<Issuer> {
                override fun createFromParcel(parcel: Parcel): Issuer {
                    return Issuer(
                        parcel.readString()!!,
                        FilterSection.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Issuer?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Issuer> = IssuerCreator()
            }
        }

        data class Product(val product: String, val productFilterSection: FilterSection) :
            Filter(product, productFilterSection) {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same two-string layout as Issuer, read back by ProductCreator.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(product)
                out.writeString(productFilterSection.name)
            }

            class ProductCreator : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel): Product {
                    return Product(
                        parcel.readString()!!,
                        FilterSection.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Product?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Product> = ProductCreator()
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DerivativeSearchFilterQuery> =
            DerivativeSearchFilterQueryCreator()
    }

    class DerivativeSearchFilterQueryCreator : Parcelable.Creator<DerivativeSearchFilterQuery> {
        override fun createFromParcel(parcel: Parcel): DerivativeSearchFilterQuery {
            val isin = parcel.readString()!!
            val productGroupType = DerivativeInfo.ProductGroupType.valueOf(parcel.readString()!!)
            val filterSize = parcel.readInt()
            // Elements are typed nullable because readParcelable returns a nullable value. The
            // list capacity is the count written by writeToParcel.
            val filters = ArrayList<Filter?>(filterSize)
            for (i in 0 until filterSize) {
                // The loader of this class resolves the stored class name to Issuer or Product. A
                // null entry would be added as is.
                val anyFilter: Filter? = parcel.readParcelable(DerivativeSearchFilterQuery::class.java.classLoader)
                filters.add(anyFilter)
            }
            // The cast does not check elements. It relies on the writer only storing non-null
            // filters, which its List<Filter> guarantees.
            @Suppress("UNCHECKED_CAST")
            return DerivativeSearchFilterQuery(
                isin = isin,
                productGroupType = productGroupType,
                filters = filters as List<Filter>
            )
        }

        /**
         * Required by Parcelable.Creator for arrays of this type. The returned slots are all null.
         */
        override fun newArray(size: Int): Array<DerivativeSearchFilterQuery?> {
            return arrayOfNulls(size)
        }
    }
}
