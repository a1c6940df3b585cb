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

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings live once per component instance, not once per process.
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
        KycFourthlineDependenciesModule.class,
        RemoteModule.class,
        WaitinglistModule.class,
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
public interface ApplicationComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(LanroVoApplication application);

        ApplicationComponent build();
    }

    void inject(LanroVoApplication lanroVoApplication);
}
