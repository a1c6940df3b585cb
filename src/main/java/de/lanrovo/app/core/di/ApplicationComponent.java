/*
 * Declares the root Dagger graph of the app: the modules in the @Component list are merged into
 * one set of bindings, the Builder seeds it with the application instance, and inject fills the
 * application's own members from it. Because the interface extends many holder and parent
 * interfaces, every abstract method those interfaces declare becomes a method of this component,
 * and Dagger must satisfy each one from the listed modules or the graph fails to compile. A
 * binding key may be supplied by only one module; if a second module binds the same key, Dagger
 * rejects it as a duplicate binding. Any scoped binding in these modules must carry @Singleton,
 * the one scope this component has, or Dagger reports a scope mismatch.
 * AndroidSupportInjectionModule declares the dagger.android injector maps, so they exist even when
 * no injector module adds an entry.
 */
package de.lanrovo.app.core.di;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;
import de.lanrovo.app.core.LanroVoApplication;
import de.lanrovo.app.core.di.modules.ApplicationModule;
import de.lanrovo.app.core.di.modules.BroadcastReceiverModule;
import de.lanrovo.app.core.di.modules.BuildersModule;
import de.lanrovo.app.core.di.modules.FeatureFlagsModule;
import de.lanrovo.app.core.di.modules.SchedulersModule;
import de.lanrovo.app.core.di.modules.ServiceBuilderModule;
import de.lanrovo.app.developer.di.DeveloperSettingsModule;
import de.lanrovo.app.ui.registration.di.JurisdictionModule;
import de.lanrovo.app.ui.registration.di.RegistrationModule;
import de.lanrovo.app.ui.splash.LaunchActivitiesModule;
import de.lanrovo.app.ui.splash.LaunchModule;
import de.lanrovo.common.core.push.di.PushModule;
import de.lanrovo.common.di.CommonUseCasesModule;
import de.lanrovo.common.di.UtilsModule;
import de.lanrovo.coreandroid.di.CoreModule;
import de.lanrovo.customersupport.CustomerSupportActivitiesModule;
import de.lanrovo.customersupport.CustomerSupportModule;
import de.lanrovo.data.di.DataModule;
import de.lanrovo.kyc.fourthline.di.KycFourthlineActivitiesModule;
import de.lanrovo.kyc.fourthline.di.KycFourthlineDependenciesModule;
import de.lanrovo.kyc.fourthline.di.KycFourthlineModule;
import de.lanrovo.instrument.navigation.InstrumentNavigationModule;
import de.lanrovo.kyc.fourthline.presentation.check.di.CheckModule;
import de.lanrovo.kyc.fourthline.presentation.documentselection.di.DocumentSelectionModule;
import de.lanrovo.kyc.fourthline.presentation.documentupload.di.DocumentUploadModule;
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.di.DocumentValidationModule;
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.di.IssuingCountryModule;
import de.lanrovo.kyc.webid.di.KycDependenciesModule;
import de.lanrovo.kyc.webid.di.KycWebIdActivitiesModule;
import de.lanrovo.kyc.webid.di.KycWebIdModule;
import de.lanrovo.local.di.LocalModule;
import de.lanrovo.payment.di.PaymentModule;
import de.lanrovo.payment.presentation.list.di.PaymentListModule;
import de.lanrovo.remote.di.MobileServerModule;
import de.lanrovo.remote.di.RemoteApiModule;
import de.lanrovo.waitinglist.api.di.RemoteModule;
import de.lanrovo.waitinglist.di.WaitingListActivitiesModule;
import de.lanrovo.waitinglist.di.WaitinglistModule;

import de.lanrovo.brokerage.impl.di.BrokerageComponent;
import de.lanrovo.browse.impl.di.BrowseComponent;
import de.lanrovo.browse.impl.presentation.details.screeners.ScreenersDetailComponent;
import de.lanrovo.browse.instrumentlist.di.InstrumentListDetailsComponent;
import de.lanrovo.browse.screener.di.ScreenerDetailsComponent;
import de.lanrovo.cards.impl.di.CardsDiModule;
import de.lanrovo.derivativessearch.di.DerivativesSearchComponent;
import de.lanrovo.instrumentlist.di.InstrumentListComponent;
import de.lanrovo.accountrecovery.resetphonenumber.di.ResetPhoneNumberComponent;
import de.lanrovo.accountrecovery.resetpin.di.ResetPinComponent;
import de.lanrovo.kyc.fourthline.v2.impl.di.KycFourthlineComponent;
import de.lanrovo.kyc.webid.v2.impl.di.KycWebIdComponent;
import de.lanrovo.kyccommon.rekyc.di.ReKycComponent;
import de.lanrovo.loginreview.di.LoginReviewComponent;
import de.lanrovo.mainscreen.di.MainScreenComponent;
import de.lanrovo.multiportfolio.di.MultiPortfolioDi;
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent;
import de.lanrovo.onboarding.v2.impl.question.di.QuestionFlowComponent;
import de.lanrovo.payment.v2.addmoney.di.AddMoneyComponents;
import de.lanrovo.pinresetrequired.di.PinResetRequiredComponent;
import de.lanrovo.pricealarm.impl.di.PriceAlarmComponent;
import de.lanrovo.profile.di.ProfileComponent;
import de.lanrovo.profile.documents.di.DocumentComponent;
import de.lanrovo.profile.personaldata.di.PersonalDataComponent;
import de.lanrovo.referral.v2.impl.di.ReferralDi;
import de.lanrovo.savingsvault.di.SavingsVaultRootComponent;
import de.lanrovo.tax.di.TaxComponent;
import de.lanrovo.topmovers.di.TopMoversComponent;
import de.lanrovo.watchlist.v2.di.WatchlistComponent;
import de.lanrovo.webview.WebViewNode;

