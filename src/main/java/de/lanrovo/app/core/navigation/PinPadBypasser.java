package de.lanrovo.app.core.navigation;

import de.lanrovo.app.ui.views.pin.PinPadView;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Developer hook that acts on a pin pad view. The returned Disposable belongs to the caller, who
 * must dispose it to end the work.
 */
public interface PinPadBypasser {

    Disposable bypass(PinPadView pinPad);
}
