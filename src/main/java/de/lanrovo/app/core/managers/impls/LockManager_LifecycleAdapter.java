/*
 * Routes lifecycle events from a LifecycleOwner to a LockManager: ON_START calls
 * onMoveToForeground and ON_STOP calls onMoveToBackground. Every other event, and the whole onAny
 * pass, does nothing. When a MethodCallsLogger is given, it gates each call.
 */
package de.lanrovo.app.core.managers.impls;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LockManager_LifecycleAdapter implements GeneratedAdapter {
    final LockManager mReceiver;

    LockManager_LifecycleAdapter(LockManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only the named events ON_START and ON_STOP are mapped here, so the onAny pass has
        // nothing to dispatch.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always runs; with a logger, it runs only if approveCall
            // returns true.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.mReceiver.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                this.mReceiver.onMoveToBackground();
            }
        }
    }
}
