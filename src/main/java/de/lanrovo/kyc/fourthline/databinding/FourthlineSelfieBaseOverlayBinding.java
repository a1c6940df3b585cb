/*
 * Gives typed access to a layout whose root view is itself a SelfieOverlay. inflate builds the
 * layout unattached, optionally adds it to the parent, then binds it. bind casts the root, so a
 * view of another class fails with ClassCastException.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.kyc.fourthline.presentation.selfie.SelfieOverlay;

public final class FourthlineSelfieBaseOverlayBinding {
    @NonNull
    private final SelfieOverlay rootView;

    @NonNull
    public SelfieOverlay getRoot() {
        return rootView;
    }

    private FourthlineSelfieBaseOverlayBinding(@NonNull SelfieOverlay rootView, @NonNull SelfieOverlay fourthlineSelfieBaseOverlay) {
        this.rootView = rootView;
    }

    @NonNull
    public static FourthlineSelfieBaseOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the overlay itself as the returned view. The manual addView
        // below then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.fourthline_selfie_base_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FourthlineSelfieBaseOverlayBinding.bind(root);
    }

    @NonNull
    public static FourthlineSelfieBaseOverlayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FourthlineSelfieBaseOverlayBinding((SelfieOverlay) rootView, (SelfieOverlay) rootView);
    }
}
