package de.lanrovo.kyc.fourthline.v2.impl.domain

import de.lanrovo.kyc.fourthline.domain.SupportedDocument

/** The document types that the customer can identify with, as the first Fourthline flow names them. */
typealias DocumentType = SupportedDocument.DocumentType

/** The same type, under the second name the scanner's settings use. */
typealias DocumentType2 = DocumentType
