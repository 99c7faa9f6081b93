package com.obmeno.citizen.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Circular reveal of a view behind the SupportAnimator interface.
 */
public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    /**
     * A circle centred at (centerX, centerY) in the view's coordinates that grows (or shrinks)
     * from startRadius to endRadius, showing the view inside it.
     */
    public static SupportAnimator createCircularReveal(final View view, final int centerX, final int centerY,
                                                       final float startRadius, final float endRadius) {
        Animator animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        return new SupportAnimatorLollipop(animator, new RevealAnimator() {
            @Override
            public SupportAnimator reverse() {
                return createCircularReveal(view, centerX, centerY, endRadius, startRadius);
            }
        });
    }
}
