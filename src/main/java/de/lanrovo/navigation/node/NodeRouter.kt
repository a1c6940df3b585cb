package de.lanrovo.navigation.node

/** A node that takes the events of its children and routes them (to its coordinator). */
interface NodeRouter {
    fun send(event: Any)
}
