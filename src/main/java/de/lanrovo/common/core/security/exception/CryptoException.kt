/*
 * An exception with the fixed message "Crypto exception".
 */
package de.lanrovo.common.core.security.exception

class CryptoException: Exception("Crypto exception")
