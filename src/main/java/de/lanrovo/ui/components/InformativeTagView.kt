/*
 * Colors a text label by a chosen style, taken either from an XML attribute at construction or
 * from setStyle later; both routes end in updateColorStyle. That method sets the text color and
 * tints the label's background drawable. The colors come from theme attributes, color resources
 * and computed blends. Because the tint mutates the view's existing background, a background
 * drawable must be present before any style is applied.
 */
package de.lanrovo.ui.components

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.ui.R
import de.lanrovo.ui.extensions.resolveColorAttribute
import de.lanrovo.ui.getColorCompat

/**
 * A text label whose text and background colors follow a [ColorStyle].
 */
class InformativeTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.informativeTagViewStyle,
    defStyleRes: Int = R.style.Widget_TR_TextView_Label_Tag
) : MaterialTextView(
    context, attrs, defStyleAttr, defStyleRes
) {

    init {
        handleAttributes(attrs)
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.InformativeTagView
        )
        // A missing or unknown value falls back to Informative: the default 1 maps to it, and
        // fromAttrInt returns it for anything outside 0 to 4.
        val index = a.getInt(R.styleable.InformativeTagView_colorStyle, 1)
        val colorStyle = ColorStyle.fromAttrInt(index)

        // The typed array is recycled before colors are updated, since only the resolved style is
        // needed from here on.
        a.recycle()

        updateColorStyle(colorStyle)
    }

    fun setStyle(style: ColorStyle) {
        updateColorStyle(style)
    }

    private fun updateColorStyle(colorStyle: ColorStyle) {
        when (colorStyle) {
            ColorStyle.Primary -> {
                setTextColor(colorAttribute(R.attr.colorOnPrimary))
                setBackgroundTint(this, colorAttribute(R.attr.colorPrimary))
            }

            ColorStyle.Informative -> {
                setTextColor(getColor(R.color.white))
                // compositeARGBWithAlpha scales the color's own alpha by 178/255, so an opaque
                // grey ends at alpha 178, about 70 percent opacity, under white text.
                setBackgroundTint(this, colorWithAlpha(getColor(R.color.grey), 178))
            }

            ColorStyle.Red -> {
                setTextColor(getColor(R.color.red))
                // White with red layered over it at 20 percent gives a pale red behind red text,
                // and the result stays opaque when the white resource is opaque.
                setBackgroundTint(this, whiteOverlay(R.color.red, 0.20f))
            }

            ColorStyle.Blue -> {
                setTextColor(getColor(R.color.blue))
                // Alpha 50 of 255 leaves an opaque blue at about 20 percent opacity, so most of
                // what lies behind the tag shows through.
                setBackgroundTint(this, colorWithAlpha(getColor(R.color.blue), 50))
            }

            ColorStyle.Green -> {
                setTextColor(getColor(R.color.white))
                setBackgroundTint(this, getColor(R.color.green))
            }
        }
    }

    private fun whiteOverlay(@ColorRes overlayColor: Int, alpha: Float): Int {
        @ColorInt val whiteColor = getColor(R.color.white)
        @ColorInt val blank = getColor(overlayColor)

        return MaterialColors.layer(whiteColor, blank, alpha)
    }

    private fun colorWithAlpha(@ColorInt color: Int, @IntRange(from = 0L, to = 255L) alphaCode: Int): Int {
        return MaterialColors.compositeARGBWithAlpha(color, alphaCode)
    }

    private fun colorAttribute(@AttrRes colorAttr: Int): Int {
        return resolveColorAttribute(colorAttr)
    }

    private fun getColor(@ColorRes colorResource: Int): Int {
        return getColorCompat(colorResource)
    }

    enum class ColorStyle {
        Primary,
        Informative,
        Red,
        Blue,
        Green;

        companion object {
            fun fromAttrInt(int: Int): ColorStyle {
                return when (int) {
                    0 -> Primary
                    1 -> Informative
                    2 -> Red
                    3 -> Blue
                    4 -> Green
                    else -> Informative
                }
            }
        }
    }

    /**
     * Tints the background drawable of [view] with [color].
     */
    fun setBackgroundTint(view: View, @ColorInt color: Int) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its color. API 29 and later use
        // BlendModeColorFilter, and older versions use the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // mutate gives this view its own drawable state, so the filter does not reach other
            // views that share the same drawable; a null background throws here.
            val drawable = view.background.mutate()

            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            val drawable = view.background.mutate()

            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
