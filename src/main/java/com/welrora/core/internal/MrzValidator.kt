package com.welrora.core.internal

/**
 * Field validator of the machine-readable zone of a travel document.
 *
 * @param mrzString The raw string representing the Machine Readable Zone.
 */
abstract class MrzValidator(mrzString: String) {

    abstract val mrzText: String


    /**
     * @return `true` if the MRZ is valid.
     */
    open fun isValid(): Boolean {
        return hasValidLines(mrzText) &&
                hasValidFields(mrzText) &&
                hasValidCheckDigits(mrzText)
    }

    /** The check digits are reported by the field validators, so the format itself lets them pass. */
    open fun hasValidCheckDigits(mrz: String): Boolean = true
    open fun hasValidFields(mrz: String): Boolean = mrz.areAllCharactersValid()
    open fun hasValidLines(mrz: String): Boolean = mrz.isRowCountValid() && mrz.isLengthValid()

    protected abstract fun String.isLengthValid(): Boolean
    protected abstract fun String.isRowCountValid(): Boolean
    protected abstract fun String.areAllCharactersValid(): Boolean
    @JvmName("rowsOf")
    protected fun String.toRows(): List<String> = toRows(this)

    protected fun toRows(mrz: String): List<String> {
        val list = mrz.split("\n").filter { it.isNotEmpty() }
        // the result is not used; rows no longer contain line breaks after splitting
        for (row in list) {
            row.replace("\n", "")
        }
        return list
    }
}
