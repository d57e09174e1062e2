/*
 * Turns customization settings into pixel sizes, drawable ids and ARGB colors, and applies them to
 * views, text and drawables. Every setting is read from ZoomSDK's shared static customization
 * objects at call time, so results follow whatever customization is active when a screen builds
 * its views, and nothing is cached. A color setting is an int that is either a resource id or a
 * literal ARGB value, and each color path asks resolveColorSource which one it is before choosing
 * a ContextCompat lookup or the raw value. Sizes use -1 for unset and image ids use 0, each
 * replaced by a default, and dimensions are multiplied by one screen-dependent scale factor.
 * Widths and radii always come from the current customization; text, stroke and indicator colors
 * and several images prefer the override, while most background colors read only the current
 * customization and can be replaced by opaque white through forceWhiteBackground.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.jalvolia.zoom.sdk.libs.ColorableIndicator;
import com.jalvolia.zoom.sdk.libs.IndicatorView;

/**
 * All members are static. The scale factor widthPixels / dpToPx(340) * (aspect ratio / 1.77777778)
 * is written out inline in each dimension method below, so changing how sizes scale means editing
 * every copy.
 */
final class ZoomStyles {

    // Resolves style values from the current customization, preferring the override customization where one is set.

    enum ColorSource { RESOURCE, COLOR }

    /**
     * THEMING
     */

