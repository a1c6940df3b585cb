/*
 * Exposes the default gyroscope's readings as a flow of float arrays. onStart registers this
 * object as the sensor listener and onStop unregisters it. Between those calls, each reading is
 * copied and sent into the channel from a coroutine in the given context.
 */
package com.welrora.vision.internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

internal class GyroscopeSensorFlow(
    private val sensorManager: SensorManager,
    private val samplingRate: Int = 20,
    override val coroutineContext: CoroutineContext
) :
    ChannelFlow<FloatArray>(), SensorEventListener {

    override fun onStart() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager.registerListener(this, sensor, samplingRate)
    }

    override fun onStop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { sensorEvent ->
            val values = sensorEvent.values.copyOf()
            // onSensorChanged cannot suspend, so each reading starts its own coroutine to do the
            // send.
            launch {
                this@GyroscopeSensorFlow.send(values)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //ignore
    }
}
