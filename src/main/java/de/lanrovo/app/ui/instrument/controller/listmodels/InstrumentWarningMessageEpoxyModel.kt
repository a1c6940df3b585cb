/*
 * Epoxy list row that shows one warning string, copied into the holder's TextView on every bind.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

@EpoxyModelClass
abstract class InstrumentWarningMessageEpoxyModel : EpoxyModelWithHolder<InstrumentWarningMessageEpoxyModel.ViewHolder>() {

    /**
     * Must be set before the row is bound; reading it while uninitialised throws.
     */
    @EpoxyAttribute
    lateinit var warningMessage: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.warningTextView.text = warningMessage
    }

    class ViewHolder : BaseEpoxyHolder() {
        val warningTextView: TextView by bind(R.id.textView)
    }
}
