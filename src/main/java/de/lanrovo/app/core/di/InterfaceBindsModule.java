/*
 * Maps each interface that the app's classes ask for to one concrete class, so a constructor
 * taking AuthRepository, for example, receives an AuthRepositoryImpl. Every method is abstract and
 * only declares a binding: Dagger reads them at compile time and never calls them. None of these
 * methods carries a scope, so whether an instance is shared depends solely on the implementation
 * class's own binding. Besides the plain pairs, the module declares the view model map and two
 * CountriesDataSource bindings that are told apart only by their @Named strings.
 */
package de.lanrovo.app.core.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.Binds;
import dagger.Module;
import dagger.multibindings.Multibinds;
import de.lanrovo.common.core.network.SubscriptionCreator;
import de.lanrovo.common.core.security.Crypto;
import de.lanrovo.common.core.security.DefaultCrypto;
import de.lanrovo.common.core.security.DefaultKeyVault;
import de.lanrovo.common.core.security.KeyVault;
import de.lanrovo.common.core.security.repository.SecureDataRepository;
import de.lanrovo.common.core.security.repository.SecureDataRepositoryImpl;
import de.lanrovo.common.core.tracking.repository.TrackingRepository;
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository;
import de.lanrovo.common.feature.domain.environment.EnvironmentRepository;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanRepositoryImpl;
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository;
import de.lanrovo.common.repository.TokenRepository;
import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.datasources.auth.AuthDataSource;
import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource;
import de.lanrovo.data.datasources.auth.SessionTokenStorageDataSource;
import de.lanrovo.data.datasources.user.AssetsDataSource;
import de.lanrovo.data.datasources.user.EnvironmentDataSource;
import de.lanrovo.data.datasources.user.RegistrationAccountDataSource;
import de.lanrovo.data.managers.AppStateManager;
import de.lanrovo.data.managers.LocaleManager;
import de.lanrovo.data.managers.PreferenceManager;
import de.lanrovo.data.managers.SubscriptionManager;
import de.lanrovo.data.managers.TokenStorage;
import de.lanrovo.data.managers.impls.DefaultMigrationManager;
import de.lanrovo.data.managers.impls.SubscriptionManagerImpl;
import de.lanrovo.data.repositories.ConnectionInfoRepository;
import de.lanrovo.data.repositories.ConnectionInfoRepositoryImpl;
import de.lanrovo.data.repositories.EnvironmentRepositoryImpl;
import de.lanrovo.data.repositories.PreferenceRepositoryImpl;
import de.lanrovo.data.repositories.WebViewHeaderRepositoryImpl;
import de.lanrovo.data.repositories.auth.AuthRepositoryImpl;
import de.lanrovo.data.repositories.auth.LoginRepositoryImpl;
import de.lanrovo.data.repositories.auth.SessionTokenRepositoryImpl;
import de.lanrovo.data.repositories.auth.TokenRepositoryImpl;
import de.lanrovo.data.repositories.instrument.InstrumentRepositoryImpl;
import de.lanrovo.data.repositories.instrument.ExchangeRepositoryImpl;
import de.lanrovo.data.repositories.instrument.OrderRepositoryImpl;
import de.lanrovo.data.repositories.instrument.QuotesRepositoryImpl;
import de.lanrovo.data.repositories.portfolio.PortfolioRepositoryImpl;
import de.lanrovo.domain.repository.QuotesRepository;
import de.lanrovo.domain.repository.instrument.ExchangeRepository;
import de.lanrovo.domain.repository.instrument.OrderRepository;
import de.lanrovo.domain.repository.portfolio.PortfolioRepository;
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository;
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepositoryImpl;
import de.lanrovo.data.repositories.user.AssetsRepositoryImpl;
import de.lanrovo.data.repositories.user.PushNotificationRepositoryImpl;
import de.lanrovo.data.repositories.user.RegistrationAccountRepositoryImpl;
import de.lanrovo.data.subscription.SubscriptionCreatorImpl;
import de.lanrovo.data.tracking.TrackingRepositoryImpl;
import de.lanrovo.domain.managers.MigrationManager;
import de.lanrovo.domain.repository.AssetsRepository;
import de.lanrovo.domain.repository.PushNotificationRepository;
import de.lanrovo.domain.repository.WebViewHeaderRepository;
import de.lanrovo.domain.repository.auth.AuthRepository;
import de.lanrovo.domain.repository.auth.LoginRepository;
import de.lanrovo.domain.repository.auth.RegistrationAccountRepository;
import de.lanrovo.domain.repository.instrument.InstrumentRepository;
import de.lanrovo.local.datasources.EnvironmentStorageDataSource;
import de.lanrovo.local.datasources.SessionTokenStorageImpl;
import de.lanrovo.local.managers.DefaultAppStateManager;
import de.lanrovo.local.managers.DefaultLocaleManager;
import de.lanrovo.local.managers.SharedPreferencesManager;
import de.lanrovo.local.managers.TokenStorageImpl;
import de.lanrovo.presentation.di.DaggerViewModelFactory;
import de.lanrovo.remote.converters.GsonPayloadConverter;
import de.lanrovo.remote.datasources.AssetsRemoteDataSource;
import de.lanrovo.remote.datasources.AuthRemoteDataSource;
import de.lanrovo.remote.datasources.RegistrationAccountRemoteDataSource;
import de.lanrovo.remote.datasources.SessionTokenRemoteDataSourceImpl;
import de.lanrovo.data.repositories.auth.DeviceResetRepositoryImpl;
import de.lanrovo.domain.repository.auth.DeviceResetRepository;
import de.lanrovo.data.repositories.auth.PinResetRepositoryImpl;
import de.lanrovo.domain.repository.auth.PinResetRepository;
import de.lanrovo.data.repositories.instrument.DerivativeSearchRepositoryImpl;
import de.lanrovo.domain.repository.instrument.DerivativeSearchRepository;
import de.lanrovo.data.repositories.instrument.PriceAlarmRepositoryImpl;
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository;
import de.lanrovo.data.repositories.user.AddressChangeRepositoryImpl;
import de.lanrovo.domain.repository.user.AddressChangeRepository;
import de.lanrovo.data.repositories.user.CountriesRepositoryImpl;
import de.lanrovo.domain.repository.user.CountriesRepository;
import de.lanrovo.data.repositories.user.ExemptionOrderRepositoryImpl;
import de.lanrovo.domain.repository.user.ExemptionOrderRepository;
import de.lanrovo.data.repositories.user.MobileNumberChangeRepositoryImpl;
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository;
import de.lanrovo.data.repositories.user.RegistrationRepositoryImpl;
import de.lanrovo.domain.repository.user.RegistrationRepository;
import de.lanrovo.data.repositories.user.TaxInformationRepositoryImpl;
import de.lanrovo.domain.repository.user.TaxInformationRepository;
import de.lanrovo.data.repositories.user.TaxResidenciesRepositoryImpl;
import de.lanrovo.domain.repository.user.TaxResidenciesRepository;
import de.lanrovo.data.repositories.user.EuropePhoneNumberSupportedRegionsRepository;
import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository;
import de.lanrovo.data.datasources.auth.PinResetDataSource;
import de.lanrovo.remote.datasources.PinResetRemoteDataSource;
import de.lanrovo.data.datasources.user.AddressChangeDataSource;
import de.lanrovo.remote.datasources.AddressChangeRemoteDataSource;
import de.lanrovo.data.datasources.user.DeviceResetDataSource;
import de.lanrovo.remote.datasources.DeviceResetRemoteDataSource;
import de.lanrovo.data.datasources.user.ExemptionOrderChangeDataSource;
import de.lanrovo.remote.datasources.ExemptionOrderChangeRemoteDataSource;
import de.lanrovo.data.datasources.user.MobileNumberChangeDataSource;
import de.lanrovo.remote.datasources.MobileNumberChangeRemoteDataSource;
import de.lanrovo.data.datasources.user.RegistrationCountriesDataSource;
import de.lanrovo.remote.datasources.RegistrationCountriesRemoteDataSource;
import de.lanrovo.data.datasources.user.RegistrationDataSource;
import de.lanrovo.remote.datasources.RegistrationRemoteDataSource;
import de.lanrovo.data.datasources.user.TaxInformationDataSource;
import de.lanrovo.remote.datasources.TaxInformationRemoteDataSource;
import de.lanrovo.data.datasources.user.TaxResidenciesChangeDataSource;
import de.lanrovo.remote.datasources.TaxResidenciesChangeRemoteDataSource;
import de.lanrovo.data.datasources.user.CountriesDataSource;
import de.lanrovo.local.datasources.CountriesCacheDataSource;
import de.lanrovo.remote.datasources.CountriesRemoteDataSource;
import javax.inject.Named;
import de.lanrovo.common.feature.settings.api.SettingsDataSource;
import de.lanrovo.common.feature.settings.domain.SettingsRepository;
import de.lanrovo.common.feature.settings.domain.SettingsRepositoryImpl;
import de.lanrovo.data.datasources.user.WebIdDataSource;
import de.lanrovo.remote.datasources.SettingsRemoteDataSource;
import de.lanrovo.remote.datasources.WebIdRemoteDataSource;
import java.util.Map;
import de.lanrovo.data.datasources.user.TaxIdChangeDataSource;
import de.lanrovo.remote.datasources.TaxIdChangeRemoteDataSource;
import de.lanrovo.data.datasources.user.ReferenceAccountChangeDataSource;
import de.lanrovo.remote.datasources.ReferenceAccountChangeRemoteDataSource;
import de.lanrovo.data.datasources.user.PayoutDataSource;
import de.lanrovo.remote.datasources.PayoutRemoteDataSource;
import de.lanrovo.data.datasources.user.MobileNumberResetDataSource;
import de.lanrovo.remote.datasources.MobileNumberResetRemoteDataSource;
import de.lanrovo.data.datasources.user.KycVerificationDataSource;
import de.lanrovo.remote.datasources.KycVerificationRemoteDataSource;
import de.lanrovo.data.datasources.user.EmailChangeDataSource;
import de.lanrovo.remote.datasources.EmailChangeRemoteDataSource;
import de.lanrovo.data.datasources.user.DocumentsDataSource;
import de.lanrovo.remote.datasources.DocumentsRemoteDataSource;
import de.lanrovo.data.datasources.auth.PinChangeDataSource;
import de.lanrovo.remote.datasources.PinChangeRemoteDataSource;
import de.lanrovo.domain.repository.user.TaxIdChangeRepository;
import de.lanrovo.data.repositories.user.TaxIdChangeRepositoryImpl;
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository;
import de.lanrovo.data.repositories.user.ReferenceAccountChangeRepositoryImpl;
import de.lanrovo.domain.repository.user.MobileNumberResetRepository;
import de.lanrovo.data.repositories.user.MobileNumberResetRepositoryImpl;
import de.lanrovo.domain.repository.user.KycVerificationRepository;
import de.lanrovo.data.repositories.user.KycVerificationRepositoryImpl;
import de.lanrovo.domain.repository.user.EmailChangeRepository;
import de.lanrovo.data.repositories.user.EmailChangeRepositoryImpl;
import de.lanrovo.domain.repository.user.DocumentsRepository;
import de.lanrovo.data.repositories.user.DocumentsRepositoryImpl;
import de.lanrovo.domain.repository.profile.TimelineRepository;
import de.lanrovo.data.repositories.profile.TimelineRepositoryImpl;
import de.lanrovo.domain.repository.profile.PayoutRepository;
import de.lanrovo.data.repositories.portfolio.PayoutRepositoryImpl;
import de.lanrovo.domain.repository.instrument.WatchlistRepository;
import de.lanrovo.data.repositories.instrument.WatchlistRepositoryImpl;
import de.lanrovo.domain.repository.instrument.NeonNewsRepository;
import de.lanrovo.data.repositories.instrument.NeonNewsRepositoryImpl;
import de.lanrovo.domain.repository.auth.PinChangeRepository;
import de.lanrovo.data.repositories.auth.PinChangeRepositoryImpl;
import de.lanrovo.domain.managers.OnboardingManager;
import de.lanrovo.data.managers.impls.OnboardingManagerImpl;

