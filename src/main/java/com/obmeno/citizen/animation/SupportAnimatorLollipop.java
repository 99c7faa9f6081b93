/*
 * Adapts a platform Animator to the SupportAnimator interface. It holds the animator only through
 * a weak reference, so the animator can be garbage collected once nothing else references it.
 * Every method first fetches the animator and does nothing if it is gone. In that case get returns
 * null and isRunning returns false.
 */
package com.obmeno.citizen.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

final class SupportAnimatorLollipop extends SupportAnimator {
    WeakReference<Animator> mAnimator;

    SupportAnimatorLollipop(Animator animator, RevealAnimator setCallBack) {
        super(setCallBack);
        this.mAnimator = new WeakReference<>(animator);
    }

    @Override
    public Object get() {
        return mAnimator.get();
    }

    @Override
    public void start() {
        Animator anim = mAnimator.get();
        if (anim != null)
            anim.start();
    }

    @Override
    public void setDuration(int duration) {
        Animator anim = mAnimator.get();
        if (anim != null)
            anim.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        Animator anim = mAnimator.get();
        if (anim != null)
            anim.setInterpolator(interpolator);
    }

    /**
     * Wraps the caller's listener in a platform listener that forwards each of the four events
     * without the Animator argument. A null listener is passed straight through to the animator.
     */
    @Override
    public void addListener(final AnimatorListener listener) {
        Animator anim = mAnimator.get();
        if (anim == null) return;

        if (listener == null)
            anim.addListener(null);
        else
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    listener.onAnimationRepeat();
                }
            });
    }

    @Override
    public boolean isRunning() {
        Animator anim = mAnimator.get();
        return anim != null && anim.isRunning();
    }

    @Override
    public void cancel() {
        Animator anim = mAnimator.get();
        if (anim != null)
            anim.cancel();
    }

    @Override
    public void end() {
        Animator anim = mAnimator.get();
        if (anim != null)
            anim.end();
    }

    @Override
    public void setupStartValues() {
        Animator anim = mAnimator.get();
        if (anim != null)
            anim.setupStartValues();
    }

    @Override
    public void setupEndValues() {
        Animator anim = mAnimator.get();
        if (anim != null)
            anim.setupEndValues();
    }

    /**
     * Always reports true, letting callers tell this wrapper apart from implementations that do
     * not wrap a platform Animator.
     */
    @Override
    public boolean isNativeAnimator() {
        return true;
    }
}
