/*
 * Exception with a fixed message saying the session token is no longer valid.
 */
package de.lanrovo.data.exceptions

class WebsocketUnauthorizedException :
    Exception("Session token is no longer valid")
