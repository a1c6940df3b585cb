/*
 * Hands RxJava's shared computation scheduler to code written against SchedulerProvider, so
 * callers need not reference Schedulers directly.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import de.lanrovo.common.tooling.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

internal class FourthlineSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler = Schedulers.computation()
}
