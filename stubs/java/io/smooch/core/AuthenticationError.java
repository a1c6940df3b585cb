// Stand-in for io.smooch.core.AuthenticationError of the Smooch SDK, which no registry here serves: the faye client
// (com.teldatro.fayeclient) uses it as a type only.
package io.smooch.core;

public class AuthenticationError {
}
