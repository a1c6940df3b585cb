/*
 * Supplies the row-count, row-length and character rules for a two- or three-row MRZ, whose text
 * is returned unchanged as mrzText.
 */
package com.welrora.core.internal

/**
 * MRZ made of two or three rows of equal length (30, 36 or 44 characters).
 */
internal class MultiRowMrzFormat(private val mrzString: String) : MrzValidator(mrzString) {
    override val mrzText: String
        get() = mrzString

    override fun String.isLengthValid(): Boolean {
        val rows = toRows()

        return rows.all { it.length == rows.first().length } && rows.all { it.length == 30 || it.length == 36 || it.length == 44 }
    }

    override fun String.isRowCountValid(): Boolean =
        isNotEmpty() && toRows().size in 2..3

    /**
     * Newlines are removed before matching. Besides A-Z, digits and '<', the pattern also admits
     * '!', '|', 'b' and 'i'.
     */
    override fun String.areAllCharactersValid(): Boolean =
        replace("\n", "").let { "([A-Z0-9<!|bi])+".toRegex().matches(it) }
}
