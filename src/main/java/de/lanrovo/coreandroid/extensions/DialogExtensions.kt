/*
 * Fills in a dialog whose content view holds a headline, a description, an image and three
 * buttons, each found by a fixed view id, so the content view must be set before any of these
 * calls. Each Int overload resolves a string resource and hands the result to its String overload.
 * Empty text leaves the headline, description and positive button as the layout shows them, while
 * the neutral and negative buttons use empty text to hide themselves. The button colour setters
 * map a DialogButtonTextColor to a colour through the private getTextColor.
 */
package de.lanrovo.coreandroid.extensions

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.squareup.picasso.Picasso

import de.lanrovo.coreandroid.R
import de.lanrovo.ui.extensions.resolveColorAttribute
import de.lanrovo.ui.getColorCompat

fun Dialog.headline(text: Int) = headline(context.getString(text))

fun Dialog.headline(text: String) {
    if (text.isNotEmpty()) findViewById<TextView>(R.id.textHeadline).text = text
}

/**
 * A resource id of zero hides the image view; any other id sets the drawable and makes the view
 * visible.
 */
fun Dialog.icon(@DrawableRes icon: Int) {
    if (icon != 0) {
        findViewById<ImageView>(R.id.imageBaseDialog).apply {
            setImageResource(icon)
            visibility = View.VISIBLE
        }
    } else {
        findViewById<ImageView>(R.id.imageBaseDialog).apply { visibility = View.GONE }
    }
}

/**
 * Picasso loads the image asynchronously, so the view becomes visible right away and shows the
 * picture once loading finishes.
 */
fun Dialog.iconUrl(iconUrl: String) {
    Picasso.get().load(iconUrl).into(findViewById<ImageView>(R.id.imageBaseDialog))
    findViewById<ImageView>(R.id.imageBaseDialog).apply { visibility = View.VISIBLE }
}

fun Dialog.description(text: Int) = description(context.getString(text))

fun Dialog.description(text: String) {
    if (text.isNotEmpty()) findViewById<TextView>(R.id.textDescription).text = text
}

fun Dialog.positiveButton(buttonText: Int, clickListener: (Dialog) -> Unit) = positiveButton(context.getString(buttonText), clickListener)

/**
 * Visibility is never changed here, and empty text returns without touching the text or listener,
 * so any listener set earlier stays in place.
 */
fun Dialog.positiveButton(buttonText: String, clickListener: (Dialog) -> Unit) {
    if (buttonText.isNotEmpty()) {
        findViewById<Button>(R.id.textButtonPositive).apply {
            text = buttonText
        }
        findViewById<Button>(R.id.textButtonPositive).setOnClickListener {
             // Inside this lambda, this is the Dialog receiver, so the caller's listener gets the
             // dialog (for example to dismiss it) rather than the clicked button.
             clickListener(this)
        }

    }
}

fun Dialog.positiveButtonColor(dialogButtonColor: DialogButtonTextColor) {
    val textColor = dialogButtonColor.getTextColor(this.context)
    findViewById<Button>(R.id.textButtonPositive).setTextColor(textColor)
}

fun Dialog.neutralButton(buttonText: Int, clickListener: (Dialog) -> Unit) = neutralButton(context.getString(buttonText), clickListener)

/**
 * The divider shares the button's visibility: empty text hides both, and any other text shows
 * both, so no stray divider is left beside a hidden button.
 */
fun Dialog.neutralButton(buttonText: String, clickListener: (Dialog) -> Unit) {
    if (buttonText.isNotEmpty()) {
        findViewById<Button>(R.id.textButtonNeutral).apply {
            text = buttonText
            visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.textButtonNeutral).setOnClickListener {
            clickListener(this)
        }
        findViewById<View>(R.id.dividerButtonNeutral).apply {
            visibility = View.VISIBLE
        }
    } else {
        findViewById<Button>(R.id.textButtonNeutral).apply {
            visibility = View.GONE
        }
        findViewById<View>(R.id.dividerButtonNeutral).apply {
            visibility = View.GONE
        }
    }
}

fun Dialog.neutralButtonColor(dialogButtonColor: DialogButtonTextColor) {
    val textColor = dialogButtonColor.getTextColor(this.context)
    findViewById<Button>(R.id.textButtonNeutral).setTextColor(textColor)
}

fun Dialog.negativeButton(buttonText: Int, clickListener: (Dialog) -> Unit) = negativeButton(context.getString(buttonText), clickListener)

fun Dialog.negativeButton(buttonText: String, clickListener: (Dialog) -> Unit) {
    if (buttonText.isNotEmpty()) {
        findViewById<Button>(R.id.textButtonNegative).apply {
            text = buttonText
            visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.textButtonNegative).setOnClickListener {
            clickListener(this)
        }
        findViewById<View>(R.id.dividerButtonNegative).apply {
            visibility = View.VISIBLE
        }
    } else {
        findViewById<Button>(R.id.textButtonNegative).apply {
            visibility = View.GONE
        }
        findViewById<View>(R.id.dividerButtonNegative).apply {
            visibility = View.GONE
        }
    }
}

fun Dialog.negativeButtonColor(dialogButtonColor: DialogButtonTextColor) {
    val textColor = dialogButtonColor.getTextColor(this.context)
    findViewById<Button>(R.id.textButtonNegative).setTextColor(textColor)
}

fun Dialog.canceledOnTouchOutside(canceled: Boolean) = setCanceledOnTouchOutside(canceled)

fun Dialog.cancelable(cancelable: Boolean) = setCancelable(cancelable)

/**
 * Primary and Secondary are looked up in the theme of the given context and so follow that theme,
 * while Red is a fixed colour resource; because this when is used as a value, it must cover every
 * DialogButtonTextColor case to compile.
 */
private fun DialogButtonTextColor.getTextColor(context: Context) =
    when (this) {
        DialogButtonTextColor.Primary -> context.resolveColorAttribute(R.attr.colorOnPrimary)
        DialogButtonTextColor.Secondary -> context.resolveColorAttribute(R.attr.colorOnSecondary)
        DialogButtonTextColor.Red -> context.getColorCompat(R.color.red)
    }
