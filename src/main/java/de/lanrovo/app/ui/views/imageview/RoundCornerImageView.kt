/*
 * Shows images clipped to a rounded rectangle. Each non-null bitmap drawable is rewrapped in a
 * RoundedBitmapDrawable whose radius comes from the cornerRadius XML attribute.
 */
package de.lanrovo.app.ui.views.imageview

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import de.lanrovo.app.R

/**
 * A view used to display images in a rounded rectangle boundary.
 */
class RoundCornerImageView : AppCompatImageView {
    /**
     * Radius in pixels, as returned by getDimension; 0 leaves the corners square.
     */
    private var cornerRadius = 0f

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        handleAttributes(attrs)
    }

    /**
     * The super constructor can set an XML image before this runs, while the radius is still 0. So
     * after reading the attribute, the radius is also pushed onto any RoundedBitmapDrawable
     * already in place.
     */
    private fun handleAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView)
        try {
            // first attribute of the styleable: the corner radius
            cornerRadius =
                typedArray.getDimension(R.styleable.RoundCornerImageView_cornerRadius, 0f)
        } finally {
            typedArray.recycle()
        }
        (drawable as? RoundedBitmapDrawable)?.cornerRadius = cornerRadius
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable == null) {
            super.setImageDrawable(drawable)
            return
        }
        // Expects a BitmapDrawable. Its bitmap is rewrapped so that the current cornerRadius
        // applies; for example, 12f rounds each corner by 12 px.
        val bitmap = (drawable as BitmapDrawable).bitmap
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        roundedBitmapDrawable.cornerRadius = cornerRadius
        super.setImageDrawable(roundedBitmapDrawable)
    }
}
