// Stand-in for rd pageindicatorview: how the selection moves between dots (this plain indicator just redraws).
package com.rd.animation.type;

public enum AnimationType {
    WORM
}
