/*
 * Binds the document-upload screen, whose root is a CoordinatorLayout. bind checks nine views,
 * including a ConstraintLayout Barrier, and keeps eight of them as fields for the title, subtitle,
 * icon, progress bar, status text, retry and contact buttons, and toolbar. If any view is missing,
 * bind throws with the name of the first missing ID.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentDocumentUploadBinding {
    @NonNull
    public final Button documentUploadContactCsButton;

    @NonNull
    public final ImageView documentUploadIcon;

    @NonNull
    public final ProgressBar documentUploadProgress;

    @NonNull
    public final TextView documentUploadProgressStatus;

    @NonNull
    public final Button documentUploadRetryButton;

    @NonNull
    public final TextView documentUploadSubtitle;

    @NonNull
    public final TextView documentUploadTitle;

    @NonNull
    public final TRAppBarProgress layoutToolbar;

    /**
     * Assigns only the eight views callers use. The root and the barrier are passed in after bind
     * has found them.
     */
    private FragmentDocumentUploadBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Barrier documentUploadBarrier,
            @NonNull Button documentUploadContactCsButton, @NonNull ImageView documentUploadIcon,
            @NonNull ProgressBar documentUploadProgress,
            @NonNull TextView documentUploadProgressStatus,
            @NonNull Button documentUploadRetryButton, @NonNull TextView documentUploadSubtitle,
            @NonNull TextView documentUploadTitle, @NonNull TRAppBarProgress layoutToolbar) {
        this.documentUploadContactCsButton = documentUploadContactCsButton;
        this.documentUploadIcon = documentUploadIcon;
        this.documentUploadProgress = documentUploadProgress;
        this.documentUploadProgressStatus = documentUploadProgressStatus;
        this.documentUploadRetryButton = documentUploadRetryButton;
        this.documentUploadSubtitle = documentUploadSubtitle;
        this.documentUploadTitle = documentUploadTitle;
        this.layoutToolbar = layoutToolbar;
    }

    @NonNull
    public static FragmentDocumentUploadBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order listed. id is updated before each one, so a break exits with
        // the ID of the first view not found.
        missingId: {
            id = R.id.document_upload_barrier;
            // The barrier is looked up like any other view, so its absence stops binding just as a
            // missing button would.
            Barrier documentUploadBarrier = (Barrier) rootView.findViewById(id);
            if (documentUploadBarrier == null) {
                break missingId;
            }

            id = R.id.document_upload_contact_cs_button;
            // A view of a different class under one of these IDs fails the cast with
            // ClassCastException rather than reaching the missing-view message.
            Button documentUploadContactCsButton = (Button) rootView.findViewById(id);
            if (documentUploadContactCsButton == null) {
                break missingId;
            }

            id = R.id.document_upload_icon;
            ImageView documentUploadIcon = (ImageView) rootView.findViewById(id);
            if (documentUploadIcon == null) {
                break missingId;
            }

            id = R.id.document_upload_progress;
            ProgressBar documentUploadProgress = (ProgressBar) rootView.findViewById(id);
            if (documentUploadProgress == null) {
                break missingId;
            }

            id = R.id.document_upload_progress_status;
            TextView documentUploadProgressStatus = (TextView) rootView.findViewById(id);
            if (documentUploadProgressStatus == null) {
                break missingId;
            }

            id = R.id.document_upload_retry_button;
            Button documentUploadRetryButton = (Button) rootView.findViewById(id);
            if (documentUploadRetryButton == null) {
                break missingId;
            }

            id = R.id.document_upload_subtitle;
            TextView documentUploadSubtitle = (TextView) rootView.findViewById(id);
            if (documentUploadSubtitle == null) {
                break missingId;
            }

            id = R.id.document_upload_title;
            TextView documentUploadTitle = (TextView) rootView.findViewById(id);
            if (documentUploadTitle == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            // The toolbar is looked up last. Even with every other view present, a missing
            // layout_toolbar still prevents the binding from being built.
            TRAppBarProgress layoutToolbar = (TRAppBarProgress) rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }

            // Built only when all nine lookups returned views. The root cast to CoordinatorLayout
            // happens here, after the lookups.
            return new FragmentDocumentUploadBinding((CoordinatorLayout) rootView,
                    documentUploadBarrier, documentUploadContactCsButton, documentUploadIcon,
                    documentUploadProgress, documentUploadProgressStatus,
                    documentUploadRetryButton, documentUploadSubtitle, documentUploadTitle,
                    layoutToolbar);
        }
        // For example, if document_upload_progress_status is absent, id still holds it and the
        // message shows its fully qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
