/*
 * Gives typed access to a layout whose root view is itself a DocumentScannerOverlay. inflate
 * builds the layout without attaching it, adds it to the parent when asked, and then passes the
 * new view to bind. bind casts that view to the overlay type, so a root of any other class fails
 * with ClassCastException.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.kyc.fourthline.presentation.documentscanner.DocumentScannerOverlay;

public final class FourthlineDocumentBaseOverlayBinding {
    @NonNull
    private final DocumentScannerOverlay rootView;

    @NonNull
    public DocumentScannerOverlay getRoot() {
        return rootView;
    }

    private FourthlineDocumentBaseOverlayBinding(@NonNull DocumentScannerOverlay rootView, @NonNull DocumentScannerOverlay fourthlineDocumentBaseOverlay) {
        this.rootView = rootView;
    }

    @NonNull
    public static FourthlineDocumentBaseOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand afterwards makes the returned root the
        // inflated overlay, not the parent. That matters because bind casts this view to
        // DocumentScannerOverlay.
        View root = inflater.inflate(R.layout.fourthline_document_base_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FourthlineDocumentBaseOverlayBinding.bind(root);
    }

    @NonNull
    public static FourthlineDocumentBaseOverlayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FourthlineDocumentBaseOverlayBinding((DocumentScannerOverlay) rootView, (DocumentScannerOverlay) rootView);
    }
}
