/*
 * Turns instrument overview data into the Focus section UI model for ETFs and for crypto assets.
 * Each model has a title, bullet points, four label-value cells, a show-more flag and a link text
 * that may be absent. The two public builders share the percentage formatter and private helpers
 * that map enums to string resources and pick bullet points, while crypto supply figures go
 * through the injected compact number formatter. Missing optional fields render as a dash rather
 * than dropping a cell, so both models always carry four cells.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.tracking.InstrumentTrackingEvents.Crypto
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.CryptoDetails
import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.presentation.R
import de.lanrovo.presentation.utils.CompactNumberFormatter
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.FocusUiModel
import java.math.BigDecimal
import javax.inject.Inject

class InstrumentFocusMapper @Inject constructor(
    private val compactNumberFormatter: CompactNumberFormatter,
) {

    /**
     * Shared by the ETF TER cell and the crypto dominance cell, and always prints two fixed
     * decimals with a percentage suffix. Dominance is scaled to percent before it gets here, while
     * the TER string is formatted as it comes.
     */
    private val percentageFormatter = SimpleNumberFormatter(
        decimals = Decimals.Fixed(2),
        suffix = Suffix.Percentage,
    )

    /**
     * Bullet points come from the ETF focus list or, failing that, the company description. A null
     * details object only turns its cells into dashes. The KID link text is built only when
     * instrument.kidLink is non-null; otherwise urlText is null. isHighlighted is passed straight
     * through as paragraphShowMore.
     */
    fun createEtfFocusUiModel(
        instrument: InstrumentOverview,
        details: EtfDetails?,
        isHighlighted: Boolean,
    ): FocusUiModel =
        FocusUiModel(
            title = Text.string(R.string.instruments_etfs_focus_title),
            bulletPoints = details.mapBulletPoints(
                instrument.company?.description,
            ),
            cells = listOf(
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_etfs_focus_type),
                    value = details?.assetClass?.map() ?: Text.string("—"),
                ),
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_etfs_focus_ter),
                    value = Text.string(instrument.fundInfo?.ter.formatTER()),
                ),
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_etfs_focus_issuer),
                    value = Text.string(details?.issuer ?: "—"),
                ),
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_etfs_focus_profit),
                    value = details?.distributionPolicy?.map() ?: Text.string("—"),
                ),
            ),
            paragraphShowMore = isHighlighted,
            urlText = instrument.kidLink?.let { url ->
                FocusUiModel.UrlText(
                    urlFormat = R.string.instruments_etfs_focus_kid_text_format,
                    urlFormatArgs = listOf(
                        FocusUiModel.UrlText.FormatArg.LinkArg(
                            text = Text.string(R.string.instruments_etfs_focus_kid_text_link),
                            url = url,
                            type = FocusUiModel.UrlText.FormatArg.LinkArg.Type.PDF,
                        ),
                    ),
                )
            },
        )

    /**
     * Unlike the ETF variant, cryptoDetails is required and urlText is always built, linking to
     * websiteUrl. The short name, or the full name when it is null, labels both the text argument
     * and the click tracking event. Dominance is a fraction scaled by 100 before formatting, e.g.
     * 0.4512 becomes 45.12 and is shown with two decimals. A null rank is shown as a dash.
     */
    fun createCryptoFocusUiModel(
        instrument: InstrumentOverview,
        cryptoDetails: CryptoDetails,
        isHighlighted: Boolean,
    ): FocusUiModel =
        FocusUiModel(
            title = Text.string(R.string.instruments_crypto_overview_header),
            bulletPoints = cryptoDetails.description?.let { listOf(it) }.orEmpty(),
            cells = listOf(
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_crypto_rank),
                    value = Text.string("${cryptoDetails.rank ?: "—"}"),
                ),
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_crypto_market_cap_dom),
                    value = Text.string(percentageFormatter.format(
                        cryptoDetails.dominance?.multiply(BigDecimal(100))
                    )),
                ),
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_crypto_circ_supply),
                    value = Text.string(compactNumberFormatter.format(
                        cryptoDetails.circulatingSupply
                    )),
                ),
                FocusUiModel.Cell(
                    label = Text.string(R.string.instruments_crypto_total_supply),
                    value = Text.string(compactNumberFormatter.format(cryptoDetails.maxSupply)),
                ),
            ),
            paragraphShowMore = isHighlighted,
            urlText = FocusUiModel.UrlText(
                urlFormat = R.string.instruments_crypto_website_text_format,
                urlFormatArgs = listOf(
                    FocusUiModel.UrlText.FormatArg.TextArg(
                        text = Text.string(
                            instrument.shortName ?: instrument.name
                        )
                    ),
                    FocusUiModel.UrlText.FormatArg.LinkArg(
                        text = Text.string(R.string.instruments_crypto_website_text_here_argument),
                        url = cryptoDetails.websiteUrl,
                        type = FocusUiModel.UrlText.FormatArg.LinkArg.Type.WEB_URL,
                        linkClickTrackingEvent = Crypto
                            .focusWebsiteLinkClick(instrument.shortName ?: instrument.name)
                    )
                )
            )
        )

    /**
     * run is called on a nullable receiver, so a null TER reaches the formatter as null. A
     * non-null string is parsed by BigDecimal, which throws NumberFormatException if it is not a
     * number; e.g. "0.07" parses to 0.07 and is not scaled by 100.
     */
    private fun String?.formatTER(): String =
        this?.let { BigDecimal(it) }.run { percentageFormatter.format(this) }

    /**
     * The when has no else branch, so adding an AssetClass constant fails compilation until it
     * gets its own string resource here.
     */
    private fun EtfDetails.AssetClass.map(): Text =
        when (this) {
            EtfDetails.AssetClass.COMMODITIES -> Text.string(R.string.instruments_etfs_type_commodities)
            EtfDetails.AssetClass.CRYPTO -> Text.string(R.string.instruments_etfs_type_crypto)
            EtfDetails.AssetClass.CURRENCY -> Text.string(R.string.instruments_etfs_type_currency)
            EtfDetails.AssetClass.DERIVATIVES -> Text.string(R.string.instruments_etfs_type_derivatives)
            EtfDetails.AssetClass.EQUITIES -> Text.string(R.string.instruments_etfs_type_equities)
            EtfDetails.AssetClass.FIXED_INCOME -> Text.string(R.string.instruments_etfs_type_fixed_income)
            EtfDetails.AssetClass.MULTI_ASSET -> Text.string(R.string.instruments_etfs_type_multi_asset)
            EtfDetails.AssetClass.REAL_ESTATE -> Text.string(R.string.instruments_etfs_type_real_estate)
            EtfDetails.AssetClass.REGION -> Text.string(R.string.instruments_etfs_type_region)
            EtfDetails.AssetClass.THEME -> Text.string(R.string.instruments_etfs_type_theme)
            EtfDetails.AssetClass.UNKNOWN -> Text.string(R.string.instruments_etfs_type_unknown)
        }

    /**
     * Exhaustive like the asset class mapping, so a new DistributionPolicy constant must be added
     * here before the code compiles.
     */
    private fun EtfDetails.DistributionPolicy.map(): Text =
        when (this) {
            EtfDetails.DistributionPolicy.DISTRIBUTING ->
                Text.string(R.string.instruments_etfs_distributionpolicy_distributing)
            EtfDetails.DistributionPolicy.ACCUMULATING ->
                Text.string(R.string.instruments_etfs_distributionpolicy_accumulating)
            EtfDetails.DistributionPolicy.NO_INCOME ->
                Text.string(R.string.instruments_etfs_distributionpolicy_no_income)
            EtfDetails.DistributionPolicy.UNKNOWN ->
                Text.string(R.string.instruments_etfs_distributionpolicy_unknown)
        }

    // Falls back to the company description when the ETF has no focus points.
    private fun EtfDetails?.mapBulletPoints(description: String?): List<String> =
        this?.focus.takeUnless { it.isNullOrEmpty() } ?: description.useCompanyDescription()

    /**
     * orEmpty turns null into an empty string and the filter then drops it. A null or empty
     * description therefore yields an empty list, and any other text yields a single-element list;
     * listOfNotNull never sees null here.
     */
    private fun String?.useCompanyDescription() = listOfNotNull(this.orEmpty()).filter { it.isNotEmpty() }
}
