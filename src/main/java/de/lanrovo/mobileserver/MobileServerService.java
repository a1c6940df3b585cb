/*
 * Declares a Scarlet WebSocket service. The @Receive methods stream incoming text frames, binary
 * frames, socket events and connection state as Flowables, and sendMessage pushes outgoing text.
 */
package de.lanrovo.mobileserver;

import com.tinder.scarlet.State;
import com.tinder.scarlet.WebSocket;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import io.reactivex.Flowable;

public interface MobileServerService {

    @Receive
    Flowable<String> observeText();

    @Receive
    Flowable<byte[]> observeBytes();

    @Receive
    Flowable<WebSocket.Event> observeWebSocketEvent();

    @Receive
    Flowable<State> observeState();

    @Send
    void sendMessage(String message);
}
