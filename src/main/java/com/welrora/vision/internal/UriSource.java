/*
 * Yields a URI wrapped in Try through a suspend call, and reports readiness and can be stopped.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.Try;

import java.net.URI;

import kotlin.coroutines.Continuation;

public interface UriSource {
    Object getUri(Continuation<? super Try<URI>> continuation);
    boolean isReady();
    void stop();
}
