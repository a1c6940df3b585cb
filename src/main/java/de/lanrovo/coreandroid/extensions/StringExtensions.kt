/*
 * Builds styled CharSequences for text views. A string resource can be formatted with CharSequence
 * arguments whose spans survive, because its placeholders are turned into the ^N form that
 * TextUtils.expandTemplate expands. Other helpers make a whole text clickable or bold the first
 * match of a query.
 */
package de.lanrovo.coreandroid.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.StringRes

fun Context.getSpannable(@StringRes resId: Int, vararg formatArgs: CharSequence): CharSequence {
    val template = getString(resId)

    return getSpannable(template, *formatArgs)
}

// Converts "%s" / "%N$s" placeholders into the "^N" form used by TextUtils.expandTemplate.
private fun getSpannable(template: String, vararg sequences: CharSequence): CharSequence {
    val alteredTemplate =
        when {
            // With one argument only the plain "%s" form is converted.
            sequences.size == 1 -> template.replace("%s", "^1")
            else -> {
                var inner = template
                // The range is inclusive, so for two arguments "%0$s", "%1$s" and "%2$s" are
                // tried, and "%1$s and %2$s" becomes "^1 and ^2".
                for (index in 0..sequences.size) {
                    inner = inner.replace("%$index\$s", "^$index")
                }
                inner
            }
        }
    return TextUtils.expandTemplate(alteredTemplate, *sequences)
}

fun CharSequence.withClick(clickListener: () -> Unit = {}): SpannableString {
    val spannableString = SpannableString(this)
    val clickable =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener()
            }
        }
    // The span covers the entire text; INCLUSIVE_EXCLUSIVE also extends it over text later
    // inserted at its start.
    spannableString.setSpan(
        clickable,
        0,
        this.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun String.makeBold(): SpannableStringBuilder {
    // Passing itself as the query bolds the whole string.
    return makeBold(this)
}

fun String.makeBold(query: String): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    val start = indexOf(query)
    val end = start + query.length
    // indexOf gives -1 when the query is absent, so nothing is styled; an empty query gives a
    // zero-length span at 0.
    if (start >= 0 && end >= start) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
