/*
 * Stand-in for com.handmark.pulltorefresh.library (Android-PullToRefresh, as forked by the app),
 * which no registry here serves. Only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A scrolling view under a refresh header. Pulling the view down from its top past a threshold,
 * or calling setRefreshing(), shows the header and calls the OnRefreshListener; the owner calls
 * onRefreshComplete() when the new data is in.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final LinearLayout header;
    private final TextView refreshingLabel;
    private final TextView lastUpdatedLabel;
    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);

        header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        int padding = threshold / 4;
        header.setPadding(padding, padding, padding, padding);
        header.addView(new ProgressBar(context), new LayoutParams(threshold / 2, threshold / 2));
        LinearLayout labels = new LinearLayout(context);
        labels.setOrientation(VERTICAL);
        labels.setPadding(padding, 0, 0, 0);
        refreshingLabel = new TextView(context);
        lastUpdatedLabel = new TextView(context);
        lastUpdatedLabel.setVisibility(GONE);
        labels.addView(refreshingLabel);
        labels.addView(lastUpdatedLabel);
        header.addView(labels);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Builds the view that scrolls under the header.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Shows the header and starts a refresh, as a completed pull does.
     */
    public final void setRefreshing() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel.setText(label);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel.setText(label);
        lastUpdatedLabel.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag while the view can't scroll further up is a pull.
                pulling = event.getY() - downY > touchSlop && !refreshableView.canScrollVertically(-1);
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = Math.max(0, event.getY() - downY) / FRICTION;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshableView.setTranslationY(Math.min(distance, threshold * 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                refreshableView.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance >= threshold) {
                    setRefreshing();
                }
                return true;
        }
        return true;
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }
}
