/*
 * Binds the call layout's three views. inflate() adds the layout's views to a given parent, and
 * bind() then finds the control bar and both video renderers by ID in that root and wraps them in
 * one object. If any of the three is missing, bind() throws and names the missing ID instead of
 * returning a partial binding.
 */
package de.lanrovo.kyc.webid.v2.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import de.lanrovo.kyc.webid.R;
import org.webrtc.SurfaceViewRenderer;

/**
 * Binding for the WebID v2 call view (layout call_view, a merge): its views are inflated straight into the parent,
 * which becomes the root.
 */
public final class CallViewBinding {
    /**
     * For inflate() this is the parent itself, since the merged views have no root of their own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout callControls;

    @NonNull
    public final SurfaceViewRenderer surfaceLocalVideo;

    @NonNull
    public final SurfaceViewRenderer surfaceRemoteVideo;

    @NonNull
    public View getRoot() {
        return rootView;
    }

    private CallViewBinding(@NonNull View rootView, @NonNull LinearLayout callControls,
            @NonNull SurfaceViewRenderer surfaceLocalVideo, @NonNull SurfaceViewRenderer surfaceRemoteVideo) {
        this.rootView = rootView;
        this.callControls = callControls;
        this.surfaceLocalVideo = surfaceLocalVideo;
        this.surfaceRemoteVideo = surfaceRemoteVideo;
    }

    @NonNull
    public static CallViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails with the message "parent" before inflating; the merged views must be added to a
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this call adds the views to the parent straight away, so bind() can
        // find them there.
        inflater.inflate(R.layout.call_view, parent);
        return CallViewBinding.bind(parent);
    }

    @NonNull
    public static CallViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the last lookup, so after a break the error names exactly the view that
        // was missing.
        int id;
        // Each missing view breaks out of this block, past the return, to the throw below; only
        // when all three views are found does the block return.
        missingId: {
            id = R.id.call_controls;
            LinearLayout callControls = (LinearLayout) rootView.findViewById(id);
            if (callControls == null) {
                break missingId;
            }

            id = R.id.surface_local_video;
            SurfaceViewRenderer surfaceLocalVideo = (SurfaceViewRenderer) rootView.findViewById(id);
            if (surfaceLocalVideo == null) {
                break missingId;
            }

            id = R.id.surface_remote_video;
            SurfaceViewRenderer surfaceRemoteVideo = (SurfaceViewRenderer) rootView.findViewById(id);
            if (surfaceRemoteVideo == null) {
                break missingId;
            }

            return new CallViewBinding(rootView, callControls, surfaceLocalVideo, surfaceRemoteVideo);
        }
        // getResourceName turns the numeric ID into its package:type/name text for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
