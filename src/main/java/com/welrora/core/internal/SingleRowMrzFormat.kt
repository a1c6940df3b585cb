package com.welrora.core.internal

/**
 * MRZ made of a single row of 30 characters starting with 'D'.
 */
internal class SingleRowMrzFormat(private val mrzString: String) : MrzValidator(mrzString) {
    override val mrzText: String
        get() = mrzString

    override fun String.isLengthValid(): Boolean =
        length == 30

    override fun String.isRowCountValid(): Boolean =
        isNotEmpty() && toRows().size == 1

    override fun String.areAllCharactersValid(): Boolean =
        "([A-Z0-9<!|bi])+".toRegex().matches(this) && firstOrNull()?.equals('D', true) == true
}
