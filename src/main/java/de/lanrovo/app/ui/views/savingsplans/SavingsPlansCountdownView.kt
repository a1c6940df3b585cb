/*
 * Shows a countdown inside a circular progress ring, either as a day count with a pluralised unit
 * label or as a free text label, never both at once. Each constructor inflates the same layout,
 * caches the three text views and styles the ring with the normal color, a theme-based track
 * color, a 4 dp stroke and counter-clockwise direction. Callers then drive the view through
 * setDays or setText, setProgress and setState. The ring is looked up by id on every call instead
 * of being cached.
 */
package de.lanrovo.app.ui.views.savingsplans

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.app.ui.views.progress.CircularProgressBar
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.ui.extensions.resolveColorAttribute
import de.lanrovo.ui.getColorCompat

class SavingsPlansCountdownView : ConstraintLayout {

    enum class State {
        Normal,
        UpcomingPayment,
    }

    /**
     * These property initializers run before any constructor body, so the colors are ready when
     * the constructors hand them to the ring.
     */
    private val normalColor = context.getColorCompat(R.color.blue)
    private val attentionColor = context.getColorCompat(R.color.orange)
    /**
     * The track color is resolved from a theme attribute rather than a fixed color resource, so it
     * follows the theme of the context the view is built with.
     */
    private val backgroundColor =
        context.resolveColorAttribute(R.attr.colorSecondary)

    /**
     * Each constructor must assign all three views, because they are non-null vals with no
     * initializer; any new constructor has to do the same.
     */
    private val daysValueView: TextView
    private val daysLabelView: TextView
    private val labelTextView: TextView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.savings_plans_widget_countdown, this)

        daysValueView = findViewById(R.id.number_days_value)
        daysLabelView = findViewById(R.id.number_days_label)
        labelTextView = findViewById(R.id.number_days_label_text)

        // The ring always starts in the Normal color, and later setState calls change only the arc
        // color.
        with(findViewById<CircularProgressBar>(R.id.progressBarCircle)) {
            progressColor = normalColor
            progressBackgroundColor = backgroundColor
            progressWidth = 4.dpToPx().toFloat()
            direction = CircularProgressBar.Direction.CounterClockwise
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.savings_plans_widget_countdown, this)

        daysValueView = findViewById(R.id.number_days_value)
        daysLabelView = findViewById(R.id.number_days_label)
        labelTextView = findViewById(R.id.number_days_label_text)

        with(findViewById<CircularProgressBar>(R.id.progressBarCircle)) {
            progressColor = normalColor
            progressBackgroundColor = backgroundColor
            progressWidth = 4.dpToPx().toFloat()
            direction = CircularProgressBar.Direction.CounterClockwise
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.savings_plans_widget_countdown, this)

        daysValueView = findViewById(R.id.number_days_value)
        daysLabelView = findViewById(R.id.number_days_label)
        labelTextView = findViewById(R.id.number_days_label_text)

        with(findViewById<CircularProgressBar>(R.id.progressBarCircle)) {
            progressColor = normalColor
            progressBackgroundColor = backgroundColor
            progressWidth = 4.dpToPx().toFloat()
            direction = CircularProgressBar.Direction.CounterClockwise
        }
    }

    /**
     * The unit label is picked by Android plural rules for the current locale; in English, days =
     * 1 selects the singular form and days = 3 the plural form.
     */
    fun setDays(days: Int) {
        setLabelTextVisible(false)
        daysValueView.text = days.toString()
        daysLabelView.text = resources.getQuantityString(R.plurals.savings_plans_countdown_days_label, days)
    }

    fun setText(text: Text) {
        setLabelTextVisible(true)
        labelTextView.text = text.resolve(resources)
    }

    /**
     * Keeps the free text and the number/unit pair mutually exclusive: true shows only
     * labelTextView and false shows only the other two. GONE also frees the space of the hidden
     * views.
     */
    private fun setLabelTextVisible(visible: Boolean) {
        labelTextView.visibility = if (visible) View.VISIBLE else View.GONE
        daysValueView.visibility = if (visible) View.GONE else View.VISIBLE
        daysLabelView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * The value is passed to the ring unchanged, with false as the second argument, and nothing
     * here clamps it.
     */
    fun setProgress(progress: Float) {
        findViewById<CircularProgressBar>(R.id.progressBarCircle).setProgress(progress, false)
    }

    /**
     * Only the arc color changes; the track color and stroke width set in the constructor stay the
     * same.
     */
    fun setState(state: State) {
        with(findViewById<CircularProgressBar>(R.id.progressBarCircle)) {
            progressColor = when (state) {
                State.Normal -> normalColor
                State.UpcomingPayment -> attentionColor
            }
        }
    }
}
