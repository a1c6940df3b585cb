package de.lanrovo.app.core.kotlinextensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * make [CharSequence] bold and convert it to [SpannableString].
 */
fun CharSequence.withBold(): SpannableString = withStyleSpan(Typeface.BOLD)

/**
 * create [StyleSpan] for [CharSequence] from ranges [0, length]
 */
fun CharSequence.withStyleSpan(style: Int): SpannableString =
    SpannableString(this).apply {
        // Text inserted at the start takes the style, but text appended at the end does not.
        setSpan(StyleSpan(style), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