/**
 * Interfaces that the application takes and whose @Binds left no factory: each is bound to its one implementation,
 * which Dagger builds through its @Inject constructor.
 */
@Module
public abstract class InterfaceBindsModule {

    @Binds
    abstract AssetsRepository bindAssetsRepository(AssetsRepositoryImpl repository);

    /**
     * Removing a line like this makes every injection site of MigrationManager fail at compile
     * time with a missing binding, rather than at run time.
     */
    @Binds
    abstract MigrationManager bindMigrationManager(DefaultMigrationManager manager);

    /**
     * PreferenceManager resolves to SharedPreferencesManager from the local package.
     * PreferenceRepository just below is a separate key and is bound on its own.
     */
    @Binds
    abstract PreferenceManager bindPreferenceManager(SharedPreferencesManager manager);

    @Binds
    abstract PreferenceRepository bindPreferenceRepository(PreferenceRepositoryImpl repository);

    @Binds
    abstract LocaleManager bindLocaleManager(DefaultLocaleManager manager);

    /**
     * TokenRepository comes from the common package while its implementation sits in the data auth
     * package. TokenStorage further down is a different key, so binding one never satisfies a
     * request for the other.
     */
    @Binds
    abstract TokenRepository bindTokenRepository(TokenRepositoryImpl repository);

