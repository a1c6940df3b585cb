/*
 * Provides the support activity as the ActionNavigator that the list fragment's code can inject.
 */
package de.lanrovo.customersupport

import dagger.Provides
import dagger.Module

@Module
class CustomerSupportListFragmentModule {

  @Provides
  fun provideActionNavigator(activity: CustomerSupportActivity) = activity as ActionNavigator
}
