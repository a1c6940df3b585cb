package de.lanrovo.kyc.fourthline.v2.impl.domain

import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository

/** The identification's data as the flow collects it (personal data, documents, selfie, location), kept for the upload. */
typealias DataCollectionRepository = FourthlineDataCollectionRepository
