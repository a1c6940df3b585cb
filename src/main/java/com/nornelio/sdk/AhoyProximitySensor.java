package com.nornelio.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.webrtc.ThreadUtils;

/**
 * AhoyProximitySensor manages functions related to the proximity sensor in
 * the Ahoy SDK.
 *
 * It reports whether the proximity sensor is in the "near" or "far" state and
 * notifies a listener on every state report.
 */
public class AhoyProximitySensor implements SensorEventListener {

    // This class should be created, started and stopped on one thread (the main thread)
    private final ThreadUtils.ThreadChecker threadChecker = new ThreadUtils.ThreadChecker();
    /**
     * May be null. In that case the state is still recorded, but nobody is notified.
     */
    private final Runnable onSensorStateListener;
    private final SensorManager sensorManager;
    private Sensor proximitySensor = null;
    private boolean lastStateReportIsNear = false;

    private AhoyProximitySensor(Context context, Runnable sensorStateListener) {
        onSensorStateListener = sensorStateListener;
        sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }

    /**
     * Construction
     */
    static AhoyProximitySensor create(Context context, Runnable sensorStateListener) {
        return new AhoyProximitySensor(context, sensorStateListener);
    }

    /**
     * Deactivate the proximity sensor.
     */
    public void stop() {
        // Throws IllegalStateException when called from a thread other than the one the checker is
        // bound to. The same check guards every method.
        threadChecker.checkIsOnValidThread();
        // Stopping before a sensor was obtained does nothing.
        if (proximitySensor == null) {
            return;
        }
        sensorManager.unregisterListener(this, proximitySensor);
    }

    /**
     * Getter for last reported state. Set to true if "near" is reported.
     */
    public boolean sensorReportsNearState() {
        threadChecker.checkIsOnValidThread();
        return lastStateReportIsNear;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        threadChecker.checkIsOnValidThread();
        if (sensor.getType() != Sensor.TYPE_PROXIMITY) {
            return;
        }
        // An unreliable accuracy is only logged, and readings are still used.
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            AhoyLogger.e("The values returned by this sensor cannot be trusted");
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        threadChecker.checkIsOnValidThread();
        if (event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
            return;
        }
        // As a best practice; do as little as possible within this method and avoid blocking.
        float distanceInCentimeters = event.values[0];
        // Any reading below the sensor's maximum range counts as near. A reading equal to the
        // maximum range counts as far.
        if (distanceInCentimeters < proximitySensor.getMaximumRange()) {
            AhoyLogger.d("Proximity sensor => NEAR state");
            lastStateReportIsNear = true;
        } else {
            AhoyLogger.d("Proximity sensor => FAR state");
            lastStateReportIsNear = false;
        }

        // Report about new state to listening client. Client can then call sensorReportsNearState()
        // to query the current state (NEAR or FAR).
        if (onSensorStateListener != null) {
            // Called on every report, not only when the state flips.
            onSensorStateListener.run();
        }

        AhoyLogger.d("onSensorChanged"
                + ": accuracy=" + event.accuracy
                + ", timestamp=" + event.timestamp + ", distance=" + event.values[0]);
    }
}
