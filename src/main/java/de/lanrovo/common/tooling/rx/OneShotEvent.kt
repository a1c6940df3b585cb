package de.lanrovo.common.tooling.rx

/**
 * An event that is handled once: the Consumable wrapper.
 */
typealias OneShotEvent<T> = Consumable<T>
