package de.lanrovo.navigation.core.impl.backstack.operations

/** The way an operation that replaces entries moves: as a push (forward) or as a pop (back). */
enum class Direction {
    PushDirection,
    PopDirection,
}

typealias TransitionDirection = Direction
typealias OperationDirection = Direction
typealias NodeRouter = Direction
