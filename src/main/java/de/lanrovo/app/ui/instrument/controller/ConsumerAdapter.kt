/*
 * Adapts a Kotlin function to java.util.function.Consumer, calling it once per accept.
 */
package de.lanrovo.app.ui.instrument.controller

import java.util.function.Consumer

private class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }
}
