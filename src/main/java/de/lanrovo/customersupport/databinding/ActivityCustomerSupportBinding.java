/*
 * Gives typed access to the views of the activity_customer_support layout, either by inflating it
 * or by binding an existing view. bind looks up the fragment container and then the toolbar by ID,
 * and throws a NullPointerException naming the first one it cannot find. Only the toolbar is kept
 * as a field, and getRoot returns the root cast to LinearLayout.
 */
package de.lanrovo.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import de.lanrovo.customersupport.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class ActivityCustomerSupportBinding {
  private final LinearLayout rootView;

  public final TRAppBarProgress layoutToolbar;

  private ActivityCustomerSupportBinding(LinearLayout rootView,
      FragmentContainerView frameFragment, TRAppBarProgress layoutToolbar) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomerSupportBinding inflate(LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  public static ActivityCustomerSupportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. A true attachToParent
    // therefore needs a non-null parent, and the binding still wraps the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCustomerSupportBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the missing view and
    // the single throw below can report it.
    missingId: {
      id = R.id.frameFragment;
      FragmentContainerView frameFragment = (FragmentContainerView) rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TRAppBarProgress layoutToolbar = (TRAppBarProgress) rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      return new ActivityCustomerSupportBinding((LinearLayout) rootView, frameFragment, layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
