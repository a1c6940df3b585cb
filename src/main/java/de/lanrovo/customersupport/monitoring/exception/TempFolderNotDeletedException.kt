/*
 * Unchecked exception with a fixed message, carrying no cause or other data.
 */
package de.lanrovo.customersupport.monitoring.exception

class TempFolderNotDeletedException : RuntimeException("Temp files not deleted")
