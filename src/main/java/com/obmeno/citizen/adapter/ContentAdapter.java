/*
 * Binds a list of InnerContent records to the rows of a list view. Rows are recycled through a
 * holder kept in each row's tag, and each thumbnail is loaded with Picasso at a fixed square size.
 * getView fills each text field or hides it. It routes the phone and directions taps to the
 * optional click listener and image taps to ShowPhotoActivity. When the last row is bound, it
 * notifies the optional last-page handler. It also shows a loading footer if the paging counters
 * stored in app preferences say more pages remain.
 */
package com.obmeno.citizen.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.ShowPhotoActivity;
import com.obmeno.citizen.network.result.InnerContent;
import com.obmeno.citizen.utils.Prefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * This is used to show content items in list
 */
public class ContentAdapter extends BaseAdapter {

    private ClipboardManager clipboard;
    private List<InnerContent> mContentList;
    private Context mContext;
    /**
     * Optional; when null, getView skips the last-row callback.
     */
    private IEndlessAdapter lastPageHandler;
    /**
     * Fixed at construction: true shows distance and directions and hides the call icon, while
     * false hides distance and directions.
     */
    private boolean isShowMap;
    /**
     * Thumbnail edge in pixels, converted once from 55 dp in the constructor and used as both the
     * width and the height of the Picasso resize.
     */
    private int imgSize = 0;
    /**
     * Optional; each tap handler reads it at tap time, so it may be set after rows are bound.
     */
    private ContentClickListener mContentClickListener;
    /**
     * Only grows, since getView keeps the maximum of it and each bound position.
     */
    private int /*highest position shown so far*/lastShownIssue = 0;

    @SuppressWarnings("unused")
    public ContentAdapter(Context mContext, List<InnerContent> mContentList, boolean isShowMap) {
        this.mContentList = mContentList;
        this.mContext = mContext;
        this.isShowMap = isShowMap;
        imgSize = UMApp.convertDipToPixels(55);
        clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @SuppressWarnings("unused")
    public void setLastPageHandler(IEndlessAdapter lastPageHandler) {
        this.lastPageHandler = lastPageHandler;
    }

    public ContentClickListener getmContentClickListener() {
        return mContentClickListener;
    }

    @SuppressWarnings("unused")
    public void setmContentClickListener(ContentClickListener mContentClickListener) {
        this.mContentClickListener = mContentClickListener;
    }

    /**
     * A null list counts as empty, so the list view shows no rows.
     */
    @Override
    public int getCount() {
        if (mContentList == null) {
            return 0;
        } else {
            return mContentList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        // Only a fresh row is inflated and has its views looked up. A reused row brings back its
        // holder from the tag, so every view below must be set or hidden explicitly to clear the
        // previous item's state.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_content, null);

            holder.tvTitle = (TextView) rowView.findViewById(R.id.tvTitle);
            holder.tvDescription = (TextView) rowView.findViewById(R.id.tvDescription);
            holder.tvAddress = (TextView) rowView.findViewById(R.id.tvAddress);
            holder.tvZone = (TextView) rowView.findViewById(R.id.tvZone);
            holder.tvLandmark = (TextView) rowView.findViewById(R.id.tvLandmark);
            holder.tvArea = (TextView) rowView.findViewById(R.id.tvArea);
            holder.tvEmail = (TextView) rowView.findViewById(R.id.tvEmail);
            holder.tvPhoneNumber = (TextView) rowView.findViewById(R.id.tvPhoneNumber);
            holder.tvDistance = (TextView) rowView.findViewById(R.id.tvDistance);
            holder.loadingItems = (ViewGroup) rowView.findViewById(R.id.loadingItems);
            holder.ivContentImage = (ImageView) rowView.findViewById(R.id.ivContentImage);
            holder.ivDirections = (ImageView) rowView.findViewById(R.id.ivDirections);
            holder.ivCall = (ImageView) rowView.findViewById(R.id.ivCall);
            holder.ivPhone = (ImageView) rowView.findViewById(R.id.ivPhone);
            holder.llDescription = (LinearLayout) rowView.findViewById(R.id.llDescription);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Index of the final row; for an empty list it is -1, which no position matches.
        final int last = mContentList.size() - 1;
        // Fires every time the last row is bound, including when it scrolls back into view, so the
        // handler can be called more than once for the same page.
        if (lastPageHandler != null && position == last) {
            lastPageHandler.onLastRowShown();
        }

        lastShownIssue = Math.max(lastShownIssue, position);

        final InnerContent innerContent = mContentList.get(position);

        // Title is trimmed without a null check, so every item needs a title.
        holder.tvTitle.setText(innerContent.getTitle().trim());

        // Each optional field follows the same rule: it is shown only when it is not null, not the
        // text "null" and not empty. Otherwise it is hidden, so a recycled row does not keep an
        // old value.
        if (innerContent.getDescription() != null && !innerContent.getDescription().equals("null")
                && !innerContent.getDescription().equals("")) {
            holder.llDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(innerContent.getDescription().trim());
        } else {
            holder.llDescription.setVisibility(View.GONE);
        }

        if (innerContent.getAddress() != null && !innerContent.getAddress().equals("null")
                && !innerContent.getAddress().equals("")) {
            holder.tvAddress.setText(innerContent.getAddress().trim());
            holder.tvAddress.setVisibility(View.VISIBLE);
        } else {
            holder.tvAddress.setVisibility(View.GONE);
        }

        if (innerContent.getZoneName() != null && !innerContent.getZoneName().equals("null") && !innerContent.getZoneName().equals("")) {
            // Ward is appended only when zone passes the check and is trimmed without its own null
            // check; for example, zone "North " and ward "12" give "North 12".
            holder.tvZone.setText(innerContent.getZoneName().trim() + " " + innerContent.getWardName().trim());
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

        // The phone icon follows the number's visibility, so a call tap is offered only when a
        // number is shown.
        if (innerContent.getPhone() != null && !innerContent.getPhone().equals("null") && !innerContent.getPhone().equals("")) {
            holder.tvPhoneNumber.setText(innerContent.getPhone().trim());
            holder.tvPhoneNumber.setVisibility(View.VISIBLE);
            holder.ivPhone.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhoneNumber.setVisibility(View.GONE);
            holder.ivPhone.setVisibility(View.GONE);
        }

        // In map mode the distance gets a unit, e.g. "2.4 " becomes "2.4 km", and the call icon is
        // always hidden. Outside map mode the call icon is left as it already is.
        if (isShowMap) {
            if (innerContent.getDistance() != null && !innerContent.getDistance().equals("null") && !innerContent.getDistance().equals("")) {
                holder.tvDistance.setText(innerContent.getDistance().trim() + " km");
                holder.tvDistance.setVisibility(View.VISIBLE);
                holder.ivDirections.setVisibility(View.VISIBLE);
            } else {
                holder.tvDistance.setVisibility(View.GONE);
                holder.ivDirections.setVisibility(View.GONE);
            }
            holder.ivCall.setVisibility(View.GONE);
        } else {
            holder.tvDistance.setVisibility(View.GONE);
            holder.ivDirections.setVisibility(View.GONE);
        }

        // Thumb URLs containing "missing_img" get the placeholder directly. Any pending Picasso
        // load on this recycled view is cancelled first, so a late image from a previous item
        // cannot replace it.
        if (innerContent.getImageUrl().getThumb().contains("missing_img")) {
            Picasso.get().cancelRequest(holder.ivContentImage);
            holder.ivContentImage.setImageResource(R.drawable.img_user_place_holder);
        } else {
            // The placeholder shows while loading and again if the load fails.
            Picasso.get()
                    .load(innerContent.getImageUrl().getThumb())
                    .resize(imgSize, imgSize)
                    .error(R.drawable.img_user_place_holder)
                    .placeholder(R.drawable.img_user_place_holder)
                    .into(holder.ivContentImage);
        }

        // Listeners are set again on every bind so they capture this row's position and item, not
        // those from the row's earlier use.
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContentClickListener != null)
                    mContentClickListener.onPhoneCallClick(position);
            }
        });

