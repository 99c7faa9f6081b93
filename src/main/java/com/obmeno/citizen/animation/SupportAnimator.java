package com.obmeno.citizen.animation;

import android.view.animation.Interpolator;

/**
 * A circular reveal animation (see ViewAnimationUtils) that can be played backwards.
 */
public abstract class SupportAnimator {
    private final RevealAnimator mTarget;

    public SupportAnimator(RevealAnimator target) {
        mTarget = target;
    }

    public abstract boolean isNativeAnimator();

    public abstract Object get();

    public abstract void start();

    public abstract void setDuration(int duration);

    public abstract void setInterpolator(Interpolator interpolator);

    public abstract void addListener(AnimatorListener listener);

    public abstract boolean isRunning();

    public abstract void cancel();

    public abstract void end();

    public abstract void setupStartValues();

    public abstract void setupEndValues();

    /**
     * A new animator for the same circle, from the end radius back to the start radius (so a
     * reveal becomes a hide). Duration, interpolator and listeners are not carried over.
     */
    public SupportAnimator reverse() {
        return mTarget.reverse();
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
