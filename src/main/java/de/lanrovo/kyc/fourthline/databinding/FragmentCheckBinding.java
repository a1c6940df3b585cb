/*
 * Binds an already-built screen layout with a CoordinatorLayout root. bind requires six views to
 * be present, but the result exposes only the app bar and the error-message text as fields. There
 * is no inflate here, so callers build the view first and then pass it in.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView;
import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentCheckBinding {
    @NonNull
    public final TRAppBarProgress appBar;

    @NonNull
    public final TextView textErrorMessage;

    /**
     * Only stores the two views callers can reach. The other arguments have already been verified
     * to exist by bind.
     */
    private FragmentCheckBinding(@NonNull CoordinatorLayout rootView, @NonNull TRAppBarProgress appBar,
            @NonNull ImageView checkImage, @NonNull ScrollView scrollView,
            @NonNull TextView textErrorMessage, @NonNull HeaderDescriptionView textHeader,
            @NonNull TextView textNotificationHint) {
        this.appBar = appBar;
        this.textErrorMessage = textErrorMessage;
    }

    @NonNull
    public static FragmentCheckBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block has one exit for all six lookups. A failed check breaks out with id
        // still set to the missing view's ID.
        missingId: {
            id = R.id.app_bar;
            // The cast expects the custom progress app bar. Any other view class under app_bar
            // throws ClassCastException, not the missing-view error.
            TRAppBarProgress appBar = (TRAppBarProgress) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.checkImage;
            ImageView checkImage = (ImageView) rootView.findViewById(id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textErrorMessage;
            TextView textErrorMessage = (TextView) rootView.findViewById(id);
            if (textErrorMessage == null) {
                break missingId;
            }

            id = R.id.textHeader;
            HeaderDescriptionView textHeader = (HeaderDescriptionView) rootView.findViewById(id);
            if (textHeader == null) {
                break missingId;
            }

            id = R.id.textNotificationHint;
            TextView textNotificationHint = (TextView) rootView.findViewById(id);
            if (textNotificationHint == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed. A root that is not a
            // CoordinatorLayout therefore fails with ClassCastException, and only when all views
            // exist.
            return new FragmentCheckBinding((CoordinatorLayout) rootView, appBar, checkImage,
                    scrollView, textErrorMessage, textHeader, textNotificationHint);
        }
        // For example, if textNotificationHint is missing, id holds that ID and the message
        // carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
