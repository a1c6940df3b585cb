/*
 * Describes a secondary identity document through its type, issue date and list of image
 * attachments, with a validate method that returns an untyped list.
 */
package com.welrora.kyc;

import com.welrora.core.DocumentType;

import java.util.Date;
import java.util.List;

public final class SecondaryDocument {

    public final DocumentType getType() { throw null; }

    public final Date getIssueDate() { throw null; }

    public final List<Attachment.Document> getImages() { throw null; }

    public List<Object> validate() { throw null; }
}
