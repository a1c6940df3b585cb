/*
 * Keeps one shared manager that opens a WebSocket to the signalling server, identifies the device
 * and routes incoming JSON messages to the single current call session. Outgoing requests carry a
 * random UUID, and their callbacks are stored under that UUID, then run and removed when a
 * response with the same UUID arrives. Sends and connects are queued on one LooperExecutor, while
 * incoming messages are handled on the WebSocket's own callbacks. Call getSharedInstance before
 * anything else, because it builds the maps and starts the executor. Call init and the URL and key
 * setters before initializeWithCallback, because the identity request and the connect URI read
 * them.
 */
package com.nornelio.sdk;

import android.content.Context;
import android.os.Build;

import com.nornelio.sdk.util.LooperExecutor;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.CloseReason;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.glassfish.tyrus.client.ClientManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton class
 */
public class AhoyApiManager {
    /**
     * Read by sendIdentityRequest for the package name, so init must run before any connect.
     */
    protected static Context staticContext;


    private static AhoyApiManager instance = null;

    /**
     * The first call builds the instance, fills its maps and starts the executor; later calls
     * return that same object. The protected constructor sets none of these fields.
     */
    public static AhoyApiManager getSharedInstance() {
        if (AhoyApiManager.instance == null) {
            AhoyApiManager.instance = new AhoyApiManager();
            // Entries are added on the sending side and read and removed from the WebSocket
            // message handler, so this map is wrapped to be synchronized.
            AhoyApiManager.instance.requestCallbacks = Collections.synchronizedMap(new HashMap<String, AhoySdk.AhoySdkInterface>());
            AhoyApiManager.instance.callbacks = new HashMap<>();
            AhoyApiManager.instance.sipRegistrations = new HashMap<>();
            AhoyApiManager.instance.executor = new LooperExecutor();
            AhoyApiManager.instance.executor.requestStart();
        }
        return AhoyApiManager.instance;
    }

    public static void init(Context context) {
        staticContext = context;
    }

    /**
     * Holds the callback of a connect that is still pending, until onOpen hands it to the identity
     * request or a failure reports to it.
     */
    private AhoySdk.AhoySdkInterface connectCallback;

    private String apiUrl;
    private String apiKey;


    private Session userSession;
    private ClientManager client;


    /**
     * Set true in onOpen. It is cleared in destroy and in onClose, but onClose clears it only when
     * the closing session is the current one.
     */
    private boolean isConnected = false;
    private LooperExecutor executor;

    /**
     * Taken from a successful identity response and sent back in later identity requests, so a
     * reconnect asks for the same identity.
     */
    private String address;
    private String session;


    /**
     * The TURN settings from the last successful identity response that had a "turn" key; null
     * until then.
     */
    private JSONObject turn;

    /**
     * Built as address + "_" + session; for example, address "a1" and session "s9" give "a1_s9". A
     * sessionConfirm compares its address against this value.
     */
    private String subAddress;

    /**
     * Callbacks for server requests, keyed by request UUID: identity requests, message requests
     * and SIP register responses.
     */
    private Map<String, AhoySdk.AhoySdkInterface> requestCallbacks;
    /**
     * A separate map of one-shot listeners, run through callback(uuid, ...).
     */
    private Map<String, AhoySdk.AhoySdkInterface> callbacks;

    private Map<String,Object> sipRegistrations;

    private AhoySdk.AhoyCallListenerInterface callListenerInterface;

    /**
     * Only one call session is tracked at a time; while it is set, new incoming offers are
     * rejected as busy.
     */
    protected AhoySession ahoySession;


