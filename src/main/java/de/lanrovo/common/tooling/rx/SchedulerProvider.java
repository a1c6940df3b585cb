/*
 * Exposes the RxJava Scheduler for computation work as an injectable dependency.
 */
package de.lanrovo.common.tooling.rx;

import io.reactivex.rxjava3.core.Scheduler;

public interface SchedulerProvider {
    Scheduler computation();
}
