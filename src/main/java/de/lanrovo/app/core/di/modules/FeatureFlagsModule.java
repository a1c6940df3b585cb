package de.lanrovo.app.core.di.modules;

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

/**
 * Every provider is declared to return the common FeatureFlag type. The class and its methods are
 * final, so a test cannot replace a flag by subclassing this module.
 */
public final class FeatureFlagsModule {
  /**
   * Each provider hands out the shared INSTANCE rather than building a new object, so every
   * injection site sees the same flag object.
   */
  public final FeatureFlag provideFeatureFlagFakeKyc() {
    return FeatureFlagFakeKyc.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagReducedLockTimeout() {
    return FeatureFlagReducedLockTimeout.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagConnectionLostDisplayer() {
    return FeatureFlagConnectionLostDisplayer.INSTANCE;
  }

  /**
   * This provider returns the invite-friends flag even though the method name says InviteButton.
   * When renaming, search for both names.
   */
  public final FeatureFlag provideFeatureFlagWaitingListInviteButton() {
    return FeatureFlagWaitingListInviteFriends.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagWaitingListPosition() {
    return FeatureFlagWaitingListPosition.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagReferral() {
    return FeatureFlagReferral.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagDixa() {
    return FeatureFlagDixa.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetails() {
    return FeatureFlagEtfDetails.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetailsCompositionBreakdown() {
    return FeatureFlagEtfDetailsCompositionBreakdown.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetailsMetrics() {
    return FeatureFlagEtfDetailsMetrics.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetailsSectorBreakdown() {
    return FeatureFlagEtfDetailsSectorBreakdown.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetailsCountryBreakdown() {
    return FeatureFlagEtfDetailsCountryBreakdown.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetailsFocus() {
    return FeatureFlagEtfDetailsFocus.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetailsDistributions() {
    return FeatureFlagEtfDetailsDistributions.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagDividendsShowMore() {
    return FeatureFlagDividendsShowMore.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagStockMetricsShowMore() {
    return FeatureFlagStockMetricsShowMore.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagKycFourthline() {
    return FeatureFlagKycFourthline.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagEtfDetailsCoreData() {
    return FeatureFlagEtfDetailsCoreData.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagCrypto() {
    return FeatureFlagCrypto.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagCryptoBrowse() {
    return FeatureFlagCryptoBrowse.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagCryptoMetrics() {
    return FeatureFlagCryptoMetrics.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagCryptoFocus() {
    return FeatureFlagCryptoFocus.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagCryptoCoreData() {
    return FeatureFlagCryptoCoreData.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagCompactPortfolio() {
    return FeatureFlagCompactPortfolio.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagInstrumentV2() {
    return FeatureFlagInstrumentV2.INSTANCE;
  }

  public final FeatureFlag provideFeatureFlagInPayment() {
    return FeatureFlagInPayment.INSTANCE;
  }
}
