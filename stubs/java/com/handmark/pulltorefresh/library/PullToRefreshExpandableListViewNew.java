/*
 * Stand-in for the app's PullToRefreshExpandableListViewNew (a local fork of
 * com.handmark.pulltorefresh.library), which no registry here serves.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Pull-to-refresh around an ExpandableListView, which takes the list attributes of the layout
 * (divider, group indicator...).
 */
public class PullToRefreshExpandableListViewNew extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListViewNew(Context context) {
        super(context, null);
    }

    public PullToRefreshExpandableListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandableListView list = new ExpandableListView(context, attrs);
        // The layout's id belongs to this wrapper, not to the list inside it.
        list.setId(View.NO_ID);
        return list;
    }

    public ExpandableListView getExpandableListview() {
        return getRefreshableView();
    }
}
