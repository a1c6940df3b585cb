/*
 * Binds a selection screen whose root is a ConstraintLayout. bind requires a recycler list, a
 * toolbar and a header view, but exposes only the list and the toolbar as fields. Callers create
 * the view themselves and then call bind.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView;
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView;
import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentDocumentSelectionBinding {
    @NonNull
    public final TRRecyclerView documentList;

    @NonNull
    public final TRAppBarProgress layoutToolbar;

    /**
     * Keeps only the list and toolbar references. The root and the header are passed in after bind
     * has checked them.
     */
    private FragmentDocumentSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TRRecyclerView documentList, @NonNull TRAppBarProgress layoutToolbar,
            @NonNull HeaderDescriptionView textHeader) {
        this.documentList = documentList;
        this.layoutToolbar = layoutToolbar;
    }

    @NonNull
    public static FragmentDocumentSelectionBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in order. The first one that is not found breaks out, and id then
        // still holds that view's ID.
        missingId: {
            id = R.id.document_list;
            TRRecyclerView documentList = (TRRecyclerView) rootView.findViewById(id);
            if (documentList == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            TRAppBarProgress layoutToolbar = (TRAppBarProgress) rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = R.id.textHeader;
            HeaderDescriptionView textHeader = (HeaderDescriptionView) rootView.findViewById(id);
            if (textHeader == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout happens only after all lookups succeed. Any
            // other root class raises ClassCastException at this point.
            return new FragmentDocumentSelectionBinding((ConstraintLayout) rootView, documentList,
                    layoutToolbar, textHeader);
        }
        // The resource name, not the raw integer, goes into the message, so a missing textHeader
        // is reported by its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