import de.lanrovo.brokerage.publicapi.navigation.BrokerageNavigationModule;
import de.lanrovo.browse.publicapi.BrowseNavigationModule;
import de.lanrovo.cashbreakdown.navigation.CashBreakdownNavigationModule;
import de.lanrovo.kyc.fourthline.v2.impl.KycFourthlineNavigationModule;
import de.lanrovo.payment.v2.addmoney.AddMoneyNavigationModule;
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultNavigationModule;
import de.lanrovo.analytics.v2.di.AnalyticsDi;
import de.lanrovo.invest.di.DiComponentRegistry;
import de.lanrovo.derivativessearch.navigation.DerivativeSearchNavigationModule;
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNavigationModule;
import de.lanrovo.topmovers.navigation.TopMoversNavigationModule;
import de.lanrovo.watchlist.v2.navigation.WatchlistNavigationModule;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings live once per component instance, not once per process. It is also each holder that the
 * newer screens look the application's graph up by in DiComponentRegistry, handing out their components' factories.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        // the application's bindings
        ApplicationModule.class,
        CoreModule.class,
        FeatureFlagsModule.class,
        SchedulersModule.class,
        DeveloperSettingsModule.class,
        CommonUseCasesModule.class,
        UtilsModule.class,
        PushModule.class,
        DataModule.class,
        LocalModule.class,
        RemoteApiModule.class,
        MobileServerModule.class,
        CustomerSupportModule.class,
        JurisdictionModule.class,
        LaunchModule.class,
        RegistrationNavigatorModule.class,
        NetworkBindsModule.class,
        InterfaceBindsModule.class,
        PaymentModule.class,
        KycWebIdModule.class,
        KycDependenciesModule.class,
        KycFourthlineModule.class,
        InstrumentNavigationModule.class,
        KycFourthlineDependenciesModule.class,
        RemoteModule.class,
        WaitinglistModule.class,
        // the node factories that the newer screens open each other by
        BrokerageNavigationModule.class,
        BrowseNavigationModule.class,
        CashBreakdownNavigationModule.class,
        KycFourthlineNavigationModule.class,
        AddMoneyNavigationModule.class,
        SavingsVaultNavigationModule.class,
        DerivativeSearchNavigationModule.class,
        FilterInstrumentsNavigationModule.class,
        TopMoversNavigationModule.class,
        WatchlistNavigationModule.class,
        // the injectors of the activities, fragments, receivers and services
        BuildersModule.class,
        BroadcastReceiverModule.class,
        ServiceBuilderModule.class,
        LaunchActivitiesModule.class,
        RegistrationModule.class,
        CustomerSupportActivitiesModule.class,
        KycWebIdActivitiesModule.class,
        KycFourthlineActivitiesModule.class,
        CheckModule.class,
        DocumentSelectionModule.class,
        DocumentUploadModule.class,
        DocumentValidationModule.class,
        IssuingCountryModule.class,
        PaymentListModule.class,
        WaitingListActivitiesModule.class
})
public interface ApplicationComponent extends
        AnalyticsDi.AnalyticsComponent,
        DiComponentRegistry.Factory,
        BrokerageComponent.BrokerageComponentHolder,
        BrowseComponent.Holder,
        ScreenersDetailComponent.ParentComponent,
        ScreenerDetailsComponent.ParentComponent,
        InstrumentListDetailsComponent.ParentComponent,
        InstrumentListComponent.ParentComponent,
        DerivativesSearchComponent.ParentComponent,
        CardsDiModule.ParentComponent,
        KycFourthlineComponent.KycComponentProvider,
        KycWebIdComponent.ParentComponent,
        ReKycComponent.ParentComponent,
        LoginReviewComponent.ParentComponent,
        MainScreenComponent.ComponentHolder,
        MainScreenComponent.PaymentComponentHolder,
        MainScreenComponent.RootComponentHolder,
        MultiPortfolioDi.MultiPortfolioComponent,
        OnboardingComponent.ParentComponent,
        QuestionFlowComponent.Provider,
        AddMoneyComponents.AddMoneyComponent,
        PinResetRequiredComponent.PinResetRequiredComponentProvider,
        ResetPinComponent.ParentComponent,
        ResetPhoneNumberComponent.ResetPhoneNumberComponentHolder,
        PriceAlarmComponent.PriceAlarmDiComponent,
        ProfileComponent.ParentComponent,
        DocumentComponent.ParentComponent,
        PersonalDataComponent.ParentComponent,
        ReferralDi.ParentComponent,
        SavingsVaultRootComponent.Holder,
        TaxComponent.ParentComponent,
        TopMoversComponent.ParentComponent,
        WatchlistComponent.WatchlistComponentProvider,
        WebViewNode.ParentComponent {

    // Dagger implements this builder, and the component declares no other creator, so every graph
    // is made through it. A caller sets the application first and then calls build. Each setter
    // returns the builder itself, so the calls can be chained.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(LanroVoApplication application);

        ApplicationComponent build();
    }

    // Members-injection method: using this component's bindings, it sets every @Inject field of
    // the given application and calls every @Inject method on it. It works on the object passed
    // here, not on the instance bound through the builder. Calling it again assigns the members
    // again, with values fetched anew from the graph; for @Singleton bindings these are the same
    // objects as before.
    void inject(LanroVoApplication lanroVoApplication);
}
