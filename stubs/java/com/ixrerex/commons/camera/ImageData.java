// Stand-in for the identity-verification vendor SDK: a captured image and how it was taken.
package com.ixrerex.commons.camera;

import com.ixrerex.commons.enums.ScreenAngle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ImageData {

    public enum CameraPosition { FRONT, BACK }

    public CameraPosition cameraPosition;
    public ScreenAngle orientationMode;
    public boolean flashMode;
    public float focusConfidence;
    public Size imageSize;
    public String imagePath;

    /** The bytes of the image file (stored plain, so the session key is not needed), or null. */
    public byte[] getImageData(String sessionKey) {
        if (imagePath == null) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(imagePath).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
