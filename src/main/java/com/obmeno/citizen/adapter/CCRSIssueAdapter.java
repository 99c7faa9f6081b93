/*
 * Backs a ListView of complaint issues and supports endless paging. Each bound row shows a ticket
 * label, address, subcategory title, date, time and status. Binding the last row calls the
 * registered IEndlessAdapter so the caller can fetch the next page. The caller reports paging
 * progress through setLastPage and setPageCount. The last row shows a loading strip while lastPage
 * is below pageCount. getItem and getItemId return fixed placeholder values, so positions are the
 * only way rows are identified.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.InnerIssue;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public class CCRSIssueAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<InnerIssue> mIssueList = new ArrayList<>();
    private int imgSize = 0;
    private int lastShownIssue=0;
    public CCRSIssueAdapter(Context mContext,List<InnerIssue> arrayList) {
        super();
        this.mContext=mContext;
        mInflater =LayoutInflater.from(mContext);
        // The list is kept by reference, so rows appended by the caller appear after the ListView
        // is told the data changed.
        this.mIssueList = arrayList;

    }

    /**
     * Optional; while it is null, reaching the last row triggers no paging callback.
     */
    private IEndlessAdapter lastPageHandler;
    public void setLastPageHandler(IEndlessAdapter listener) {
        this.lastPageHandler = listener;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so getView is never asked to bind from it.
        if(mIssueList ==null)
            return 0;

        return  mIssueList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Computed from the current list size on each call, so after a page is appended, the "last
        // row" moves to the new end.
        int lastDataIndex =mIssueList.size()-1;

        // Notify the handler when the last row comes into view
        if(lastPageHandler !=null && position == lastDataIndex){
            // Fires on every bind of the last row, including when it is scrolled away and back,
            // not once per page.
            lastPageHandler.onLastRowShown();
        }

        lastShownIssue =Math.max(lastShownIssue,position);

        ViewHolder holder;
        if (rowView==null) {
            // Inflated with a null root, so the row gets default layout params from the ListView
            // when it is added.
            rowView=mInflater.inflate(R.layout.item_ccrs_issue,null);
            // configure view holder
            holder= ViewHolder.create((LinearLayout) rowView);
            rowView.setTag(holder);

        } else {
            // reuse the holder stored in the recycled row
            holder = (ViewHolder) rowView.getTag();
        }
        InnerIssue issue = mIssueList.get(position);

        // Ticket label is the localized complaint_number string, a space, then the issue number.
        holder.tvTicketNumber.setText(mContext.getString(R.string.complaint_number)+" "+issue.getIssueNumber());
        holder.tvIssueAddress.setText(issue.getAddress());
        holder.tvIssueTitle.setText(issue.getSubCategoryName());
        holder.tvDate.setText(issue.getDate());
        // getTime() is dereferenced, so it must not be null. Both branches set the text, so a
        // recycled row never keeps an older issue's time.
        if(issue.getTime().equalsIgnoreCase(""))
            holder.tvTime.setText("");
        else
            holder.tvTime.setText(issue.getTime());

        holder.tvIssueStatus.setText(issue.getStatusName());

        // Visibility is set on every bind so recycled rows drop a stale loader. For example,
        // lastPage 2 and pageCount 5 shows the strip on the last row, while lastPage 5 and
        // pageCount 5 hides it.
        boolean itemVisible = (position==lastDataIndex) && hasMoreItems();
        holder.loadingItems.setVisibility(itemVisible ?View.VISIBLE :View.GONE);

        return rowView;
    }

    private boolean hasMoreItems() {
        LogTag.v("lastPage "+lastPage +" pageCount "+pageCount);
        // A pageCount of 0 means no page total has been given yet, so no loader is shown.
        if(pageCount ==0)
            return false;
        else
            return lastPage <pageCount;
    }

    /**
     * Defaults mean no loader appears until setPageCount supplies a positive total.
     */
    private int lastPage =1;
    private int pageCount =0;

    /**
     * Neither setter refreshes the list; the new values only take effect on the next getView.
     */
    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }





    /**
     * Immutable set of row views, built once per inflated row by create and stored as the row's
     * tag.
     */
    private static class ViewHolder {
        public final TypefaceTextView tvTicketNumber;
        public final TypefaceTextView tvDate;
        public final TypefaceTextView tvTime;
        public final TypefaceTextView tvIssueTitle;
        public final TypefaceTextView tvIssueStatus;
        public final TypefaceTextView tvIssueAddress;
        public final LinearLayout loadingItems;

        private ViewHolder(TypefaceTextView tvTicketNumber, TypefaceTextView tvDate, TypefaceTextView tvTime, TypefaceTextView tvIssueTitle, TypefaceTextView tvIssueStatus, TypefaceTextView tvIssueAddress, LinearLayout loadingItems) {
            this.tvTicketNumber = tvTicketNumber;
            this.tvDate = tvDate;
            this.tvTime = tvTime;
            this.tvIssueTitle = tvIssueTitle;
            this.tvIssueStatus = tvIssueStatus;
            this.tvIssueAddress = tvIssueAddress;
            this.loadingItems = loadingItems;
        }

        /**
         * Assumes the item_ccrs_issue layout contains all seven ids; a missing one leaves a null
         * field.
         */
        public static ViewHolder create(LinearLayout llParent) {
            TypefaceTextView tvTicketNumber = (TypefaceTextView) llParent.findViewById(R.id.tvTicketNumber);
            TypefaceTextView tvDate = (TypefaceTextView) llParent.findViewById(R.id.tvDate);
            TypefaceTextView tvTime = (TypefaceTextView) llParent.findViewById(R.id.tvTime);
            TypefaceTextView tvIssueTitle = (TypefaceTextView) llParent.findViewById(R.id.tvIssueTitle);
            TypefaceTextView tvIssueStatus = (TypefaceTextView) llParent.findViewById(R.id.tvIssueStatus);
            TypefaceTextView tvIssueAddress = (TypefaceTextView) llParent.findViewById(R.id.tvIssueAddress);
            LinearLayout loadingItems = (LinearLayout) llParent.findViewById(R.id.loadingItems);
            return new ViewHolder(tvTicketNumber, tvDate, tvTime, tvIssueTitle, tvIssueStatus, tvIssueAddress, loadingItems);
        }
    }
}
