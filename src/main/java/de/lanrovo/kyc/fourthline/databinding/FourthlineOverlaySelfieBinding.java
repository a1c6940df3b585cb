/*
 * Gathers the views of the selfie-capture overlay into one object with typed fields. inflate
 * merges the layout into a given parent and then binds against that parent. bind resolves eight
 * IDs in order and either builds the binding or throws, naming the first ID it could not find.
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

public final class FourthlineOverlaySelfieBinding {
    /**
     * After inflate this is the parent group, because the layout's views are added into it rather
     * than to a separate root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton selfieCloseButton;

    @NonNull
    public final ImageView selfieMask;

    @NonNull
    public final ProgressBar selfieProgress;

    @NonNull
    public final Button selfieRetryButton;

    @NonNull
    public final TextView selfieSubtitle;

    @NonNull
    public final TextView selfieTitle;

    @NonNull
    public final TextView selfieWarning;

    @NonNull
    public View getRoot() {
        return rootView;
    }

    private FourthlineOverlaySelfieBinding(@NonNull View rootView, @NonNull ImageButton selfieCloseButton,
            @NonNull CutOutView selfieCutOutView, @NonNull ImageView selfieMask,
            @NonNull ProgressBar selfieProgress, @NonNull Button selfieRetryButton,
            @NonNull TextView selfieSubtitle, @NonNull TextView selfieTitle,
            @NonNull TextView selfieWarning) {
        this.rootView = rootView;
        this.selfieCloseButton = selfieCloseButton;
        this.selfieMask = selfieMask;
        this.selfieProgress = selfieProgress;
        this.selfieRetryButton = selfieRetryButton;
        this.selfieSubtitle = selfieSubtitle;
        this.selfieTitle = selfieTitle;
        this.selfieWarning = selfieWarning;
    }

    @NonNull
    public static FourthlineOverlaySelfieBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout has to be merged into a real parent that bind can then search, so a null
        // parent is rejected at once.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored: the children now live under parent, which is what bind
        // receives next.
        inflater.inflate(R.layout.fourthline_overlay_selfie, parent);
        return FourthlineOverlaySelfieBinding.bind(parent);
    }

    @NonNull
    public static FourthlineOverlaySelfieBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching. A break therefore leaves id pointing
        // at the missing view, and the code after the block reports that view.
        missingId: {
            id = R.id.selfie_close_button;
            ImageButton selfieCloseButton = (ImageButton) rootView.findViewById(id);
            if (selfieCloseButton == null) {
                break missingId;
            }

            id = R.id.selfie_cut_out_view;
            // The cut-out view counts as required: binding fails if this ID is absent.
            CutOutView selfieCutOutView = (CutOutView) rootView.findViewById(id);
            if (selfieCutOutView == null) {
                break missingId;
            }

            id = R.id.selfie_mask;
            ImageView selfieMask = (ImageView) rootView.findViewById(id);
            if (selfieMask == null) {
                break missingId;
            }

            id = R.id.selfie_progress;
            ProgressBar selfieProgress = (ProgressBar) rootView.findViewById(id);
            if (selfieProgress == null) {
                break missingId;
            }

            id = R.id.selfie_retry_button;
            Button selfieRetryButton = (Button) rootView.findViewById(id);
            if (selfieRetryButton == null) {
                break missingId;
            }

            id = R.id.selfie_subtitle;
            TextView selfieSubtitle = (TextView) rootView.findViewById(id);
            if (selfieSubtitle == null) {
                break missingId;
            }

            id = R.id.selfie_title;
            TextView selfieTitle = (TextView) rootView.findViewById(id);
            if (selfieTitle == null) {
                break missingId;
            }

            id = R.id.selfie_warning;
            TextView selfieWarning = (TextView) rootView.findViewById(id);
            if (selfieWarning == null) {
                break missingId;
            }

            // Runs only after all eight lookups returned non-null views, which keeps the @NonNull
            // fields truthful.
            return new FourthlineOverlaySelfieBinding(rootView, selfieCloseButton, selfieCutOutView,
                    selfieMask, selfieProgress, selfieRetryButton, selfieSubtitle, selfieTitle,
                    selfieWarning);
        }
        // getResourceName turns the numeric ID into a readable name such as the package, type and
        // selfie_warning, so a layout lacking that view fails with a message that names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
