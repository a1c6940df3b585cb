/*
 * Injects a tracking manager during onCreate and forwards each tracked event to it.
 */
package de.lanrovo.kyc.fourthline.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.tracking.TrackingEvent
import javax.inject.Inject

internal class TrackingFragment : Fragment() {

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, the usual Dagger Android order for fragments.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Valid only after onCreate; before that the lateinit manager is unset and access throws.
     */
    fun track(event: TrackingEvent) {
        simpleTrackingManager.track(event)
    }

}
