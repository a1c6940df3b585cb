/*
 * Binds the fragment_customer_support_articles layout. Its root is the articles TRRecyclerView
 * itself, so recyclerViewArticles and getRoot return the same view.
 */
package de.lanrovo.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lanrovo.coreandroid.ui.widget.TRRecyclerView;
import de.lanrovo.customersupport.R;

public final class FragmentCustomerSupportArticlesBinding {
  private final TRRecyclerView rootView;

  public final TRRecyclerView recyclerViewArticles;

  private FragmentCustomerSupportArticlesBinding(TRRecyclerView rootView,
      TRRecyclerView recyclerViewArticles) {
    this.rootView = rootView;
    this.recyclerViewArticles = recyclerViewArticles;
  }

  public TRRecyclerView getRoot() {
    return rootView;
  }

  public static FragmentCustomerSupportArticlesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. With attachToParent true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_support_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCustomerSupportArticlesBinding bind(View rootView) {
    // There is no lookup by ID. The only check is for a null root, and a root of another type
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TRRecyclerView recyclerViewArticles = (TRRecyclerView) rootView;

    return new FragmentCustomerSupportArticlesBinding((TRRecyclerView) rootView,
        recyclerViewArticles);
  }
}
