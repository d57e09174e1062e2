// Stand-in for the identity-verification vendor SDK: the parts of a scan and which is being taken.
package com.ixrerex.nv.models;

import java.util.LinkedHashMap;
import java.util.Map;

public class UploadModel {

    public NVScanPartModel activePart;
    public final Map<ScanSide, NVScanPartModel> parts = new LinkedHashMap<>();

    public void replace(ScanSide side, NVScanPartModel part) {
        parts.put(side, part);
    }

    /** True when every part has a scanned image file. */
    public boolean allPartsScanned() {
        for (NVScanPartModel part : parts.values()) {
            if (part == null || part.scannedImage == null || part.scannedImage.imagePath == null) {
                return false;
            }
        }
        return true;
    }
}
