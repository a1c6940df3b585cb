package de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth

import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.navigation.node.result.NodeResultListener

/** The key under which the re-authentication's country search hands on the document's issuing country. */
object IssuingCountryResultKey : NodeResultListener<CountryModel.CountryModelItem>
