// Stand-in for Mobile Vision (Play services): a detector with no recognition engine. It detects nothing from
// the camera; items handed to feed() (a test's own) go to the processor as one frame's detections.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** A released detector hands nothing on. */
    public void release() {
        processor = null;
    }

    /** The detector works on what it is fed, so it is always ready. */
    public boolean isOperational() {
        return true;
    }

    /** There is no recognition engine: an image yields no detections. */
    public SparseArray<T> detect(Frame frame) {
        return new SparseArray<>();
    }

    /** Stand-in only: delivers these items as the detections of one frame. */
    public void feed(SparseArray<T> items) {
        if (processor != null) processor.receiveDetections(new Detections<>(items));
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
