/*
 * Card brands and bank codes as an enum that Gson maps to and from the lowercase strings in each
 * SerializedName; a string with no matching annotation deserializes to null rather than failing.
 */
package de.lanrovo.remote.models.response.payment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the constants, which Gson reaches by
 * reflection.
 */
@Keep
enum class BrandCodeApiModel {

    /**
     * Constant names need not match their codes: "amex" maps to AMERICAN_EXPRESS and "mc" to
     * MASTERCARD.
     */
    @SerializedName("amex")
    AMERICAN_EXPRESS,

    @SerializedName("argencard")
    ARGENCARD,

    @SerializedName("bcmc")
    BCMC,

    @SerializedName("bijcard")
    BIJENKORF_CARD,

    @SerializedName("cabal")
    CABAL,

    @SerializedName("cartebancaire")
    CARTEBANCAIRE,

    @SerializedName("codensa")
    CODENSA,

    @SerializedName("cup")
    CUP,

    @SerializedName("dankort")
    DANKORT,

    @SerializedName("diners")
    DINERS,

    @SerializedName("discover")
    DISCOVER,

    @SerializedName("elo")
    ELO,

    @SerializedName("forbrugsforeningen")
    FORBRUGSFORENINGEN,

    @SerializedName("visaalphabankbonus")
    VISAALPHABANKBONUS,

    @SerializedName("mcalphabankbonus")
    MCALPHABANKBONUS,

    /**
     * Matching is exact, so "hiper" and "hipercard" give different constants, as do "maestro" and
     * "maestrouk".
     */
    @SerializedName("hiper")
    HIPER,

    @SerializedName("hipercard")
    HIPERCARD,

    @SerializedName("jcb")
    JCB,

    @SerializedName("oasis")
    OASIS,

    @SerializedName("karenmillen")
    KARENMILLER,

    @SerializedName("warehouse")
    WAREHOUSE,

    @SerializedName("laser")
    LASER,

    @SerializedName("maestro")
    MAESTRO,

    @SerializedName("maestrouk")
    MAESTRO_UK,

    @SerializedName("mc")
    MASTERCARD,

    @SerializedName("mir")
    MIR,

    @SerializedName("naranja")
    NARANJA,

    @SerializedName("shopping")
    SHOPPING,

    @SerializedName("solo")
    SOLO,

    @SerializedName("troy")
    TROY,

    @SerializedName("uatp")
    UATP,

    @SerializedName("visa")
    VISA,

    @SerializedName("visadankort")
    VISADANKORT,

    /**
     * Constant names can change without touching the wire format, as long as each SerializedName
     * string stays the same.
     */
    @SerializedName("bnpparibas")
    BNP_PARIBAS,

    @SerializedName("comdirect")
    COMDIRECT,

    @SerializedName("commerzbank")
    COMMERZBANK,

    @SerializedName("deutschebank")
    DEUTSCHE_BANK,

    @SerializedName("dkb")
    DEUTSCHE_KREDITBANK,

    /**
     * Codes like "ing" and "dkb" are short forms; changing them breaks matching of server data.
     */
    @SerializedName("ing")
    ING_DIBA,

    @SerializedName("n26")
    N26,

    @SerializedName("raiffeisen")
    RAIFFEISEN,

    @SerializedName("solarisbank")
    SOLARISBANK,

    @SerializedName("spardabank")
    SPARDA_BANK,

    @SerializedName("sparkasse")
    SPARKASSE,

    @SerializedName("targobank")
    TARGOBANK,

    @SerializedName("unicredit")
    UNICREDIT,

    @SerializedName("volksbank")
    VOLKSBANK

}
