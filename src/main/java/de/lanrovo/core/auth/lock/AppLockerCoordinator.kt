package de.lanrovo.core.auth.lock

import androidx.lifecycle.DefaultLifecycleObserver
import javax.inject.Inject

/**
 * Observes the host activity's lifecycle for the app lock. Smallest form: the lock flow's rules
 * (when to lock, which screen unlocks) are not in the code.
 */
class AppLockerCoordinator @Inject constructor() : DefaultLifecycleObserver
