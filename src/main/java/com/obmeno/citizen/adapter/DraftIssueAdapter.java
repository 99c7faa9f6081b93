/*
 * Shows saved draft issues in a swipeable list built on BaseSwipeAdapter, which calls generateView
 * to inflate a row and its holder and fillValues to bind a draft to that row. Each row shows the
 * draft's photo, date, category and subcategory title, description and an error marker whose tap
 * opens a dialog with the stored message. An edit-mode flag swaps the delete button for a
 * selection checkbox, and the checkbox state is written back into the DraftIssue objects. Deletes
 * are only reported to DraftIssueListener by position; the caller changes the list.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.obmeno.citizen.R;
import com.obmeno.citizen.model.DraftIssue;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.List;

/**
 * The type Draft issue adapter.
 */
public class DraftIssueAdapter extends BaseSwipeAdapter {

    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to it show after the next
     * notifyDataSetChanged; null gives an empty list.
     */
    private List<DraftIssue> mDraftIssueList;
    private DraftIssueListener mDraftIssueListener;
    /**
     * Read on every bind to choose between the delete button and the checkbox.
     */
    private boolean isInEditMode = false;

    /**
     * Instantiates a new Draft issue adapter.
     *
     * @param context        the context
     * @param draftIssueList the draft issue list
     */
    public DraftIssueAdapter(final Context context, List<DraftIssue> draftIssueList) {
        mContext = context;
        mDraftIssueList = draftIssueList;
    }

    /**
     * Gets draft issue listener.
     *
     * @return the draft issue listener
     */
    public DraftIssueListener getDraftIssueListener() {
        return mDraftIssueListener;
    }

    /**
     * Sets draft issue listener.
     *
     * @param draftIssueListener the draft issue listener
     */
    public void setDraftIssueListener(DraftIssueListener draftIssueListener) {
        mDraftIssueListener = draftIssueListener;
    }

    @Override
    public int getCount() {
        if (mDraftIssueList == null) {
            return 0;
        }
        return mDraftIssueList.size();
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
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe layout id, which the library finds inside the view built
        // by generateView.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup viewGroup) {
        // Runs only for rows with no view to reuse; the holder is stored as the tag so fillValues
        // can read it back.
        final LayoutInflater layoutInflater = (LayoutInflater)mContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder = new ViewHolder();
        final View view =
            layoutInflater.inflate(R.layout.item_draft_issue, null);
        holder.ivPhoto = (ImageView)view.findViewById(R.id.ivPhoto);
        holder.tvPosted = (TypefaceTextView)view.findViewById(R.id.tvPosted);
        holder.tvIssueTitle = (TypefaceTextView)view.findViewById(R.id.tvIssueTitle);
        holder.tvDescription = (TypefaceTextView)view.findViewById(R.id.tvDescription);
        holder.imgDelete = (ImageView)view.findViewById(R.id.imgDelete);
        holder.imgError = (ImageView)view.findViewById(R.id.imgError);
        holder.cbIssue = (CheckBox)view.findViewById(R.id.cbIssue);
        view.setTag(holder);
        return view;
    }

    @Override
    public void fillValues(final int position, View view) {
        final ViewHolder holder = (ViewHolder)view.getTag();
        final DraftIssue draftIssue = mDraftIssueList.get(position);
        final String originalImagePath = draftIssue.getImagePath();

        // The old listener is removed before setChecked, so binding a recycled checkbox does not
        // fire the previous draft's listener and change that draft's selection.
        holder.cbIssue.setOnCheckedChangeListener(null);
        holder.cbIssue.setChecked(draftIssue.isSelected());
        holder.cbIssue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writing the choice into the draft lets it survive recycling and be read by the
                // caller; notifyDataSetChanged then rebinds the visible rows.
                draftIssue.setIsSelected(b);
                holder.cbIssue.setChecked(draftIssue.isSelected());
                notifyDataSetChanged();
            }
        });

        // getDescription() must not return null; blank or whitespace-only text shows the
        // placeholder instead.
        if (!draftIssue.getDescription().trim().equals("")) {
            holder.tvDescription.setText(draftIssue.getDescription());
        } else {
            holder.tvDescription.setText("No Description");
        }
        // The photo is set only when a path exists; otherwise the ImageView is cleared.
        if (originalImagePath != null && !originalImagePath.isEmpty()) {
            holder.ivPhoto.setImageURI(Uri.parse(originalImagePath));
        } else {
            holder.ivPhoto.setImageDrawable(null);
        }
        if (isInEditMode) {
            holder.imgDelete.setVisibility(View.GONE);
            holder.cbIssue.setVisibility(View.VISIBLE);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.cbIssue.setVisibility(View.GONE);
        }
        // The error marker shows for any non-null message, even an empty one.
        if (draftIssue.getErrorMessage() != null) {
            holder.imgError.setVisibility(View.VISIBLE);
        } else {
            holder.imgError.setVisibility(View.GONE);
        }
        holder.imgError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlert(draftIssue.getErrorMessage());
            }
        });
        holder.tvIssueTitle
            .setText(draftIssue.getCategoryName() + " - " + draftIssue.getSubCategoryName());
        holder.tvPosted.setText(draftIssue.getDate());
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDraftIssueListener != null) {
                    // Passes the position captured at bind time; the listener decides what to
                    // remove.
                    mDraftIssueListener.onDeleteClick(position);
                }
            }
        });
    }

    private void showAlert(String errorTxt) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        // The dialog can't be dismissed by tapping outside it or by pressing back, only with OK,
        // which has no action beyond closing it.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(errorTxt)
            .setPositiveButton(mContext.getString(R.string.ok), null);
        final AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Is in edit mode boolean.
     *
     * @return the boolean
     */
    public boolean isInEditMode() {
        return isInEditMode;
    }

    /**
     * Sets is in edit mode.
     *
     * @param inEditMode the in edit mode
     */
    public void setIsInEditMode(boolean inEditMode) {
        // Doesn't refresh any rows; the new mode shows once rows are bound again, for example
        // after notifyDataSetChanged.
        isInEditMode = inEditMode;
    }

    /**
     * The interface Draft issue listener.
     */
    public interface DraftIssueListener {
        /**
         * On delete click.
         *
         * @param position the position
         */
        void onDeleteClick(int position);
    }

    private class ViewHolder {
        public ImageView ivPhoto;
        public ImageView imgError;
        TypefaceTextView tvPosted;
        TypefaceTextView tvIssueTitle;
        TypefaceTextView tvDescription;
        public ImageView imgDelete;
        public CheckBox cbIssue;
    }
}
