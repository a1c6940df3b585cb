/*
 * Implements SchedulerProvider by handing out RxJava's shared computation scheduler for CPU-bound
 * work.
 */
package de.lanrovo.app.core.rx

import de.lanrovo.common.tooling.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler {
        return Schedulers.computation()
    }
}
