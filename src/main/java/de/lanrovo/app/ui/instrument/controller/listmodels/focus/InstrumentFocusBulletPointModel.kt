/*
 * Epoxy model for one bullet point in the focus section: binding copies the content string into
 * the layout's bullet text view, so content must be set before the model is bound.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.focus

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class InstrumentFocusBulletPointModel :
    EpoxyModelWithHolder<InstrumentFocusBulletPointModel.FocusBulletPointHolder>() {

    @EpoxyAttribute
    lateinit var content: String

    override fun bind(holder: FocusBulletPointHolder) {
        holder.textBulletPointContent.text = content
    }

    inner class FocusBulletPointHolder : BaseEpoxyHolder() {
        val textBulletPointContent by bind<TextView>(R.id.textBulletPointContent)
    }
}
