// Stand-in for wajahatkarim3 easyflipview: a FrameLayout holding a back side (first child) and a front side
// (second child); it shows the front, and flipTheView() turns it over with a rotation to show the other side.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private static final long HALF_FLIP_MILLIS = 200;
    private boolean frontShown = true;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        frontShown = !frontShown;
        animate().cancel();
        animate().rotationY(90f).setDuration(HALF_FLIP_MILLIS).withEndAction(() -> {
            showSide();
            setRotationY(-90f);
            animate().rotationY(0f).setDuration(HALF_FLIP_MILLIS).start();
        }).start();
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(frontShown ? View.INVISIBLE : View.VISIBLE);
        getChildAt(1).setVisibility(frontShown ? View.VISIBLE : View.INVISIBLE);
    }
}
