/*
 * Feeds an expandable list of issues grouped by category. Group labels come from listIssueCategory
 * by position, and each group's children come from mapIssues, looked up by the group position
 * written as a string ("0", "1", ...). getGroupView and getChildView inflate each row once, reuse
 * it through a tagged ViewHolder, and then fill in the issue's title, date and thumbnail. Header
 * issues also get a zone, date or ward caption, chosen by the sort type read from prefs. Drawing
 * the last child of the last group tells the endless handler to fetch more, and a loading row
 * shows while prefs report pages still to come. setIssues refills both collections in place and
 * refreshes the list.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Issue;
import com.obmeno.citizen.utils.Prefs;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewReportAdapter extends BaseExpandableListAdapter {

	/**
	 * Formats the caption on header issues when sorting by date (sortType 2); one static instance
	 * serves every row.
	 */
	private static final java.text.SimpleDateFormat	formatter			= new SimpleDateFormat("dd MMMM yyyy");
	private Context									mContext;
	private IEndlessAdapter							lastPageHandler;
	private IUserWiseSortAdapter					userWiseSortPageHandler;
	private IRequestTypeWiseSortAdapter				requestWiseSortPageHandler;
	/**
	 * Group labels by position; its size is the group count.
	 */
	private List<String>							listIssueCategory	= new ArrayList<>();
	private String reportType;
	/**
	 * Children per group, keyed by the decimal string of the group position, so group 2 reads key
	 * "2"; a missing key counts as zero children.
	 */
	private HashMap<String, List<Issue>>			mapIssues			= new HashMap<>();
	private int										lastShownIssue		= 0;
	/**
	 * Selects the header caption: 1 zone, 2 date, 3 ward; getGroupView hides the group label for 0
	 * and 1.
	 */
	private int										sortType			= 0;
	private boolean									isMyReport;

	private boolean									isCategoryIconEnable= false;

	/**
	 * Keeps the given list and map objects themselves, so setIssues later clears and refills these
	 * same collections. sortType is read only here, so a later change in prefs does not reach this
	 * adapter.
	 */
	public ViewReportAdapter(Context mContext, List<String> listIssueCategory, HashMap<String, List<Issue>> mapIssues, boolean isMyReport, String reportType) {
		this.mContext = mContext;
		this.listIssueCategory = listIssueCategory;
		this.mapIssues = mapIssues;
		this.reportType = reportType;
		this.isMyReport = isMyReport;
		this.sortType = UMApp.getApp().getPrefs().getIssueSortType();
	}

	public interface IEndlessAdapter {
		void onLastRowShown();
	}

	public interface IUserWiseSortAdapter {
		void onIssueAuthorClick(Issue issue);
	}

	public interface IRequestTypeWiseSortAdapter {
		void onIssueRequestClick(Issue issue);
	}

	/**
	 * Shared by child and group rows; each layout fills only the fields it has, so a group row's
	 * holder leaves the child fields null and the reverse.
	 */
	private static class ViewHolder {
		private ImageView				ivPhoto;
		private ImageView				ivCategory;
		private ImageView				ivArrow;
		TypefaceTextView				tvPosted;
		TypefaceTextView				tvDesignation;
		TypefaceTextView				tvIssueIndex;
		TypefaceTextView				tvIssueSubCat;
		TypefaceTextView				tvIssueSubCatLabel;
		TypefaceTextView				tfIssueTitle;
		TypefaceTextView				tfIssueDateCount;
		TypefaceTextView				tvIssueCat;
		TypefaceTextView				tvIssueCatLabel;
		TypefaceTextView				tvAuthor;
		private FrameLayout				flPhoto;
		TypefaceTextView				tfDescription;
		private ViewGroup				loadingItems;
		private ImageView				imgVideoIcon;
		private ImageView				imgCommentIcon;
		private LinearLayout			llIssueZoneName;
		private CheckBox				cbSendMail;


	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		// Index of the last group, or -1 when there are no groups.
		final int lastIssue = listIssueCategory.size() - 1;

		// Runs on every bind of that row, including re-binds while scrolling, so the handler may
		// be called more than once for the same page.
		if (lastPageHandler != null && isLastChild && lastIssue == groupPosition) {
			lastPageHandler.onLastRowShown();
		}

		// Highest group position drawn so far.
		lastShownIssue = Math.max(lastShownIssue, groupPosition);
		final ViewHolder holder;
		// Inflate only when the list offers no recycled view; otherwise reuse the holder stored in
		// the tag.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_view_report, null);
			holder.ivPhoto = (ImageView) convertView.findViewById(R.id.ivPhoto);
			holder.ivCategory = (ImageView) convertView.findViewById(R.id.ivCategory);
			holder.tvPosted = (TypefaceTextView) convertView.findViewById(R.id.tvPosted);
			holder.tvIssueSubCatLabel = (TypefaceTextView) convertView.findViewById(R.id.tvIssueSubCatLabel);
			holder.tvIssueSubCat = (TypefaceTextView) convertView.findViewById(R.id.tvIssueSubCat);
			holder.tfIssueTitle = (TypefaceTextView) convertView.findViewById(R.id.tfIssueTitle);
			holder.tvAuthor = (TypefaceTextView) convertView.findViewById(R.id.tvAuthor);
			holder.tvDesignation = (TypefaceTextView) convertView.findViewById(R.id.tvDesignation);
			holder.tfDescription = (TypefaceTextView) convertView.findViewById(R.id.tfDescription);
			holder.tvIssueIndex = (TypefaceTextView) convertView.findViewById(R.id.tvIssueIndex);
			holder.loadingItems = (ViewGroup) convertView.findViewById(R.id.loadingItems);
			holder.imgVideoIcon = (ImageView) convertView.findViewById(R.id.imgVideoIcon);
			holder.imgCommentIcon = (ImageView) convertView.findViewById(R.id.imgCommentIcon);
			holder.llIssueZoneName = (LinearLayout) convertView.findViewById(R.id.llIssueZoneName);
			holder.flPhoto = (FrameLayout) convertView.findViewById(R.id.flPhoto);
			holder.cbSendMail = (CheckBox) convertView.findViewById(R.id.cbSendMail);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Skips binding for groups that have no entry in mapIssues.
		if (getChildrenCount(groupPosition) > 0) {

			holder.flPhoto.setBackgroundResource(UMApp.getApp().getThumbnail());

			final Issue issue = mapIssues.get(groupPosition + "").get(childPosition);

			holder.tvAuthor.setText(issue.getAuthor());
			holder.tfDescription.setMaxLines(1);
			holder.tfDescription.setMinLines(1);

			// The mail checkbox shows only for the "send_mail_reports" type. Recycled rows keep
			// their old state, so every path must set the visibility.
			if (reportType != null) {
				if (reportType.equals("send_mail_reports")) {
					holder.cbSendMail.setVisibility(View.VISIBLE);
				} else {
					holder.cbSendMail.setVisibility(View.GONE);
				}
			} else {
				holder.cbSendMail.setVisibility(View.GONE);
			}

			// Null, empty or whitespace-only descriptions show the placeholder text in the light
			// font.
			if (issue.getDescription() != null && !issue.getDescription().trim().equals("")) {
				holder.tfDescription.setText(issue.getDescription());
				holder.tfDescription.setAssetFromString(mContext.getString(R.string.font_regular));
			} else {
				holder.tfDescription.setText("No Description");
				holder.tfDescription.setAssetFromString(mContext.getString(R.string.font_light));
			}

			holder.imgVideoIcon.setVisibility(issue.isVideoPost() ? View.VISIBLE : View.GONE);

			holder.imgCommentIcon.setVisibility(View.GONE);

			holder.tfIssueTitle.setText(issue.getCategory() + " - " + issue.getSubCategory());
			String date = UMApp.getApp().getStandardDate(issue.getDate(), false);
			holder.tvPosted.setText(date);
			String imageUrl;
			// Video posts show their video thumbnail; other posts show the original image.
			if (issue.isVideoPost()) {// is video not image
				imageUrl = issue.getVideoThumb();
			} else {
				imageUrl = issue.getImageOriginalUrl();
			}
			// Set img with picaso
			Picasso.get().load(imageUrl).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder).into(holder.ivPhoto);

			if (!isCategoryIconEnable) {
				holder.ivCategory.setVisibility(View.GONE);
			}

			// A header issue starts a sub-section. For example, with sortType 1 and zone
			// "00-Others" the caption reads "Other" under the zone label.
			if (issue.isHeader()) {
				holder.llIssueZoneName.setVisibility(View.VISIBLE);

				if (sortType == 1) {
					holder.tvIssueSubCat.setText(!"00-Others".equals(issue.getZoneName()) ? issue.getZoneName() : "Other");
					holder.tvIssueSubCatLabel.setText(mContext.getString(R.string.zone_));
				}
				else if (sortType == 2) {
					holder.tvIssueSubCat.setText(formatter.format(issue.getDate()));
					holder.tvIssueSubCatLabel.setVisibility(View.GONE);
				}
				else if (sortType == 3) {
					holder.tvIssueSubCat.setText(!"00-Others".equals(issue.getWardName()) ? issue.getWardName() : "Other");
					holder.tvIssueSubCatLabel.setText(mContext.getString(R.string.ward_));
				}
			} else {
				holder.llIssueZoneName.setVisibility(View.GONE);
			}

			// True only for the last child of the last group while more pages remain. It is kept
			// in a field so isShowingProgress reports the most recently bound row.
			showProgress = groupPosition == lastIssue && hasMoreItems() && isLastChild;
			holder.loadingItems.setVisibility(showProgress ? View.VISIBLE : View.GONE);

			// Listeners are set again on each bind so a recycled row reports the issue it now
			// shows, not an earlier one.
			holder.tvAuthor.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (userWiseSortPageHandler != null) {
						userWiseSortPageHandler.onIssueAuthorClick(issue);
					}
				}
			});

			holder.tfIssueTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (requestWiseSortPageHandler != null) {
						requestWiseSortPageHandler.onIssueRequestClick(issue);
					}
				}
			});

			// Running 1-based number across all groups, followed by a dot, e.g. "4.".
			StringBuffer index = new StringBuffer("").append(getIndex(groupPosition, childPosition)).append(".");
			holder.tvIssueIndex.setText(index.toString());

			 {
				holder.tvAuthor.setVisibility(View.GONE);
				holder.tfDescription.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Counts the children of all earlier groups, then adds childPosition + 1. With groups of 3 and
	 * 2 children, group 1 child 0 gives 3 + 0 + 1 = 4.
	 */
	private int getIndex(int groupPosition, int childPosition) {

		int index = 0;
		for (int i = 0; i < groupPosition; i++) {
			index = index + getChildrenCount(i);
		}

		index = index + childPosition + 1;

		return index;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if (mapIssues.get(groupPosition + "") != null)
			return this.mapIssues.get(groupPosition + "").size();
		else
			return 0;
	}

	@Override
	public String getGroup(int groupPosition) {
		return this.listIssueCategory.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.listIssueCategory.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	public void resetListSelection() {
	}

	/**
	 * Expects the group's key to be present in mapIssues.
	 */
	@Override
	public Issue getChild(int groupPosition, int childPosition) {
		return this.mapIssues.get(groupPosition + "").get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		lastShownIssue = Math.max(lastShownIssue, groupPosition);
		final ViewHolder holder;
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new ViewHolder();

			convertView = layoutInflater.inflate(R.layout.item_issue_header, null);
			holder.tvIssueCatLabel = (TypefaceTextView) convertView.findViewById(R.id.tvIssueCatLabel);
			holder.tvIssueCat = (TypefaceTextView) convertView.findViewById(R.id.tvIssueCat);
			holder.tfIssueDateCount = (TypefaceTextView) convertView.findViewById(R.id.tfIssueDateCount);
			holder.loadingItems = (ViewGroup) convertView.findViewById(R.id.loadingItems);
			holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The arrow shows whether the group is open.
		if (isExpanded) {
			holder.ivArrow.setImageResource(R.drawable.arrow_expand);
		} else {
			holder.ivArrow.setImageResource(R.drawable.arrow_collapse);
		}

		if (listIssueCategory.size() > 0) {
			String category = this.listIssueCategory.get(groupPosition);

			// Sort types 0 and 1 hide the label; any other value shows the zone label.
			if (sortType == 0 || sortType == 1) {
				holder.tvIssueCatLabel.setVisibility(View.GONE);
			}
			else {
				holder.tvIssueCatLabel.setText(mContext.getString(R.string.zone_));
				holder.tvIssueCatLabel.setVisibility(View.VISIBLE);
			}
			holder.tvIssueCat.setText(category);

			String issueCount = "(" + getChildrenCount(groupPosition) + " Post)";
			holder.tfIssueDateCount.setText(issueCount);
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

	public void setLastPageHandler(IEndlessAdapter handler) {
		this.lastPageHandler = handler;
	}

	public void setUserWisePageHandler(IUserWiseSortAdapter handler) {
		this.userWiseSortPageHandler = handler;
	}

	public void setRequestTypeWisePageHandler(IRequestTypeWiseSortAdapter handler) {
		this.requestWiseSortPageHandler = handler;
	}

	/**
	 * Refills the existing collections in place, then notifyDataSetChanged redraws the list with
	 * the new groups and children.
	 */
	public void setIssues(List<String> issueCategory, HashMap<String, List<Issue>> issues) {
		mapIssues.clear();
		listIssueCategory.clear();

		mapIssues.putAll(issues);
		// Both branches copy every category in order.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			listIssueCategory.addAll(issueCategory);
		} else {
			for (int i = 0; i < issueCategory.size(); i++) {
				listIssueCategory.add(issueCategory.get(i));
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * A pageCount of 0 means no paging, so there is nothing more to load. Otherwise more remains
	 * while lastPage < pageCount: page 2 of 5 gives true, page 5 of 5 gives false.
	 */
	private boolean hasMoreItems() {
		Prefs prefs = UMApp.getApp().getPrefs();
		int lastPage = prefs.getLastReceivedPage();
		int pageCount = prefs.getPagesCount();
		return !(pageCount == 0 || lastPage >= pageCount);
	}

	private boolean showProgress = false;

	/**
	 * Reflects the last bound child row, not the list as a whole.
	 */
	public boolean isShowingProgress() {
		return showProgress;
	}
}
