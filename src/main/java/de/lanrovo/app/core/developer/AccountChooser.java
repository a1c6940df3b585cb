/*
 * One hook over a context, a text field and a FAB button; the caller keeps the returned Disposable
 * and disposes it.
 */
package de.lanrovo.app.core.developer;

import android.content.Context;
import android.widget.EditText;

import de.lanrovo.coreandroid.ui.widget.TRFabButton;

import io.reactivex.rxjava3.disposables.Disposable;

public interface AccountChooser {

    Disposable register(Context context, EditText etField, TRFabButton btnFab);

}