    /**
     * SecureDataRepository, KeyVault and Crypto are three separate keys; each needs its own line,
     * even if their implementations depend on one another.
     */
    @Binds
    abstract SecureDataRepository bindSecureDataRepository(SecureDataRepositoryImpl repository);

    /**
     * This data source is bound to a class from the remote package. EnvironmentDataSource, next,
     * is instead bound to a class from the local package.
     */
    @Binds
    abstract AssetsDataSource bindAssetsDataSource(AssetsRemoteDataSource dataSource);

    @Binds
    abstract EnvironmentDataSource bindEnvironmentDataSource(EnvironmentStorageDataSource dataSource);

    /**
     * Unless DefaultKeyVault is scoped, every request, whether for KeyVault or for DefaultKeyVault
     * directly, builds a new instance.
     */
    @Binds
    abstract KeyVault bindKeyVault(DefaultKeyVault keyVault);

    @Binds
    abstract TokenStorage bindTokenStorage(TokenStorageImpl storage);

    /**
     * Any PayloadConverter request receives GsonPayloadConverter from the remote package; swapping
     * the converter means changing only this parameter type.
     */
    @Binds
    abstract PayloadConverter bindPayloadConverter(GsonPayloadConverter converter);

    @Binds
    abstract Crypto bindCrypto(DefaultCrypto crypto);

