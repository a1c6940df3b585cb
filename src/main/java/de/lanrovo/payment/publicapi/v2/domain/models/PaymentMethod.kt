/*
 * Models payment methods as a sealed Parcelable hierarchy with two variants, Available and Stored,
 * that share an id, type, name, Limits and Fee. Each class writes its fields to an Android Parcel
 * in a fixed order, and its CREATOR reads them back in exactly that order. Nested Brand, Icon,
 * Limits, UnverifiedCustomerLimit and Fee objects are written inline by calling their
 * writeToParcel and createFromParcel directly, so no class name goes into the parcel. Optional
 * nested objects are preceded by an int flag, 0 for null and 1 for present. Enums are written by
 * constant name and restored with valueOf.
 */
package de.lanrovo.payment.publicapi.v2.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Sealed, so only the nested Available and Stored can implement it. The name is nullable here
 * because Stored allows null while Available narrows it to non-null.
 */
sealed interface PaymentMethod : Parcelable {
    val id: String
    val type: PaymentMethodType
    val name: String?
    val limits: Limits
    val fee: Fee

    /**
     * The code is a separate string from the constant name. Parcels store the constant name, and
     * code is only reached through fromCode.
     */
    enum class PaymentMethodType(val code: String)
    {
        CREDIT_CARD("creditcard"),

        BANK_TRANSFER("banktransfer"),

        DIRECT_DEBIT("sepadirectdebit"),

        GOOGLE_PAY("paywithgoogle");

        companion object {
            /**
             * Does a linear, case-sensitive match on code and returns null when nothing matches.
             * For example, "sepadirectdebit" gives DIRECT_DEBIT, while "SepaDirectDebit" or "card"
             * give null.
             */
            fun fromCode(code: String): PaymentMethodType? = PaymentMethodType.values()
                .firstOrNull { it.code == code }
        }
    }

