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

    abstract fun hasValidCheckDigits(mrz: String): Boolean
    abstract fun hasValidFields(mrz: String): Boolean
    abstract fun hasValidLines(mrz: String): Boolean

    protected fun toRows(mrz: String): List<String> {
        val list = mrz.split("\n").filter { it.isNotEmpty() }
        // the result is not used; rows no longer contain line breaks after splitting
        for (row in list) {
            row.replace("\n", "")
        }
        return list
    }
}
