/*
 * Adds small view helpers: padding updates that keep unspecified sides, a horizontal shake,
 * soft-keyboard show and hide through InputMethodManager, text appearance, Picasso image loading
 * and trimmed text.
 */
package de.lanrovo.coreandroid.extensions

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

/**
 * Each side not passed keeps its current padding value.
 */
fun View.updatePadding(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) =
    setPadding(
        start,
        top,
        end,
        bottom,
    )

fun <T> T.asWeakReference(): WeakReference<T> = WeakReference(this)

fun View.shakeAnimation(
    duration: Long = 160L,
    repeatCount: Int = 2,
    listener: Animation.AnimationListener? = null
) {
    // Moves 20 pixels right and jumps back; repeatCount 2 plays it three times, so the defaults
    // last 3 × 160 = 480 ms.
    TranslateAnimation(0F, 20F, 0F, 0F).apply {
            this.duration = duration
            this.repeatCount = repeatCount
            setAnimationListener(listener)
        }
        .also { value ->
            clearAnimation()
            // The running animation is cleared first, so repeated calls restart the shake.
            startAnimation(value)
        }
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
    (inputMethodManager as InputMethodManager).apply {
        // Resolves to the view's requestFocus; the view gets focus before the keyboard is asked to
        // show for it.
        requestFocus()
        showSoftInput(this@showKeyboard, 0)
    }
}

fun View.hideKeyboard(): Boolean {
    try {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Returns whether the keyboard was hidden; a RuntimeException, such as a failed cast,
        // yields false.
        return inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (ignored: RuntimeException) {}
    return false
}

fun TextView.setTextStyle(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

/**
 * Only load failures are reported, through errorCallback; success does nothing.
 */
fun ImageView.loadFromUrl(imageUrl: String, errorCallback: (Exception) -> Unit = {}) {
    Picasso.get()
        .load(imageUrl)
        .into(
            this,
            object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception) = errorCallback.invoke(e)
            })
}

/**
 * Converting to String drops spans before trimming.
 */
fun CharSequence.trimmedText() = toString().trim()

fun EditText.trimmedText() = text.toString().trim()
