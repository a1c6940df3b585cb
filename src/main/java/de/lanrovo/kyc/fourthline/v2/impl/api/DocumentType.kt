package de.lanrovo.kyc.fourthline.v2.impl.api

import de.lanrovo.kyc.fourthline.api.SupportedDocumentApiModel

/** The document types that the backend names, as the Fourthline API of the first flow reads them. */
typealias DocumentType = SupportedDocumentApiModel.DocumentTypeApiModel

/** The same type, under the second name the API models use. */
typealias DocumentType2 = DocumentType
