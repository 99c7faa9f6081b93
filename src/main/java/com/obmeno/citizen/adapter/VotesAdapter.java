/*
 * Shows a flat list of vote entries: the voter's first name and avatar, the complaint total and
 * the creation time. Rows are inflated once and reused through a ViewHolder built from the row's
 * root LinearLayout. Binding the last position calls the last-page handler so the caller can
 * append more entries. setLastPage and setPageCount store the paging numbers that hasMoreItems
 * compares.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.NewIssuesResult;
import com.obmeno.citizen.network.result.VotesListResult;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VotesAdapter extends BaseAdapter {
	private Context								mContext;
	private LayoutInflater						mInflater;
	private IEndlessAdapter						lastPageHandler;
	/**
	 * Held by reference, so changes the caller makes to this list appear after the list is
	 * redrawn; getCount treats null as empty.
	 */
	private List<VotesListResult.VotesBean>		mIssueList		= new ArrayList<>();
	private int									lastShownIssue	= 0;
	private int									lastPage		= 1;
	private int									pageCount		= 0;

	public VotesAdapter(Context mContext, List<VotesListResult.VotesBean> mIssueList) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.mIssueList = mIssueList;
	}

	public interface onIssueClickListener {
		void onIssueClicked(String star, NewIssuesResult.IssuesBean issue);
	}

	public void setLastPageHandler(IEndlessAdapter handler) {
		this.lastPageHandler = handler;
	}

	@Override
	public int getCount() {
		return mIssueList == null ? 0 : mIssueList.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * Holds the row's views, looked up once when the row is inflated.
	 */
	private static class ViewHolder {
		public final ImageView				ivCommentUserAvtar;
		public final TypefaceTextView		tvCommentComplainerName;
		public final TypefaceTextView		tvCommentComplainfeedback;
		public final TypefaceTextView		tvCommentIssueStatus;

		private ViewHolder(ImageView ivCommentUserAvtar, TypefaceTextView tvCommentComplainerName, TypefaceTextView tvCommentComplainfeedback, TypefaceTextView tvCommentIssueStatus) {
			this.ivCommentUserAvtar = ivCommentUserAvtar;
			this.tvCommentComplainerName = tvCommentComplainerName;
			this.tvCommentComplainfeedback = tvCommentComplainfeedback;
			this.tvCommentIssueStatus = tvCommentIssueStatus;
		}

		/**
		 * Expects the root of item_votes to be a LinearLayout holding these four ids.
		 */
		public static ViewHolder create(LinearLayout root) {
			ImageView ivCommentUserAvtar = root.findViewById(R.id.ivCommentUserAvtar);
			TypefaceTextView tvCommentComplainerName = root.findViewById(R.id.tvCommentComplainerName);
			TypefaceTextView tvCommentComplainfeedback = root.findViewById(R.id.tvCommentComplainfeedback);
			TypefaceTextView tvCommentIssueStatus = root.findViewById(R.id.tvCommentIssueStatus);

			return new ViewHolder(ivCommentUserAvtar, tvCommentComplainerName, tvCommentComplainfeedback, tvCommentIssueStatus);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		VotesListResult.VotesBean currentItem;
		final int lastIssue = mIssueList.size() - 1;
		// Runs on every bind of the final row, so repeated calls for the same page are possible.
		if (lastPageHandler != null && position == lastIssue) {
			lastPageHandler.onLastRowShown();
		}

		lastShownIssue = Math.max(lastShownIssue, position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_votes, null);
			LinearLayout root = (LinearLayout) convertView;
			holder = ViewHolder.create(root);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		currentItem = mIssueList.get(position);
		// created_at is in seconds. Multiplying by 1000L makes the product a long; with an int
		// multiplier, any value above about 2,147,483 seconds would overflow.
		int created_at = currentItem.getCreated_at();
		String date = UMApp.getApp().getStandardDate(new Date(created_at * 1000L), true);
		// Reading split[1] needs the formatted string to contain a newline; the two lines are
		// joined with a space.
		String[] split = date.split("\n");
		holder.tvCommentIssueStatus.setText(split[0] + " " + split[1]);
		holder.tvCommentComplainfeedback.setText(currentItem.getTotal_complaints() + " Complaints");
		holder.tvCommentComplainerName.setText(currentItem.getUser_info().getFirst_name());
		String avatar_url = currentItem.getUser_info().getAvatar_url().getThumb();
		// An empty URL cancels any pending Picasso load on the recycled view, so an earlier
		// request cannot overwrite the placeholder.
		if (!avatar_url.isEmpty()) {
			holder.ivCommentUserAvtar.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Picasso.get().load(avatar_url).error(R.drawable.img_place_holder).placeholder(R.drawable.bg_emoji_circle).into(holder.ivCommentUserAvtar);
		} else {
			Picasso.get().cancelRequest(holder.ivCommentUserAvtar);
			holder.ivCommentUserAvtar.setImageResource(R.drawable.img_user_place_holder);
		}

		return convertView;
	}

	private boolean hasMoreItems() {
		LogTag.v("lastPage " + lastPage + " pageCount " + pageCount);
		// A pageCount of 0 means there is nothing more to fetch. Otherwise more remains while
		// lastPage < pageCount, e.g. page 1 of 3 gives true.
		return !(pageCount == 0 || lastPage >= pageCount);
	}

	public void setLastPage(int lastPage) {
		this.lastPage = lastPage;
	}

	/**
	 * Stores the total page count that hasMoreItems compares against.
	 */
	public void setPageCount(int lastPage) {
		this.pageCount = lastPage;
	}

}
