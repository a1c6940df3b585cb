/*
 * Provides a throwable, used for messages logged without an exception, whose stack trace is cut so
 * that it begins after the Timber logging frames.
 */
package de.lanrovo.app.core.managers.impls

import timber.log.Timber

class StackTraceRecorder(detailMessage: String) : Throwable(detailMessage) {

    // Drops all frames up to and including Timber's own, so the trace starts at the logging call site.
    override fun fillInStackTrace(): Throwable {
        super.fillInStackTrace()
        val iterator = stackTrace.iterator()
        val elements = mutableListOf<StackTraceElement>()

        while (iterator.hasNext()) {
            if (iterator.next().isTimber()) {
                break
            }
        }

        // The flag stays true only while the frames right after the first Timber frame are also
        // Timber frames. Once a non-Timber frame appears, that frame and every frame after it are
        // kept. If no frame belongs to Timber, the first loop consumes everything and the trace
        // ends up empty.
        var elementsFilterState = true
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (!elementsFilterState || !element.isTimber()) {
                elementsFilterState = false
                elements.add(element)
            }
        }

        stackTrace = elements.toTypedArray()
        return this
    }

    private fun StackTraceElement.isTimber() = className == Timber::class.java.name
}
