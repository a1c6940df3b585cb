/*
 * Gathers the views of the document-capture overlay into one object, so callers reach the buttons,
 * texts, preview, mask and progress bar through fields instead of repeated lookups. inflate merges
 * the layout into an existing parent and then binds against that parent, so the parent becomes the
 * root. bind looks up twelve IDs in a fixed order and stops at the first one it cannot find. It
 * then turns that ID into its resource name for the exception message.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.kyc.fourthline.presentation.selfie.CutOutView;

public final class FourthlineOverlayDocumentBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton documentCloseButton;

    @NonNull
    public final Button documentContinueButton;

    @NonNull
    public final ImageButton documentManualSnapshotButton;

    @NonNull
    public final ImageView documentMask;

    @NonNull
    public final ImageView documentPreview;

    @NonNull
    public final ProgressBar documentProgress;

    @NonNull
    public final Button documentRetakeButton;

    @NonNull
    public final Button documentRetryButton;

    @NonNull
    public final TextView documentSubtitle;

    @NonNull
    public final TextView documentTitle;

    @NonNull
    public final TextView documentWarning;

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only stores references. bind has already confirmed that each argument was found.
     */
    private FourthlineOverlayDocumentBinding(@NonNull View rootView, @NonNull ImageButton documentCloseButton,
            @NonNull Button documentContinueButton, @NonNull CutOutView documentCutOutView,
            @NonNull ImageButton documentManualSnapshotButton, @NonNull ImageView documentMask,
            @NonNull ImageView documentPreview, @NonNull ProgressBar documentProgress,
            @NonNull Button documentRetakeButton, @NonNull Button documentRetryButton,
            @NonNull TextView documentSubtitle, @NonNull TextView documentTitle,
            @NonNull TextView documentWarning) {
        this.rootView = rootView;
        this.documentCloseButton = documentCloseButton;
        this.documentContinueButton = documentContinueButton;
        this.documentManualSnapshotButton = documentManualSnapshotButton;
        this.documentMask = documentMask;
        this.documentPreview = documentPreview;
        this.documentProgress = documentProgress;
        this.documentRetakeButton = documentRetakeButton;
        this.documentRetryButton = documentRetryButton;
        this.documentSubtitle = documentSubtitle;
        this.documentTitle = documentTitle;
        this.documentWarning = documentWarning;
    }

    @NonNull
    public static FourthlineOverlayDocumentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is merged straight into parent, so without a parent there is nothing to
        // attach the views to and nothing to search in bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent and its return value is
        // ignored. The new children can then be found from parent in bind.
        inflater.inflate(R.layout.fourthline_overlay_document, parent);
        return FourthlineOverlayDocumentBinding.bind(parent);
    }

    @NonNull
    public static FourthlineOverlayDocumentBinding bind(@NonNull View rootView) {
        // Always holds the last ID tried, so when the block is left early it names exactly the
        // view that was not found.
        int id;
        // The labeled block gives every failed lookup one exit. break skips the return and falls
        // through to the error path below.
        missingId: {
            id = R.id.document_close_button;
            // findViewById searches the whole subtree under rootView, so these views need not be
            // direct children. A view of another class under this ID raises ClassCastException,
            // not the missing-view error.
            ImageButton documentCloseButton = (ImageButton) rootView.findViewById(id);
            if (documentCloseButton == null) {
                break missingId;
            }

            id = R.id.document_continue_button;
            Button documentContinueButton = (Button) rootView.findViewById(id);
            if (documentContinueButton == null) {
                break missingId;
            }

            id = R.id.document_cut_out_view;
            // The cut-out view is required like every other lookup: if it is absent, bind throws.
            CutOutView documentCutOutView = (CutOutView) rootView.findViewById(id);
            if (documentCutOutView == null) {
                break missingId;
            }

            id = R.id.document_manual_snapshot_button;
            ImageButton documentManualSnapshotButton = (ImageButton) rootView.findViewById(id);
            if (documentManualSnapshotButton == null) {
                break missingId;
            }

            id = R.id.document_mask;
            ImageView documentMask = (ImageView) rootView.findViewById(id);
            if (documentMask == null) {
                break missingId;
            }

            id = R.id.document_preview;
            ImageView documentPreview = (ImageView) rootView.findViewById(id);
            if (documentPreview == null) {
                break missingId;
            }

            id = R.id.document_progress;
            ProgressBar documentProgress = (ProgressBar) rootView.findViewById(id);
            if (documentProgress == null) {
                break missingId;
            }

            id = R.id.document_retake_button;
            Button documentRetakeButton = (Button) rootView.findViewById(id);
            if (documentRetakeButton == null) {
                break missingId;
            }

            id = R.id.document_retry_button;
            Button documentRetryButton = (Button) rootView.findViewById(id);
            if (documentRetryButton == null) {
                break missingId;
            }

            id = R.id.document_subtitle;
            TextView documentSubtitle = (TextView) rootView.findViewById(id);
            if (documentSubtitle == null) {
                break missingId;
            }

            id = R.id.document_title;
            TextView documentTitle = (TextView) rootView.findViewById(id);
            if (documentTitle == null) {
                break missingId;
            }

            id = R.id.document_warning;
            TextView documentWarning = (TextView) rootView.findViewById(id);
            if (documentWarning == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so none of the fields can be null.
            return new FourthlineOverlayDocumentBinding(rootView, documentCloseButton,
                    documentContinueButton, documentCutOutView, documentManualSnapshotButton,
                    documentMask, documentPreview, documentProgress, documentRetakeButton,
                    documentRetryButton, documentSubtitle, documentTitle, documentWarning);
        }
        // For example, if document_retry_button is absent, id still holds that ID. getResourceName
        // then returns the fully qualified name, including package and type, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
