/*
 * Supplies the format strings for thousand, million, billion and trillion abbreviations by reading
 * them from Android string resources, so formatting code can use them without holding Resources
 * itself.
 */
package de.lanrovo.presentation.utils

import android.content.res.Resources
import de.lanrovo.presentation.R

class AndroidNumberAbbreviationFormatterProvider(
    private val resources: Resources
) : NumberAbbreviationFormatterProvider {
    override fun getThousand(): String = resources.getString(R.string.compact_num_fmt_thousand)
    override fun getMillion(): String = resources.getString(R.string.compact_num_fmt_million)
    override fun getBillion(): String = resources.getString(R.string.compact_num_fmt_billion)
    override fun getTrillion(): String = resources.getString(R.string.compact_num_fmt_trillion)
}
