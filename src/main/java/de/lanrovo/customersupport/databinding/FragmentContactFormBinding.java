/*
 * Wraps the fragment_contact_form layout and exposes the attachment list, the email, message and
 * name inputs, the toolbar and the send button as public final fields. bind looks the views up in
 * a fixed order, and the first missing ID ends binding with a NullPointerException that names that
 * resource. The root view must be a LinearLayout because bind casts it.
 */
package de.lanrovo.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.lanrovo.coreandroid.ui.widget.TRRecyclerView;
import de.lanrovo.customersupport.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentContactFormBinding {
  private final LinearLayout rootView;

  public final TRRecyclerView attachmentList;

  public final EditText emailInput;

  public final TRAppBarProgress layoutToolbar;

  public final EditText messageTextInput;

  public final EditText nameInput;

  public final Button sendBtn;

  private FragmentContactFormBinding(LinearLayout rootView,
      TRRecyclerView attachmentList, LinearLayout rootLayout,
      EditText emailInput, TRAppBarProgress layoutToolbar,
      EditText messageTextInput, EditText nameInput, Button sendBtn) {
    this.rootView = rootView;
    this.attachmentList = attachmentList;
    this.emailInput = emailInput;
    this.layoutToolbar = layoutToolbar;
    this.messageTextInput = messageTextInput;
    this.nameInput = nameInput;
    this.sendBtn = sendBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentContactFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, in
    // which case parent must be non-null. In both cases the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContactFormBinding bind(View rootView) {
    int id;
    // Before each lookup its resource ID is written into id, so the code after the block knows
    // which view was missing. For example, if email_input is absent, id holds R.id.email_input and
    // the message names that resource.
    missingId: {
      id = R.id.attachment_list;
      TRRecyclerView attachmentList = (TRRecyclerView) rootView.findViewById(id);
      if (attachmentList == null) {
        break missingId;
      }

      // This cast runs only after the attachment list is found. A root that is not a LinearLayout
      // then fails with a ClassCastException, not the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.email_input;
      EditText emailInput = (EditText) rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TRAppBarProgress layoutToolbar = (TRAppBarProgress) rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.message_text_input;
      EditText messageTextInput = (EditText) rootView.findViewById(id);
      if (messageTextInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = (Button) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      return new FragmentContactFormBinding(rootLayout, attachmentList, rootLayout,
          emailInput, layoutToolbar, messageTextInput, nameInput, sendBtn);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which
    // resource was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
