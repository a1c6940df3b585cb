package org.slf4j.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

/**
 * The binding that slf4j 1.7 looks up by this name: it hands every logger request to
 * TimberAndroidLoggerFactory, so slf4j loggers write through Timber.
 */
public final class StaticLoggerBinder implements LoggerFactoryBinder {

    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

    // The slf4j API version this binding is compiled against; slf4j compares it at start.
    public static String REQUESTED_API_VERSION = "1.7.36";

    private final ILoggerFactory loggerFactory = new TimberAndroidLoggerFactory();

    public static StaticLoggerBinder getSingleton() {
        return SINGLETON;
    }

    @Override
    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public String getLoggerFactoryClassStr() {
        return TimberAndroidLoggerFactory.class.getName();
    }
}
