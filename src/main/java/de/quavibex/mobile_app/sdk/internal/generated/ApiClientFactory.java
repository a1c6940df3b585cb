/*
 * Builds an ApiClient for the configured environment and derives the request header values from a
 * WebIdApiClientConfiguration. getApiClient joins the environment URL and the API path, and sets
 * up basic auth from the username and API key. It then applies timeouts and certificate pins on
 * the same OkHttp builder that ApiClient.createService builds from. The header getters read app
 * details fresh from the identifier provider on each call.
 */
package de.quavibex.mobile_app.sdk.internal.generated;

import de.quavibex.mobile_app.sdk.internal.AppIdentifier;

import java.io.Serializable;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class ApiClientFactory implements Serializable {

    private static final long serialVersionUID = -488592660425952246L;

    private static final String MOBILE_API_PATH = "mobile-app/v2/";

    private WebIdApiClientConfiguration apiClientConfiguration;
    private URI baseUrlURI;

    /**
     * A null configuration is rejected here because every other method dereferences it.
     */
    public ApiClientFactory(WebIdApiClientConfiguration apiClientConfiguration) {

        if(apiClientConfiguration == null) {
            throw new IllegalArgumentException();
        }

        this.apiClientConfiguration = apiClientConfiguration;
    }

    public String getAcceptedLanguageHeader() {

        return apiClientConfiguration.getWebIdAppIdentifierProvider().getAppIdentifier().getDeviceLanguage();
    }

    public ApiClient getApiClient() {

        String urlString = apiClientConfiguration.getEnvironment().getUrl().toString();

        // The slash is added only when missing, so a path of /api becomes /api/mobile-app/v2/ and
        // not /apimobile-app/v2/.
        String environmentUrlNormalized = (!urlString.endsWith("/")) ? urlString + "/" : urlString;

        // baseUrlURI is set only here, so getBaseUrlURI returns null until getApiClient has run,
        // and each later call overwrites it.
        this.baseUrlURI = URI.create(environmentUrlNormalized + MOBILE_API_PATH);

        // Initialize basic auth
        ApiClient apiClient = new ApiClient("basicAuth", apiClientConfiguration.getUsername(), apiClientConfiguration.getApiKey());

        // Replaces the production base URL that createDefaultAdapter put on the adapter builder.
        apiClient.getAdapterBuilder().baseUrl(this.baseUrlURI.toString());

        OkHttpClient.Builder okBuilder = apiClient.getOkBuilder();

        okBuilder.connectTimeout(20, TimeUnit.SECONDS);
        okBuilder.writeTimeout(20, TimeUnit.SECONDS);
        okBuilder.readTimeout(30, TimeUnit.SECONDS);

        // Pins the environment host to its configured pins. WebIdApiEnvironment keeps only pins
        // that carry a sha256/ or sha1/ prefix.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(this.apiClientConfiguration.getEnvironment().getUrl().getHost(),
                        apiClientConfiguration.getEnvironment().getPinningShaKeys())
                .build();

        // This must be set before createService, because createService builds the client from this
        // builder.
        apiClient.getOkBuilder().certificatePinner ( certificatePinner );

        return apiClient;
    }

    public WebIdApiClientConfiguration getApiConfig() {
        return apiClientConfiguration;
    }

    public URI getBaseUrlURI() {
        return baseUrlURI;
    }

    /**
     * Joins six identifier fields with commas in a fixed order. For example, values a to f give
     * "a,b,c,d,e,f", and a null field appears as the text null.
     */
    public String getWebIdIdentifierHeader() {

        AppIdentifier appIdentifier = apiClientConfiguration.getWebIdAppIdentifierProvider().getAppIdentifier();

        return String.format("%s,%s,%s,%s,%s,%s",
                appIdentifier.getSdkVersion(),
                appIdentifier.getPlatformName(),
                appIdentifier.getPlatformVersion(),
                appIdentifier.getApplicationId(),
                appIdentifier.getApplicationVersion(),
                appIdentifier.getDeviceName());
    }
}