    @Binds
    abstract AppStateManager bindAppStateManager(DefaultAppStateManager manager);

    /**
     * LoginRepository and AuthRepository, below, are distinct keys with distinct implementations;
     * a class asking for one does not get the other.
     */
    @Binds
    abstract LoginRepository bindLoginRepository(LoginRepositoryImpl repository);

    @Binds
    abstract AuthRepository bindAuthRepository(AuthRepositoryImpl repository);

    /**
     * Session tokens use three keys: this remote data source, the storage data source bound to
     * SessionTokenStorageImpl and the repository. Each must be bound on its own.
     */
    @Binds
    abstract SessionTokenRemoteDataSource bindSessionTokenRemoteDataSource(SessionTokenRemoteDataSourceImpl dataSource);

    @Binds
    abstract SessionTokenRepository bindSessionTokenRepository(SessionTokenRepositoryImpl repository);

    @Binds
    abstract PushNotificationRepository bindPushNotificationRepository(PushNotificationRepositoryImpl repository);

    @Binds
    abstract AuthDataSource bindAuthDataSource(AuthRemoteDataSource dataSource);

    /**
     * SessionTokenStorageImpl comes from the local package, unlike the remote data sources around
     * it.
     */
    @Binds
    abstract SessionTokenStorageDataSource bindSessionTokenStorageDataSource(SessionTokenStorageImpl dataSource);

