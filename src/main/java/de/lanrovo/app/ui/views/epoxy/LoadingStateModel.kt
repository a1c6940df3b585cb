/*
 * A list item that only shows its layout as a loading row. bind and the inner holder leave the
 * view as it is.
 */
package de.lanrovo.app.ui.views.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LoadingStateModel : EpoxyModelWithHolder<LoadingStateModel.LoadingStateViewHolder>() {
    override fun bind(holder: LoadingStateViewHolder) = Unit

    inner class LoadingStateViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) = Unit
    }
}
