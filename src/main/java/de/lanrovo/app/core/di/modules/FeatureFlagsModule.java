/*
 * Contributes FeatureFlag objects to a single Dagger set multibinding: every method here is marked
 * @Provides and @IntoSet and returns the INSTANCE field of one flag type, so anything that injects
 * Set<FeatureFlag> receives one element per method. The module holds no state and its methods take
 * no arguments, so the contributions do not depend on one another or on call order. Because the
 * methods are instance methods, Dagger needs a FeatureFlagsModule object, and the matching factory
 * classes keep one and call through it.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import de.lanrovo.common.feature.flag.FeatureFlag;
import de.lanrovo.common.feature.flag.FeatureFlagCompactPortfolio;
import de.lanrovo.common.feature.flag.FeatureFlagConnectionLostDisplayer;
import de.lanrovo.common.feature.flag.FeatureFlagCrypto;
import de.lanrovo.common.feature.flag.FeatureFlagCryptoBrowse;
import de.lanrovo.common.feature.flag.FeatureFlagCryptoCoreData;
import de.lanrovo.common.feature.flag.FeatureFlagCryptoFocus;
import de.lanrovo.common.feature.flag.FeatureFlagCryptoMetrics;
import de.lanrovo.common.feature.flag.FeatureFlagDividendsShowMore;
import de.lanrovo.common.feature.flag.FeatureFlagDixa;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetails;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsCompositionBreakdown;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsCoreData;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsCountryBreakdown;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsDistributions;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsFocus;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsMetrics;
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsSectorBreakdown;
import de.lanrovo.common.feature.flag.FeatureFlagFakeKyc;
import de.lanrovo.common.feature.flag.FeatureFlagInPayment;
import de.lanrovo.common.feature.flag.FeatureFlagInstrumentV2;
import de.lanrovo.common.feature.flag.FeatureFlagKycFourthline;
import de.lanrovo.common.feature.flag.FeatureFlagReducedLockTimeout;
import de.lanrovo.common.feature.flag.FeatureFlagReferral;
import de.lanrovo.common.feature.flag.FeatureFlagStockMetricsShowMore;
import de.lanrovo.common.feature.flag.FeatureFlagWaitingListInviteFriends;
import de.lanrovo.common.feature.flag.FeatureFlagWaitingListPosition;

@Module
public final class FeatureFlagsModule {
  @Provides
  @IntoSet
  public final FeatureFlag provideFeatureFlagFakeKyc() {
    return FeatureFlagFakeKyc.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagReducedLockTimeout() {
    return FeatureFlagReducedLockTimeout.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagConnectionLostDisplayer() {
    return FeatureFlagConnectionLostDisplayer.INSTANCE;
  }

  @Provides
  @IntoSet
  public final FeatureFlag provideFeatureFlagWaitingListInviteButton() {
    return FeatureFlagWaitingListInviteFriends.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagWaitingListPosition() {
    return FeatureFlagWaitingListPosition.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagReferral() {
    return FeatureFlagReferral.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagDixa() {
    return FeatureFlagDixa.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetails() {
    return FeatureFlagEtfDetails.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetailsCompositionBreakdown() {
    return FeatureFlagEtfDetailsCompositionBreakdown.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetailsMetrics() {
    return FeatureFlagEtfDetailsMetrics.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetailsSectorBreakdown() {
    return FeatureFlagEtfDetailsSectorBreakdown.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetailsCountryBreakdown() {
    return FeatureFlagEtfDetailsCountryBreakdown.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetailsFocus() {
    return FeatureFlagEtfDetailsFocus.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetailsDistributions() {
    return FeatureFlagEtfDetailsDistributions.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagDividendsShowMore() {
    return FeatureFlagDividendsShowMore.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagStockMetricsShowMore() {
    return FeatureFlagStockMetricsShowMore.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagKycFourthline() {
    return FeatureFlagKycFourthline.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagEtfDetailsCoreData() {
    return FeatureFlagEtfDetailsCoreData.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagCrypto() {
    return FeatureFlagCrypto.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagCryptoBrowse() {
    return FeatureFlagCryptoBrowse.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagCryptoMetrics() {
    return FeatureFlagCryptoMetrics.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagCryptoFocus() {
    return FeatureFlagCryptoFocus.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagCryptoCoreData() {
    return FeatureFlagCryptoCoreData.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagCompactPortfolio() {
    return FeatureFlagCompactPortfolio.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagInstrumentV2() {
    return FeatureFlagInstrumentV2.INSTANCE;
  }

  @Provides

  @IntoSet

  public final FeatureFlag provideFeatureFlagInPayment() {
    return FeatureFlagInPayment.INSTANCE;
  }
}
