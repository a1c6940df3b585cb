/*
 * Shows a seconds countdown as text and as a circular progress bar, and reports the remaining time
 * through a relay. Each start or restart cancels the running CountDownTimer and builds a new one
 * for countdownTime seconds that ticks once per second, updating the text, the bar and the relay.
 * The timer is also cancelled when the view leaves the window.
 */
package de.lanrovo.app.ui.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxrelay3.BehaviorRelay
import de.lanrovo.app.R
import io.reactivex.rxjava3.core.Observable
import kotlinx.android.synthetic.main.circle_countdown_view.view.*

class CircleCountdown : ConstraintLayout {

    // Emits milliseconds left, ending with 0; as a BehaviorRelay it replays the latest value to
    // new subscribers.
    private val progressRelay = BehaviorRelay.create<Long>()

    private lateinit var countdownTimer: CountDownTimer

    private var countdownTime = 60L

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.circle_countdown_view, this)

        textCountdown.text = countdownTime.toString()

        // Built but not started, so the view shows 60 until start or restart is called.
        countdownTimer = createCountDownTimer(countdownTime)
    }

    fun start(time: Int) {
        countdownTime = time.toLong()
        restart()
    }

    fun restart() {
        // Cancelling first keeps an earlier timer from ticking alongside the new one.
        countdownTimer.cancel()
        countdownTimer = createCountDownTimer(countdownTime)
        countdownTimer.start()
    }

    fun observeProgressRelay(): Observable<Long> = progressRelay

    override fun onDetachedFromWindow() {
        countdownTimer.cancel()
        super.onDetachedFromWindow()
    }

    private fun createCountDownTimer(countdownTime: Long): CountDownTimer {
        return object : CountDownTimer(countdownTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsUntilFinished = millisUntilFinished / 1000
                textCountdown.text = secondsUntilFinished.asFormattedCountdown()
                // The parameter shadows the field; for example, 45,300 ms left of 60 s truncates
                // to 45 seconds and gives a progress of 0.75.
                progressBarCircle.setProgress(secondsUntilFinished.toFloat() / countdownTime)

                progressRelay.accept(millisUntilFinished)
            }

            override fun onFinish() {
                textCountdown.text = 0.toString()
                progressBarCircle.setProgress(0f)

                progressRelay.accept(0L)
            }
        }
    }

    // Hours from 12h on, minutes above 4 min, plain seconds otherwise
    private fun Long.asFormattedCountdown(): String {
        return when {
            this >= 60 * 60 * 12 -> "${this / (60 * 60)}h"
            this > 60 * 4 -> "${this / 60}m"
            else -> "" + this
        }
    }
}