    /**
     * EnvironmentRepository is declared in the common feature package but implemented in the data
     * package; only this line connects the two.
     */
    @Binds
    abstract EnvironmentRepository bindEnvironmentRepository(EnvironmentRepositoryImpl repository);

    /** The view model factory of every screen: it builds the view models of the screen's own subcomponent map. */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(DaggerViewModelFactory factory);

    /** The view models of a screen (empty for a screen that has none). */
    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    /**
     * Bindings resume here after the view model factory and map declarations and follow the same
     * one-interface-to-one-class pattern.
     */
    @Binds
    abstract WebViewHeaderRepository bindWebViewHeaderRepository(WebViewHeaderRepositoryImpl repository);

    @Binds
    abstract RegistrationAccountRepository bindRegistrationAccountRepository(RegistrationAccountRepositoryImpl repository);

    @Binds
    abstract RegistrationAccountDataSource bindRegistrationAccountDataSource(RegistrationAccountRemoteDataSource dataSource);

    /**
     * TrackingRepository is declared in the common core tracking package and implemented in the
     * data tracking package.
     */
    @Binds
    abstract TrackingRepository bindTrackingRepository(TrackingRepositoryImpl repository);

    /**
     * The savings plan implementation lives in the feature's api package next to the domain
     * interface's feature, not in the shared data package.
     */
    @Binds
    abstract SavingsPlanRepository bindSavingsPlanRepository(SavingsPlanRepositoryImpl repository);

    @Binds
    abstract InstrumentRepository bindInstrumentRepository(InstrumentRepositoryImpl repository);

    /**
     * This is the binding that hands SubscriptionCreatorImpl to GetAnalyticsAssetsUseCase, which
     * opens its websocket feed through SubscriptionCreator.
     */
    @Binds
    abstract SubscriptionCreator bindSubscriptionCreator(SubscriptionCreatorImpl subscriptionCreator);

    /**
     * SubscriptionManager is a separate key from SubscriptionCreator above; injecting one never
     * yields the other.
     */
    @Binds
    abstract SubscriptionManager bindSubscriptionManager(SubscriptionManagerImpl manager);

    @Binds
    abstract ConnectionInfoRepository bindConnectionInfoRepository(ConnectionInfoRepositoryImpl repository);

    /**
     * QuotesRepository is imported from the domain repository package root, while the exchange,
     * order and portfolio interfaces below come from subpackages.
     */
    @Binds
    abstract QuotesRepository bindQuotesRepository(QuotesRepositoryImpl repository);

    @Binds
    abstract ExchangeRepository bindExchangeRepository(ExchangeRepositoryImpl repository);

    @Binds
    abstract OrderRepository bindOrderRepository(OrderRepositoryImpl repository);

    @Binds
    abstract PortfolioRepository bindPortfolioRepository(PortfolioRepositoryImpl repository);

    /**
     * Interface and implementation both sit in the waiting-list domain repository package.
     */
    @Binds
    abstract WaitinglistRepository bindWaitinglistRepository(WaitinglistRepositoryImpl repository);

    @Binds
    abstract DeviceResetRepository bindDeviceResetRepository(DeviceResetRepositoryImpl repository);

    @Binds
    abstract PinResetRepository bindPinResetRepository(PinResetRepositoryImpl repository);

