/*
 * Stand-in for com.fenchtose.tooltip.TooltipAnimation, which no registry here serves: how a
 * Tooltip appears.
 */
package com.fenchtose.tooltip;

import android.view.View;

public class TooltipAnimation {
    public static final int NONE = 0;
    public static final int FADE = 1;
    public static final int SCALE = 2;
    public static final int SCALE_AND_FADE = 3;

    private final int type;
    private final int duration;

    public TooltipAnimation(int type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    /**
     * Fades and/or grows the view in from the anchor (its pivot).
     */
    void animateIn(View view) {
        boolean fade = type == FADE || type == SCALE_AND_FADE;
        boolean scale = type == SCALE || type == SCALE_AND_FADE;
        if (fade) {
            view.setAlpha(0f);
        }
        if (scale) {
            view.setScaleX(0f);
            view.setScaleY(0f);
        }
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(type == NONE ? 0 : duration).start();
    }
}
