package de.lanrovo.coreandroid.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key of a ViewModel binding: the multibound Map<Class<out ViewModel>, Provider<ViewModel>> that
 * DaggerViewModelFactory reads is keyed by the view model's class.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
