/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout), which no registry here serves.
 * Only the members the app calls, plus open/close for the stand-in BaseSwipeAdapter.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child (the surface) can be dragged to the left to show the first child (the
 * bottom view, e.g. a delete button) lying under its right edge. A tap on a closed row is a click.
 */
public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean rightSwipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    /**
     * Whether the bottom view on the right can be swiped open; turning it off closes the row.
     */
    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
        if (!enabled) {
            close(false);
        }
    }

    public boolean isOpened() {
        return open;
    }

    public void open(boolean smooth) {
        moveTo(true, smooth);
    }

    public void close(boolean smooth) {
        moveTo(false, smooth);
    }

    private View surface() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void moveTo(boolean toOpen, boolean smooth) {
        View surface = surface();
        if (surface != null) {
            float target = toOpen ? -bottomWidth() : 0;
            if (smooth) {
                surface.animate().translationX(target).setDuration(200).start();
            } else {
                surface.animate().cancel();
                surface.setTranslationX(target);
            }
        }
        if (open != toOpen) {
            open = toOpen;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (toOpen) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!rightSwipeEnabled || surface() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                if (surface() != null) {
                    startTranslation = surface().getTranslationX();
                }
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && rightSwipeEnabled && surface() != null
                    && Math.abs(event.getX() - downX) > touchSlop) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                super.onTouchEvent(event);
                return true;
            }
        }
        // The surface is dragged only to the left, held between minus the bottom view's width and
        // zero, unlike the library's SwipeLayout, which can also take drags from its left, top and
        // bottom edges.
        float translation = Math.max(-bottomWidth(), Math.min(0, startTranslation + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                surface().setTranslationX(translation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Released past half the bottom view, the row opens; otherwise it closes.
                moveTo(translation < -bottomWidth() / 2f, true);
                break;
        }
        return true;
    }

    /**
     * Only onOpen and onClose are declared here, while the library's SwipeListener also declares
     * onStartOpen, onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }
}
