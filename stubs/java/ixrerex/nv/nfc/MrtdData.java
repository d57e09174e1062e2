// Stand-in for the identity-verification vendor SDK: the data read from a document chip.
package ixrerex.nv.nfc;

import org.jmrtd.lds.icao.MRZInfo;

/**
 * Keeps the four values given to its constructor and returns each from its getter.
 */
public class MrtdData {

    private final MRZInfo mrzInfo;
    private final int[] encodedDataItems;
    private final DocumentDetails documentDetails;
    private final PlaceOfBirthInfo placeOfBirthInfo;

    public MrtdData(MRZInfo mrzInfo, int[] encodedDataItems, DocumentDetails documentDetails, PlaceOfBirthInfo placeOfBirthInfo) {
        this.mrzInfo = mrzInfo;
        this.encodedDataItems = encodedDataItems;
        this.documentDetails = documentDetails;
        this.placeOfBirthInfo = placeOfBirthInfo;
    }

    public MRZInfo getMrzInfo() {
        return mrzInfo;
    }

    public int[] getEncodedDataItems() {
        return encodedDataItems;
    }

    public DocumentDetails getDocumentDetails() {
        return documentDetails;
    }

    public PlaceOfBirthInfo getPlaceOfBirthInfo() {
        return placeOfBirthInfo;
    }
}
