/*
 * Implements PinPadBypasser with no effect: bypass returns Disposable.empty() and never touches
 * the PinPadView.
 */
package de.lanrovo.app.core.navigation

import de.lanrovo.app.ui.views.pin.PinPadView
import io.reactivex.rxjava3.disposables.Disposable

class NoOpPinPadBypasser : PinPadBypasser {
    override fun bypass(pinPadView: PinPadView): Disposable = Disposable.empty()
}
