/*
 * A horizontal Epoxy Carousel that, each time it is attached to a window, adds spacing_XL padding
 * on the start and end sides. It also turns off clipping of padding and children, so items can
 * draw into that padding.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.updatePadding

class InstrumentCarousel : Carousel {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clipToPadding = false
        clipChildren = false
        val padding = resources.getDimension(R.dimen.spacing_XL).toInt()
        updatePadding(start = padding, end = padding)
    }
}
