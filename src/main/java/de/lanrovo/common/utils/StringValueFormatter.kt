/*
 * Reformats typed tax IDs and IBANs: spaces are stripped, then separators are reinserted at fixed
 * positions, and the ends are trimmed.
 */
package de.lanrovo.common.utils

object StringValueFormatter {

    enum class FormatType {
        TaxId, Iban
    }

    fun format(textToFormat: String, formatType: FormatType): String {
        return when (formatType) {
            FormatType.TaxId -> formatToTaxId(textToFormat)
            FormatType.Iban -> formatToIban(textToFormat)
        }
    }

    private fun formatToTaxId(taxId: String): String {
        // Only space characters are removed inside the text; trim clears whitespace only at the
        // ends.
        val taxIdToFormat = taxId.trim()
            .replace(" ", "")
        val textLength = taxIdToFormat.length

        val formatedTaxId = StringBuilder()

        // Groups the digits as 2-3-3-3...
        (0 until textLength).forEach { index ->
            formatedTaxId.append(taxIdToFormat[index])
            // True for index 1, 4, 7 and so on, so "12345678901" becomes "12 345 678 901".
            if (index + 1 > 0 && (index + 2) % 3 == 0) {
                formatedTaxId.append(" ")
            }
        }

        // Drops the space added after a final full group; empty input gives an empty string.
        return formatedTaxId.toString().trim()
    }

    private fun formatToIban(ibanCode: String): String {
        val ibanToFormat = ibanCode.trim()
            .replace(" ", "")
        val textLength = ibanToFormat.length

        val formatedIban = StringBuilder()

        (0 until textLength).forEach { index ->
            formatedIban.append(ibanToFormat[index])
            // A space follows every fourth character, so "DE89370400440532013000" becomes "DE89
            // 3704 0044 0532 0130 00".
            if (index > 0 && (index + 1) % 4 == 0) {
                formatedIban.append(" ")
            }
        }

        return formatedIban.toString().trim()
    }
}
