package com.nornelio.sdk;

import android.content.Context;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class AhoySdk is the main SDK API-class.
 * By instantiating it in the application-code you get hold of a session for either
 * incoming or outgoing sessions and be able to drive these actions by the listener.
 */
public class AhoySdk {

    private static AhoySdk instance = null;
    private boolean isInitialized = false;
    private AhoyBluetoothManager bluetoothManager = null;
    private Context context = null;
    private AhoyAudioManager audioManager = null;
    private AhoyAudioManager.AudioDevice selectedAudioDevice = null;

    /**
     * Listener for incoming calls being received or canceled.
     */
    public interface AhoyCallListenerInterface {
        void incomingCallReceived(AhoySession ahoySession);

        void incomingCallCanceled(AhoySession ahoySession, boolean wasAnswered);
    }

    public interface AhoySdkInterface {
        void callback(boolean success, JSONObject result);
    }

    protected AhoySdk(Context context) {
        this.context = context;
    }

    /**
     * This method should be used as the access to this class.
     * It ensures that there is only a single instance running.
     */
    public static AhoySdk getSharedInstance(Context context) {
        // Only the first call's context is kept, and preferences and the API manager are
        // initialized with it. Contexts passed on later calls are ignored.
        if (AhoySdk.instance == null) {
            AhoySdk.instance = new AhoySdk(context);
            AhoySdk.instance.selectedAudioDevice = null;
            AhoySdkPreferences.init(context);
            AhoyApiManager.init(context);
        }
        return AhoySdk.instance;
    }

    /**
     * This method provides a basic list of available cameras and their position (front/rear)
     * for usage with AhoyLocalVideoView.setVideoDevice().
     */
    public static JSONArray getCameras(boolean useCamera2Api) {
        // Requires getSharedInstance() to have run first, because the context comes from the
        // shared instance.
        return AhoyPeerConnectionFactory.getCameras(AhoySdk.instance.context, useCamera2Api);
    }

    /**
     * This method gets the end-user provideded API-key to assign them to the service.
     *
     * @param apiKey secret key associated with the end-user of the service.
     */
    public void setApiKey(String apiKey) {
        AhoyApiManager.getSharedInstance().setApiKey(apiKey);
    }

    /**
     * This method gets the service provided API-Url where the backend API of the service is running.
     *
     * @param apiUrl is the URL to the service provider were the backend API of the service is provided.
     */
    public void setApiUrl(String apiUrl) {
        AhoyApiManager.getSharedInstance().setApiUrl(apiUrl);
    }

    /**
     * This call is used to initialize the AhoySDK to a working solution.
     * The supplied callback is used to report back status.
     */
    public void initializeWithCallback(AhoySdkInterface callback) {
        // The flag is set before the API manager reports back and cleared again if it fails. A
        // second call therefore answers success with an empty object at once while the first is pending.
        if (!this.isInitialized) {
            this.isInitialized = true;
            final AhoySdkInterface userCallback = callback;
            AhoyApiManager.getSharedInstance().initializeWithCallback(new AhoySdkInterface() {
                @Override
                public void callback(boolean success, JSONObject result) {
                    if (!success) {
                        AhoySdk.this.isInitialized = false;
                    }
                    userCallback.callback(success, result);
                }
            });
        } else {
            callback.callback(true, new JSONObject());
        }
    }

    /**
     * This method is responsible request audioFocus for play video or audio in sdk built-in devices.
     */
    public void requestAudioFocus(boolean isVideoEnabled) {
        AhoyLogger.i("AhoySDK.requestAudioFocus: isVideoEnabled = " + isVideoEnabled);
        try {
            abandonAudioFocus();
            this.selectedAudioDevice = null;
            // Video calls route audio to the speakerphone, and audio-only calls to the earpiece.
            if (isVideoEnabled) {
                this.selectedAudioDevice = AhoyAudioManager.AudioDevice.SPEAKER_PHONE;
            } else {
                this.selectedAudioDevice = AhoyAudioManager.AudioDevice.EARPIECE;
            }

            // Each call stops any previous managers and creates new audio and Bluetooth managers.
            AhoyAudioManager ahoyAudioManager = AhoyAudioManager.create(this.context, this.selectedAudioDevice);
            this.audioManager = ahoyAudioManager;

            AhoyBluetoothManager bluetoothManager = AhoyBluetoothManager.create(this.context, ahoyAudioManager);
            this.bluetoothManager = bluetoothManager;

            this.audioManager.start(new AhoyAudioManager.AudioManagerEvents() {
                @Override
                // This method will be called each time the number of available audio
                // devices have changed.
                public void onAudioDeviceChanged(
                        AhoyAudioManager.AudioDevice audioDevice, Set<AhoyAudioManager.AudioDevice> availableAudioDevices) {
                    AhoyLogger.i("onAudioDeviceChanged: " + audioDevice);
                }
            });
            // Bluetooth handling starts only after the audio manager it was created with is
            // running.
            bluetoothManager.start();
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and fields set before the failure remain as
            // they are.
            e.printStackTrace();
        }
    }

    /**
     * This method is responsible abandon audioFocus for play video or audio in sdk built-in devices.
     */
    public void abandonAudioFocus() {
        try {
            // Bluetooth is stopped before the audio manager it depends on, reversing the start
            // order. Fields are nulled, so a repeated call does nothing.
            if (this.bluetoothManager != null) {
                this.bluetoothManager.stop();
                this.bluetoothManager = null;
            }
            if (this.audioManager != null) {
                this.audioManager.stop();
                this.audioManager = null;
            }
            this.selectedAudioDevice = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is responsible set speakerphone on/off for video and audio in sdk built-in devices.
     */
    public void setSpeakerPhoneOn(boolean speakerphoneOn) {
        // Has no effect until requestAudioFocus() has created an audio manager.
        if (this.audioManager != null) {
            if (speakerphoneOn) {
                this.audioManager.selectAudioDevice(AhoyAudioManager.AudioDevice.SPEAKER_PHONE);
            } else {
                this.audioManager.selectAudioDevice(AhoyAudioManager.AudioDevice.EARPIECE);
            }
        }
    }

    /**
     * Stops audio and bluetooth handling and shuts down the API manager.
     */
    public void shutdown() {
        try {
            if (this.bluetoothManager != null) {
                this.bluetoothManager.stop();
                this.bluetoothManager = null;
            }
            if (this.audioManager != null) {
                this.audioManager.stop();
                this.audioManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if stopping audio throws. Clearing the flag lets initializeWithCallback()
            // start the API manager again.
            AhoyApiManager.getSharedInstance().shutdown();
            this.isInitialized = false;
        }
    }

    public AhoySession getIncomingSessionByUuid(String uuid) {
        return AhoyApiManager.getSharedInstance().getIncomingSessionByUuid(uuid);
    }
}
