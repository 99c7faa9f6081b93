/*
 * Stand-in for com.daimajia.swipe.SimpleSwipeListener, which no registry here serves: a
 * SwipeListener that does nothing, to override in part.
 */
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
