/*
 * Exception that carries the rejected DeeplinkCommand, and its message names that command's
 * runtime class.
 */
package de.lanrovo.navigationdeeplinks.log

import de.lanrovo.navigationdeeplinks.data.DeeplinkCommand

class DeeplinkUnsupportedTargetException(val command: DeeplinkCommand) :
    Exception("Deeplink target is consuming with wrong type ${command::class.java.simpleName}")
