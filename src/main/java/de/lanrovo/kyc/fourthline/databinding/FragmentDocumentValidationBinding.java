/*
 * Holds direct references to the views of the document validation form: a document number input,
 * separate day, month and year inputs for the expiry and issue dates, one error text per field
 * group, a toolbar and a submit button. An instance can only come from bind. bind looks up every
 * required ID under an already inflated root in a fixed order and hands the results to the private
 * constructor. If a lookup comes back null, bind throws with that ID's resource name, so callers
 * get either a fully populated binding or an exception, never a binding with null fields.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView;
import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentDocumentValidationBinding {
  public final EditText inputDocumentNumber;

  public final EditText inputExpiryDateDay;

  public final EditText inputExpiryDateMonth;

  public final EditText inputExpiryDateYear;

  public final EditText inputIssueDateDay;

  public final EditText inputIssueDateMonth;

  public final EditText inputIssueDateYear;

  public final TRAppBarProgress layoutToolbar;

  public final Button submitButton;

  public final TextView textErrorDocumentNumber;

  public final TextView textErrorExpiryDate;

  public final TextView textErrorIssueDate;

  private FragmentDocumentValidationBinding(CoordinatorLayout rootView,
      EditText inputDocumentNumber, EditText inputExpiryDateDay, EditText inputExpiryDateMonth,
      EditText inputExpiryDateYear, EditText inputIssueDateDay, EditText inputIssueDateMonth,
      EditText inputIssueDateYear, TRAppBarProgress layoutToolbar, Button submitButton,
      TextView textErrorDocumentNumber, TextView textErrorExpiryDate, TextView textErrorIssueDate,
      HeaderDescriptionView textHeader, TextView titleDocumentNumber, TextView titleExpiryDate,
      TextView titleIssueDate) {
    this.inputDocumentNumber = inputDocumentNumber;
    this.inputExpiryDateDay = inputExpiryDateDay;
    this.inputExpiryDateMonth = inputExpiryDateMonth;
    this.inputExpiryDateYear = inputExpiryDateYear;
    this.inputIssueDateDay = inputIssueDateDay;
    this.inputIssueDateMonth = inputIssueDateMonth;
    this.inputIssueDateYear = inputIssueDateYear;
    this.layoutToolbar = layoutToolbar;
    this.submitButton = submitButton;
    this.textErrorDocumentNumber = textErrorDocumentNumber;
    this.textErrorExpiryDate = textErrorExpiryDate;
    this.textErrorIssueDate = textErrorIssueDate;
  }

  /**
   * view must be the inflated layout's root, because findViewById searches only it and its
   * descendants, and the root is cast to CoordinatorLayout at the end. A root of another type can
   * pass every lookup and then fail with ClassCastException instead of the missing-view error.
   */
  public static FragmentDocumentValidationBinding bind(View view) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so at a break it still names the view that was not found.
    // For example, if inputExpiryDateMonth is absent, the first two lookups pass, the break fires
    // with id set to R.id.inputExpiryDateMonth, and later views are never searched; only the
    // earliest missing view in this order is reported.
    missingId: {
      id = R.id.inputDocumentNumber;
      EditText inputDocumentNumber = view.findViewById(id);
      if (inputDocumentNumber == null) {
        break missingId;
      }

      id = R.id.inputExpiryDateDay;
      EditText inputExpiryDateDay = view.findViewById(id);
      if (inputExpiryDateDay == null) {
        break missingId;
      }

      id = R.id.inputExpiryDateMonth;
      EditText inputExpiryDateMonth = view.findViewById(id);
      if (inputExpiryDateMonth == null) {
        break missingId;
      }

      id = R.id.inputExpiryDateYear;
      EditText inputExpiryDateYear = view.findViewById(id);
      if (inputExpiryDateYear == null) {
        break missingId;
      }

      id = R.id.inputIssueDateDay;
      EditText inputIssueDateDay = view.findViewById(id);
      if (inputIssueDateDay == null) {
        break missingId;
      }

      id = R.id.inputIssueDateMonth;
      EditText inputIssueDateMonth = view.findViewById(id);
      if (inputIssueDateMonth == null) {
        break missingId;
      }

      id = R.id.inputIssueDateYear;
      EditText inputIssueDateYear = view.findViewById(id);
      if (inputIssueDateYear == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TRAppBarProgress layoutToolbar = view.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = view.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textErrorDocumentNumber;
      TextView textErrorDocumentNumber = view.findViewById(id);
      if (textErrorDocumentNumber == null) {
        break missingId;
      }

      id = R.id.textErrorExpiryDate;
      TextView textErrorExpiryDate = view.findViewById(id);
      if (textErrorExpiryDate == null) {
        break missingId;
      }

      id = R.id.textErrorIssueDate;
      TextView textErrorIssueDate = view.findViewById(id);
      if (textErrorIssueDate == null) {
        break missingId;
      }

      // The header and the three titles are checked like every other view, so a layout lacking any
      // of them fails to bind even though the binding exposes no field for them.
      id = R.id.textHeader;
      HeaderDescriptionView textHeader = view.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.titleDocumentNumber;
      TextView titleDocumentNumber = view.findViewById(id);
      if (titleDocumentNumber == null) {
        break missingId;
      }

      id = R.id.titleExpiryDate;
      TextView titleExpiryDate = view.findViewById(id);
      if (titleExpiryDate == null) {
        break missingId;
      }

      id = R.id.titleIssueDate;
      TextView titleIssueDate = view.findViewById(id);
      if (titleIssueDate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views, which are passed in the
      // order the constructor declares its parameters.
      return new FragmentDocumentValidationBinding((CoordinatorLayout) view, inputDocumentNumber,
          inputExpiryDateDay, inputExpiryDateMonth, inputExpiryDateYear, inputIssueDateDay,
          inputIssueDateMonth, inputIssueDateYear, layoutToolbar, submitButton,
          textErrorDocumentNumber, textErrorExpiryDate, textErrorIssueDate, textHeader,
          titleDocumentNumber, titleExpiryDate, titleIssueDate);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:type/entry, so the message shows which entry, such as id/textErrorIssueDate, is
    // missing. This local String can share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