    /**
     * DerivativeSearchRepository and PriceAlarmRepository, below, both resolve to implementations
     * in the data instrument package.
     */
    @Binds
    abstract DerivativeSearchRepository bindDerivativeSearchRepository(DerivativeSearchRepositoryImpl repository);

    @Binds
    abstract PriceAlarmRepository bindPriceAlarmRepository(PriceAlarmRepositoryImpl repository);

    /**
     * The repositories from here to the phone regions binding each pair with a data source further
     * down; a repository whose constructor takes such a data source cannot be built without that
     * binding.
     */
    @Binds
    abstract AddressChangeRepository bindAddressChangeRepository(AddressChangeRepositoryImpl repository);

    @Binds
    abstract CountriesRepository bindCountriesRepository(CountriesRepositoryImpl repository);

    @Binds
    abstract ExemptionOrderRepository bindExemptionOrderRepository(ExemptionOrderRepositoryImpl repository);

    @Binds
    abstract MobileNumberChangeRepository bindMobileNumberChangeRepository(MobileNumberChangeRepositoryImpl repository);

    @Binds
    abstract RegistrationRepository bindRegistrationRepository(RegistrationRepositoryImpl repository);

    @Binds
    abstract TaxInformationRepository bindTaxInformationRepository(TaxInformationRepositoryImpl repository);

    @Binds
    abstract TaxResidenciesRepository bindTaxResidenciesRepository(TaxResidenciesRepositoryImpl repository);

    /**
     * Binds the supported-regions interface to the concrete
     * EuropePhoneNumberSupportedRegionsRepository; no other implementation can be chosen without
     * editing this line.
     */
    @Binds
    abstract PhoneNumberSupportedRegionsRepository bindPhoneNumberSupportedRegionsRepository(
            EuropePhoneNumberSupportedRegionsRepository repository);

    /**
     * From here, each data-source interface is bound to its class in the remote package.
     */
    @Binds
    abstract PinResetDataSource bindPinResetDataSource(PinResetRemoteDataSource dataSource);

    @Binds
    abstract AddressChangeDataSource bindAddressChangeDataSource(AddressChangeRemoteDataSource dataSource);

    @Binds
    abstract DeviceResetDataSource bindDeviceResetDataSource(DeviceResetRemoteDataSource dataSource);

    @Binds
    abstract ExemptionOrderChangeDataSource bindExemptionOrderChangeDataSource(ExemptionOrderChangeRemoteDataSource dataSource);

    @Binds
    abstract MobileNumberChangeDataSource bindMobileNumberChangeDataSource(MobileNumberChangeRemoteDataSource dataSource);

    @Binds
    abstract RegistrationCountriesDataSource bindRegistrationCountriesDataSource(RegistrationCountriesRemoteDataSource dataSource);

    @Binds
    abstract RegistrationDataSource bindRegistrationDataSource(RegistrationRemoteDataSource dataSource);

    @Binds
    abstract TaxInformationDataSource bindTaxInformationDataSource(TaxInformationRemoteDataSource dataSource);

    @Binds
    abstract TaxResidenciesChangeDataSource bindTaxResidenciesChangeDataSource(TaxResidenciesChangeRemoteDataSource dataSource);

    @Binds
    @Named("countriesRemoteDataSource")
    abstract CountriesDataSource bindCountriesRemoteDataSource(CountriesRemoteDataSource dataSource);

    /**
     * Resolves to CountriesCacheDataSource from the local package. A typo in either name string
     * still compiles here, but leaves the consumer's request unmatched, which Dagger reports as a
     * missing binding.
     */
    @Binds
    @Named("countriesCacheDataSource")
    abstract CountriesDataSource bindCountriesCacheDataSource(CountriesCacheDataSource dataSource);

    /**
     * SettingsRepositoryImpl sits in the settings domain package beside its interface, while its
     * data source, bound next, comes from the remote package.
     */
    @Binds
    abstract SettingsRepository bindSettingsRepository(SettingsRepositoryImpl repository);

    @Binds
    abstract SettingsDataSource bindSettingsDataSource(SettingsRemoteDataSource dataSource);

