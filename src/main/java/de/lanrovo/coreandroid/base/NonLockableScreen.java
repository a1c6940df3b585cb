/*
 * Empty marker interface: it declares no methods, so implementing it only tags a screen type.
 */
package de.lanrovo.coreandroid.base;

public interface NonLockableScreen {
}