    static ZoomSize getPreviewSize() {
        // Without a configured size the height starts at 60; in both cases it is scaled on the
        // following line.
        int height = ZoomSDK.currentCustomization.feedbackCustomization.size == null ? 60 : ZoomSDK.currentCustomization.feedbackCustomization.size.height;
        // With no configured size, the width is the screen width in dp minus 40 times the scale
        // factor. For example, 360 dp and a factor of 1.2 give round(360 - 48) = 312. A configured
        // width is used as given and, unlike the height, is not scaled.
        int width = ZoomSDK.currentCustomization.feedbackCustomization.size == null ? Math.round(DimensionUtils.pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels) - Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f) * 40.0f) : ZoomSDK.currentCustomization.feedbackCustomization.size.width;
        // The factor is screen width over 340 dp, times the aspect ratio relative to 16:9
        // (1.77777778). For example, a height of 60 with a factor of 1.25 becomes 75.
        height = Math.round(height * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f)));
        return new ZoomSize(width, height);
    }

    static int getBorderWidth() {
        // -1 marks an unset width and selects the default of 2.
        final int unscaledBorderWidth = ZoomSDK.currentCustomization.frameCustomization.borderWidth == -1 ? 2 : ZoomSDK.currentCustomization.frameCustomization.borderWidth;
        // Any nonzero width gets a floor of 1, so a thin border cannot round away to nothing; only
        // exactly 0 yields 0.
        int borderWidth = unscaledBorderWidth == 0 ? 0 : 1;
        // Width 1 with a factor of 0.4 rounds to 0, and max keeps it at 1. Width 2 with a factor
        // of 1.3 gives 3. A negative width other than -1 also ends at 1, because the rounded
        // product is below the floor.
        borderWidth = Math.max(borderWidth, Math.round(unscaledBorderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return borderWidth;
    }

    static int getStrokeWidth() {
        // Uses the same unset, floor and scale scheme as the frame border width, with a default of
        // 6.
        final int unscaledStrokeWidth = ZoomSDK.currentCustomization.ovalCustomization.strokeWidth == -1 ? 6 : ZoomSDK.currentCustomization.ovalCustomization.strokeWidth;
        int strokeWidth = unscaledStrokeWidth == 0 ? 0 : 1;
        strokeWidth = Math.max(strokeWidth, Math.round(unscaledStrokeWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return strokeWidth;
    }

    static int getProgressStrokeWidth() {
        // The default is 6 when unset; the value is scaled and floored at 1 exactly like the oval
        // stroke width.
        final int unscaledProgressStrokeWidth = ZoomSDK.currentCustomization.ovalCustomization.progressStrokeWidth == -1 ? 6 : ZoomSDK.currentCustomization.ovalCustomization.progressStrokeWidth;
        int progressStrokeWidth = unscaledProgressStrokeWidth == 0 ? 0 : 1;
        progressStrokeWidth = Math.max(progressStrokeWidth, Math.round(unscaledProgressStrokeWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return progressStrokeWidth;
    }

    static int getCustomImage() {
        // A resource id of 0 means no image, so the override wins only when it names one.
        // Otherwise the current customization's value is returned, and that may itself be 0.
        return ZoomSDK.hasOverrideCustomization() && ZoomSDK.overrideCustomization.cancelButtonCustomization.customImage != 0 ? ZoomSDK.overrideCustomization.cancelButtonCustomization.customImage : ZoomSDK.currentCustomization.cancelButtonCustomization.customImage;
    }

    static int getButtonBorderWidth() {
        // An unset value (-1) defaults to 0, so guidance buttons have no border unless a width is
        // configured.
        final int unscaledButtonBorderWidth = ZoomSDK.currentCustomization.guidanceCustomization.buttonBorderWidth == -1 ? 0 : ZoomSDK.currentCustomization.guidanceCustomization.buttonBorderWidth;
        int buttonBorderWidth = unscaledButtonBorderWidth == 0 ? 0 : 1;
        buttonBorderWidth = Math.max(buttonBorderWidth, Math.round(unscaledButtonBorderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return buttonBorderWidth;
    }

    static int getSecondaryButtonBorderWidth() {
        // Reads the ID-scan button border. Unset means 0, so there is no border by default; any
        // nonzero value is scaled with a floor of 1.
        final int unsecondaryButtonBorderWidth = ZoomSDK.currentCustomization.idScanCustomization.buttonBorderWidth == -1 ? 0 : ZoomSDK.currentCustomization.idScanCustomization.buttonBorderWidth;
        int secondaryButtonBorderWidth = unsecondaryButtonBorderWidth == 0 ? 0 : 1;
        secondaryButtonBorderWidth = Math.max(secondaryButtonBorderWidth, Math.round(unsecondaryButtonBorderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return secondaryButtonBorderWidth;
    }

    static int getButtonCornerRadius() {
        // Corner radii get no floor of 1: 0 stays 0, and very small radii may round to 0. The
        // default is 8 when unset.
        final int unscaledButtonCornerRadius = ZoomSDK.currentCustomization.guidanceCustomization.buttonCornerRadius == -1 ? 8 : ZoomSDK.currentCustomization.guidanceCustomization.buttonCornerRadius;
        return Math.round(unscaledButtonCornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f)));
    }

    static int getSecondaryButtonCornerRadius() {
        // Uses the same rule as the guidance button radius, applied to the ID-scan buttons.
        final int unscaledSecondaryButtonCornerRadius = ZoomSDK.currentCustomization.idScanCustomization.buttonCornerRadius == -1 ? 8 : ZoomSDK.currentCustomization.idScanCustomization.buttonCornerRadius;
        return Math.round(unscaledSecondaryButtonCornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f)));
    }

    static int getCaptureTextBackgroundBorderWidth() {
        // When unset this resolves to 0, which means no border; any nonzero width is scaled with a
        // minimum of 1.
        final int unscaledCaptureTextBackgroundBorderWidth = ZoomSDK.currentCustomization.idScanCustomization.captureScreenTextBackgroundBorderWidth == -1 ? 0 : ZoomSDK.currentCustomization.idScanCustomization.captureScreenTextBackgroundBorderWidth;
        int captureTextBackgroundBorderWidth = unscaledCaptureTextBackgroundBorderWidth == 0 ? 0 : 1;
        captureTextBackgroundBorderWidth = Math.max(captureTextBackgroundBorderWidth, Math.round(unscaledCaptureTextBackgroundBorderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return captureTextBackgroundBorderWidth;
    }

    static int getReviewTextBackgroundBorderWidth() {
        // Follows the same rule as the capture screen border: no border by default, and a floor of
        // 1 when set.
        final int unscaledReviewTextBackgroundBorderWidth = ZoomSDK.currentCustomization.idScanCustomization.reviewScreenTextBackgroundBorderWidth == -1 ? 0 : ZoomSDK.currentCustomization.idScanCustomization.reviewScreenTextBackgroundBorderWidth;
        int reviewTextBackgroundBorderWidth = unscaledReviewTextBackgroundBorderWidth == 0 ? 0 : 1;
        reviewTextBackgroundBorderWidth = Math.max(reviewTextBackgroundBorderWidth, Math.round(unscaledReviewTextBackgroundBorderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return reviewTextBackgroundBorderWidth;
    }

    static int getRetryImageBorderWidth() {
        // The default is 1 when unset, so the retry image has a border unless 0 is configured
        // explicitly.
        final int unscaledRetryImageBorderWidth = ZoomSDK.currentCustomization.guidanceCustomization.retryScreenImageBorderWidth == -1 ? 1 : ZoomSDK.currentCustomization.guidanceCustomization.retryScreenImageBorderWidth;
        int retryImageBorderWidth = unscaledRetryImageBorderWidth == 0 ? 0 : 1;
        retryImageBorderWidth = Math.max(retryImageBorderWidth, Math.round(unscaledRetryImageBorderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))));
        return retryImageBorderWidth;
    }

    static int getReadyTextBackgroundCornerRadius() {
        // The default is 6 when unset; the value is scaled with no minimum.
        final int unscaledReadyTextBackgroundCornerRadius = ZoomSDK.currentCustomization.guidanceCustomization.readyScreenTextBackgroundCornerRadius == -1 ? 6 : ZoomSDK.currentCustomization.guidanceCustomization.readyScreenTextBackgroundCornerRadius;
        return Math.round(unscaledReadyTextBackgroundCornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f)));
    }

    static int getSelectionBrandingImage() {
        // Uses the same precedence as the cancel button image: an override id is used only when it
        // is nonzero.
        return ZoomSDK.hasOverrideCustomization() && ZoomSDK.overrideCustomization.idScanCustomization.selectionScreenBrandingImage != 0 ? ZoomSDK.overrideCustomization.idScanCustomization.selectionScreenBrandingImage : ZoomSDK.currentCustomization.idScanCustomization.selectionScreenBrandingImage;
    }

    static int getCaptureTextBackgroundCornerRadius() {
        final int unscaledCaptureTextBackgroundCornerRadius = ZoomSDK.currentCustomization.idScanCustomization.captureScreenTextBackgroundCornerRadius == -1 ? 6 : ZoomSDK.currentCustomization.idScanCustomization.captureScreenTextBackgroundCornerRadius;
        return Math.round(unscaledCaptureTextBackgroundCornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f)));
    }

    static int getReviewTextBackgroundCornerRadius() {
        final int unscaledReviewTextBackgroundCornerRadius = ZoomSDK.currentCustomization.idScanCustomization.reviewScreenTextBackgroundCornerRadius == -1 ? 6 : ZoomSDK.currentCustomization.idScanCustomization.reviewScreenTextBackgroundCornerRadius;
        return Math.round(unscaledReviewTextBackgroundCornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f)));
    }

    static int getRetryImageCornerRadius() {
        // Before Lollipop the radius is always 0, and the customization is not read at all.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            return 0;
        }
        // The default is 10 when unset.
        final int unscaledRetryImageCornerRadius = ZoomSDK.currentCustomization.guidanceCustomization.retryScreenImageCornerRadius == -1 ? 10 : ZoomSDK.currentCustomization.guidanceCustomization.retryScreenImageCornerRadius;
        return Math.round(unscaledRetryImageCornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f)));
    }

    static int[] getRetrySlideshowImages() {
        int[] slideshowImages;
        // An empty override array counts as unset, so the current customization's images are used
        // instead.
        if (ZoomSDK.hasOverrideCustomization() && ZoomSDK.overrideCustomization.guidanceCustomization.retryScreenSlideshowImages.length != 0) {
            slideshowImages = ZoomSDK.overrideCustomization.guidanceCustomization.retryScreenSlideshowImages;
        } else {
            slideshowImages = ZoomSDK.currentCustomization.guidanceCustomization.retryScreenSlideshowImages;
        }
        return slideshowImages;
    }

    static GradientDrawable createBackgroundDrawable(Context parent) {
        GradientDrawable frameDrawable = new GradientDrawable();
        // The fill color honours the override customization, but the corner radius further down
        // reads only the current one.
        final int backgroundColors = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).feedbackCustomization.backgroundColors;
        switch (resolveColorSource(parent, backgroundColors)) {
            case RESOURCE:
                // A gradient drawable resource is used whole and mutated, so setting its corner
                // radius does not alter other holders of the same resource. Any other resource is
                // read as a plain color.
                if (ContextCompat.getDrawable(parent, backgroundColors) instanceof GradientDrawable) {
                    frameDrawable = (GradientDrawable) ContextCompat.getDrawable(parent, backgroundColors).mutate();
                } else {
                    frameDrawable.setColor(ContextCompat.getColor(parent, backgroundColors));
                }
                break;
            case COLOR:
                frameDrawable.setColor(backgroundColors);
                break;
        }
        // The default radius is 3 when unset.
        final int unscaledCornerRadius = ZoomSDK.currentCustomization.feedbackCustomization.cornerRadius == -1 ? 3 : ZoomSDK.currentCustomization.feedbackCustomization.cornerRadius;
        // The radius is scaled and rounded, multiplied by the frame sizeRatio, truncated to int
        // and then passed to dpToPx. For example, radius 3 with a factor of 1.2 rounds to 4; with
        // sizeRatio 1.0 the value 4 is converted.
        frameDrawable.setCornerRadius(DimensionUtils.dpToPx((int) (Math.round(unscaledCornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / DimensionUtils.dpToPx(340) * (DisplayUtils.getScreenAspectRatio() / 1.77777778f))) * ZoomSDK.currentCustomization.frameCustomization.sizeRatio)));
        return frameDrawable;
    }

    static Drawable createTintedDrawable(Context parent) {
        // Every path below returns a fully opaque drawable, whatever alpha the configured color or
        // resource carries. The configured alpha is still available from getBackgroundAlpha, which
        // reads the same setting.
        final int backgroundColors = ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.guidanceCustomization.backgroundColors;
        Drawable frameDrawable;
        switch (resolveColorSource(parent, backgroundColors)) {
            case RESOURCE:
                // getDrawable is called twice here. The mutated instance from the second call is
                // the one that is changed and returned.
                if (ContextCompat.getDrawable(parent, backgroundColors) != null) {
                    frameDrawable = ContextCompat.getDrawable(parent, backgroundColors).mutate();
                    // Each known drawable type has its alpha forced to 0xFF in its own way.
                    // Gradients go through tintGradientDrawable so that each gradient color is
                    // made opaque.
                    if (frameDrawable instanceof ShapeDrawable) {
                        ((ShapeDrawable) frameDrawable).getPaint().setAlpha(0xFF);
                    } else if (frameDrawable instanceof GradientDrawable) {
                        frameDrawable = tintGradientDrawable(parent, (GradientDrawable) frameDrawable);
                    } else if (frameDrawable instanceof ColorDrawable) {
                        ((ColorDrawable) frameDrawable).setAlpha(0xFF);
                    } else {
                        frameDrawable.setAlpha(0xFF);
                    }
                } else {
                    // When the resource yields no drawable, a plain fill is built from the
                    // resource's color with its alpha replaced by 0xFF.
                    frameDrawable = new GradientDrawable();
                    int color = ContextCompat.getColor(parent, backgroundColors);
                    ((GradientDrawable) frameDrawable).setColor(Color.argb(0xFF, Color.red(color), Color.green(color), Color.blue(color)));
                }
                break;
            default:
                // A literal color gets the same opaque fill; for example, 0x80336699 becomes
                // 0xFF336699.
                frameDrawable = new GradientDrawable();
                ((GradientDrawable) frameDrawable).setColor(Color.argb(0xFF, Color.red(backgroundColors), Color.green(backgroundColors), Color.blue(backgroundColors)));
        }
        return frameDrawable;
    }

    static int getCameraPermissionsImage(Context parent) {
        // Three-tier lookup that stops at the first nonzero id: the image customization, then the
        // older guidance field, then a built-in drawable. The override customization is not
        // consulted here.
        int cameraPermissionsScreenImage = ZoomSDK.currentCustomization.guidanceCustomization.imageCustomization.cameraPermissionsScreenImage;
        if (cameraPermissionsScreenImage == 0) {
            cameraPermissionsScreenImage = ZoomSDK.currentCustomization.guidanceCustomization.cameraPermissionsScreenImage;
            if (cameraPermissionsScreenImage == 0) {
                cameraPermissionsScreenImage = R.drawable.zoom_internal_camera;
                // An app drawable named zoom_camera, found by name at runtime, replaces the
                // built-in image. getIdentifier returns 0 when no such drawable exists, which
                // keeps the built-in one.
                final int override = parent.getResources().getIdentifier("zoom_camera", "drawable", parent.getPackageName());
                if (override != 0) {
                    cameraPermissionsScreenImage = override;
                }
            }
        }
        return cameraPermissionsScreenImage;
    }

    static int getIdealZoomImage(Context parent) {
        int idealZoomImage;
        // The tier is chosen by the current customization alone. An override image is used only
        // when the current customization's field at that same tier is also nonzero.
        if (ZoomSDK.currentCustomization.guidanceCustomization.imageCustomization.idealZoomImage != 0) {
            idealZoomImage = ZoomSDK.hasOverrideCustomization() && ZoomSDK.overrideCustomization.guidanceCustomization.imageCustomization.idealZoomImage != 0 ? ZoomSDK.overrideCustomization.guidanceCustomization.imageCustomization.idealZoomImage : ZoomSDK.currentCustomization.guidanceCustomization.imageCustomization.idealZoomImage;
        } else if (ZoomSDK.currentCustomization.guidanceCustomization.retryScreenIdealZoomImage != 0) {
            idealZoomImage = ZoomSDK.hasOverrideCustomization() && ZoomSDK.overrideCustomization.guidanceCustomization.retryScreenIdealZoomImage != 0 ? ZoomSDK.overrideCustomization.guidanceCustomization.retryScreenIdealZoomImage : ZoomSDK.currentCustomization.guidanceCustomization.retryScreenIdealZoomImage;
        } else {
            idealZoomImage = R.drawable.zoom_internal_ideal;
            // As with the camera image, an app drawable named zoom_ideal replaces the built-in
            // fallback when it exists.
            final int override = parent.getResources().getIdentifier("zoom_ideal", "drawable", parent.getPackageName());
            if (override != 0) {
                idealZoomImage = override;
            }
        }
        return idealZoomImage;
    }

    /**
     * COLORS
     */

    static int resolveColor(Context parent, int backgroundColor) {
        // Literal colors pass through unchanged and resource ids are replaced by their color
        // value, so callers always get an ARGB int.
        int resolvedBackgroundColor = backgroundColor;
        switch (resolveColorSource(parent, backgroundColor)) {
            case RESOURCE:
                resolvedBackgroundColor = ContextCompat.getColor(parent, backgroundColor);
                break;
        }
        return resolvedBackgroundColor;
    }

    static int resolveAlpha(Context parent, int color) {
        // Starts fully opaque; resource drawables of types not handled below keep 255.
        int resolvedAlpha = 0xFF;
        switch (resolveColorSource(parent, color)) {
            case RESOURCE:
                final Drawable drawable = ContextCompat.getDrawable(parent, color);
                if (drawable != null) {
                    if (drawable instanceof ShapeDrawable) {
                        resolvedAlpha = ((ShapeDrawable) drawable).getPaint().getAlpha();
                    } else if (drawable instanceof GradientDrawable) {
                        // GradientDrawable.getColors needs API level N. On those versions the
                        // result is the integer mean of the gradient colors' alphas, with each
                        // color resolved as a resource or a literal. For example, alphas 255 and
                        // 128 give 383 / 2 = 191.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            int[] colors = ((GradientDrawable) drawable).getColors();
                            // With no color array the alpha stays at 255.
                            if (colors != null) {
                                int averageAlpha = 0;
                                for (int i = 0; i < colors.length; ++i) {
                                    switch (resolveColorSource(parent, colors[i])) {
                                        case RESOURCE:
                                            averageAlpha += (ContextCompat.getColor(parent, colors[i]) >> 24) & 0xff;
                                            break;
                                        case COLOR:
                                            averageAlpha += (colors[i] >> 24) & 0xff;
                                    }
                                }
                                resolvedAlpha = averageAlpha / colors.length;
                            }
                        } else {
                            // Before N the gradient's colors cannot be read, so the alpha of the
                            // default frame background color is used instead.
                            resolvedAlpha = (getDefaultBackgroundColor(parent) >> 24) & 0xff;
                        }
                    } else if (drawable instanceof ColorDrawable) {
                        resolvedAlpha = ((ColorDrawable) drawable).getAlpha();
                    }
                } else {
                    // When there is no drawable, the alpha is the top byte of the resource's
                    // color.
                    resolvedAlpha = (ContextCompat.getColor(parent, color) >> 24) & 0xff;
                }
                break;
            case COLOR:
                // Shifting and then masking yields 0 to 255 even for negative ints; for example,
                // 0x80FFFFFF gives 0x80, which is 128.
                resolvedAlpha = (color >> 24) & 0xff;
                break;
        }
        return resolvedAlpha;
    }

    static int getBackgroundAlpha(Context parent) {
        int backgroundAlpha;
        // forceOpaqueBackground skips the color lookup entirely and reports 255.
        if (ZoomSDK.currentCustomization.forceOpaqueBackground) {
            backgroundAlpha = 255;
        } else {
            backgroundAlpha = resolveAlpha(parent, ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.guidanceCustomization.backgroundColors);
        }
        return backgroundAlpha;
    }

    static int getSelectionBackgroundAlpha(Context parent) {
        int backgroundAlpha;
        if (ZoomSDK.currentCustomization.forceOpaqueBackground) {
            backgroundAlpha = 255;
        } else {
            // Applies the same rule to the ID-scan selection screen's background setting.
            backgroundAlpha = resolveAlpha(parent, ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.idScanCustomization.selectionScreenBackgroundColors);
        }
        return backgroundAlpha;
    }

    static void applyStrokeAndRadius(Context parent, TextView view, Drawable drawable, int color, int strokeWidth, double cornerRadius) {
        // Only a GradientDrawable is changed; other drawables are left untouched. The color source
        // is tested with the view's context, while the color value is read through parent.
        switch (resolveColorSource(view.getContext(), color)) {
            case RESOURCE:
                if (drawable instanceof GradientDrawable) {
                    final GradientDrawable backgroundDrawable = (GradientDrawable) drawable;
                    backgroundDrawable.setStroke(strokeWidth, ContextCompat.getColor(parent, color));
                    // The stroke width goes to setStroke in pixels as given, and the radius is
                    // narrowed from double to float.
                    backgroundDrawable.setCornerRadius((float) cornerRadius);
                }
                break;
            case COLOR:
                if (drawable instanceof GradientDrawable) {
                    final GradientDrawable backgroundDrawable = (GradientDrawable) drawable;
                    backgroundDrawable.setStroke(strokeWidth, color);
                    backgroundDrawable.setCornerRadius((float) cornerRadius);
                }
                break;
        }
    }

    static void applyButtonStrokeAndRadius(Context parent, Button button, Drawable drawable, int color, int strokeWidth, double cornerRadius) {
        // Behaves the same as applyStrokeAndRadius, but takes a Button instead of a TextView.
        switch (resolveColorSource(button.getContext(), color)) {
            case RESOURCE:
                if (drawable instanceof GradientDrawable) {
                    final GradientDrawable backgroundDrawable = (GradientDrawable) drawable;
                    backgroundDrawable.setStroke(strokeWidth, ContextCompat.getColor(parent, color));
                    backgroundDrawable.setCornerRadius((float) cornerRadius);
                }
                break;
            case COLOR:
                if (drawable instanceof GradientDrawable) {
                    final GradientDrawable backgroundDrawable = (GradientDrawable) drawable;
                    backgroundDrawable.setStroke(strokeWidth, color);
                    backgroundDrawable.setCornerRadius((float) cornerRadius);
                }
                break;
        }
    }

    /**
     * Works like createTintedDrawable but sets the result on the view. Opacity is forced only on
     * shape, gradient and color drawables; other drawable types are set with their own alpha.
     */
    private static void applyBackground(View view, int color) {
        switch (resolveColorSource(view.getContext(), color)) {
            case RESOURCE:
                if (ContextCompat.getDrawable(view.getContext(), color) != null) {
                    // mutate keeps these alpha and color changes from reaching other views that
                    // load the same resource.
                    Drawable frameDrawable = ContextCompat.getDrawable(view.getContext(), color).mutate();
                    if (frameDrawable instanceof ShapeDrawable) {
                        ((ShapeDrawable) frameDrawable).getPaint().setAlpha(0xFF);
                    } else if (frameDrawable instanceof GradientDrawable) {
                        frameDrawable = tintGradientDrawable(view.getContext(), (GradientDrawable) frameDrawable);
                    } else if (frameDrawable instanceof ColorDrawable) {
                        ((ColorDrawable) frameDrawable).setAlpha(0xFF);
                    }
                    view.setBackground(frameDrawable);
                } else {
                    // A resource with no drawable is applied as its color with alpha forced to
                    // 0xFF.
                    int borderColor = 
                        ContextCompat.getColor(view.getContext(), color);
                    view.setBackgroundColor(Color.argb(0xFF, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor)));
                }
                break;
            case COLOR:
                // A literal color also loses its alpha; for example, 0x40FFFFFF is drawn as
                // 0xFFFFFFFF.
                view.setBackgroundColor(Color.argb(0xFF, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    static void applyTintColor(Context parent, TextView view, Drawable drawable, int color) {
        // Replaces the fill color of shape, gradient or color drawables and leaves other types
        // untouched. The view is used only to supply the context for the source test.
        switch (resolveColorSource(view.getContext(), color)) {
            case RESOURCE:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(ContextCompat.getColor(parent, color));
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(ContextCompat.getColor(parent, color));
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(ContextCompat.getColor(parent, color));
                }
                break;
            case COLOR:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(color);
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(color);
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(color);
                }
                break;
        }
    }

    static void applyButtonTint(Context parent, Button button, Drawable drawable, int color) {
        // Behaves like applyTintColor, but reads the color through resolveColor, which repeats the
        // source test using parent's context.
        switch (resolveColorSource(button.getContext(), color)) {
            case RESOURCE:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(resolveColor(parent, color));
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(resolveColor(parent, color));
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(resolveColor(parent, color));
                }
                break;
            case COLOR:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(color);
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(color);
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(color);
                }
                break;
        }
    }

    static void applyPrimaryBackground(View view) {
        // The overlay background keeps the configured alpha, unlike applyBackground, which forces
        // opacity.
        final int backgroundColor = ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.overlayCustomization.backgroundColor;
        switch (resolveColorSource(view.getContext(), backgroundColor)) {
            case RESOURCE:
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
                break;
            case COLOR:
                view.setBackgroundColor(backgroundColor);
                break;
            default:
                view.setBackgroundColor(0);
        }
    }

    static void applyDefaultBackground(View view) {
        // Result screen backgrounds go through applyBackground and are therefore drawn opaque.
        final int backgroundColors = ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.resultScreenCustomization.backgroundColors;
        applyBackground(view, backgroundColors);
    }

    static void applySelectionBackground(View view) {
        // The ID-scan selection background is also drawn opaque through applyBackground; its
        // configured alpha is reported by getSelectionBackgroundAlpha.
        final int backgroundColors = ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.idScanCustomization.selectionScreenBackgroundColors;
        applyBackground(view, backgroundColors);
    }

    static void applyButtonBackground(Button button, int colorResource) {
        switch (resolveColorSource(button.getContext(), colorResource)) {
            case RESOURCE:
                // A resource is loaded as a drawable, so both color and drawable resources work. A
                // literal color replaces the background with a plain color of that value, alpha
                // included.
                button.setBackground(ContextCompat.getDrawable(button.getContext(), colorResource));
                break;
            case COLOR:
                button.setBackgroundColor(colorResource);
                break;
        }
    }

    static void applyForegroundColor(TextView view) {
        // The text color comes from the override-or-current guidance foreground setting.
        final int foregroundColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.foregroundColor;
        switch (resolveColorSource(view.getContext(), foregroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), foregroundColor));
                break;
            case COLOR:
                view.setTextColor(foregroundColor);
                break;
        }
    }

    static void applyDefaultTextColor(TextView view) {
        // The text color comes from the override-or-current result screen foreground setting.
        final int defaultForegroundColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).resultScreenCustomization.foregroundColor;
        switch (resolveColorSource(view.getContext(), defaultForegroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), defaultForegroundColor));
                break;
            case COLOR:
                view.setTextColor(defaultForegroundColor);
                break;
        }
    }

    static void applySelectionForegroundColor(TextView view) {
        // The text color comes from the override-or-current ID-scan selection screen setting.
        final int foregroundColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).idScanCustomization.selectionScreenForegroundColor;
        switch (resolveColorSource(view.getContext(), foregroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), foregroundColor));
                break;
            case COLOR:
                view.setTextColor(foregroundColor);
                break;
        }
    }

    static void applyForegroundTint(Context parent, Drawable drawable) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its color with the foreground
        // color.
        drawable.setColorFilter(resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.foregroundColor), PorterDuff.Mode.SRC_IN);
    }

    static void applyProgressTrackColor(ProgressBar bar, Drawable drawable) {
        // Precondition: the drawable must be a GradientDrawable, or the casts below throw
        // ClassCastException.
        final int uploadProgressTrackColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).resultScreenCustomization.uploadProgressTrackColor;
        switch (resolveColorSource(bar.getContext(), uploadProgressTrackColor)) {
            case RESOURCE:
                ((GradientDrawable) drawable).setColor(ContextCompat.getColor(bar.getContext(), uploadProgressTrackColor));
                break;
            case COLOR:
                ((GradientDrawable) drawable).setColor(uploadProgressTrackColor);
                break;
        }
    }

    static void applyProgressFillColors(ProgressBar bar, Drawable fillDrawable, Drawable glowDrawable) {
        // Both drawables must be GradientDrawable instances. The glow is the fill color at half of
        // its own alpha.
        final int uploadProgressFillColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).resultScreenCustomization.uploadProgressFillColor;
        switch (resolveColorSource(bar.getContext(), uploadProgressFillColor)) {
            case RESOURCE:
                ((GradientDrawable) fillDrawable).setColor(ContextCompat.getColor(bar.getContext(), uploadProgressFillColor));
                // For example, a fill of 0xFF00AA00 gives a glow alpha of round(255 * 0.5) = 128,
                // so the glow is 0x8000AA00.
                int fillGlowColor = withAlpha(ContextCompat.getColor(bar.getContext(), uploadProgressFillColor), 0.5f);
                ((GradientDrawable) glowDrawable).setColor(fillGlowColor);
                break;
            case COLOR:
                ((GradientDrawable) fillDrawable).setColor(uploadProgressFillColor);
                // fillGlowColor is declared in the RESOURCE case but is scoped to the whole
                // switch, so it is assigned here before it is used.
                fillGlowColor = ZoomStyles.withAlpha(uploadProgressFillColor, 0.5f);
                ((GradientDrawable) glowDrawable).setColor(fillGlowColor);
                break;
        }
    }

    static void applyActivityIndicatorColor(ColorableIndicator indicator, IndicatorView indicatorView) {
        // The indicator color comes from the override-or-current result screen setting.
        final int activityIndicatorColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).resultScreenCustomization.activityIndicatorColor;
        switch (resolveColorSource(indicatorView.getContext(), activityIndicatorColor)) {
            case RESOURCE:
                indicator.setColor(ContextCompat.getColor(indicatorView.getContext(), activityIndicatorColor));
                break;
            case COLOR:
                indicator.setColor(activityIndicatorColor);
                break;
        }
    }

    static void applyDefaultBackgroundResource(View view) {
        // Resource ids are passed to setBackgroundResource, so the view receives the drawable
        // itself rather than a color. A literal color is used with its own alpha.
        final int backgroundColors = ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.guidanceCustomization.backgroundColors;
        switch (resolveColorSource(view.getContext(), backgroundColors)) {
            case RESOURCE:
                view.setBackgroundResource(backgroundColors);
                break;
            case COLOR:
                view.setBackgroundColor(backgroundColors);
                break;
            default:
                view.setBackgroundColor(0);
        }
    }

    static void applyBackgroundResource(View view) {
        // Applies the frame background the same way: a resource becomes the background drawable,
        // and a literal becomes a color background.
        final int backgroundColor = ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.frameCustomization.backgroundColor;
        switch (resolveColorSource(view.getContext(), backgroundColor)) {
            case RESOURCE:
                view.setBackgroundResource(backgroundColor);
                break;
            case COLOR:
                view.setBackgroundColor(backgroundColor);
                break;
        }
    }

    public static int withAlpha(final int baseColor, final float alpha) {
        // Scales the existing alpha rather than replacing it, and keeps the other channels. For
        // example, alpha 200 with 0.5 gives 100.
        return Color.argb(Math.round(Color.alpha(baseColor) * alpha), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
    }

    static int getReadyHeaderTextColor(Context parent) {
        int readyHeaderTextColor = resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.readyScreenHeaderTextColor);
        // Only a zero value (Color.TRANSPARENT) falls back to the foreground color, so 0 works as
        // unset. A color with alpha 0 but nonzero RGB is kept.
        if (readyHeaderTextColor == Color.TRANSPARENT) {
            readyHeaderTextColor = resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.foregroundColor);
        }
        return readyHeaderTextColor;
    }

    static int getReadySubtextColor(Context parent) {
        // Uses the same zero-means-unset fallback to the foreground color as the ready screen
        // header.
        int readySubtextColor = resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.readyScreenSubtextTextColor);
        if (readySubtextColor == Color.TRANSPARENT) {
            readySubtextColor = resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.foregroundColor);
        }
        return readySubtextColor;
    }

    static int getCaptureBackgroundColor(Context parent) {
        // forceWhiteBackground replaces the capture screen color with opaque white.
        return resolveColor(parent, ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.idScanCustomization.captureScreenBackgroundColor);
    }

    static int getCaptureFrameStrokeColor(Context parent) {
        // The frame stroke color prefers the override customization.
        return resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).idScanCustomization.captureFrameStrokeColor);
    }

    static void applyCaptureFocusMessageColor(TextView view) {
        // Resolved as a resource or literal and set directly as the text color, alpha included.
        final int captureScreenFocusMessageTextColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).idScanCustomization.captureScreenFocusMessageTextColor;
        switch (resolveColorSource(view.getContext(), captureScreenFocusMessageTextColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), captureScreenFocusMessageTextColor));
                break;
            case COLOR:
                view.setTextColor(captureScreenFocusMessageTextColor);
                break;
        }
    }

    static void applyCaptureForegroundColor(TextView view) {
        final int captureScreenForegroundColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).idScanCustomization.captureScreenForegroundColor;
        switch (resolveColorSource(view.getContext(), captureScreenForegroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), captureScreenForegroundColor));
                break;
            case COLOR:
                view.setTextColor(captureScreenForegroundColor);
                break;
        }
    }

    static int getRetryOvalStrokeColor(Context parent) {
        // The oval stroke color prefers the override customization.
        return resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.retryScreenOvalStrokeColor);
    }

    static int getRetryHeaderTextColor(Context parent) {
        // A zero result falls back to the guidance foreground color.
        int retryHeaderTextColor = resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.retryScreenHeaderTextColor);
        if (retryHeaderTextColor == Color.TRANSPARENT) {
            retryHeaderTextColor = resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.foregroundColor);
        }
        return retryHeaderTextColor;
    }

    static int getRetrySubtextColor(Context mContext) {
        // Applies the same zero fallback for the retry screen subtext.
        int retrySubtextColor = resolveColor(mContext, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.retryScreenSubtextTextColor);
        if (retrySubtextColor == Color.TRANSPARENT) {
            retrySubtextColor = resolveColor(mContext, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.foregroundColor);
        }
        return retrySubtextColor;
    }

    static void applyReviewForegroundColor(TextView view) {
        // The text color comes from the override-or-current ID-scan review screen setting.
        final int reviewScreenForegroundColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).idScanCustomization.reviewScreenForegroundColor;
        switch (resolveColorSource(view.getContext(), reviewScreenForegroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), reviewScreenForegroundColor));
                break;
            case COLOR:
                view.setTextColor(reviewScreenForegroundColor);
                break;
        }
    }

    static int getRetryImageBorderColor(Context parent) {
        // The image border color prefers the override customization.
        return resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.retryScreenImageBorderColor);
    }

    static int getDefaultBackgroundColor(Context parent) {
        // forceOpaqueBackground keeps the frame background's RGB but sets alpha to 0xFF; otherwise
        // the resolved color is returned with its own alpha.
        final int backgroundColor = ZoomSDK.forceWhiteBackground ? 0xFFFFFFFF : ZoomSDK.currentCustomization.frameCustomization.backgroundColor;
        if (ZoomSDK.currentCustomization.forceOpaqueBackground) {
            int borderColor = resolveColor(parent, backgroundColor);
            return Color.argb(0xFF, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor));
        }
        return resolveColor(parent, backgroundColor);
    }

    static int getInactiveTorchButtonImage() {
        // Uses the same zero-means-unset precedence as the other image getters.
        return ZoomSDK.hasOverrideCustomization() && ZoomSDK.overrideCustomization.idScanCustomization.inactiveTorchButtonImage != 0 ? ZoomSDK.overrideCustomization.idScanCustomization.inactiveTorchButtonImage : ZoomSDK.currentCustomization.idScanCustomization.inactiveTorchButtonImage;
    }

    static void applyTextColor(TextView view) {
        // The text color comes from the override-or-current feedback setting.
        final int textColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).feedbackCustomization.textColor;
        switch (resolveColorSource(view.getContext(), textColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), textColor));
                break;
            case COLOR:
                view.setTextColor(textColor);
                break;
        }
    }

    /**
     * CIRCUTRY
     */

    // A value that resolves as a resource id is treated as a resource, anything else as a literal color.
    private static ColorSource resolveColorSource(Context context, int colorCode) {
        // With resolveRefs true, a reference chain counts as a resource when it resolves, and an
        // unknown id throws NotFoundException, which is caught below. The classification rests
        // only on whether this lookup succeeds, so any int equal to an existing resource id is
        // read as that resource.
        final TypedValue value = new TypedValue();
        try {
            context.getResources().getValue(colorCode, value, true);
            return ColorSource.RESOURCE;
        } catch (Exception e) {
            return ColorSource.COLOR;
        }
    }

    static int getReadyOvalFillColor(Context parent) {
        // The oval fill color prefers the override customization.
        return resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).guidanceCustomization.readyScreenOvalFillColor);
    }

    static int getBorderColor(Context parent) {
        // The frame border color prefers the override customization.
        return resolveColor(parent, (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).frameCustomization.borderColor);
    }

    static int getFrameStrokeColor(Context parent) {
        int frameStrokeColor = (ZoomSDK.hasOverrideCustomization() ? ZoomSDK.overrideCustomization : ZoomSDK.currentCustomization).ovalCustomization.strokeColor;
        // The opaque flag is read from the current customization, even when the color comes from
        // the override.
        if (ZoomSDK.currentCustomization.forceOpaqueOvalStroke) {
            final int borderColor = resolveColor(parent, frameStrokeColor);
            frameStrokeColor = Color.argb(0xFF, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor));
        } else {
            frameStrokeColor = resolveColor(parent, frameStrokeColor);
        }
        return frameStrokeColor;
    }

    /**
     * Called by createTintedDrawable and applyBackground. It changes the passed drawable in place
     * and returns that same instance.
     */
    private static GradientDrawable tintGradientDrawable(Context parent, GradientDrawable frameDrawable) {
        // Forces every color of the gradient to full opacity. A solid fill has no gradient colors
        // and keeps its color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            int[] originalColors = frameDrawable.getColors();
            int[] tintSafeColorList = originalColors;
            if (originalColors != null) {
                for (int i = 0; i < tintSafeColorList.length; ++i) {
                    // Each entry is resolved as a resource or a literal before its alpha is forced
                    // to 0xFF.
                    switch (resolveColorSource(parent, tintSafeColorList[i])) {
                        case RESOURCE:
                            // The RESOURCE case has no break and falls into COLOR, which forces
                            // alpha again on the already opaque color, so the result is unchanged.
                            int borderColor = ContextCompat.getColor(parent, tintSafeColorList[i]);
                            tintSafeColorList[i] = Color.argb(0xFF, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor));
                        case COLOR:
                            borderColor = tintSafeColorList[i];
                            tintSafeColorList[i] = Color.argb(0xFF, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor));
                            break;
                    }
                }
                frameDrawable.setColors(tintSafeColorList);
            }
        } else {
            // Before N the gradient becomes a solid fill of the default frame background color,
            // made opaque, and its own colors are discarded.
            int backgroundColor = getDefaultBackgroundColor(parent);
            backgroundColor = Color.argb(0xFF, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
            frameDrawable.setColor(backgroundColor);
        }
        return frameDrawable;
    }

    static void applyGradientColor(Context parent, Drawable gradient, int color) {
        // Only GradientDrawables are colored, and setColor turns any gradient into a single solid
        // fill.
        switch (resolveColorSource(parent, color)) {
            case RESOURCE:
                if (gradient instanceof GradientDrawable) {
                    ((GradientDrawable) gradient).setColor(ContextCompat.getColor(parent, color));
                }
                break;
            case COLOR:
                if (gradient instanceof GradientDrawable) {
                    ((GradientDrawable) gradient).setColor(color);
                }
                break;
        }
    }
    
    static void setHtmlText(TextView view, String html) {
        // Before N, plain newlines are turned into <br /> tags so they survive HTML parsing, which
        // treats them as whitespace. On N and later the string is parsed in compact mode without
        // that conversion.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            view.setText(Html.fromHtml(html.replace("\n", "<br />")));
        }
    }
}
