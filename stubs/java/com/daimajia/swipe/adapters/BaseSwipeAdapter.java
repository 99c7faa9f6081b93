/*
 * Stand-in for com.daimajia.swipe.adapters.BaseSwipeAdapter, which no registry here serves.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * List adapter over rows holding a SwipeLayout. Subclasses build a row in generateView and fill it
 * in fillValues; this class remembers which positions are swiped open, so a recycled row shows
 * its new position's state, and opening one row closes the others.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {
    private final Set<Integer> openPositions = new HashSet<>();
    private final Map<SwipeLayout, Integer> boundPositions = new WeakHashMap<>();

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : generateView(position, parent);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        if (swipeLayout != null) {
            if (!boundPositions.containsKey(swipeLayout)) {
                swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        Integer opened = boundPositions.get(layout);
                        for (SwipeLayout other : new ArrayList<>(boundPositions.keySet())) {
                            if (other != layout) {
                                other.close(true);
                            }
                        }
                        // At most one row stays open here, as in the library adapter's default
                        // single mode; the library's adapter can also be set to a multiple mode
                        // through setMode, which this stub lacks.
                        openPositions.clear();
                        openPositions.add(opened);
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                        openPositions.remove(boundPositions.get(layout));
                    }
                });
            }
            boundPositions.put(swipeLayout, position);
            if (openPositions.contains(position)) {
                swipeLayout.open(false);
            } else {
                swipeLayout.close(false);
            }
        }
        fillValues(position, view);
        return view;
    }

    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    public void closeItem(int position) {
        openPositions.remove(position);
        for (SwipeLayout layout : new ArrayList<>(boundPositions.keySet())) {
            Integer bound = boundPositions.get(layout);
            if (bound != null && bound == position) {
                layout.close(true);
            }
        }
    }
}
