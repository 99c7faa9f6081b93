/*
 * Backs an expandable list of topics and their subtopics, with a name filter over the top-level
 * topics. The constructor keeps the list it is given as the displayed list and copies it once as
 * the full set. filterData clears and refills the displayed list from that copy, so the caller's
 * list object changes with each filter. Group and child rows share the item_topic layout and
 * differ in indentation and typeface.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerSubTopic;
import com.obmeno.citizen.network.result.InnerTopic;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<InnerTopic> mTopicList;
    /**
     * Snapshot taken at construction; later changes to the caller's list are not reflected here,
     * and filterData always starts from it.
     */
    private List<InnerTopic> mOrigTopicList;

    public TopicAdapter(Context context, List<InnerTopic> topicList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        mTopicList = topicList;
        mOrigTopicList = new ArrayList<>();
        mOrigTopicList.addAll(topicList);
    }

    /**
     * Subtopics come straight from the displayed topic, so after filterData the positions refer to
     * the filtered list.
     */
    @Override
    public InnerSubTopic getChild(int groupPosition, int childPosition) {
        return mTopicList.get(groupPosition).getSubtopics().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Child setup runs only on inflation: the menu icon and progress bar are hidden and
            // the padding view is shown to indent the row. A recycled view keeps this only while
            // it comes back to the same kind of row.
            convertView = mInflater.inflate(R.layout.item_topic, null);
            ViewHolder viewHolder = ViewHolder.create((LinearLayout)convertView);
            convertView.findViewById(R.id.ivMenuIcon).setVisibility(View.GONE);
            viewHolder.paddingView.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder)convertView.getTag();

        InnerSubTopic subTopic = getChild(groupPosition,childPosition);
        holder.tvTopicName.setText(subTopic.getName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mTopicList.get(groupPosition).getSubtopics().size();
    }

    @Override
    public InnerTopic getGroup(int groupPosition) {
        return mTopicList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mTopicList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_topic, null);
            ViewHolder viewHolder = ViewHolder.create((LinearLayout)convertView);
            convertView.findViewById(R.id.ivMenuIcon).setVisibility(View.GONE);
            UMApp umApp = UMApp.getApp();
            // Groups get typeface index 3 and no padding view, set once when the row is inflated.
            viewHolder.tvTopicName.setTypeface(umApp.getTypeface(3));
            viewHolder.paddingView.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder)convertView.getTag();
        InnerTopic mainTopic = getGroup(groupPosition);
        holder.tvTopicName.setText(mainTopic.getName());
        return convertView;
    }

    /**
     * Group and child ids are positions, which move when filterData changes the list.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Matches top-level topic names without regard to case, and a matching topic keeps all its
     * subtopics. For example, "WA" becomes "wa", which keeps "Water Supply" and drops "Roads". An
     * empty query restores every topic, and the query must not be null.
     */
    public void filterData(String query){
        query = query.toLowerCase();
        mTopicList.clear();
        if(query.isEmpty()){
            mTopicList.addAll(mOrigTopicList);
        } else {
            for(InnerTopic item : mOrigTopicList){
                if(item.getName().toLowerCase().contains(query)){
                    mTopicList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the three views bound for each row; create looks them up under the given root.
     */
    private static class ViewHolder{
        public final TypefaceTextView tvTopicName;
        public final View paddingView;
        public final ProgressBar progressBar;

        private ViewHolder(TypefaceTextView tvTopicName, View paddingView, ProgressBar progressBar) {
            this.tvTopicName = tvTopicName;
            this.paddingView = paddingView;
            this.progressBar = progressBar;
        }

        public static ViewHolder create(LinearLayout linearLayoutRoot){
            TypefaceTextView tvTopicName = linearLayoutRoot.findViewById(R.id.tvTopicName);
            View paddingView = linearLayoutRoot.findViewById(R.id.paddingView);
            ProgressBar progressBar = linearLayoutRoot.findViewById(R.id.progressBar);
            return new ViewHolder(tvTopicName,paddingView,progressBar);
        }
    }
}
