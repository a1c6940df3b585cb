package de.lanrovo.navigationdeeplinks.log

import de.lanrovo.navigationdeeplinks.data.DeeplinkCommand

/**
 * Carries the rejected command, with the same message as DeeplinkUnsupportedTargetException, but
 * is an UnsupportedOperationException.
 */
class DeeplinkWrongCommandException(val command: DeeplinkCommand) :
    UnsupportedOperationException("Deeplink target is consuming with wrong type ${command::class.java.simpleName}")