        holder.ivDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContentClickListener != null)
                    mContentClickListener.onDirectionOrCallClick(position);
            }
        });

        // Opens the full-size original, passing its URL under "image_url"; a tap on a
        // missing-image thumb does nothing.
        holder.ivContentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerContent.getImageUrl().getThumb().contains("missing_img")) {
                    return;
                } else {
                    Intent intent = new Intent(mContext, ShowPhotoActivity.class);
                    intent.putExtra("image_url", innerContent.getImageUrl().getOriginal());
                    mContext.startActivity(intent);
                }
            }
        });

        // The footer shows only on the last row, and only while the paging counters report more
        // pages.
        boolean needsDisplayingLoading = position == last && hasMoreItems();

        holder.loadingItems.setVisibility(needsDisplayingLoading ? View.VISIBLE : View.GONE);

        return rowView;
    }

    /**
     * Compares paging counters from app preferences. With 3 pages, it returns true after page 2
     * and false after page 3. A page count of 0 always gives false.
     */
    private boolean hasMoreItems() {
        Prefs prefs = UMApp.getApp().getPrefs();
        int lrp = prefs.getLastReceivedPage();
        int pc = prefs.getPagesCount();
        return pc != 0 && lrp < pc;
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface ContentClickListener {
        void onPhoneCallClick(int position);

        void onDirectionOrCallClick(int position);
    }

    /**
     * Caches a row's child views in its tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvDescription;
        TextView tvAddress;
        TextView tvZone;
        TextView tvLandmark;
        TextView tvArea;
        TextView tvEmail;
        TextView tvPhoneNumber;
        TextView tvDistance;
        ImageView ivContentImage;
        ImageView ivDirections;
        ImageView ivCall;
        ImageView ivPhone;
        LinearLayout llDescription;
        public ViewGroup loadingItems;
    }

}
