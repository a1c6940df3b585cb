/*
 * Holds the data read from one identity document as an immutable value. The constructor checks
 * only the document type and stores every other field as given, so callers must treat any of them
 * as possibly null; dates stay plain strings with no format check. The one-argument constructor
 * builds a document that knows only its type by passing null for all eleven other fields.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

/**
 * ID-document used in the identification process.
 */
public class IdDocument implements Serializable {

	/** Generated serial ID. */
	private static final long serialVersionUID = 4574339217067494884L;

	private final EDocType docType;
	private final String authority;
	private final String dateOfIssue;
	private final String dateOfExpiry;
	private final String idNumber;
	private final String mrz;
	private final String nameAtBirth;
	private final String placeOfBirth;
	private final String issuingCountryCode;
	private final String docName;
	/**
	 * Boxed Integers let an absent id or count stay null rather than default to 0.
	 */
	private final Integer docId;
	private final Integer docCount;

	public IdDocument(EDocType docType, String authority, String dateOfIssue, String dateOfExpiry, String idNumber,
			String mrz, String nameAtBirth, String placeOfBirth, String issuingCountryCode, String docName,
			Integer docId, Integer docCount) {
        // docType is the only argument checked; a null here fails before any field is assigned.
        if(docType == null) {
            throw new AssertNotNullArgumentException("docType");
        }
		this.docType = docType;
		this.authority = authority;
		this.dateOfIssue = dateOfIssue;
		this.dateOfExpiry = dateOfExpiry;
		this.idNumber = idNumber;
		this.mrz = mrz;
		this.nameAtBirth = nameAtBirth;
		this.placeOfBirth = placeOfBirth;
		this.issuingCountryCode = issuingCountryCode;
		this.docName = docName;
		this.docId = docId;
		this.docCount = docCount;
	}

	public String getAuthority() {
		return authority;
	}

	public String getDateOfExpiry() {
		return dateOfExpiry;
	}

	public String getDateOfIssue() {
		return dateOfIssue;
	}

	public Integer getDocCount() {
		return docCount;
	}

	public Integer getDocId() {
		return docId;
	}

	public String getDocName() {
		return docName;
	}

	public EDocType getDocType() {
		return docType;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getIssuingCountryCode() {
		return issuingCountryCode;
	}

	public String getMrz() {
		return mrz;
	}

	public String getNameAtBirth() {
		return nameAtBirth;
	}

	public String getPlaceOfBirth() {
		return placeOfBirth;
	}

	public IdDocument(EDocType type) {
		this(type, null, null, null, null, null, null, null, null, null, null, null);
	}
}
