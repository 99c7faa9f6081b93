/*
 * Shows the existing feedback for one toilet and lets the user submit a star rating with a
 * comment. onCreate reads the toilet id from the intent. initControls then binds the views,
 * attaches the adapter to the shared feedbackList and starts the fetch task, whose callback fills
 * that list and shows either the overall rating or a no-comments message. Tapping the submit icon
 * checks the rating and the comment; if both are present, a second task sends them with the stored
 * user id, and the screen closes when that task completes visibly.
 */
package com.obmeno.citizen.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.NearByToiletFeedbackAdapter;
import com.obmeno.citizen.network.result.NearByToiletFeedbackResult;
import com.obmeno.citizen.task.GetNearByToiletFeedbackTask;
import com.obmeno.citizen.task.NearByToiletSubmitFeedbackTask;
import com.obmeno.citizen.task.NetworkTask;

import java.util.ArrayList;
import java.util.List;

public class NearByToiletFeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only from the "toiletId" extra and sent by both the fetch task and the submit task. It
     * stays null when the extra is missing.
     */
    private String toiletId;
    private RecyclerView rvCommentList;
    NearByToiletFeedbackAdapter adapter;
    /**
     * The adapter is given this same list instance, so the fetch callback adds into it and calls
     * notifyDataSetChanged rather than replacing it. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<NearByToiletFeedbackResult.DataBean.CommentsBean> feedbackList = new ArrayList<>();
    private LinearLayout llOverAllRatings;
    private RatingBar ratingInFeedback,overallRating;
    private TextView tvOverallRating,tvNoComments;
    private EditText etFeedbackComment;
    private ImageView ivSubmitFeedback;
    private GetNearByToiletFeedbackTask task;
    private NearByToiletSubmitFeedbackTask feedbackTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_toilet_feedback);

        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            if (bundle.containsKey("toiletId"))
            {
                this.toiletId=bundle.getString("toiletId");
            }
        }
        initControls();
    }

    private void initControls()
    {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.feedback));

        rvCommentList=findViewById(R.id.rvCommentList);
        llOverAllRatings=findViewById(R.id.llOverAllRatings);
        tvOverallRating=findViewById(R.id.tvOverallRating);
        tvNoComments=findViewById(R.id.tvNoComments);

        ratingInFeedback=findViewById(R.id.ratingInFeedback);
        etFeedbackComment=findViewById(R.id.etFeedbackComment);
        ivSubmitFeedback=findViewById(R.id.ivSubmitFeedback);
        overallRating=findViewById(R.id.overallRating);

        // The adapter is created before getFeedbackList starts the task, so it already exists when
        // the callback refreshes it.
        adapter=new NearByToiletFeedbackAdapter(NearByToiletFeedbackActivity.this,feedbackList);
        rvCommentList.setAdapter(adapter);
        ivSubmitFeedback.setOnClickListener(this);
        getFeedbackList();
    }

    private void getFeedbackList()
    {
        // The callback reads the task through this field, which already holds this task by the
        // time the task completes.
        task = new GetNearByToiletFeedbackTask(this, "Please wait...Fetching Feedback list.", new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isUserVisible, boolean cancelled) {
                // A finishing activity gets no view updates. A cancelled fetch closes the screen,
                // since there is then nothing to show.
                if (isFinishing()) {
                    return;
                }

                if(cancelled) {
                    finish();
                    return;
                }

                NearByToiletFeedbackResult result = task.getResult();

                if (isUserVisible) {
                    if (result != null)
                    {
                        // Comments are appended rather than replacing the list, so a second fetch
                        // in the same activity would add to it; here the fetch runs once, from
                        // initControls.
                        feedbackList.addAll(task.getResult().getData().getComments());
                    }
                    // An empty list, whether from a null result or from zero comments, hides the
                    // overall rating block and shows the no-comments text instead.
                    if (feedbackList.size() > 0)
                    {
                        if(adapter!=null)
                        {
                            adapter.notifyDataSetChanged();
                        }
                        llOverAllRatings.setVisibility(View.VISIBLE);
                        tvOverallRating.setText("Overall Rating ("+task.getResult().getData().getRating()+")");
                        // The same server rating fills both the label and the stars; for example,
                        // a rating of 3.5 shows three and a half stars.
                        overallRating.setRating((float) task.getResult().getData().getRating());
                    }
                    else {
                        tvNoComments.setVisibility(View.VISIBLE);
                        llOverAllRatings.setVisibility(View.GONE);
                    }
                }
            }
        }, true);

        task.setToiletId(this.toiletId);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ivSubmitFeedback)
        {
          validateAndSubmitFeedback();
        }
    }

    private void validateAndSubmitFeedback()
    {
        // A rating bar left at zero stars fails first. Only after that is the comment checked, and
        // a comment made only of spaces counts as empty after trim.
        if (ratingInFeedback.getRating()==0)
        {
            showAlertDialog(getString(R.string.give_rating_alert));
        }
        else if (etFeedbackComment.getText().toString().trim().isEmpty())
        {
            showAlertDialog(getString(R.string.add_comment_alert));
        }
        else
        {
            feedbackTask = new NearByToiletSubmitFeedbackTask(this, "Please wait...submitting feedback.", new NetworkTask.NetworkTaskListener() {
                @Override
                public void OnTaskCompleted(boolean isUserVisible, boolean cancelled) {
                    if (isFinishing()) {
                        return;
                    }

                    // Unlike the fetch, a cancelled submit keeps the screen open so the user can
                    // try again; only a user-visible completion closes it.
                    if(cancelled) {
                        return;
                    }

                    if (isUserVisible)
                    {
                        finish();
                    }
                }
            }, true);

            feedbackTask.setUserId(UMApp.getApp().getPrefs().getUserID());
            feedbackTask.setToiletId(this.toiletId);
            // The float rating is sent as text, so 4 stars becomes "4.0" and 3.5 stars becomes
            // "3.5".
            feedbackTask.setRating(String.valueOf(ratingInFeedback.getRating()));
            feedbackTask.setComment(etFeedbackComment.getText().toString().trim());
            feedbackTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void showAlertDialog(String message)
    {
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        // The alert cannot be dismissed with back or by tapping outside it. Only the OK button
        // closes it, and that button has no listener of its own.
        dialog.setCancelable(false);
        dialog.setMessage(message)
                .setPositiveButton(getString(R.string.ok),null);
        dialog.create().show();
    }
}
