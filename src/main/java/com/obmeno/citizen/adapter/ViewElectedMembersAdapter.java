/*
 * Binds a two-level list of elected members to an expandable list. Each group is a zone name from
 * listIssueCategory, and its children are the InnerElectedMembers stored in mapIssues under that
 * group's position as a string ("0", "1", ...). Group rows show the zone with an expand/collapse
 * arrow. Child rows show a member's contact fields, a thumbnail, an optional ward header and a
 * loading footer whose visibility comes from paging counters in Prefs. A ListLisner hears when the
 * final row is drawn and when a phone icon is tapped, and setIssues swaps the data in place and
 * redraws.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.ShowPhotoActivity;
import com.obmeno.citizen.network.result.InnerElectedMembers;
import com.obmeno.citizen.utils.Prefs;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewElectedMembersAdapter extends BaseExpandableListAdapter {

    private static final SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
    private int imgSize = 0;
    private List<String> listIssueCategory = new ArrayList<>();
    /**
     * Children are keyed by the group's position written as a decimal string, not by the zone
     * name, so group 2's members live under "2" and the keys must line up with the indices of
     * listIssueCategory.
     */
    private HashMap<String, List<InnerElectedMembers>> mapIssues = new HashMap<>();
    private int lastShownIssue = 0;
    private int sortType = 0;

    private boolean isCategoryIconEnable = false;
    private ListLisner listLisner;
    /**
     * Recomputed on every child bind, so it holds the result for whichever child row was drawn
     * most recently.
     */
    private boolean showProgress = false;
    private boolean isMyReport;
    private String reportType;
    private Context mContext;

    /**
     * Keeps the given list and map themselves rather than copies, so setIssues later clears and
     * refills the caller's collections.
     */
    public ViewElectedMembersAdapter(Context context, List<String> listIssueCategory, HashMap<String, List<InnerElectedMembers>> mapIssues, boolean isMyReport, String reportType) {
        mContext = context;
        this.listIssueCategory = listIssueCategory;
        this.mapIssues = mapIssues;
        this.reportType = reportType;
        this.isMyReport = isMyReport;
        sortType = UMApp.getApp().getPrefs().getIssueSortType();
        imgSize = UMApp.convertDipToPixels(55);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        final InnerElectedMembers innerContent;
        // With no groups this is -1, so no group position can match it and neither the last-row
        // callback nor the footer fires.
        int lastItemIndex = listIssueCategory.size() - 1;

        // Fires each time the final child of the final group is bound, including rebinds while
        // scrolling, so the listener can be called more than once for the same page.
        if (listLisner != null && isLastChild && lastItemIndex == groupPosition) {
            listLisner.onLastRowShown();
        }
        lastShownIssue = Math.max(lastShownIssue, groupPosition);
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in its tag; only a fresh inflation looks
        // the views up and stores them.
        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();
            convertView = infalInflater.inflate(R.layout.item_view_elected_member, null);

            holder.tvIssueSubCatLabel = convertView.findViewById(R.id.tvIssueSubCatLabel);
            holder.tvIssueSubCat = convertView
                    .findViewById(R.id.tvIssueSubCat);
            holder.llIssueZoneName = convertView
                    .findViewById(R.id.llIssueZoneName);

            holder.tvTitle = convertView.findViewById(R.id.tvTitle);
            holder.tvDescription = convertView.findViewById(R.id.tvDescription);
            holder.tvAddress = convertView.findViewById(R.id.tvAddress);
            holder.tvZone = convertView.findViewById(R.id.tvZone);
            holder.tvLandmark = convertView.findViewById(R.id.tvLandmark);
            holder.tvArea = convertView.findViewById(R.id.tvArea);
            holder.tvEmail = convertView.findViewById(R.id.tvEmail);
            holder.tvPhoneNumber = convertView.findViewById(R.id.tvPhoneNumber);
            holder.tvDistance = convertView.findViewById(R.id.tvDistance);
            holder.loadingItems = convertView.findViewById(R.id.loadingItems);
            holder.ivContentImage = convertView.findViewById(R.id.ivContentImage);
            holder.ivDirections = convertView.findViewById(R.id.ivDirections);
            holder.ivCall = convertView.findViewById(R.id.ivCall);
            holder.ivPhone = convertView.findViewById(R.id.ivPhone);
            holder.llDescription = convertView.findViewById(R.id.llDescription);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView
                    .getTag();
        }

        // A group with no entry in mapIssues binds nothing, and the inflated or recycled row is
        // returned as is.
        if (getChildrenCount(groupPosition) > 0) {
            innerContent = mapIssues.get(groupPosition + "")
                    .get(childPosition);

            holder.tvTitle.setText(innerContent.getTitle().trim());
            // Each optional field counts null, the literal text "null" and the empty string as
            // absent and hides its view; text of only spaces passes the check and shows blank
            // after trim.
            if (innerContent.getDescription() != null && !innerContent.getDescription().equals("null") && !innerContent.getDescription().equals("")) {
                holder.llDescription.setVisibility(View.VISIBLE);
                holder.tvDescription.setText(innerContent.getDescription().trim());
            } else {
                holder.llDescription.setVisibility(View.GONE);
            }
            if (innerContent.getAddress() != null && !innerContent.getAddress().equals("null") && !innerContent.getAddress().equals("")) {
                holder.tvAddress.setText(innerContent.getAddress().trim());
                holder.tvAddress.setVisibility(View.VISIBLE);
            } else {
                holder.tvAddress.setVisibility(View.GONE);
            }

            if (innerContent.getZoneName() != null && !innerContent.getZoneName().equals("null") && !innerContent.getZoneName().equals("")) {
                // Only the zone name is checked here; a null ward name is left out of the text.
                holder.tvZone.setText(innerContent.getZoneName().trim() + (innerContent.getWardName() != null ? " " + innerContent.getWardName().trim() : ""));
                holder.tvZone.setVisibility(View.VISIBLE);
            } else {
                holder.tvZone.setVisibility(View.GONE);
            }


            if (innerContent.getLandmark() != null && !innerContent.getLandmark().equals("null") && !innerContent.getLandmark().equals("")) {
                holder.tvLandmark.setText(innerContent.getLandmark());
                holder.tvLandmark.setVisibility(View.VISIBLE);
            } else {
                holder.tvLandmark.setVisibility(View.GONE);
            }
            if (innerContent.getArea() != null && !innerContent.getArea().equals("null") && !innerContent.getArea().equals("")) {
                holder.tvArea.setText(innerContent.getArea().trim());
                holder.tvArea.setVisibility(View.VISIBLE);
            } else {
                holder.tvArea.setVisibility(View.GONE);
            }
            if (innerContent.getEmail() != null && !innerContent.getEmail().equals("null") && !innerContent.getEmail().equals("")) {
                holder.tvEmail.setText(innerContent.getEmail().trim());
                holder.tvEmail.setVisibility(View.VISIBLE);
            } else {
                holder.tvEmail.setVisibility(View.GONE);
            }
            // The phone icon follows the number's visibility, so a tap can only reach
            // onPhoneCallClick for a member that has a phone.
            if (innerContent.getPhone() != null && !innerContent.getPhone().equals("null") && !innerContent.getPhone().equals("")) {
                holder.tvPhoneNumber.setText(innerContent.getPhone().trim());
                holder.tvPhoneNumber.setVisibility(View.VISIBLE);
                holder.ivPhone.setVisibility(View.VISIBLE); 
            }else {
                holder.tvPhoneNumber.setVisibility(View.GONE);
                holder.ivPhone.setVisibility(View.GONE);
            }

            if (innerContent.getDistance() != null && !innerContent.getDistance().equals("null") && !innerContent.getDistance().equals("")) {
                // A distance of "2.4" shows as "2.4 km", and the directions icon is shown only
                // when a distance is present.
                holder.tvDistance.setText(innerContent.getDistance().trim()+" km");
                holder.tvDistance.setVisibility(View.VISIBLE);
                holder.ivDirections.setVisibility(View.VISIBLE);
            }else {
                holder.tvDistance.setVisibility(View.GONE);
                holder.ivDirections.setVisibility(View.GONE);
            }
            // The call icon stays hidden for every member in this list.
            holder.ivCall.setVisibility(View.GONE);

            // A thumbnail URL containing "missing_img" means no photo; cancelling any Picasso
            // request still attached to this recycled image view stops an earlier row's download
            // from replacing the placeholder.
            if (innerContent.getImageUrl().getThumb().contains("missing_img")) {
                Picasso.get().cancelRequest(holder.ivContentImage);
                holder.ivContentImage.setImageResource(R.drawable.img_user_place_holder);
            }else {
                // The image is resized to an imgSize square, shows the placeholder while loading
                // and falls back to the same drawable on error.
                RequestCreator creator = Picasso.get().load(innerContent.getImageUrl().getThumb());
                creator.resize(imgSize, imgSize).error(R.drawable.img_user_place_holder).placeholder(R.drawable.img_user_place_holder).into(holder.ivContentImage);
            }

            // Listeners are set again on every bind and capture the current innerContent, so a
            // recycled row acts on the member it now shows.
            holder.ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listLisner != null) {
                        listLisner.onPhoneCallClick(innerContent);
                    }

                }
            });

            holder.ivContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // placeholder images have no full-size photo to show
                    if (innerContent.getImageUrl().getThumb().contains("missing_img")) {
                    }else {
                        // Opens the full photo using the original-size URL rather than the
                        // thumbnail, passed under the "image_url" key.
                        Intent intent = new Intent(mContext, ShowPhotoActivity.class);
                        intent.putExtra("image_url",innerContent.getImageUrl().getOriginal());
                        mContext.startActivity(intent);
                    }


                }
            });

            // Rows flagged as header carry the ward heading above the member; all others hide that
            // block.
            if (innerContent.isHeader()) {
   
                holder.llIssueZoneName.setVisibility(View.VISIBLE);
                // A null or empty ward, or the value "00-Others", is shown as "Other"; any other
                // ward name is shown unchanged.
                String wardName = (innerContent.getWardName() != null && !innerContent.getWardName().isEmpty() && !"00-Others".equals(innerContent.getWardName())) ? innerContent.getWardName() : "Other";
                holder.tvIssueSubCat.setText(wardName);
                holder.tvIssueSubCatLabel.setText(mContext.getString(R.string.ward_));


            } else {
                holder.llIssueZoneName.setVisibility(View.GONE);
            }


            // The footer shows only on the last child of the last group while more pages remain,
            // for example the last row with 5 pages and 3 received.
            showProgress = groupPosition == lastItemIndex && hasMoreItems() && isLastChild;
            holder.loadingItems.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    private int getIndex(int groupPos, int childPos) {
        int totalDateCount = 0;
        for (int i = 0; i < groupPos; i++) {
            totalDateCount += getChildrenCount(i);
        }
        totalDateCount += childPos;

        return totalDateCount + 1;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group without an entry in the map reports zero children instead of failing.
        return mapIssues.get(groupPosition + "") != null ? mapIssues.get(groupPosition + "").size() : 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        return listIssueCategory.get(groupPosition);

    }

    @Override
    public int getGroupCount() {
        return listIssueCategory.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are both 0 and hasStableIds is false, so the list cannot use ids to
        // track rows across data changes.
        return 0;
    }

    @Override
    public InnerElectedMembers getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this expects a list to exist for the group key.
        return mapIssues.get(groupPosition + "").get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(R.layout.item_issue_header, null);
            holder = new ViewHolder();

            holder.tvIssueCatLabel = convertView.findViewById(R.id.tvIssueCatLabel);
            holder.tvIssueCat = convertView
                    .findViewById(R.id.tvIssueCat);
            holder.tfIssueDateCount = convertView
                    .findViewById(R.id.tfIssueDateCount);
            holder.loadingItems = convertView.findViewById(R.id.loadingItems);
            holder.ivArrow = convertView.findViewById(R.id.ivArrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView
                    .getTag();

        }
        // The arrow drawable mirrors the group's current expanded state on every bind, since
        // recycled rows may come from a group in the other state.
        if (isExpanded) {
            holder.ivArrow.setImageResource(R.drawable.arrow_expand);

        } else {
            holder.ivArrow.setImageResource(R.drawable.arrow_collapse);

        }

        // With no groups there is nothing to label, so the header row keeps whatever it already
        // shows.
        if (listIssueCategory.size() > 0) {
            String issueCat = listIssueCategory.get(groupPosition);

            holder.tvIssueCatLabel.setText(mContext.getString(R.string.zone_));
            holder.tvIssueCatLabel.setVisibility(View.VISIBLE);


            holder.tvIssueCat.setText(issueCat);

            // Requires a list in mapIssues for every group position; the count is only used for
            // the text below.
            int subCatCount = mapIssues.get(groupPosition + "").size();

            // The post count text is filled in, but its view is kept hidden.
            holder.tfIssueDateCount.setText("(" + subCatCount + " Post)");
            holder.tfIssueDateCount.setVisibility(View.GONE);

        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder type serves both layouts: group rows fill the category label, category, count,
     * loading view and arrow, while child rows fill the member fields, images, description and
     * loading view.
     */
    private static class ViewHolder {

        private LinearLayout llIssueZoneName;
        public ViewGroup loadingItems;

        public TypefaceTextView tfIssueDateCount;

        TypefaceTextView tvIssueSubCat, tvIssueSubCatLabel, tvIssueCatLabel, tvIssueCat;

        TextView tvTitle, tvDescription,
                tvAddress, tvZone, tvEmail, tvPhoneNumber, tvDistance, tvLandmark, tvArea;

        private ImageView ivArrow, ivContentImage, ivDirections, ivCall, ivPhone;
        LinearLayout llDescription;
    }

    /**
     * The listener may be left unset; every callback site checks for null first.
     */
    public void setListLisner(ListLisner listLisner) {
        this.listLisner = listLisner;
    }

    /**
     * Callbacks from child rows: one when the final row is drawn, one when a phone icon is tapped.
     */
    public interface ListLisner {
        void onLastRowShown();

        void onPhoneCallClick(InnerElectedMembers myContent);
      
    }

    public void resetListSelection() {

    }

    /**
     * Takes group names in the first argument and the position-keyed member map in the second,
     * empties the held collections, copies both in, then redraws; both branches append every name
     * in its original order.
     */
    public void setIssues(List<String> free, HashMap<String, List<InnerElectedMembers>> pay) {
        mapIssues.clear();
        listIssueCategory.clear();

        mapIssues.putAll(pay);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            listIssueCategory.addAll(free);
        else {
            for (int i = 0; i < free.size(); i++) {
                listIssueCategory.add(free.get(i));
            }
        }

        notifyDataSetChanged();

    }

    /**
     * More pages remain only when a page count is known and not yet reached, so 3 of 5 gives true,
     * 5 of 5 gives false, and a count of 0 always gives false.
     */
    private boolean hasMoreItems() {
        Prefs prefs = UMApp.getApp().getPrefs();
        int lastReceivedPage = prefs.getLastReceivedPage();
        int pagesCount = prefs.getPagesCount();
        return pagesCount != 0 && lastReceivedPage < pagesCount;
    }

    /**
     * Reports the footer state from the most recent child bind, not from re-checking the paging
     * counters.
     */
    public boolean isShowingProgress() {
        return showProgress;
    }



}
