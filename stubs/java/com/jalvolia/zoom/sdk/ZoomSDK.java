// Stand-in for the identity-verification vendor SDK (face scan): the SDK's styling state: the current customization and an optional override.
package com.jalvolia.zoom.sdk;

public final class ZoomSDK {

    public static ZoomCustomization currentCustomization = new ZoomCustomization();
    public static ZoomCustomization overrideCustomization;
    public static boolean forceWhiteBackground;

    private ZoomSDK() {
    }

    public static boolean hasOverrideCustomization() {
        return overrideCustomization != null;
    }
}
