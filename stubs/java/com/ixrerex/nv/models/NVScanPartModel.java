// Stand-in for the identity-verification vendor SDK: one part (side) of a verification scan.
package com.ixrerex.nv.models;

import com.ixrerex.commons.camera.ImageData;

public class NVScanPartModel {

    public ScanSide sideToScan;
    public int partIndex;
    public boolean consented;
    public ImageData scannedImage = new ImageData();
}
