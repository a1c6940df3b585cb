/*
 * Unchecked exception with a fixed message; the optional throwable is kept as a property, not
 * passed up as its cause.
 */
package de.lanrovo.customersupport.monitoring.exception

data class PreviewGenerationException(val exception: Throwable?) :
    RuntimeException("Error generating preview")