    data class Available(
        override val id: String,
        override val type: PaymentMethodType,
        override val name: String,
        val brands: List<Brand>,
        val savingAllowed: Boolean,
        override val limits: Limits,
        override val fee: Fee,
        val customerAgreementUrl: String?,
        val status: AvailableStatus
    ) : PaymentMethod, Parcelable {

        enum class AvailableStatus {
            ACTIVE, BLOCKED
        }

        /**
         * Returns 0 because none of the written fields carry file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order here is the parcel format. createFromParcel must read the same fields in
         * the same sequence, and inserting or moving a write on only one side shifts every later
         * read onto the wrong data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Writes the enum constant name rather than code, so reading back uses valueOf, not
            // fromCode.
            parcel.writeString(type.name)
            parcel.writeString(name)
            // Writes the count first and then each Brand block with no separators. For two brands
            // this writes 2, then the first Brand, then the second.
            parcel.writeInt(brands.size)
            for (brand in brands) brand.writeToParcel(parcel, flags)
            // The Boolean is stored as an int, and the reader treats any non-zero value as true.
            parcel.writeInt(if (savingAllowed) 1 else 0)
            limits.writeToParcel(parcel, flags)
            fee.writeToParcel(parcel, flags)
            parcel.writeString(customerAgreementUrl)
            parcel.writeString(status.name)
        }

        companion object CREATOR : Parcelable.Creator<Available> {
            override fun createFromParcel(parcel: Parcel): Available {
                // The double-bang assertion throws if the parcel holds null here, so these fields
                // must always have been written non-null.
                val id = parcel.readString()!!
                // valueOf throws IllegalArgumentException when the stored name matches no
                // constant, for example if a constant was renamed between writing and reading.
                val type = PaymentMethodType.valueOf(parcel.readString()!!)
                val name = parcel.readString()!!
                val brandsSize = parcel.readInt()
                // Reads brandsSize Brand blocks one after another. A count of 0 gives an empty
                // list.
                val brands = (0 until brandsSize).map { Brand.createFromParcel(parcel) }
                val savingAllowed = parcel.readInt() != 0
                val limits = Limits.createFromParcel(parcel)
                val fee = Fee.createFromParcel(parcel)
                val customerAgreementUrl = parcel.readString()
                val status = AvailableStatus.valueOf(parcel.readString()!!)
                return Available(id, type, name, brands, savingAllowed, limits, fee, customerAgreementUrl, status)
            }

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
             */
            override fun newArray(size: Int): Array<Available?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Stored(
        override val id: String,
        override val type: PaymentMethodType,
        override val name: String?,
        val lastDigit: String?,
        val validUntil: String?,
        val holderName: String?,
        val brand: Brand?,
        val iban: String?,
        val bic: String?,
        val status: StoredStatus,
        override val limits: Limits,
        override val fee: Fee,
        val createdAt: String?,
        val issuerName: String?
    ) : PaymentMethod, Parcelable {
        enum class StoredStatus {
            ACTIVE, BLOCKED, DELETED, INVALID, EXPIRED
        }

        override fun describeContents(): Int = 0

        /**
         * Follows the same order-coupling rule as Available: each write here pairs with the read
         * at the same position in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type.name)
            parcel.writeString(name)
            parcel.writeString(lastDigit)
            parcel.writeString(validUntil)
            parcel.writeString(holderName)
            // The presence flag lets the reader know whether a Brand block follows. A 0 means null
            // and nothing else is written for brand.
            if (brand == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                brand.writeToParcel(parcel, flags)
            }
            parcel.writeString(iban)
            parcel.writeString(bic)
            parcel.writeString(status.name)
            // Limits and Fee are non-null, so they are written with no flag.
            limits.writeToParcel(parcel, flags)
            fee.writeToParcel(parcel, flags)
            parcel.writeString(createdAt)
            parcel.writeString(issuerName)
        }

        companion object CREATOR : Parcelable.Creator<Stored> {
            override fun createFromParcel(parcel: Parcel): Stored {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // the reads below run top to bottom. Their listed order must therefore match
                // writeToParcel.
                return Stored(
                    id = parcel.readString()!!,
                    type = PaymentMethodType.valueOf(parcel.readString()!!),
                    name = parcel.readString(),
                    lastDigit = parcel.readString(),
                    validUntil = parcel.readString(),
                    holderName = parcel.readString(),
                    brand = if (parcel.readInt() == 0) null else Brand.createFromParcel(parcel),
                    iban = parcel.readString(),
                    bic = parcel.readString(),
                    status = StoredStatus.valueOf(parcel.readString()!!),
                    limits = Limits.createFromParcel(parcel),
                    fee = Fee.createFromParcel(parcel),
                    createdAt = parcel.readString(),
                    issuerName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Stored?> = arrayOfNulls(size)
        }
    }


    /**
     * name and icon default to null, so a Brand can be built from a CardBrand alone.
     */
    data class Brand(
        val code: CardBrand,
        val name: String? = null,
        val icon: Icon? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The CardBrand is stored by constant name. Reordering the constants does not affect
            // parcels, but renaming or removing one makes older data fail in valueOf.
            parcel.writeString(code.name)
            parcel.writeString(name)
            // Uses the same 0/1 presence flag as the other optional nested objects.
            if (icon == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icon.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand {
                val code = CardBrand.valueOf(parcel.readString()!!)
                val name = parcel.readString()
                // Reads the flag and parses an Icon only when it is non-zero.
                val icon = if (parcel.readInt() == 0) null else Icon.createFromParcel(parcel)
                return Brand(code, name, icon)
            }

            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }
    }

    enum class CardBrand {
        AMERICAN_EXPRESS,
        ARGENCARD,
        BCMC,
        BIJENKORF_CARD,
        CABAL,
        CARTEBANCAIRE,
        CODENSA,
        CUP,
        DANKORT,
        DINERS,
        DISCOVER,
        ELO,
        FORBRUGSFORENINGEN,
        VISAALPHABANKBONUS,
        MCALPHABANKBONUS,
        HIPER,
        HIPERCARD,
        JCB,
        OASIS,
        KARENMILLER,
        WAREHOUSE,
        LASER,
        MAESTRO,
        MAESTRO_UK,
        MASTERCARD,
        MIR,
        NARANJA,
        SHOPPING,
        SOLO,
        TROY,
        UATP,
        VISA,
        VISADANKORT,
        BNP_PARIBAS,
        COMDIRECT,
        COMMERZBANK,
        DEUTSCHE_BANK,
        DEUTSCHE_KREDITBANK,
        ING_DIBA,
        N26,
        RAIFFEISEN,
        SOLARISBANK,
        SPARDA_BANK,
        SPARKASSE,
        TARGOBANK,
        UNICREDIT,
        VOLKSBANK
    }

    /**
     * Both URLs are required. The reader asserts non-null on each one.
     */
    data class Icon(
        val urlLight: String,
        val urlDark: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(urlLight)
            parcel.writeString(urlDark)
        }

        companion object CREATOR : Parcelable.Creator<Icon> {
            override fun createFromParcel(parcel: Parcel): Icon {
                val urlLight = parcel.readString()!!
                val urlDark = parcel.readString()!!
                return Icon(urlLight, urlDark)
            }

            override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
        }
    }

    /**
     * All four amounts are non-null BigDecimal values. Only the UnverifiedCustomerLimit is
     * optional, and it is marked with a presence flag.
     */
    data class Limits(
        val min: BigDecimal,
        val max: BigDecimal,
        val amountLeft: BigDecimal,
        val yearlyLimit: BigDecimal,
        val unverifiedCustomerLimit: UnverifiedCustomerLimit?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeSerializable uses Java serialization, which keeps the BigDecimal's unscaled
            // value and scale. For example, 10.50 reads back as 10.50 rather than 10.5.
            parcel.writeSerializable(min)
            parcel.writeSerializable(max)
            parcel.writeSerializable(amountLeft)
            parcel.writeSerializable(yearlyLimit)
            // Writes 0 when there is no unverified limit. Otherwise it writes 1 followed by the
            // nested total and remaining.
            if (unverifiedCustomerLimit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                unverifiedCustomerLimit.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Limits> {
            override fun createFromParcel(parcel: Parcel): Limits {
                // readSerializable returns an untyped Serializable. The cast fails with an
                // exception if the slot holds null or a different type, for example when the read
                // order has drifted from the write order.
                val min = parcel.readSerializable() as BigDecimal
                val max = parcel.readSerializable() as BigDecimal
                val amountLeft = parcel.readSerializable() as BigDecimal
                val yearlyLimit = parcel.readSerializable() as BigDecimal
                val unverifiedCustomerLimit =
                    if (parcel.readInt() == 0) null else UnverifiedCustomerLimit.createFromParcel(
                        parcel
                    )
                return Limits(min, max, amountLeft, yearlyLimit, unverifiedCustomerLimit)
            }

            override fun newArray(size: Int): Array<Limits?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds two BigDecimal amounts, total and remaining, that Limits writes inline when present.
     */
    data class UnverifiedCustomerLimit(
        val total: BigDecimal,
        val remaining: BigDecimal
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes total before remaining, and createFromParcel reads them in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(total)
            parcel.writeSerializable(remaining)
        }

        companion object CREATOR : Parcelable.Creator<UnverifiedCustomerLimit> {
            override fun createFromParcel(parcel: Parcel): UnverifiedCustomerLimit {
                val total = parcel.readSerializable() as BigDecimal
                val remaining = parcel.readSerializable() as BigDecimal

                return UnverifiedCustomerLimit(
                    total = total,
                    remaining = remaining
                )
            }

            override fun newArray(size: Int): Array<UnverifiedCustomerLimit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single BigDecimal percentage, which is written with Java serialization like the
     * Limits amounts.
     */
    data class Fee(
        val percentage: BigDecimal
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(percentage)
        }

        companion object CREATOR : Parcelable.Creator<Fee> {
            override fun createFromParcel(parcel: Parcel): Fee {
                // Throws if the slot does not hold a BigDecimal, since the unchecked cast is the
                // only type check.
                val percentage = parcel.readSerializable() as BigDecimal
                return Fee(percentage)
            }

            override fun newArray(size: Int): Array<Fee?> = arrayOfNulls(size)
        }
    }
}
