package de.lanrovo.coreandroid.di

import javax.inject.Scope

/**
 * Scope of an activity's injector: a binding with it lives once per activity instance, shared by the
 * activity and the fragments that its injector's children inject (the trade screens' TradeManager).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
