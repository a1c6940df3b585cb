/*
 * Binds one profile timeline entry into an Epoxy holder. bind reads the model's public fields and
 * writes them into the views that the holder's bindView looked up, so the holder must be bound to
 * a view first. The headline is built as spannable text, and each optional tag is drawn by a
 * TagSpan. The row is made clickable only when an action is set. unbind clears the texts and the
 * click behaviour; bind sets everything else again on the next pass.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.color.MaterialColors
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setSelectableBackground
import de.lanrovo.app.core.kotlinextensions.applyTextAttributes
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.models.timeline.ColoredTag
import de.lanrovo.coreandroid.date.SimpleDateFormatter
import de.lanrovo.coreandroid.extensions.asDueTime
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.viewmodels.profile.entities.ProfileModel
import de.lanrovo.ui.getColorCompat
import java.util.Locale

abstract class ProfileTimelineEntryModel :
    EpoxyModelWithHolder<ProfileTimelineEntryModel.ProfileTimelineEntryViewHolder>() {

    override fun bind(holder: ProfileTimelineEntryViewHolder) {
        val ctx = holder.textDateTimelineEntry.context
        val format = SimpleDateFormatter(ctx)
        // A null or empty url skips loading and leaves the icon view as it is.
        iconUrl?.takeIf(String::isNotEmpty)?.let {
            holder.iconTimelineEntry.loadFromUrl(it)
        }
        holder.textDateTimelineEntry.text = format.formatDateMonth(eventDate)
        renderHeadline(holder, holder.textHeadlineTimelineEntry.context)
        holder.textCashTimelineEntry.text = cash
        // Only null hides the cash view, so an empty string still takes space as a visible, blank
        // view.
        holder.textCashTimelineEntry.visibility = if (cash != null) View.VISIBLE else View.GONE
        renderContent(holder)

        // Each flag maps true to VISIBLE and false to GONE, so a hidden line takes no layout
        // space.
        holder.verticalLineTimelineEntryTop.visibility = if (showTopLine) View.VISIBLE else View.GONE
        holder.verticalLineTimelineEntryBottom.visibility =
            if (showBottomLine) View.VISIBLE else View.GONE
        holder.iconArrow.visibility = if (showRightArrow) View.VISIBLE else View.GONE

        renderAction(holder)
    }

    /**
     * The headline is uppercased in the default locale, and a null headline becomes empty text
     * that tags can still follow. The due-date tag is always appended before the colored tag. For
     * example, with headline "Tax", a due date and a GREEN tag "new", the text becomes "TAX", a
     * red due tag, then a green "NEW" tag.
     */
    private fun renderHeadline(holder: ProfileTimelineEntryViewHolder, context: Context) {
        val span = SpannableStringBuilder(headline?.uppercase(Locale.getDefault()).orEmpty())

        dueDate?.let {
            val tag = formatDate(it, context)
            renderTag(holder, tag, ColoredTag.Color.RED, span)
        }

        coloredTag?.let {
            renderTag(holder, it.text, it.color, span)
        }

        holder
            .textHeadlineTimelineEntry
            .setText(span, TextView.BufferType.SPANNABLE)
    }

    /**
     * Appends a plain space, then the uppercased tag padded with a non-breaking space on each side
     * so the background reaches past the letters. EXCLUSIVE_EXCLUSIVE stops the span from
     * spreading over text appended later, such as the next tag's leading space. Returns the same
     * builder.
     */
    private fun renderTag(
        holder: ProfileTimelineEntryViewHolder,
        tag: String,
        color: ColoredTag.Color,
        span: SpannableStringBuilder
    ) = span.apply {
        append(" ")
        val tagSpan = TagSpan(holder.textHeadlineTimelineEntry.context, color)
        append(
            "\u00A0${tag.uppercase(Locale.getDefault())}\u00A0",
            tagSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The relative due time from asDueTime is inserted into a localized format string.
     */
    private fun formatDate(timestamp: Long, context: Context): String {
        val formattedDate = timestamp.asDueTime(context)
        return context.getString(R.string.timeline_action_item_due_date_format, formattedDate)
    }

    /**
     * Visibility follows the raw content, not the styled result, so empty content is hidden even
     * when attributes are set.
     */
    private fun renderContent(holder: ProfileTimelineEntryViewHolder) = with(holder) {
        // With null attributes the content shows unstyled.
        val text = applyTextAttributes(attributes, textContentTimelineEntry.context, content)
        textContentTimelineEntry.text = text
        textContentTimelineEntry.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * With an action, the row gets a selectable background and a listener. The lambda reads the
     * action field when clicked, not when bound. If no listener is set, a click does nothing while
     * the row still looks selectable.
     */
    private fun renderAction(holder: ProfileTimelineEntryViewHolder) = with(holder) {
        if (action == null) {
            rootView.removeClickBehaviour()
        } else {
            rootView.setSelectableBackground()
            rootView.setOnClickListener {
                onTimelineEntryClickListener?.onTimelineEntryClick(action!!)
            }
        }
    }

    /**
     * Only texts and click behaviour are cleared here; bind overwrites visibilities on the next
     * pass.
     */
    override fun unbind(holder: ProfileTimelineEntryViewHolder) {
        holder.rootView.removeClickBehaviour()
        holder.textDateTimelineEntry.text = null
        holder.textHeadlineTimelineEntry.text = null
        holder.textCashTimelineEntry.text = null
        holder.textContentTimelineEntry.text = null
    }

    /**
     * Nulling the background also removes the selectable background set in renderAction.
     */
    private fun View.removeClickBehaviour() {
        background = null
        setOnClickListener(null)
    }

    var eventDate: Long = 0

    /**
     * Shown verbatim; null hides the cash view.
     */
    var cash: String? = null

    var showTopLine: Boolean = true

    var showBottomLine: Boolean = true

    /**
     * Optional url to an icon that is loaded remotely when not empty
     */
    var iconUrl: String? = null

    var headline: String? = null

    var content: String = ""

    val type: ProfileModel.TimelineEntryType = ProfileModel.TimelineEntryType.None

    /**
     * When non-null, adds a red due tag ahead of coloredTag.
     */
    var dueDate: Long? = null

    var coloredTag: ColoredTag? = null

    var onTimelineEntryClickListener: TimelineEntryClickListener? = null

    /**
     * Non-null makes the whole row clickable and is passed to the listener on click.
     */
    var action: AttributeAction? = null

    /**
     * Passed with content to applyTextAttributes.
     */
    var attributes: List<AttributeStyle>? = null

    var showRightArrow: Boolean = false

    /**
     * bindView must run before bind, since any lateinit view read earlier throws. rootView is the
     * item view itself, not a child.
     */
    inner class ProfileTimelineEntryViewHolder : EpoxyHolder() {

        lateinit var rootView: View
        lateinit var iconTimelineEntry: ImageView
        lateinit var textDateTimelineEntry: TextView
        lateinit var textHeadlineTimelineEntry: TextView
        lateinit var textCashTimelineEntry: TextView
        lateinit var textContentTimelineEntry: TextView

        lateinit var verticalLineTimelineEntryTop: View
        lateinit var verticalLineTimelineEntryBottom: View

        lateinit var iconArrow: ImageView

        override fun bindView(itemView: View) = with(itemView) {
            this@ProfileTimelineEntryViewHolder.rootView = this
            iconTimelineEntry = findViewById(R.id.iconTimelineEntry)
            textDateTimelineEntry = findViewById(R.id.textDateTimelineEntry)
            textHeadlineTimelineEntry = findViewById(R.id.textHeadlineTimelineEntry)
            textCashTimelineEntry = findViewById(R.id.textCashTimelineEntry)
            textContentTimelineEntry = findViewById(R.id.textContentTimelineEntry)
            verticalLineTimelineEntryTop = findViewById(R.id.verticalLineTimelineEntryTop)
            verticalLineTimelineEntryBottom = findViewById(R.id.verticalLineTimelineEntryBottom)
            iconArrow = findViewById(R.id.iconArrow)
        }
    }

    /**
     * Applies a foreground and a background color to the same range, so a single span object marks
     * a tag.
     */
    class TagSpan(context: Context, color: ColoredTag.Color) : CharacterStyle() {

        private val foreground: CharacterStyle
        private val background: CharacterStyle

        init {
            val colors = tagColorsFor(color)
            foreground = ForegroundColorSpan(
                context.getColorCompat(colors.foreground)
            )
            background = BackgroundColorSpan(
                context.whiteOverlay(colors.background, 0.2f)
            )
        }

        /**
         * MaterialColors.layer draws the tag color at the given alpha over white. At 0.2, a pure
         * red (255, 0, 0) becomes about (255, 204, 204), a pale tint of the text color.
         */
        private fun Context.whiteOverlay(@ColorRes back: Int, alpha: Float): Int {
            return MaterialColors.layer(
                getColor(R.color.white),
                getColor(back),
                alpha
            )
        }

        override fun updateDrawState(tp: TextPaint) {
            foreground.updateDrawState(tp)
            background.updateDrawState(tp)
        }

        /**
         * Each enum value uses the same resource for foreground and background; whiteOverlay
         * lightens only the background. The vals must be definitely assigned, so a new enum value
         * without a branch fails to compile.
         */
        private fun tagColorsFor(color: ColoredTag.Color): TagColors {
            @ColorRes
            val fColor: Int
            @ColorRes
            val bColor: Int
            when (color) {
                ColoredTag.Color.RED -> {
                    fColor = R.color.red
                    bColor = R.color.red
                }
                ColoredTag.Color.GREEN -> {
                    fColor = R.color.green
                    bColor = R.color.green
                }
                ColoredTag.Color.BLUE -> {
                    fColor = R.color.blue
                    bColor = R.color.blue
                }
            }
            return TagColors(fColor, bColor)
        }

        data class TagColors(@ColorRes val foreground: Int, @ColorRes val background: Int)
    }

    // region interface

    fun interface TimelineEntryClickListener {

        /**
         * Receives the entry's action when its row is clicked.
         */
        fun onTimelineEntryClick(action: AttributeAction)
    }

    // endregion
}
