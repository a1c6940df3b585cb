/*
 * Turns Android linear-acceleration sensor callbacks into a flow of value arrays. The listener is
 * registered in onStart and removed in onStop, and each reading is sent into the channel from a
 * coroutine.
 */
package com.welrora.vision.internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class MotionSensorFlow(
    private val sensorManager: SensorManager,
    private val samplingPeriodUs: Int = 20,
    override val coroutineContext: CoroutineContext
) : ChannelFlow<FloatArray>(), SensorEventListener {
    override fun onStart() {
        sensorManager.registerListener(this,
            sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), samplingPeriodUs
        )
    }

    override fun onStop() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        sensorEvent?.let { event ->
            val values = event.values.copyOf()
            // The sensor callback cannot suspend, so each send runs in its own coroutine.
            launch {
                send(values)
            }
        }
    }
}
