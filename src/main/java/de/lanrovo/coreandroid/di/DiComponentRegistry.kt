package de.lanrovo.coreandroid.di

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The components of the newer screens: the application's graph registers itself here at start,
 * and flows add the components they hold while they run. Screens find theirs with
 * components.filterIsInstance<X>().single().
 */
object DiComponentRegistry {
    val components: MutableList<Any> = CopyOnWriteArrayList()

    @JvmName("componentList")
    fun getComponents(): MutableList<Any> = components
}

/** The same registry, under the names the screens reach it by. */
object AppDiHolder {
    val components: MutableList<Any> get() = DiComponentRegistry.components

    @get:JvmName("registryObject")
    val DiComponentRegistry: de.lanrovo.coreandroid.di.DiComponentRegistry get() = de.lanrovo.coreandroid.di.DiComponentRegistry

    val diComponentRegistry: de.lanrovo.coreandroid.di.DiComponentRegistry get() = de.lanrovo.coreandroid.di.DiComponentRegistry

    val registry: de.lanrovo.coreandroid.di.DiComponentRegistry get() = de.lanrovo.coreandroid.di.DiComponentRegistry
}

object ComponentHolder {
    val components: MutableList<Any> get() = DiComponentRegistry.components
}

object DependencyGraph {
    val components: MutableList<Any> get() = DiComponentRegistry.components
}
