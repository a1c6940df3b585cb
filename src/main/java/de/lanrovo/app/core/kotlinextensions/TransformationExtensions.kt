/*
 * Turns a plain string and a list of AttributeStyle ranges into a SpannableStringBuilder with
 * bold, trend-colored and arrow-image spans; the characters of the text stay as given and only
 * spans are added. Both builder functions walk the styles in list order and map each one to the
 * half-open range from location to location plus length. For positive and negative changes they
 * first ask replaceCharacterByImage for an arrow ImageSpan. That span is returned only when the
 * placeholder character sits exactly at the range start, and it then covers that one character
 * before a color span covers the whole range.
 */
package de.lanrovo.app.core.kotlinextensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan

import androidx.annotation.DrawableRes

import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getDrawableCompat
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.models.AttributeStyleType
import de.lanrovo.ui.getColorCompat

/**
 * Apply given attributes to text sent within parameters
 *
 * @param context Android Context
 * @param text the text to apply attributes to
 *
 * @return formatted text
 */
fun applyTextAttributes(
    attributes: List<AttributeStyle>?,
    context: Context,
    text: String
): SpannableStringBuilder {
    // The builder starts as a copy of text, so with no matching styles the caller gets the
    // unstyled text back.
    val outputText = SpannableStringBuilder(text)
    if (attributes.isNullOrEmpty()) {
        return outputText
    }
    for (style in attributes) {
        // End is exclusive: location 3 with length 4 gives end 7 and styles indices 3 to 6.
        val end = style.location + style.length
        // A zero or negative length, or empty text, skips the style; any other range must fit
        // inside text, otherwise setSpan throws IndexOutOfBoundsException.
        if (style.location >= end || text.isEmpty()) {
            continue
        }
        when {
            // Types are compared with the style value of each AttributeStyleType entry; a type
            // matching no branch adds no span.
            style.type == AttributeStyleType.Bold.style ->
                outputText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    style.location,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            style.type == AttributeStyleType.PositiveChange.style -> {
                // The arrow spans only the single character at location, and only when that
                // character is the placeholder; otherwise no image is set and the color still
                // applies.
                style.replaceCharacterByImage(
                    context,
                    outputText,
                    R.drawable.ic_arrow_up,
                    style.location
                )?.let { imageSpan ->
                    outputText.setSpan(
                        imageSpan,
                        style.location,
                        style.location + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Added whether or not an arrow was found, so a placeholder that was swapped for
                // an image also falls inside the colored range.
                outputText.setSpan(
                    ForegroundColorSpan(context.getColorCompat(R.color.upwardTrend)),
                    style.location,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            style.type == AttributeStyleType.NegativeChange.style -> {
                // Same placeholder check as the upward case, but with the downward arrow drawable.
                style.replaceCharacterByImage(
                    context,
                    outputText,
                    R.drawable.ic_arrow_down,
                    style.location
                )?.let { imageSpan ->
                    outputText.setSpan(
                        imageSpan,
                        style.location,
                        style.location + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Uses the downward trend color over the full range, image character included.
                outputText.setSpan(
                    ForegroundColorSpan(context.getColorCompat(R.color.downwardTrend)),
                    style.location,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return outputText
}

/**
 * Runs the same steps as applyTextAttributes and yields the same spans for the same input.
 */
fun applyTextAttributeStyles(
    attributes: List<AttributeStyle>?,
    context: Context,
    text: String
): SpannableStringBuilder {
    val outputText = SpannableStringBuilder(text)
    if (attributes.isNullOrEmpty()) {
        return outputText
    }
    for (style in attributes) {
        val end = style.location + style.length
        // Same skip rule: an empty or reversed range, or empty text, leaves the builder untouched
        // for this style.
        if (style.location >= end || text.isEmpty()) {
            continue
        }
        when {
            style.type == AttributeStyleType.Bold.style ->
                outputText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    style.location,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            style.type == AttributeStyleType.PositiveChange.style -> {
                style.replaceCharacterByImage(
                    context,
                    outputText,
                    R.drawable.ic_arrow_up,
                    style.location
                )?.let { imageSpan ->
                    outputText.setSpan(
                        imageSpan,
                        style.location,
                        style.location + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                outputText.setSpan(
                    ForegroundColorSpan(context.getColorCompat(R.color.upwardTrend)),
                    style.location,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            style.type == AttributeStyleType.NegativeChange.style -> {
                // Passes location as the start position, so a placeholder found later in the text
                // is ignored.
                style.replaceCharacterByImage(
                    context,
                    outputText,
                    R.drawable.ic_arrow_down,
                    style.location
                )?.let { imageSpan ->
                    outputText.setSpan(
                        imageSpan,
                        style.location,
                        style.location + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                outputText.setSpan(
                    ForegroundColorSpan(context.getColorCompat(R.color.downwardTrend)),
                    style.location, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return outputText
}

/**
 * Creates an image span meant to replace one character at the given start position by an image
 *
 * @param characterToReplace the character that need to be replaced. (Use \uFFFC special character for parameterized dynamic text)
 * @param outputText the final styled output text that contains the text with styled spans
 * @param drawableRes the drawable to be used
 * @param start the start position in the text
 *
 * @return returns an image span
 */
fun AttributeStyle.replaceCharacterByImage(
    context: Context,
    outputText: SpannableStringBuilder,
    @DrawableRes drawableRes: Int,
    start: Int,
    characterToReplace: String = "\uFFFC"
): ImageSpan? {
    // Only a placeholder that begins exactly at start passes this
    // check.
    return if (outputText.indexOf(characterToReplace, start) == start) {
        // Bounds are fixed at 10 by 6 dp, whatever the drawable's intrinsic size; the safe call
        // skips setBounds when no drawable resolves.
        val drawable = context.getDrawableCompat(drawableRes).apply {
            this?.setBounds(0, 0, 10.dpToPx(), 6.dpToPx())
        }
        // ALIGN_BASELINE rests the arrow on the text baseline instead of the line bottom.
        ImageSpan(drawable!!, ImageSpan.ALIGN_BASELINE)
    } else null
}
