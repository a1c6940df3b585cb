/*
 * Builds a numeric PIN keypad from an inflated layout and turns taps into RxJava streams. Digits,
 * the action button and the delete button each feed their own PublishRelay, which is exposed
 * read-only as an Observable. The relays replay nothing, so only subscribers present at tap time
 * receive a press. Inflation must come before attribute handling and listener wiring, because both
 * look up views by id.
 */
package de.lanrovo.app.ui.views.pin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxrelay3.PublishRelay
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.setImageTintAttr
import de.lanrovo.coreandroid.extensions.setTextStyle
import io.reactivex.rxjava3.core.Observable

class PinPadView : FrameLayout {

    /**
     * Before inflation the lookup finds nothing, so only the field is stored. Afterwards the
     * button shows the text and is enabled only when the text is non-empty, so a null or empty
     * value disables it.
     */
    var buttonActionText: String? = null
        set(value) {
            field = value
            (findViewById(R.id.buttonAction) as TextView?)?.let {
                it.text = value
                it.isEnabled = !value.isNullOrEmpty()
            }
        }

    /**
     * Internal, so code in the same module can also accept values into this stream.
     */
    internal val numberRelay: PublishRelay<Int> = PublishRelay.create()
    private val actionButtonRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val deleteNumberRelay: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * Holds the ten digit buttons in order from zero to nine, so each view's index equals its
     * digit.
     */
    private val buttonArray = mutableListOf<View>()

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        handleAttributes(attrs)
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        inflate(context, R.layout.pin_pad_view, this)
        buttonArray.add(findViewById<TextView>(R.id.buttonZero))
        buttonArray.add(findViewById<TextView>(R.id.buttonOne))
        buttonArray.add(findViewById<TextView>(R.id.buttonTwo))
        buttonArray.add(findViewById<TextView>(R.id.buttonThree))
        buttonArray.add(findViewById<TextView>(R.id.buttonFour))
        buttonArray.add(findViewById<TextView>(R.id.buttonFive))
        buttonArray.add(findViewById<TextView>(R.id.buttonSix))
        buttonArray.add(findViewById<TextView>(R.id.buttonSeven))
        buttonArray.add(findViewById<TextView>(R.id.buttonEight))
        buttonArray.add(findViewById<TextView>(R.id.buttonNine))
        val attributeArray =
            context.obtainStyledAttributes(attrs, R.styleable.PinPadView)
        try {
            // first attribute of the styleable: the action button text
            buttonActionText = attributeArray.getString(R.styleable.PinPadView_actionButtonText)
        } finally {
            attributeArray.recycle()
        }
        buttonArray.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Emits the index, which is the tapped digit; for example, buttonSeven emits 7.
                numberRelay.accept(index)
            }
        }
        findViewById<TextView>(R.id.buttonAction).setOnClickListener {
            actionButtonRelay.accept(true)
        }

        findViewById<ImageView>(R.id.buttonDelete).setOnClickListener {
            deleteNumberRelay.accept(true)
        }
        styleButtons()
    }

    /**
     * Only the digit buttons follow the enabled state; the action and delete buttons keep their
     * own.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        buttonArray.forEach {
            it.isEnabled = enabled
        }
    }

    /**
     * Typed as Observable so that subscribers cannot push values into the relay.
     */
    val numberInputObservable: Observable<Int>
        get() = numberRelay

    val actionButtonObservable: Observable<Boolean>
        get() = actionButtonRelay

    val deleteNumberObservable: Observable<Boolean>
        get() = deleteNumberRelay

    private fun styleButtons() {
        buttonArray.forEach {
            (it as TextView).setTextStyle(R.style.PinPadButton)
        }
        findViewById<TextView>(R.id.buttonAction).setTextStyle(R.style.PinPadButton_Small)
        findViewById<ImageView>(R.id.buttonDelete).setImageTintAttr(R.attr.colorOnPrimary)
    }
}
