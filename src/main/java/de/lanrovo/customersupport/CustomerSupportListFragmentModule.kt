package de.lanrovo.customersupport

class CustomerSupportListFragmentModule {

  /**
   * The activity itself serves as the navigator, so list selections go through its navigate().
   */
  fun provideActionNavigator(activity: CustomerSupportActivity) = activity as ActionNavigator
}
