/*
 * Groups a user, an identity document, its validity result and a list of images. The first three
 * are required and checked in that order, while the image list is not checked.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import java.util.ArrayList;
import java.util.List;

public  class SelfIdentIdDoc {

    // constructor
    public SelfIdentIdDoc(
                  User user,
                  IdDocument idDocument,
                  IdDocumentValidity idDocumentValidity,
                  List<SelfIdentImage> selfIdentImages
    ) {
        if (user == null) {
            throw new AssertNotNullArgumentException("user");
        }
        if (idDocument == null) {
            throw new AssertNotNullArgumentException("idDocument");
        }
        if (idDocumentValidity == null) {
            throw new AssertNotNullArgumentException("idDocumentValidity");
        }
        this.user = user;
        this.idDocument = idDocument;
        this.idDocumentValidity = idDocumentValidity;
        // Replaces the empty list from the field initializer, so getImages returns exactly the
        // list passed in, which may be null. The list is not copied, so later changes by the
        // caller show through here.
        this.images = selfIdentImages;
    }

    private IdDocumentValidity idDocumentValidity;
    private IdDocument idDocument;
    private User user;

    private List<SelfIdentImage> images = new ArrayList<>();

    public IdDocumentValidity getIdDocumentValidity() { return idDocumentValidity;}

    public IdDocument getIdDocument() {
        return idDocument;
    }

    public User getUser() {
        return user;
    }

    public List<SelfIdentImage> getImages() { return images;}

}
