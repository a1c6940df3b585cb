/*
 * Carries a scanned document's number and expiry date, both nullable, as Parcelable so it can be
 * put into a Bundle or Intent. ExpiryDate keeps day, month and year as strings.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import android.os.Parcelable
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class MrzInformation(
    val documentNumber: String?,
    val expiryDate: ExpiryDate?
) : Parcelable {

    @Parcelize
    internal data class ExpiryDate(
        val day: String,
        val month: String,
        val year: String
    ) : Parcelable {

        companion object {

            /**
             * "300115" gives day "15", month "01" and year "2030": the two-digit year is read from
             * base 2000, and day and month are padded to two digits. Text that does not match
             * yyMMdd or names an impossible date throws DateTimeParseException and yields null.
             */
            fun fromFourthlineDocumentScannerResult(date: String): ExpiryDate? {
                return try {
                    val expiryDateFormat = DateTimeFormatter.ofPattern("yyMMdd")
                    val expiryDate = expiryDateFormat.parse(date)
                    val day = expiryDate.get(ChronoField.DAY_OF_MONTH).toString().padStart(2, '0')
                    val month = expiryDate.get(ChronoField.MONTH_OF_YEAR).toString().padStart(2, '0')
                    val year = expiryDate.get(ChronoField.YEAR).toString()
                    ExpiryDate(day = day, month = month, year = year)
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        }
    }
}
