/*
 * Chainable builder for a document list item, setting its id, display name and click listener in
 * one expression.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection;

import android.view.View;

import de.lanrovo.coreandroid.ui.Text;

public interface DocumentItemModelBuilder {
  DocumentItemModelBuilder id(CharSequence key);

  DocumentItemModelBuilder documentName(Text documentName);

  DocumentItemModelBuilder onClickListener(View.OnClickListener onClickListener);
}
