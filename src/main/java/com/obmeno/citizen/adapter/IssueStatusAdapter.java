/*
 * Shows a list of issue statuses, one row per status showing only its name. Each new row stores
 * its text view in a holder in the row's tag, so a recycled row is filled again without a lookup.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.model.IssueStatus;

import java.util.ArrayList;
import java.util.List;

public class IssueStatusAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Replaced by the list passed to the constructor, which is kept as given.
     */
    private List<IssueStatus> mIssueStatusList = new ArrayList<>();

    public IssueStatusAdapter(final Context context, final List<IssueStatus> issueStatusList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mIssueStatusList = issueStatusList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called on it.
        if (mIssueStatusList == null) return 0;
        return mIssueStatusList.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns null for every position, so the chosen status has to be read from the caller's
        // list by position.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, final ViewGroup viewGroup) {

        final ViewHolder holder;
        // The text view is looked up only when a row is first inflated. Recycled rows reuse it
        // from the tag.
        if (contentView == null) {
            //inflate the view
            contentView = mInflater.inflate(R.layout.item_issue_status, null);
            holder = new ViewHolder();
            holder.tvStatusName = (TextView) contentView.findViewById(R.id.tvStatusName);
            contentView.setTag(holder);
        } else {
            //get viewHolder from view
            holder = (ViewHolder) contentView.getTag();
        }


        final IssueStatus issueStatus = mIssueStatusList.get(position);

        holder.tvStatusName.setText(issueStatus.getName());

        return contentView;
    }

    private class ViewHolder {
        public TextView tvStatusName;
    }
}
