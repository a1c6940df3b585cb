// A phone's ViewAnimator (host side): Robolectric's own shadow keeps the shown child in a field of its own, which the
// framework's ViewSwitcher.getNextView does not read, so a TextSwitcher's setText wrote each text into the same child
// while the shown one alternated (the portfolio's total stayed blank after an even number of values). This shadow
// takes Robolectric's place and implements nothing, so the framework's code runs as on a phone. AppHost applies it.
package de.lanrovo.host

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@Implements(ViewAnimator::class)
class ViewAnimatorShadow : ShadowViewGroup()
