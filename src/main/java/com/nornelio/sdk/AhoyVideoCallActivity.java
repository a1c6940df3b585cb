/*
 * A full-screen activity that runs one audio or video call through an AhoySession and shows local
 * and remote video in two WebRTC renderers. onCreate reads the call parameters from the intent,
 * creates the shared EGL context, wires the buttons and checks the microphone and camera
 * permissions. startCall runs either right away or from onRequestPermissionsResult once the
 * permissions are granted. Session callbacks update the footer text, attach video sinks that pass
 * frames to the renderers, or finish the activity. onDestroy detaches the sinks, releases the
 * renderers and the EGL context, reports the outcome to the callback uuid and shuts the session
 * down.
 */
package com.nornelio.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Implements the session interface so the session can report call progress to this activity, and
 * the permission callback so that a granted request can start the call.
 */
public class AhoyVideoCallActivity extends Activity implements AhoySessionInterface, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult does not compare it,
     * so any permission result is treated as this request.
     */
    private static int AHOY_REQUEST_PERMISSIONS = 1;
    private boolean isAudioEnabled;
    private boolean isVideoEnabled;
    private boolean isIncomingCall;
    private String destinationAddress;
    private String sessionUuid;
    private String callbackUuid;
    private AhoySession ahoySession;
    /**
     * Starts true and is flipped on each camera switch. It controls mirroring of the local preview
     * and whether the torch state is kept.
     */
    private boolean isUsingFrontCamera = true;
    /**
     * One EGL context shared by the peer connection factory and both renderers. It is released in
     * onDestroy after the renderers that use it.
     */
    private EglBase eglBase;
    /**
     * The sinks are created only when the session delivers a stream. A non-null sink is registered
     * with ahoySession and is removed in onDestroy.
     */
    private VideoSink localVideoSink;
    private VideoSink remoteVideoSink;
    private SurfaceViewRenderer localVideoView;
    private SurfaceViewRenderer remoteVideoView;
    private ImageButton disableTorchButton;
    private ImageButton enableTorchButton;
    private ImageButton toggleCameraButton;
    private ImageButton toggleFullscreenButton;
    private ImageButton closeButton;
    private TextView footerText;
    private RelativeLayout header;
    private RelativeLayout footer;
    private boolean isFullscreenEnabled = false;
    /**
     * True only if the device reports FEATURE_CAMERA_FLASH.
     */
    private boolean isTorchAvailable = false;
    /**
     * Forwarded to an outgoing session. It stays null if the intent is missing or its metaData
     * string is not valid JSON, and becomes an empty object if the extra is absent.
     */
    private JSONObject metaData;
    private boolean isTorchEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AhoyLogger.i("AhoyVideoCallActivity.onCreate:");

        // initialize the WebRTC peer connection
        this.eglBase = EglBase.create();
        // Runs after EglBase.create so that the factory and the renderers set up below use the
        // same EGL context.
        AhoyPeerConnectionFactory.init(this, this.eglBase, true);

        // fetch intent parameters
        Intent intent = this.getIntent();
        // With no intent, both media flags stay false, so neither permission check fires and
        // startCall is never reached.
        if(intent != null) {
            // Missing boolean extras default to false.
            this.isAudioEnabled = intent.getBooleanExtra("isAudioEnabled", false);
            this.isVideoEnabled = intent.getBooleanExtra("isVideoEnabled", false);
            this.sessionUuid = intent.getStringExtra("sessionUuid");
            this.isIncomingCall = intent.getBooleanExtra("isIncomingCall", false);
            this.destinationAddress = intent.getStringExtra("destinationAddress");
            this.callbackUuid = intent.getStringExtra("callbackUuid");
            String metaDataStr = intent.getStringExtra("metaData");
            if(metaDataStr != null) {
                try {
                    this.metaData = new JSONObject(metaDataStr);
                } catch (JSONException e) {
                    // ignore
                }
            } else {
                this.metaData = new JSONObject();
            }
        }

        PackageManager pm = this.getPackageManager();
        this.isTorchAvailable = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        // setup UI
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags let the call show over the lock screen, keep the display on and hide the
        // status bar. The immersive sticky flag also keeps the navigation bar hidden.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.setContentView(R.layout.activity_video_call);
        TextView headerText = (TextView) findViewById(R.id.headerText);
        this.header = (RelativeLayout) findViewById(R.id.header);
        this.footer = (RelativeLayout) findViewById(R.id.footer);
        RelativeLayout big = (RelativeLayout) findViewById(R.id.root_view);
        this.footerText = (TextView) findViewById(R.id.footerText);
        this.enableTorchButton = (ImageButton) findViewById(R.id.enableTorchButton);
        this.disableTorchButton = (ImageButton) findViewById(R.id.disableTorchButton);
        this.toggleCameraButton = (ImageButton) findViewById(R.id.toggleCameraButton);
        // Taps are ignored until startCall has created a session. The local flag is flipped after
        // switchCamera, and the torch flag is cleared unless the back camera is now active and a
        // flash exists.
        this.toggleCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swap camera
                if (AhoyVideoCallActivity.this.ahoySession == null) {
                    return;
                }
                AhoyVideoCallActivity.this.ahoySession.switchCamera();
                // switch isUsingFrontCamera and update UI
                AhoyVideoCallActivity.this.isUsingFrontCamera = !AhoyVideoCallActivity.this.isUsingFrontCamera;
                if(!AhoyVideoCallActivity.this.isUsingFrontCamera && AhoyVideoCallActivity.this.isTorchAvailable) {
                } else {
                    // there is no torch or we are on the front camera
                    AhoyVideoCallActivity.this.isTorchEnabled = false;
                }
                // Re-applies mirroring for the newly active camera.
                AhoyVideoCallActivity.this.updateVideoUi();
            }
        });
        // The flag changes even before a session exists, but setTorchMode is sent only once there
        // is a session.
        this.enableTorchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enable the torch light
                AhoyVideoCallActivity.this.isTorchEnabled = true;
                if (AhoyVideoCallActivity.this.ahoySession != null) {
                    AhoyVideoCallActivity.this.ahoySession.setTorchMode(true);
                }
                AhoyVideoCallActivity.this.updateVideoUi();
            }
        });
        this.disableTorchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the torch light
                AhoyVideoCallActivity.this.isTorchEnabled = false;
                if (AhoyVideoCallActivity.this.ahoySession != null) {
                    AhoyVideoCallActivity.this.ahoySession.setTorchMode(false);
                }
                AhoyVideoCallActivity.this.updateVideoUi();
            }
        });
        this.toggleFullscreenButton = (ImageButton) findViewById(R.id.toggleFullscreenButton);
        // Example: the first tap sets the flag to true, hides the header and footer, pins the
        // remote video and the camera button to the parent bottom and drops the footer's bottom
        // rule. The second tap reverses every step.
        this.toggleFullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle fullscreen state and update UI
                AhoyVideoCallActivity.this.isFullscreenEnabled = !AhoyVideoCallActivity.this.isFullscreenEnabled;
                if(AhoyVideoCallActivity.this.isFullscreenEnabled) {
                    AhoyVideoCallActivity.this.header.setVisibility(View.GONE);
                    AhoyVideoCallActivity.this.footer.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) AhoyVideoCallActivity.this.remoteVideoView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    ((RelativeLayout.LayoutParams) AhoyVideoCallActivity.this.toggleCameraButton.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    ((RelativeLayout.LayoutParams) AhoyVideoCallActivity.this.footer.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else {
                    AhoyVideoCallActivity.this.header.setVisibility(View.VISIBLE);
                    AhoyVideoCallActivity.this.footer.setVisibility(View.VISIBLE);
                    ((RelativeLayout.LayoutParams) AhoyVideoCallActivity.this.remoteVideoView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    ((RelativeLayout.LayoutParams) AhoyVideoCallActivity.this.toggleCameraButton.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    ((RelativeLayout.LayoutParams) AhoyVideoCallActivity.this.footer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                AhoyVideoCallActivity.this.updateVideoUi();
            }
        });


        this.closeButton = (ImageButton) findViewById(R.id.closeButton);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before hanging up. "No" only dismisses the dialog.
                new AlertDialog.Builder(AhoyVideoCallActivity.this)
                        .setTitle("Hangup call")
                        .setMessage("Do you really want to terminate the call?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Hangup and finish happen only once a session exists. Otherwise
                                // "Yes" just closes the dialog and the call screen stays open.
                                if(AhoyVideoCallActivity.this.ahoySession != null) {
                                    // hang up the call and close the activity
                                    AhoyVideoCallActivity.this.ahoySession.hangup();
                                    AhoyVideoCallActivity.this.finish();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });

        this.localVideoView = (SurfaceViewRenderer) findViewById(R.id.localVideo);
        // Both renderers use the shared EGL context and get no renderer event listener.
        this.localVideoView.init(this.eglBase.getEglBaseContext(), null);
        this.remoteVideoView = (SurfaceViewRenderer) findViewById(R.id.remoteVideo);
        this.remoteVideoView.init(this.eglBase.getEglBaseContext(), null);
        // Places the remote surface above other SurfaceViews in the window, such as the local
        // preview.
        this.remoteVideoView.setZOrderMediaOverlay(true);
        // Sets the initial mirroring from isUsingFrontCamera, which is true at this point.
        this.updateVideoUi();

        // check whether access to the camera and microphone has been granted
        boolean isAudioEnabledAndPermissionNotGranted = false;
        boolean isAudioEnabledAndPermissionGranted = false;
        if(this.isAudioEnabled) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                isAudioEnabledAndPermissionNotGranted = true;
            } else {
                isAudioEnabledAndPermissionGranted = true;
            }
        }
        boolean isVideoEnabledAndPermissionNotGranted = false;
        boolean isVideoEnabledAndPermissionGranted = false;
        if(this.isVideoEnabled) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                isVideoEnabledAndPermissionNotGranted = true;
            } else {
                isVideoEnabledAndPermissionGranted = true;
            }
        }

        // if a needed permission is missing, request access
        if(isAudioEnabledAndPermissionNotGranted || isVideoEnabledAndPermissionNotGranted) {
            String[] permissions;
            if(isVideoEnabledAndPermissionNotGranted && isAudioEnabledAndPermissionNotGranted) {
                permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            } else {
                permissions = new String[1];
                if(isAudioEnabledAndPermissionNotGranted) {
                    permissions[0] = Manifest.permission.RECORD_AUDIO;
                } else if(isVideoEnabledAndPermissionNotGranted) {
                    permissions[0] = Manifest.permission.CAMERA;
                }
            }
            ActivityCompat.requestPermissions(this,
                    permissions,
                    AHOY_REQUEST_PERMISSIONS);
        } else if(isAudioEnabledAndPermissionGranted || isVideoEnabledAndPermissionGranted) {
            // everything fine, start call
            this.startCall();
        }
    }

    /**
     * Precondition: every permission needed for the enabled media has been granted. Both paths set
     * the video options and register this activity as the session interface before the session is
     * started.
     */
    private void startCall() {
        if(this.isIncomingCall == false) {
            // An outgoing call is built from the intent's address, media flags and metaData, with
            // an empty JSONObject as the fourth argument.
            this.ahoySession = AhoySession.createOutgoingSession(this.destinationAddress, this.isAudioEnabled, this.isVideoEnabled, new JSONObject(), this.metaData);
            this.ahoySession.setVideoOptions(true, "1280x720@30", 2000, 3, true);
            this.ahoySession.setSessionInterface(this);

            // The session is started on the UI thread, whichever thread startCall was called from.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AhoyVideoCallActivity.this.ahoySession.startOutgoingSession();
                }
            });
        } else {
            // An incoming call reuses the session the shared SDK instance already holds under
            // sessionUuid, instead of creating a new one.
            this.ahoySession = AhoySdk.getSharedInstance(this).getIncomingSessionByUuid(this.sessionUuid);
            this.ahoySession.setVideoOptions(true, "1280x720@30", 2000, 3, true);
            this.ahoySession.setSessionInterface(this);
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // answer call via ahoy sdk
                    AhoyVideoCallActivity.this.ahoySession.startIncomingSession();
                }
            });
        }
    }

    /**
     * Any result equal to -1 (PERMISSION_DENIED) blocks the call. If the arrays are empty, as when
     * the request is interrupted, the loop never runs and the call is started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allPermissionsGranted = true;
        for (int i = 0; i < permissions.length; i++) {
                if(grantResults[i] == -1) {
                    allPermissionsGranted = false;
                }
        }
        if(allPermissionsGranted) {
            this.startCall();
        } else {
            // Both the Close button and cancelling the dialog finish the activity. onDestroy then
            // reports false to the callback, because no session exists.
            new AlertDialog.Builder(this)
                    .setTitle("Camera and Microphone")
                    .setMessage("This app does not work without camera or microphone access.")
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            AhoyVideoCallActivity.this.finish();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            AhoyVideoCallActivity.this.finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing on back button press
    }

    /**
     * Only the local preview is mirrored, and only for the front camera. requestLayout makes both
     * renderers apply changed layout rules and visibility.
     */
    private void updateVideoUi() {
        this.localVideoView.setMirror(this.isUsingFrontCamera);
        this.remoteVideoView.requestLayout();
        this.localVideoView.requestLayout();
    }

    @Override
    public void onDestroy() {
        // Teardown order: the sinks are removed before the views are released, so frames do not
        // reach released renderers. The views are released before eglBase because they use its
        // context.
        super.onDestroy();

        if(this.localVideoSink != null) {
            // A sink is set only by a session callback, so ahoySession is non-null whenever either
            // sink is.
            this.ahoySession.removeLocalVideoSink(this.localVideoSink);
            this.localVideoSink = null;
        }
        if(this.remoteVideoSink != null) {
            this.ahoySession.removeRemoteVideoSink(this.remoteVideoSink);
            this.remoteVideoSink = null;
        }
        if(this.localVideoView != null) {
            this.localVideoView.release();
            this.localVideoView = null;
        }
        if(this.remoteVideoView != null) {
            this.remoteVideoView.release();
            this.remoteVideoView = null;
        }
        if(this.eglBase != null) {
            this.eglBase.release();
            this.eglBase = null;
        }

        if(this.ahoySession != null) {
            // The interface is cleared before shutdown, so this destroyed activity is no longer
            // the session's listener.
            this.ahoySession.setSessionInterface(null);

            // close video call callback
            JSONObject responseData = new JSONObject();
            // With a session, the callback reports true with an empty response object.
            AhoySession.callback(this.callbackUuid, true, responseData);

            this.ahoySession.shutdown();
        } else if(this.callbackUuid != null) {
            // close video call callback if no session exist (happens when permission denied)
            JSONObject responseData = new JSONObject();
            // Without a session, as after a permission denial, the callback reports false, but
            // only if a callbackUuid was supplied.
            AhoySession.callback(this.callbackUuid, false, responseData);
        }
    }

    //
    // AhoySessionInterface
    //

    @Override
    public void sessionDidGetAnswered(AhoySession session, JSONObject answerMetaData) {
        // View changes in these callbacks are posted with runOnUiThread, while finish is called
        // directly.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AhoyVideoCallActivity.this.footerText.setText("Establishing secure connection...");
            }
        });
    }

    @Override
    public void sessionDidFail(AhoySession session) {

    }

    @Override
    public void sessionDidGetRejected(AhoySession session, String reason) {
        // Rejected, handled elsewhere, terminated and canceled all just finish. Cleanup is left to
        // onDestroy.
        this.finish();
    }


    @Override
    public void sessionDidGetHandledElsewhere(AhoySession session) {
        this.finish();
    }

    @Override
    public void sessionDidGetTerminated(AhoySession session) {
        this.finish();
    }

    @Override
    public void sessionDidGetCanceled(AhoySession session) {
        this.finish();
    }

    @Override
    public void sessionDidEstablishMediaLayer(AhoySession session) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AhoyVideoCallActivity.this.footerText.setText("Established secure connection.");
            }
        });
    }

    @Override
    public void sessionDidDisconnectMediaLayer(AhoySession session) {
        // Losing the media layer, or failing to set it up, hangs up the session before the
        // activity closes.
        session.hangup();
        this.finish();
    }

    @Override
    public void sessionDidFailToEstablishMediaLayer(AhoySession session) {
        session.hangup();
        this.finish();
    }

    @Override
    public void sessionDidChangeRemoteMediaStatus(AhoySession session, final boolean isAudioEnabled, final boolean isVideoEnabled) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The remote renderer is shown or hidden according to the peer's video flag. The
                // audio flag is not used here.
                if(!isVideoEnabled) {
                    AhoyVideoCallActivity.this.remoteVideoView.setVisibility(View.GONE);
                } else {
                    AhoyVideoCallActivity.this.remoteVideoView.setVisibility(View.VISIBLE);
                }
                AhoyVideoCallActivity.this.updateVideoUi();
            }
        });
    }

    @Override
    public void sessionDidGetAcknowledged(AhoySession session) {

    }

    @Override
    public void sessionIsProgressing(AhoySession session, JSONObject data) {

    }

    @Override
    public void sessionDidGetLocalMediaStream(AhoySession session, MediaStream stream) {
        // create a new Video Sink
        this.localVideoSink = new VideoSink() {
            @Override
            public void onFrame(VideoFrame videoFrame) {
                if(AhoyVideoCallActivity.this.localVideoView != null) {
                    AhoyVideoCallActivity.this.localVideoView.onFrame(videoFrame);
                }
            }
        };
        // add this video sink to the stream
        this.ahoySession.addLocalVideoSink(this.localVideoSink);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // update the UI
                AhoyVideoCallActivity.this.updateVideoUi();
            }
        });
    }

    @Override
    public void sessionDidNotGetLocalMediaStream(AhoySession session, final Exception e) {
    }

    @Override
    public void sessionDidGetRemoteMediaStream(AhoySession session, MediaStream stream) {
        // create a new Video Sink
        this.remoteVideoSink = new VideoSink() {
            @Override
            public void onFrame(VideoFrame videoFrame) {
                if(AhoyVideoCallActivity.this.remoteVideoView != null) {
                    AhoyVideoCallActivity.this.remoteVideoView.onFrame(videoFrame);
                }
            }
        };
        // add this video sink to the stream
        this.ahoySession.addRemoteVideoSink(this.remoteVideoSink);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The remote view is made visible as soon as a stream exists, even before any
                // change in remote media status is reported.
                AhoyVideoCallActivity.this.remoteVideoView.setVisibility(View.VISIBLE);
                AhoyVideoCallActivity.this.updateVideoUi();

                // enable speakerphone
                if(AhoyVideoCallActivity.this.isVideoEnabled) {
                    AhoySdk.getSharedInstance(AhoyVideoCallActivity.this).setSpeakerPhoneOn(true);
                }
            }
        });
    }
}
