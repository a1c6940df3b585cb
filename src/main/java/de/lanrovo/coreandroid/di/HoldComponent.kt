package de.lanrovo.coreandroid.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A component that this owner (a node) builds on first use and holds while it lives: it stays in
 * DiComponentRegistry, where the owner's children look it up, until the owner is destroyed.
 */
fun <C : Any> LifecycleOwner.holdComponent(create: () -> C): Lazy<C> = lazy {
    create().also { component ->
        DiComponentRegistry.components += component
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                DiComponentRegistry.components -= component
            }
        })
    }
}
