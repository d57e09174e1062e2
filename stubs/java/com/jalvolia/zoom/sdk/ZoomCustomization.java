// Stand-in for the identity-verification vendor SDK (face scan): the look of the face-scan screens. Colors are literal ARGB values or color resource ids; -1 means unset for sizes and 0 means unset for images and optional text colors.
package com.jalvolia.zoom.sdk;

public class ZoomCustomization {

    public FeedbackCustomization feedbackCustomization = new FeedbackCustomization();
    public FrameCustomization frameCustomization = new FrameCustomization();
    public OvalCustomization ovalCustomization = new OvalCustomization();
    public GuidanceCustomization guidanceCustomization = new GuidanceCustomization();
    public IdScanCustomization idScanCustomization = new IdScanCustomization();
    public CancelButtonCustomization cancelButtonCustomization = new CancelButtonCustomization();
    public OverlayCustomization overlayCustomization = new OverlayCustomization();
    public ResultScreenCustomization resultScreenCustomization = new ResultScreenCustomization();
    public boolean forceOpaqueBackground;
    public boolean forceOpaqueOvalStroke;

    public static class FeedbackCustomization {
        public int backgroundColors = 0xFF000000;
        public int textColor = 0xFFFFFFFF;
        public int cornerRadius = -1;
        public ZoomSize size;
    }

    public static class FrameCustomization {
        public int backgroundColor = 0xFFFFFFFF;
        public int borderColor = 0xFF000000;
        public int borderWidth = -1;
        public float sizeRatio = 1f;
    }

    public static class OvalCustomization {
        public int strokeColor = 0xFF000000;
        public int strokeWidth = -1;
        public int progressStrokeWidth = -1;
    }

    public static class ImageCustomization {
        public int cameraPermissionsScreenImage;
        public int idealZoomImage;
    }

    public static class GuidanceCustomization {
        public ImageCustomization imageCustomization = new ImageCustomization();
        public int backgroundColors = 0xFFFFFFFF;
        public int foregroundColor = 0xFF000000;
        public int buttonBorderWidth = -1;
        public int buttonCornerRadius = -1;
        public int cameraPermissionsScreenImage;
        public int readyScreenHeaderTextColor;
        public int readyScreenSubtextTextColor;
        public int readyScreenOvalFillColor = 0x00000000;
        public int readyScreenTextBackgroundCornerRadius = -1;
        public int retryScreenHeaderTextColor;
        public int retryScreenSubtextTextColor;
        public int retryScreenIdealZoomImage;
        public int retryScreenImageBorderColor = 0xFF000000;
        public int retryScreenImageBorderWidth = -1;
        public int retryScreenImageCornerRadius = -1;
        public int retryScreenOvalStrokeColor = 0xFFFFFFFF;
        public int[] retryScreenSlideshowImages = new int[0];
    }

    public static class IdScanCustomization {
        public int buttonBorderWidth = -1;
        public int buttonCornerRadius = -1;
        public int captureFrameStrokeColor = 0xFFFFFFFF;
        public int captureScreenBackgroundColor = 0xFF000000;
        public int captureScreenFocusMessageTextColor = 0xFFFFFFFF;
        public int captureScreenForegroundColor = 0xFFFFFFFF;
        public int captureScreenTextBackgroundBorderWidth = -1;
        public int captureScreenTextBackgroundCornerRadius = -1;
        public int inactiveTorchButtonImage;
        public int reviewScreenForegroundColor = 0xFF000000;
        public int reviewScreenTextBackgroundBorderWidth = -1;
        public int reviewScreenTextBackgroundCornerRadius = -1;
        public int selectionScreenBackgroundColors = 0xFFFFFFFF;
        public int selectionScreenBrandingImage;
        public int selectionScreenForegroundColor = 0xFF000000;
    }

    public static class CancelButtonCustomization {
        public int customImage;
    }

    public static class OverlayCustomization {
        public int backgroundColor = 0xFFFFFFFF;
    }

    public static class ResultScreenCustomization {
        public int activityIndicatorColor = 0xFF000000;
        public int backgroundColors = 0xFFFFFFFF;
        public int foregroundColor = 0xFF000000;
        public int uploadProgressFillColor = 0xFF000000;
        public int uploadProgressTrackColor = 0x33000000;
    }
}
