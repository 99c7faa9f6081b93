/*
 * Stand-in for com.fenchtose.tooltip (Tooltip), which no registry here serves. Only the members
 * the app calls: a content view shown next to an anchor, inside a given root, with a tip pointing
 * at the anchor; a tap anywhere dismisses it.
 */
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Tooltip extends ViewGroup {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final View anchor;
    private final int position;
    private final View content;
    private final Tip tip;
    private final boolean autoAdjust;
    private final boolean debug;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tipPath = new Path();

    private Tooltip(Builder builder) {
        super(builder.context);
        anchor = builder.anchor;
        position = builder.position;
        content = builder.content;
        tip = builder.tip;
        autoAdjust = builder.autoAdjust;
        debug = builder.debug;
        if (tip != null) {
            tipPaint.setColor(tip.color);
        }
        addView(content);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        LayoutParams lp = content.getLayoutParams();
        content.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST), 0, lp.height));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Measured from the root, since this view's own window position includes its animation.
        int[] anchorAt = new int[2];
        int[] rootAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        ((View) getParent()).getLocationInWindow(rootAt);
        int ax = anchorAt[0] - rootAt[0] - getLeft();
        int ay = anchorAt[1] - rootAt[1] - getTop();
        int acx = ax + anchor.getWidth() / 2;
        int acy = ay + anchor.getHeight() / 2;
        int cw = content.getMeasuredWidth();
        int ch = content.getMeasuredHeight();
        int gap = tip == null ? 0 : tip.height;
        int x;
        int y;
        switch (position) {
            case LEFT:
                x = ax - gap - cw;
                y = acy - ch / 2;
                break;
            case TOP:
                x = acx - cw / 2;
                y = ay - gap - ch;
                break;
            case RIGHT:
                x = ax + anchor.getWidth() + gap;
                y = acy - ch / 2;
                break;
            default:
                x = acx - cw / 2;
                y = ay + anchor.getHeight() + gap;
                break;
        }
        if (autoAdjust) {
            x = Math.max(0, Math.min(x, getWidth() - cw));
            y = Math.max(0, Math.min(y, getHeight() - ch));
        }
        content.layout(x, y, x + cw, y + ch);
        setPivotX(acx);
        setPivotY(acy);

        tipPath.reset();
        if (tip != null) {
            float half = tip.width / 2f;
            if (position == LEFT || position == RIGHT) {
                float baseX = position == LEFT ? x + cw : x;
                float apexX = position == LEFT ? baseX + gap : baseX - gap;
                tipPath.moveTo(baseX, acy - half);
                tipPath.lineTo(apexX, acy);
                tipPath.lineTo(baseX, acy + half);
            } else {
                float baseY = position == TOP ? y + ch : y;
                float apexY = position == TOP ? baseY + gap : baseY - gap;
                tipPath.moveTo(acx - half, baseY);
                tipPath.lineTo(acx, apexY);
                tipPath.lineTo(acx + half, baseY);
            }
            tipPath.close();
        }
        if (debug) {
            Log.d("Tooltip", "anchor " + ax + "," + ay + " content " + x + "," + y + " " + cw + "x" + ch);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawPath(tipPath, tipPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub every touch-down dismisses the tooltip, while the library lets the builder
        // turn that off with cancelable(false), which this stub does not offer.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return true;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * The triangle between the content and the anchor.
     */
    public static class Tip {
        final int width;
        final int height;
        final int color;

        public Tip(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int position = BOTTOM;
        private View content;
        private Tip tip;
        private TooltipAnimation animation;
        private boolean autoAdjust;
        private ViewGroup root;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * position: LEFT, TOP, RIGHT or BOTTOM of the anchor.
         */
        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        public Builder animate(TooltipAnimation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * Keeps the content inside the root.
         */
        public Builder autoAdjust(boolean autoAdjust) {
            this.autoAdjust = autoAdjust;
            return this;
        }

        public Builder content(View content) {
            this.content = content;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        public Builder into(ViewGroup root) {
            this.root = root;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            root.addView(tooltip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (animation != null) {
                animation.animateIn(tooltip);
            }
            return tooltip;
        }
    }
}
