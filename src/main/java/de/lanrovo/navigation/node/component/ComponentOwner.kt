package de.lanrovo.navigation.node.component

/** A node that holds the DI component of its flow (see holdComponent). */
interface ComponentOwner<out C> {
    val component: C
}
