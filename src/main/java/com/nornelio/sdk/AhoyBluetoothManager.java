/*
 * Listens for SCO audio state broadcasts between start and stop and forwards each one to
 * AhoyAudioManager.setBluetoothAvailable, true only for the connected state. start registers the
 * receiver and asks for the SCO link; stop unregisters it and ends the link. The started flag
 * makes repeated calls do nothing, so unregisterReceiver is never called for a receiver that is
 * not registered.
 */
package com.nornelio.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Follows the Bluetooth headset's audio link (SCO) while a call runs and tells the audio manager
 * when the headset can take the call's sound.
 */
public class AhoyBluetoothManager {
    private final Context context;
    private final AhoyAudioManager ahoyAudioManager;
    private final AudioManager audioManager;
    private boolean started;

    private final BroadcastReceiver scoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the state extra counts as an error, so it marks Bluetooth
            // unavailable.
            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
            ahoyAudioManager.setBluetoothAvailable(state == AudioManager.SCO_AUDIO_STATE_CONNECTED);
        }
    };

    private AhoyBluetoothManager(Context context, AhoyAudioManager ahoyAudioManager) {
        this.context = context;
        this.ahoyAudioManager = ahoyAudioManager;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AhoyBluetoothManager create(Context context, AhoyAudioManager ahoyAudioManager) {
        return new AhoyBluetoothManager(context, ahoyAudioManager);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        // When the device cannot use SCO off call, the receiver is still registered but no link is
        // requested.
        if (audioManager.isBluetoothScoAvailableOffCall()) {
            audioManager.startBluetoothSco();
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        context.unregisterReceiver(scoReceiver);
        audioManager.stopBluetoothSco();
    }
}
