/*
 * Binds the permission screen's button, description, icon, title and toolbar from a root that must
 * be a ConstraintLayout rather than a CoordinatorLayout. bind also requires the guideline_end and
 * guideline_start Guideline views. A layout without either guideline fails to bind, even though
 * the binding keeps no reference to them.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentPermissionBinding {
  public final Button button;

  public final TextView description;

  public final ImageView icon;

  public final TRAppBarProgress layoutToolbar;

  public final TextView title;

  private FragmentPermissionBinding(ConstraintLayout rootView, Button button, TextView description,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView icon,
      TRAppBarProgress layoutToolbar, TextView title) {
    this.button = button;
    this.description = description;
    this.icon = icon;
    this.layoutToolbar = layoutToolbar;
    this.title = title;
  }

  public static FragmentPermissionBinding bind(View view) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run button, description, guideline_end, guideline_start, icon, toolbar, title. A
    // layout missing both title and icon therefore reports icon, the earlier one.
    missingId: {
      id = R.id.button;
      Button button = view.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = view.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = view.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = view.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = view.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TRAppBarProgress layoutToolbar = view.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is a CoordinatorLayout,
      // like the other screens, passes every lookup and then throws ClassCastException at this
      // point.
      return new FragmentPermissionBinding((ConstraintLayout) view, button, description,
          guidelineEnd, guidelineStart, icon, layoutToolbar, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
