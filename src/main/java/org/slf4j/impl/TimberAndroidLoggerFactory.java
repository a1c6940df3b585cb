package org.slf4j.impl;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

/**
 * TimberAndroidLoggerFactory is an implementation of {@link ILoggerFactory} returning the appropriate named
 * {@link TimberAndroidLoggerAdapter} instance.
 */
class TimberAndroidLoggerFactory implements ILoggerFactory {

    private final ConcurrentMap<String, Logger> loggerMap = new ConcurrentHashMap<>();

    /**
     * Return an appropriate {@link TimberAndroidLoggerAdapter} instance by name.
     */
    @Override
    public Logger getLogger(String name) {
        // The name is used as a ConcurrentHashMap key, which cannot be null, so null maps to the
        // literal "null".
        if (name == null) {
            name = "null";
        }
        Logger logger = loggerMap.get(name);
        if (logger != null) {
            return logger;
        }

        logger = new TimberAndroidLoggerAdapter(name);
        // Two threads may both build an adapter; putIfAbsent keeps the first, so every caller gets
        // the same instance.
        Logger oldInstance = loggerMap.putIfAbsent(name, logger);
        return oldInstance == null ? logger : oldInstance;
    }
}
