package de.evvono.mobile_app.sdk.internal.generated;

import de.evvono.mobile_app.sdk.impl.EWebIdSdkEnvironment;
import de.evvono.mobile_app.sdk.internal.generated.auth.ApiKeyAuth;
import de.evvono.mobile_app.sdk.internal.generated.auth.HttpBasicAuth;
import de.evvono.mobile_app.sdk.internal.generated.auth.HttpBearerAuth;

import java.text.DateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

  private Map<String, Interceptor> apiAuthorizations;
  private OkHttpClient.Builder okBuilder;
  private Retrofit.Builder adapterBuilder;
  private JSON json;

  /**
   * Builds the OkHttp and Retrofit builders first, so that addAuthorization can register
   * interceptors on okBuilder.
   */
  ApiClient() {
    apiAuthorizations = new LinkedHashMap<String, Interceptor>();
    createDefaultAdapter();
  }

  /**
   * Only "basicAuth" is recognised. Any other name throws, and so does a repeated name, because
   * addAuthorization rejects duplicates.
   */
  ApiClient(String[] authNames) {
    this();
    for(String authName : authNames) {
      Interceptor auth;
      
      if ("basicAuth".equals(authName)) {
          auth = new HttpBasicAuth();
      } else {
          throw new RuntimeException("auth name \"" + authName + "\" not found in available auth names");
      }
      addAuthorization(authName, auth);
    }
  }

  /**
   * Basic constructor for single auth name
   * @param authName Authentication name
   */
  ApiClient(String authName) {
    this(new String[]{authName});
  }

  /**
   * Helper constructor for single api key
   * @param authName Authentication name
   * @param apiKey API key
   */
  ApiClient(String authName, String apiKey) {
    this(authName);
    this.setApiKey(apiKey);
  }

  /**
   * Helper constructor for single basic auth
   * @param authName Authentication name
   * @param username Username
   * @param password Password
   */
  public ApiClient(String authName, String username, String password) {
    this(authName);
    this.setCredentials(username, password);
  }

  /**
   * Adds an authorization to be used by the client
   * @param authName Authentication name
   * @param authorization Authorization interceptor
   * @return ApiClient
   */
  public ApiClient addAuthorization(String authName, Interceptor authorization) {
    // Each name may be registered once. The interceptor goes both into the map and onto the
    // current okBuilder.
    if (apiAuthorizations.containsKey(authName)) {
      throw new RuntimeException("auth name \"" + authName + "\" already in api authorizations");
    }
    apiAuthorizations.put(authName, authorization);
    okBuilder.addInterceptor(authorization);
    return this;
  }

  public Map<String, Interceptor> getApiAuthorizations() {
    return apiAuthorizations;
  }

  /**
   * Replaces only the map. Interceptors already added to okBuilder stay on it.
   */
  public ApiClient setApiAuthorizations(Map<String, Interceptor> apiAuthorizations) {
    this.apiAuthorizations = apiAuthorizations;
    return this;
  }

  public void addAuthsToOkBuilder(OkHttpClient.Builder okBuilder) {
    for(Interceptor apiAuthorization : apiAuthorizations.values()) {
      okBuilder.addInterceptor(apiAuthorization);
    }
  }

  /**
   * Clones the builder of the given client and adds the auth interceptors to it
   * @param okClient An instance of OK HTTP client
   */
  public void configureFromOkclient(OkHttpClient okClient) {
      // Swaps in a builder derived from the given client and re-adds every registered interceptor
      // to it, so authentication carries over.
      this.okBuilder = okClient.newBuilder();
      addAuthsToOkBuilder(this.okBuilder);
  }

  /**
   * Sets the username and password for basic auth
   * @param username basic auth username
   * @param password basic auth password
   * @return ApiClient
   */
  public ApiClient setCredentials(String username, String password) {
    // Applies the credentials to the first HttpBasicAuth in insertion order. If none is
    // registered, nothing happens.
    for(Interceptor apiAuthorization : apiAuthorizations.values()) {
      if (apiAuthorization instanceof HttpBasicAuth) {
        ((HttpBasicAuth) apiAuthorization).setCredentials(username, password);
        return this;
      }
    }
    return this;
  }

  /**
   * Sets the API key value for the first API key authentication.
   * @param apiKey API key
   * @return ApiClient
   */
  public ApiClient setApiKey(String apiKey) {
    // If no ApiKeyAuth interceptor is registered, this call has no effect.
    for(Interceptor apiAuthorization : apiAuthorizations.values()) {
      if (apiAuthorization instanceof ApiKeyAuth) {
        ((ApiKeyAuth) apiAuthorization).setApiKey(apiKey);
        return this;
      }
    }
    return this;
  }

  /**
   * Sets the bearer token for the first Bearer authentication.
   * @param bearerToken Bearer token
   * @return ApiClient
   */
  public ApiClient setBearerToken(String bearerToken) {
    for(Interceptor apiAuthorization : apiAuthorizations.values()) {
      if (apiAuthorization instanceof HttpBearerAuth) {
        ((HttpBearerAuth) apiAuthorization).setBearerToken(bearerToken);
        return this;
      }
    }
    return this;
  }

  /**
   * Creates the OK HTTP client builder and the Retrofit adapter builder with the default converters.
   */
  public void createDefaultAdapter() {
    json = new JSON();
    okBuilder = new OkHttpClient.Builder();
    
    // Retrofit requires a base URL ending in "/". The production URL is only a default, which
    // callers may override through getAdapterBuilder.
    String baseUrl = EWebIdSdkEnvironment.PRODUCTION .getUri().toString();
    if(!baseUrl.endsWith("/"))
      baseUrl = baseUrl + "/";

    // Retrofit tries converter factories in the order they are added. Gson accepts almost any
    // type, so it must stay last, or it would take Strings and Files.
    adapterBuilder = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomFileConverterFactory.create())
            .addConverterFactory(GsonCustomConverterFactory.create(json.getGson()));
  }

  public <S> S createService(Class<S> serviceClass) {
    // Builds a fresh OkHttpClient from the current builder on every call. Later builder changes
    // affect only services created afterwards.
    adapterBuilder.client(okBuilder.build());
    return adapterBuilder.build().create(serviceClass);
  }

  /**
   * Gets the Retrofit Adapter Builder.
   * @return Retrofit Adapter Builder
   */
  public Retrofit.Builder getAdapterBuilder() {
    return adapterBuilder;
  }

  /**
   * Sets the Retrofit Adapter Builder.
   * @param adapterBuilder Adapter builder
   * @return ApiClient
   */
  public ApiClient setAdapterBuilder(Retrofit.Builder adapterBuilder) {
    this.adapterBuilder = adapterBuilder;
    return this;
  }

  /**
   * Gets the OK HTTP client builder.
   * @return OK HTTP client builder
   */
  public OkHttpClient.Builder getOkBuilder() {
    return okBuilder;
  }

  /**
   * Sets the date format for date (de)serialization.
   * @param dateFormat date format
   * @return ApiClient
   */
  public ApiClient setDateFormat(DateFormat dateFormat) {
    this.json.setDateFormat(dateFormat);
    return this;
  }

  public ApiClient setSqlDateFormat(DateFormat dateFormat) {
    this.json.setSqlDateFormat(dateFormat);
    return this;
  }
  public ApiClient setOffsetDateTimeFormat(DateTimeFormatter dateFormat) {
    this.json.setOffsetDateTimeFormat(dateFormat);
    return this;
  }

  public ApiClient setLocalDateFormat(DateTimeFormatter dateFormat) {
    this.json.setLocalDateFormat(dateFormat);
    return this;
  }


}
