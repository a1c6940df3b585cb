/*
 * Holds an immutable description of one identity document: a required document type plus optional
 * text fields and two optional Integer counters, all read back through getters. Nothing is parsed
 * or checked beyond the type. Dates stay exactly as the caller's strings, and every other field
 * may be null.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

public class IdDocument {
    // constructor
    public IdDocument(EDocType docType, String authority, String dateOfIssue, String dateOfExpiry,
                  String idNumber, String mrz, String nameAtBirth, String placeOfBirth, String issuingCountryCode,
                  String docName, Integer docId, Integer docCount
    )
    {
        // Only the document type is guarded. Every other argument, including the Integer counters,
        // may be null and is stored unchanged.
        if (docType == null) {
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

    /**
     * Builds a document that carries only its type, so every other getter returns null. A null
     * type still fails, through the full constructor's check.
     */
    public IdDocument(EDocType documentType) {
        this(documentType,  null,  null,  null,  null,  null,  null,  null,  null,  null, null, null);
    }

    private final EDocType docType;
    private final String authority;

    /**
     * Dates are kept as raw strings in whatever format the caller supplied, and no parsing or
     * comparison happens here.
     */
    private final String dateOfIssue;
    private final String dateOfExpiry;

    private final String idNumber;
    private final String mrz;
    private final String nameAtBirth;
    private final String placeOfBirth;
    private final String issuingCountryCode;
    private final String docName;
    private final Integer docId;
    private final Integer docCount;

    public EDocType getDocType () { return docType; }
    public String getAuthority() { return authority; }
    public String getDateOfIssue() { return dateOfIssue; }
    public String getDateOfExpiry() { return dateOfExpiry; }
    public String getIdNumber() { return idNumber; }
    public String getMrz() { return mrz; }

    public String getNameAtBirth() { return nameAtBirth; }
    public String getPlaceOfBirth() { return placeOfBirth; }
    public String getIssuingCountryCode() { return issuingCountryCode; }
    public String getDocName() { return docName; }
    public Integer getDocId() { return docId; }
    public Integer getDocCount() { return docCount; }


}