    @Binds
    abstract WebIdDataSource bindWebIdDataSource(WebIdRemoteDataSource dataSource);
    /**
     * Written with full names because PushNotificationRepository is already imported from
     * de.lanrovo.domain.repository. The two types are different keys, so this binding and
     * bindPushNotificationRepository coexist without a duplicate-binding error.
     */
    @Binds
    abstract de.lanrovo.waitinglist.domain.repository.PushNotificationRepository bindWaitinglistPushNotificationRepository(de.lanrovo.waitinglist.domain.repository.PushNotificationRepositoryImpl repository);

    /**
     * A further block of user repositories, each implemented in the data user package, with their
     * data sources bound after the onboarding binding.
     */
    @Binds
    abstract TaxIdChangeRepository bindTaxIdChangeRepository(TaxIdChangeRepositoryImpl repository);

    @Binds
    abstract ReferenceAccountChangeRepository bindReferenceAccountChangeRepository(ReferenceAccountChangeRepositoryImpl repository);

    @Binds
    abstract MobileNumberResetRepository bindMobileNumberResetRepository(MobileNumberResetRepositoryImpl repository);

    @Binds
    abstract KycVerificationRepository bindKycVerificationRepository(KycVerificationRepositoryImpl repository);

    @Binds
    abstract EmailChangeRepository bindEmailChangeRepository(EmailChangeRepositoryImpl repository);

    @Binds
    abstract DocumentsRepository bindDocumentsRepository(DocumentsRepositoryImpl repository);

    @Binds
    abstract TimelineRepository bindTimelineRepository(TimelineRepositoryImpl repository);

    /**
     * PayoutRepository is declared in the profile package, but its implementation lives in the
     * data portfolio package.
     */
    @Binds
    abstract PayoutRepository bindPayoutRepository(PayoutRepositoryImpl repository);

    @Binds
    abstract WatchlistRepository bindWatchlistRepository(WatchlistRepositoryImpl repository);

    @Binds
    abstract NeonNewsRepository bindNeonNewsRepository(NeonNewsRepositoryImpl repository);

    /**
     * PinChangeRepository pairs with PinChangeDataSource, which is bound at the end of the module.
     */
    @Binds
    abstract PinChangeRepository bindPinChangeRepository(PinChangeRepositoryImpl repository);

    /**
     * OnboardingManager resolves to OnboardingManagerImpl from the data managers package.
     */
    @Binds
    abstract OnboardingManager bindOnboardingManager(OnboardingManagerImpl manager);
    /**
     * The data sources of the repositories bound above follow, each again resolving to a remote
     * class. If one of these lines is removed, the matching repository fails to build at compile
     * time.
     */
    @Binds
    abstract TaxIdChangeDataSource bindTaxIdChangeDataSource(TaxIdChangeRemoteDataSource dataSource);

    @Binds
    abstract ReferenceAccountChangeDataSource bindReferenceAccountChangeDataSource(ReferenceAccountChangeRemoteDataSource dataSource);

    @Binds
    abstract PayoutDataSource bindPayoutDataSource(PayoutRemoteDataSource dataSource);

    @Binds
    abstract MobileNumberResetDataSource bindMobileNumberResetDataSource(MobileNumberResetRemoteDataSource dataSource);

    @Binds
    abstract KycVerificationDataSource bindKycVerificationDataSource(KycVerificationRemoteDataSource dataSource);

    @Binds
    abstract EmailChangeDataSource bindEmailChangeDataSource(EmailChangeRemoteDataSource dataSource);

    @Binds
    abstract DocumentsDataSource bindDocumentsDataSource(DocumentsRemoteDataSource dataSource);

    /**
     * A second binding for PinChangeDataSource, or any other key here, in the same component would
     * be rejected by Dagger as a duplicate binding.
     */
    @Binds
    abstract PinChangeDataSource bindPinChangeDataSource(PinChangeRemoteDataSource dataSource);
}
