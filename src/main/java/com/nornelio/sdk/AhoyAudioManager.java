/*
 * Keeps the call's audio route as a selected device plus a Bluetooth flag, which
 * AhoyBluetoothManager sets through the package-private setBluetoothAvailable. start saves the
 * mode and speakerphone state, switches to communication mode and selects the default device; stop
 * restores what start saved and drops the listener. Every selection goes through
 * selectAudioDevice, which turns the speakerphone on only for SPEAKER_PHONE.
 */
package com.nornelio.sdk;

import android.content.Context;
import android.media.AudioManager;

import java.util.EnumSet;
import java.util.Set;

/**
 * Routes the call's audio: puts the device into communication mode while the call runs and sends
 * the sound to the speakerphone, the earpiece or a Bluetooth headset.
 */
public class AhoyAudioManager {

    public enum AudioDevice { SPEAKER_PHONE, EARPIECE, BLUETOOTH }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private final AudioDevice defaultAudioDevice;
    private AudioDevice selectedAudioDevice;
    private AudioManagerEvents events;
    /**
     * Stays MODE_INVALID until start runs, which is how stop tells whether there is saved state to
     * restore.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphoneOn;
    private boolean bluetoothAvailable;

    private AhoyAudioManager(Context context, AudioDevice defaultAudioDevice) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.defaultAudioDevice = defaultAudioDevice;
    }

    public static AhoyAudioManager create(Context context, AudioDevice defaultAudioDevice) {
        return new AhoyAudioManager(context, defaultAudioDevice);
    }

    public void start(AudioManagerEvents events) {
        // Stored before the default device is selected, so start's own selection is reported to
        // the listener.
        this.events = events;
        // Read before the mode changes, so stop can give back the state from before the call.
        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        selectAudioDevice(defaultAudioDevice);
    }

    /** Gives the device back the audio mode and speakerphone state it had before start. */
    public void stop() {
        if (savedAudioMode != AudioManager.MODE_INVALID) {
            audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
            audioManager.setMode(savedAudioMode);
        }
        events = null;
        selectedAudioDevice = null;
    }

    public void selectAudioDevice(AudioDevice device) {
        // Bluetooth needs a connected SCO link; without one the request falls back to the default
        // device.
        if (device == AudioDevice.BLUETOOTH && !bluetoothAvailable) {
            device = defaultAudioDevice;
        }
        selectedAudioDevice = device;
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (events != null) {
            events.onAudioDeviceChanged(device, getAudioDevices());
        }
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedAudioDevice;
    }

    public Set<AudioDevice> getAudioDevices() {
        Set<AudioDevice> devices = EnumSet.of(AudioDevice.SPEAKER_PHONE, AudioDevice.EARPIECE);
        if (bluetoothAvailable) {
            devices.add(AudioDevice.BLUETOOTH);
        }
        return devices;
    }

    /** Told by the Bluetooth manager when a headset's audio link comes or goes. */
    void setBluetoothAvailable(boolean available) {
        bluetoothAvailable = available;
        // A link coming up switches to Bluetooth; a link going away selects the default device,
        // replacing whatever was chosen before.
        selectAudioDevice(available ? AudioDevice.BLUETOOTH : defaultAudioDevice);
    }
}
