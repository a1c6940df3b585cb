/*
 * Renders a single TextView from a format string whose one argument is a clickable span. Tapping
 * that span passes a string resource id for the link to onLearnMoreClickListener. The
 * LinkMovementMethod set on the view is what lets that span react to touches.
 */
package de.lanrovo.app.ui.views.savingsplans

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

/**
 * An explanation of how savings plan will be executed, with a clickable part for more info. Clicking it
 * will invoke [onLearnMoreClickListener].
 */
@EpoxyModelClass
abstract class ExecutionExplanationEpoxyModel : EpoxyModelWithHolder<ExecutionExplanationEpoxyModel.ViewHolder>() {

    /**
     * Receives a string resource id, not a URL. It defaults to a no-op, so the model can bind
     * without a listener.
     */
    @EpoxyAttribute
    var onLearnMoreClickListener: (Int) -> Unit = {}

    @SuppressLint("SetTextI18n")
    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val spannable = holder.context.getSpannable(
            R.string.savings_plans_execution_explanation_label_format,
            holder.resources.getString(R.string.savings_plans_execution_explanation_label_argument)
                .withClick {
                    onLearnMoreClickListener.invoke(R.string.savings_plans_execution_explanation_link)
                }
        )

        holder.textView.apply {
            // Without LinkMovementMethod, the click added by withClick would not be delivered when
            // the text is tapped.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        /**
         * Assumes the layout's root view is the TextView itself; any other root throws
         * ClassCastException on access.
         */
        val textView get() = rootView as TextView
    }
}
