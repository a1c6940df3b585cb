/*
 * Binds the fragment_customer_support_list layout. Its root view is the topics TRRecyclerView
 * itself, so recyclerViewTopics and getRoot refer to one object.
 */
package de.lanrovo.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lanrovo.coreandroid.ui.widget.TRRecyclerView;
import de.lanrovo.customersupport.R;

public final class FragmentCustomerSupportListBinding {
  private final TRRecyclerView rootView;

  public final TRRecyclerView recyclerViewTopics;

  private FragmentCustomerSupportListBinding(TRRecyclerView rootView,
      TRRecyclerView recyclerViewTopics) {
    this.rootView = rootView;
    this.recyclerViewTopics = recyclerViewTopics;
  }

  public TRRecyclerView getRoot() {
    return rootView;
  }

  public static FragmentCustomerSupportListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_support_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCustomerSupportListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly without any lookup by ID, so a layout whose root is not a
    // TRRecyclerView fails here with a ClassCastException.
    TRRecyclerView recyclerViewTopics = (TRRecyclerView) rootView;

    return new FragmentCustomerSupportListBinding((TRRecyclerView) rootView, recyclerViewTopics);
  }
}