    protected void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    protected void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * The send runs on the executor, after any earlier queued task such as a connect. Any
     * exception from it is caught and dropped, including the case where no socket session is open
     * yet.
     */
    protected void sendMessage(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    userSession.getAsyncRemote().sendText(message);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Clears the current session only when its UUID matches, ignoring case; any other UUID leaves
     * it in place.
     */
    protected void removeSessionByUuid(String uuid) {
        AhoyLogger.i("AhoyApiManager.removeSessionByUuid: "+uuid+" ahoySession "+ahoySession);
        if (ahoySession != null && ahoySession.uuid.equalsIgnoreCase(uuid)) {
            ahoySession = null;
        }
    }

    /**
     * Returns the current session only when its UUID matches, ignoring case; otherwise it returns
     * null.
     */
    protected AhoySession getIncomingSessionByUuid(String uuid) {
        if (ahoySession != null && ahoySession.getUuid().equalsIgnoreCase(uuid)) {
            return ahoySession;
        }
        return null;
    }


    public void destroy() {
        AhoyLogger.i("AhoyApiManager: destroy()");
        // This flag is cleared at once, so a connect request made right after starts a new socket
        // instead of reusing the old one. The close and shutdown below wait in the executor queue
        // behind earlier tasks.
        isConnected=false;
        if (executor!=null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (userSession != null) {
                            try {
                                userSession.close();
                            } catch (IOException e) {
                            }
                            userSession = null;
                        }
                        if (client != null) {
                            client.shutdown();
                            client = null;
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Protected so that callers go through getSharedInstance, which sets up the maps and the
     * executor.
     */
    protected AhoyApiManager() {

    }


    /**
     * If already connected, this only sends a new identity request. Otherwise it stores the
     * callback and opens a socket; onOpen then sends the identity request with that callback, and
     * a failure reports to it with an error payload.
     */
    private void connectWebSocket(final AhoySdk.AhoySdkInterface connectCallback) {

        if (isConnected) {
            sendIdentityRequest(connectCallback);
        } else {
            this.connectCallback = connectCallback;
            try {
                // The URL and key are simply joined with no separator, so apiUrl must end exactly
                // where the key belongs.
                final String destUri = apiUrl + apiKey;
                client = ClientManager.createClient();
                Endpoint endpoint = new Endpoint() {
                    @Override
                    public void onOpen(Session session, EndpointConfig config) {
                        AhoyLogger.i("onOpen:");
                        AhoyApiManager.this.isConnected = true;
                        AhoyApiManager.this.userSession = session;
                        session.addMessageHandler(new MessageHandler.Whole<String>() {
                            @Override
                            public void onMessage(String message) {
                                try {
                                    JSONObject json = new JSONObject(message);
                                    handleMessage(json);
                                } catch (JSONException e) {
                                    AhoyLogger.e("AhoyApiManager.onMessage: exception: " + e.toString());
                                }
                            }
                        });
                        // The callback is handed to the identity request and then cleared, so it
                        // runs once, when the identity response arrives, and not from the catch
                        // block.
                        sendIdentityRequest(AhoyApiManager.this.connectCallback);
                        AhoyApiManager.this.connectCallback = null;
                    }

                    @Override
                    public void onClose(Session session, CloseReason closeReason) {
                        AhoyLogger.i("onClose:");
                        // A close from an older session must not mark a newer, open connection as
                        // disconnected.
                        if (AhoyApiManager.this.userSession == session) {
                            AhoyApiManager.this.isConnected = false;
                        }
                    }
                };

                ClientEndpointConfig.Builder config = ClientEndpointConfig.Builder.create();
                // Asks the server for this protocol name during the WebSocket handshake.
                config.preferredSubprotocols(Arrays.asList("nornelio-protocol"));
                ClientEndpointConfig cec = config.build();


                client.connectToServer(endpoint, cec, URI.create(destUri));
            } catch (Exception e) {
                AhoyLogger.e("AhoyApiManager.connectWebsocket: error " + e.toString());
                // A failed connect drops the half-built client, so the next attempt creates a
                // fresh one.
                if (client != null) {
                    client.shutdown();
                    client = null;
                }
                // Null here means onOpen already took the callback; otherwise the caller gets
                // false plus {"error": message}.
                if (this.connectCallback != null) {
                    JSONObject payload = new JSONObject();
                    try {
                        payload.put("error", e.toString());
                    } catch (JSONException e1) {
                    }
                    this.connectCallback.callback(false, payload);
                    this.connectCallback = null;
                }
            }
        }
    }

    /**
     * Builds {"uuid", "identityRequest": {address?, session?, bundle, device}}, where the device
     * block gives the OS, manufacturer, model, product and release. Address and session are left
     * out before the first successful identity response.
     */
    private void sendIdentityRequest(final AhoySdk.AhoySdkInterface callback) {
        try {
            String uuid = UUID.randomUUID().toString();
            JSONObject jsonObject = new JSONObject();
            JSONObject identityRequest = new JSONObject();
            if (address!=null) {
                identityRequest.put("address", address);
            }
            if (session!=null) {
                identityRequest.put("session", session);
            }
            identityRequest.put("bundle", staticContext.getPackageName());
            JSONObject device = new JSONObject();
            device.put("os", "android");
            device.put("manufacturer", Build.MANUFACTURER);
            device.put("model",Build.MODEL);
            device.put("product",Build.PRODUCT);
            device.put("version", Build.VERSION.RELEASE);

            identityRequest.put("device", device);
            jsonObject.put("uuid", uuid);
            jsonObject.put("identityRequest", identityRequest);
            // The callback is registered before the send is queued, so a fast response always
            // finds it.
            this.requestCallbacks.put(uuid, callback);
            sendMessage(jsonObject.toString());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until a successful identity response carrying "turn" has been handled.
     */
    protected JSONObject getTurnConfig() {
        return this.turn;
    }


    /**
     * Wraps the payload as {"uuid", "messageRequest": {"to", "message"}}. A callback is stored
     * only when one is given, so a null callback sends without tracking the request.
     */
    protected void sendMessageRequest(String to, JSONObject message, AhoySdk.AhoySdkInterface callback) {
        try {
            String uuid = UUID.randomUUID().toString();
            JSONObject jsonObject = new JSONObject();
            JSONObject sipDestination = new JSONObject();

            sipDestination.put("to",to);
            sipDestination.put("message",message);
            jsonObject.put("uuid", uuid);
            jsonObject.put("messageRequest",sipDestination);

            if (callback!=null) {
                this.requestCallbacks.put(uuid,callback);
            }

            sendMessage(jsonObject.toString());

        }

        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends {"webrtc": {"sessionReject": {uuid, reason?, destroySession}}} to the peer as a
     * message request with no callback; a null reason is left out.
     */
    protected void sendSessionReject(String to, String uuid, String reason, boolean destroySession) {
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject webrtc = new JSONObject();

            JSONObject sessionReject = new JSONObject();
            sessionReject.put("uuid", uuid);
            if (reason != null) {
                sessionReject.put("reason", reason);
            }
            sessionReject.put("destroySession", destroySession);
            webrtc.put("sessionReject",sessionReject);
            jsonObject.put("webrtc",webrtc);

            sendMessageRequest(to,jsonObject,null);
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Acts on the first key it finds, in the order tested below. Most branches act only when the
     * message UUID matches the current session, ignoring case. A missing required field throws
     * JSONException, which onMessage catches and logs.
     */
    private void handleWebrtc(JSONObject webrtc,String from) throws JSONException {
        String uuid = null;

        if (webrtc.has("uuid")) {
            uuid = webrtc.getString("uuid");
        }

        if (webrtc.has("sessionReject")) {
            JSONObject sessionReject = webrtc.getJSONObject("sessionReject");
            uuid = sessionReject.getString("uuid");
            if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                // A reject that carries no reason is passed on with a null reason.
                this.ahoySession.didGetRejected(sessionReject.has("reason") ? sessionReject.getString("reason") : null);
            }
        }


        else if (webrtc.has("sessionAnswer")) {
            JSONObject sessionAnswer = webrtc.getJSONObject("sessionAnswer");
            uuid = sessionAnswer.getString("uuid");
            if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                String sdp = null;
                if (sessionAnswer.has("sdp")) {
                    sdp = sessionAnswer.getString("sdp");
                }
                JSONArray candidates = null;
                if (sessionAnswer.has("candidates")) {
                    candidates = sessionAnswer.getJSONArray("candidates");
                }
                this.ahoySession.didGetAnswered(from, sdp, candidates);
            }
        }


        else if (webrtc.has("sessionIceCandidate")) {
            JSONObject sessionIceCandidate = webrtc.getJSONObject("sessionIceCandidate");
            uuid = sessionIceCandidate.getString("uuid");
            if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                JSONObject candidate = sessionIceCandidate.getJSONObject("candidate");
                this.ahoySession.didReceiveIceCandidate(candidate);
            }
        }


        else if (webrtc.has("sessionTerminate")) {
            JSONObject sessionTerminate = webrtc.getJSONObject("sessionTerminate");
            uuid = sessionTerminate.getString("uuid");
            if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                this.ahoySession.didGetTerminated();
            }
        }

        else if (webrtc.has("sessionProgress")) {
             JSONObject sessionProgress = webrtc.getJSONObject("sessionProgress");
             uuid = sessionProgress.getString("uuid");
             if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                 JSONObject queue = null;
                 if (sessionProgress.has("queue")) {
                     queue = sessionProgress.getJSONObject("queue");
                 }
                 // The SDP is passed on only for SIP calls; for other calls it is ignored even
                 // when present.
                 if (this.ahoySession.isSipCall() && sessionProgress.has("sdp")) {
                     String sdp = sessionProgress.getString("sdp");
                     this.ahoySession.isProgressing(queue,sdp);
                 } else {
                     this.ahoySession.isProgressing(queue, null);
                 }
             }
        }
        else if (webrtc.has("sessionAcknowledge")) {
            JSONObject sessionAcknowledge = webrtc.getJSONObject("sessionAcknowledge");
            uuid = sessionAcknowledge.getString("uuid");
            if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                if (this.ahoySession.isSipCall() && sessionAcknowledge.has("sdp")) {
                    String sdp = sessionAcknowledge.getString("sdp");
                    this.ahoySession.isRinging(sdp);
                } else {
                    this.ahoySession.isRinging();
                }
            }
        }

        else if (webrtc.has("sessionOffer")) {
            JSONObject sessionOffer = webrtc.getJSONObject("sessionOffer");
            uuid = sessionOffer.getString("uuid");

            // Only one call can be live, so any offer that arrives while a session exists is
            // refused with "busy" and destroySession false.
            if (this.ahoySession != null) {
                this.sendSessionReject(from,uuid,"busy",false);
            } else {
                // Validates that the offer carries an sdp and a well-formed candidate list
                sessionOffer.getString("sdp");
                if (sessionOffer.has("candidates")) {
                    sessionOffer.getJSONArray("candidates");
                }
                // The new session becomes current before the listener hears of it. The listener is
                // told only when an identity session is known and a listener is set.
                this.ahoySession = AhoySession.createIncomingSessionFromSessionOffer(from, sessionOffer);
                AhoyLogger.i("received sessionOffer callListner "+this.callListenerInterface);
                if (this.session!=null && this.callListenerInterface != null) {
                    this.callListenerInterface.incomingCallReceived(this.ahoySession);
                }
            }
        }

        else if (webrtc.has("sessionCancel")) {
            JSONObject sessionCancel = webrtc.getJSONObject("sessionCancel");
            uuid = sessionCancel.getString("uuid");
            if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                // Defaults to false when the field is absent, which leads to didGetCanceled.
                boolean handledElsewhere = false;
                if (sessionCancel.has("handledElsewhere")) {
                    handledElsewhere = sessionCancel.getBoolean("handledElsewhere");
                }
                AhoyLogger.d("canceled call " + this.ahoySession + " handledElsewhere: " + handledElsewhere);
                if (handledElsewhere) {
                    this.ahoySession.didGetHandledElsewhere();
                } else {
                    this.ahoySession.didGetCanceled();
                }
                if (this.callListenerInterface!=null) {
                    this.callListenerInterface.incomingCallCanceled(this.ahoySession,handledElsewhere);
                }
                // The session is cleared only after both the session and the listener have been
                // notified.
                this.ahoySession = null;
            }

        }

        else if (webrtc.has("sessionConfirm")) {
            JSONObject sessionConfirm = webrtc.getJSONObject("sessionConfirm");
            uuid = sessionConfirm.getString("uuid");
            // A confirm with no address is ignored.
            if (sessionConfirm.has("address")) {
                String address = sessionConfirm.getString("address");
                if (this.ahoySession != null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                    AhoyLogger.d("confirmed call "+this.ahoySession+" for address: "+address+" our address: "+subAddress);
                    // Only a confirm naming our own subAddress, compared ignoring case, confirms
                    // the call; for example, "A1_S9" matches "a1_s9". Any other address terminates
                    // and drops the local session.
                    if (!address.equalsIgnoreCase(subAddress)) {
                        this.ahoySession.didGetTerminated();
                        this.ahoySession = null;
                    } else {
                        this.ahoySession.didGetConfirmed();
                    }
                }
            }
        }

        else if (webrtc.has("sessionMediaStatus")) {
            JSONObject sessionMediaStatus = webrtc.getJSONObject("sessionMediaStatus");
            // A missing audio or video block, or a missing "enabled" flag, counts as disabled.
            boolean videoEnabled = false;
            boolean audioEnabled = false;
            if (sessionMediaStatus.has("audio")) {
                JSONObject audio = sessionMediaStatus.getJSONObject("audio");
                if (audio.has("enabled")) {
                    audioEnabled = audio.getBoolean("enabled");
                }
            }
            if (sessionMediaStatus.has("video")) {
                JSONObject video = sessionMediaStatus.getJSONObject("video");
                if (video.has("enabled")) {
                    videoEnabled = video.getBoolean("enabled");
                }
            }

            // The UUID is read after the flags, so a message without it throws only after the
            // media fields have been parsed.
            uuid = sessionMediaStatus.getString("uuid");
            if (this.ahoySession!=null && this.ahoySession.uuid.equalsIgnoreCase(uuid)) {
                AhoyLogger.d("sessionMediaStatus for call "+this.ahoySession);
                this.ahoySession.didGetMediaStatus(audioEnabled,videoEnabled);
            }
        }
    }

    /**
     * Only registerResponse is handled here. Its callback gets the whole response object and is
     * removed after one use.
     */
    private void handleSip(JSONObject sip, String from) throws JSONException {
        String uuid = null;
        if (sip.has("uuid")) {
            uuid = sip.getString("uuid");
        }
        if (sip.has("registerResponse")) {
            JSONObject registerResponse = sip.getJSONObject("registerResponse");
            uuid = registerResponse.getString("uuid");
            boolean success = registerResponse.getBoolean("success");
            if (uuid != null) {
                AhoySdk.AhoySdkInterface callback = requestCallbacks.get(uuid);
                if (callback != null) {
                    callback.callback(success, registerResponse);
                    requestCallbacks.remove(uuid);
                }
            }
        }
    }

    /**
     * Handles identityResponse, using the top-level UUID, and messageEvent, where webrtc content
     * is checked before sip. Messages with neither key are ignored.
     */
    private void handleMessage(JSONObject jsonObject) throws JSONException {
        AhoyLogger.d("handleMessage: " + jsonObject.toString());
        String uuid = null;
        if (jsonObject.has("uuid")) {
            uuid = jsonObject.getString("uuid");
        }
        if (jsonObject.has("identityResponse")) {
            JSONObject identityResponse = jsonObject.getJSONObject("identityResponse");
            boolean success = identityResponse.getBoolean("success");
            if (success) {
                address = identityResponse.getString("address");
                session = identityResponse.getString("session");
                // The address, session and subAddress are replaced only on success; a failed
                // response keeps the previous identity.
                subAddress = address+"_"+session;
                if (identityResponse.has("turn")) {
                    turn = identityResponse.getJSONObject("turn");
                }
            }
            if (uuid != null) {
                AhoySdk.AhoySdkInterface callback = requestCallbacks.get(uuid);
                if (callback != null) {
                    // The callback runs whether or not the response succeeded, but always with an
                    // empty payload, so only the success flag reaches the caller.
                    callback.callback(success, new JSONObject());
                    requestCallbacks.remove(uuid);
                }
            }
        }

        else if (jsonObject.has("messageEvent")) {
            JSONObject messageEvent = jsonObject.getJSONObject("messageEvent");
            String from = messageEvent.getString("from");
            JSONObject message = messageEvent.getJSONObject("message");
            if (message.has("webrtc")) {
                JSONObject webrtc = message.getJSONObject("webrtc");
                handleWebrtc(webrtc,from);
            }
            else if (message.has("sip")) {
                JSONObject sip = message.getJSONObject("sip");
                handleSip(sip,from);
            }
        }
    }


    /**
     * The connect is queued on the executor. The caller's callback may later run on the WebSocket
     * handler thread on success, or on the executor thread if the connect fails.
     */
    public void initializeWithCallback(final AhoySdk.AhoySdkInterface initializeCallback) {
        AhoyLogger.i("XXX ApiManager init with callback");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AhoyApiManager.this.connectWebSocket(new AhoySdk.AhoySdkInterface() {
                    @Override
                    public void callback(boolean success, JSONObject payload) {
                        AhoyLogger.i("AhoyApiManager.initializeWithCallback.callback: " + success);
                        initializeCallback.callback(success,payload);
                    }
                });
            }
        });
    }

    /**
     * The listener is removed before it is called, so it runs at most once and can register again
     * under the same UUID. An unknown UUID is ignored.
     */
    protected void callback(String uuid, boolean success, JSONObject payload) {
        if (this.callbacks.containsKey(uuid)) {
            AhoySdk.AhoySdkInterface listener = this.callbacks.get(uuid);
            this.callbacks.remove(uuid);
            listener.callback(success,payload);
        }
    }



    /**
     * Same as destroy: the socket state is cleared at once, and the close is queued.
     */
    public void shutdown() {
        destroy();
    }


}
