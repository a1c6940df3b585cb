/*
 * Location source with start and stop calls and a latest-position query returning two doubles.
 */
package com.welrora.core.internal;

import kotlin.Pair;

public interface LocationProvider {
    void start();

    void stop();

    Pair<Double, Double> getLatestLocation();
}
