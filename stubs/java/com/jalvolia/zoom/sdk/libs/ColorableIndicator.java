// Stand-in for the identity-verification vendor SDK (face scan): an activity indicator whose color can be set.
package com.jalvolia.zoom.sdk.libs;

public interface ColorableIndicator {

    void setColor(int color);
}
