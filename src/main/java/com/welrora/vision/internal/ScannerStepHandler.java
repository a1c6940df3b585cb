/*
 * Consumes step data as a suspend call, and can itself be started and stopped.
 */
package com.welrora.vision.internal;

public interface ScannerStepHandler<T> extends SuspendConsumer<T>, ScannerLifecycle { }
