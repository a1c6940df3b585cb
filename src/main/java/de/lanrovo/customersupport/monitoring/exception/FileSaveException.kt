/*
 * Runtime error for a failed file save, holding an optional throwable in its exception property.
 */
package de.lanrovo.customersupport.monitoring.exception

class FileSaveException(val exception: Throwable?) : RuntimeException("Error saving the file")
