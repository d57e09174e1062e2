// Stand-in for Mobile Vision barcode (Play services): a barcode detector with no recognition engine; fed
// barcodes (see Detector.feed) of the requested formats reach the processor.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;
import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public void feed(SparseArray<Barcode> items) {
        SparseArray<Barcode> wanted = new SparseArray<>();
        for (int i = 0; i < items.size(); i++) {
            if (formats == 0 || (items.valueAt(i).format & formats) != 0) wanted.put(items.keyAt(i), items.valueAt(i));
        }
        super.feed(wanted);
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
