/*
 * Gathers the per-class injector modules into one module, so a component that installs
 * BuildersModule receives every listed map entry and subcomponent at once. Each included module
 * adds one ClassKey entry to the AndroidInjector.Factory map, and DispatchingAndroidInjector later
 * looks up the injected object's runtime class there. The order of the includes has no effect on
 * the map. Adding a screen means writing its binding module and listing it here. A class left out
 * has no entry, and injecting it fails at runtime because no factory is found.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Module;

/**
 * The injectors that BuildersModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    BuildersModule_BindAppearanceActivity.class,
    BuildersModule_BindBreakdownListActivity.class,
    BuildersModule_BindCashAccountActivity.class,
    BuildersModule_BindCashManagerActivity.class,
    BuildersModule_BindChangeAddTaxResidencyFragment.class,
    BuildersModule_BindChangeBankAccountFragment.class,
    BuildersModule_BindChangeCountrySearchActivity.class,
    BuildersModule_BindChangeEmailActivity.class,
    BuildersModule_BindChangeManualAddressActivity.class,
    BuildersModule_BindChangeMobileNumberActivity.class,
    BuildersModule_BindChangePinActivity.class,
    BuildersModule_BindChangeReferenceAccountActivity.class,
    BuildersModule_BindChangeTaxExemptionActivity.class,
    BuildersModule_BindChangeTaxResidenciesActivity.class,
    BuildersModule_BindCompositionListActivity.class,
    BuildersModule_BindCurrentTaxIdActivity.class,
    BuildersModule_BindDeepLinkActivity.class,
    BuildersModule_BindDerivativeSearchActivity.class,
    BuildersModule_BindDocumentCenterActivity.class,
    BuildersModule_BindHomeActivity.class,
    BuildersModule_BindHtmlActivity.class,
    BuildersModule_BindInstrumentActivity.class,
    BuildersModule_BindInstrumentOpenOrdersActivity.class,
    BuildersModule_BindLockScreenActivity.class,
    BuildersModule_BindOtherServicesActivity.class,
    BuildersModule_BindPDFActivityModule.class,
    BuildersModule_BindPayoutHistoryActivity.class,
    BuildersModule_BindPriceAlarmBottomSheet.class,
    BuildersModule_BindResetInstallationActivity.class,
    BuildersModule_BindResetMobileNumberActivity.class,
    BuildersModule_BindResetPinActivity.class,
    BuildersModule_BindSavingsPlanActivity.class,
    BuildersModule_BindSavingsPlanSearchActivity.class,
    BuildersModule_BindSearchFilterBottomSheetDialogFragment.class,
    BuildersModule_BindSearchResultsActivity.class,
    BuildersModule_BindSecuritiesTransferActivity.class,
    BuildersModule_BindSettingsActivity.class,
    BuildersModule_BindSharesNameRegistrationActivity.class,
    BuildersModule_BindStockHistoryActivity.class,
    BuildersModule_BindTaxIdActivity.class,
    BuildersModule_BindTaxOverviewActivity.class,
    BuildersModule_BindTimelineDetailBottomSheet.class,
    BuildersModule_BindTrackingConfigActivity.class,
    BuildersModule_BindTradeActivity.class,
    BuildersModule_BindTransferInformationActivity.class
})
public abstract class BuildersModule {
  // Private constructor: the class is abstract and carries only the includes list, so Dagger reads
  // its annotation and never creates an instance.
  private BuildersModule() {
  }
}
