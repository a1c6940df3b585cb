/*
 * Dagger module that wires up the customer support feature. It supplies the navigator and adds a
 * deserializer for the polymorphic screen response to the injected set of type adapters. It also
 * builds the customer service manager, which uses one of two backends chosen by a feature flag.
 * Both backends share a ticket metadata provider built from the app version name, and the Dixa API
 * is built from the injected Retrofit builder and OkHttp client.
 */
package de.lanrovo.customersupport

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import de.lanrovo.common.feature.flag.FeatureFlagDixa
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.TypeAdapter
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.customersupport.api.CustomerSupportScreenDeserializer
import de.lanrovo.customersupport.api.DixaApi
import de.lanrovo.customersupport.api.models.CustomerSupportScreenResponse
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
internal class CustomerSupportModule {
    @Provides
    fun provideCustomerSupportNavigator(): CustomerSupportNavigator = CustomerSupportNavigatorImpl()

    @Provides
    @IntoSet
    fun provideDeserializer(): TypeAdapter {
        return TypeAdapter(
            CustomerSupportScreenResponse::class.java,
            CustomerSupportScreenDeserializer()
        )
    }

    @Provides
    @Singleton
    @JvmName("provideCustomerServiceManager\$customer_support_release")
    internal fun provideCustomerServiceManager(
        context: Context,
        dixaApi: DixaApi,
        featureFlagProvider: FeatureFlagProvider,
        @Named("appVersionName") appVersion: String
    ): CustomerServiceManager {
        val ticketMetadataProvider = TicketMetadataProvider(appVersion)

        // The manager is a singleton, so the flag is read only when it is first created; toggling
        // the flag later does not switch backends for the life of the component.
        return if (featureFlagProvider.isFeatureEnabled(FeatureFlagDixa.INSTANCE)) {
            DixaCustomerServiceManager(
                dixaApi,
                ticketMetadataProvider
            )
        } else {
            ZendeskManager(
                ZendeskApi(context),
                ticketMetadataProvider
            )
        }
    }

    /**
     * This provider is unscoped, so each injection of DixaApi builds a new Retrofit instance and
     * API proxy from the shared builder.
     */
    @Provides
    @JvmName("provideDixaApi\$customer_support_release")
    internal fun provideDixaApi(
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder
    ): DixaApi = retrofitBuilder
        .client(okHttpClient)
        .build()
        .create(DixaApi::class.java)
}
