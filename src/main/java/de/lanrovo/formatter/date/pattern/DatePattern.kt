/*
 * Holds a date pattern as a delimiter character plus an ordered list of typed, sized fields, and
 * writes it into an Android Parcel and reads it back. writeToParcel writes the delimiter, the
 * field count, then each field's type name and length, and the CREATOR objects read the same
 * values in the same order, so both sides must change together.
 */
package de.lanrovo.formatter.date.pattern

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a date pattern including a date field delimiter and the ordered date fields.
 */
data class DatePattern(
    val delimiter: Char,
    val orderedFields: List<DateField>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The delimiter goes in as its UTF-16 code and comes back through toChar, so a comma is
        // written as 44 and read back as a comma.
        dest.writeInt(delimiter.code)
        // The count comes first so that reading knows how many fields follow; two fields are
        // written as 2 followed by two name and length pairs.
        dest.writeInt(orderedFields.size)
        orderedFields.forEach { dateField ->
            dateField.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatePattern> {
            override fun createFromParcel(parcel: Parcel): DatePattern {
                val delimiter = parcel.readInt().toChar()
                val fieldsSize = parcel.readInt()
                // Each field is read in sequence from the current parcel position, so the order of
                // the list is kept.
                val fields = List(fieldsSize) { DateField.CREATOR.createFromParcel(parcel) }
                return DatePattern(delimiter, fields)
            }

            override fun newArray(size: Int): Array<DatePattern?> = arrayOfNulls(size)
        }
    }

    data class DateField(
        val type: DateFieldType,
        val length: Int,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The type is stored by enum name, and reading it back with valueOf throws if the name
            // matches no DateFieldType constant.
            dest.writeString(type.name)
            dest.writeInt(length)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DateField> {
                override fun createFromParcel(parcel: Parcel) = DateField(
                    type = DateFieldType.valueOf(parcel.readString()!!),
                    length = parcel.readInt(),
                )

                override fun newArray(size: Int): Array<DateField?> = arrayOfNulls(size)
            }
        }
    }
}
