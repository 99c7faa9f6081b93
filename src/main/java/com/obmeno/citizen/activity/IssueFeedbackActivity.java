/*
 * Collects a user's feedback on a reported issue and sends it to close or reopen that issue. The
 * activity reads the issue id and status code from the launching intent, loads checklist rows and
 * issue statuses from the local database, and matches statuses by name to find the close and
 * reopen entries. Tapping a satisfaction face resets the highlights, clears the chosen checklist
 * id and swaps the checklist shown. Submit and reopen both validate the comment, then build a
 * SendCommentTask from the shared fields satisfactoryLevel, checklist, issueId and the comment
 * text. On success the activity returns the resulting status to its caller through setResult and
 * finishes.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.FeedbackCheckListAdapter;
import com.obmeno.citizen.model.Checklist;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.network.result.CommentResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SendCommentTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives checklist selections from FeedbackCheckListAdapter through onChecklistClicked, which
 * stores only the last clicked id.
 */
public class IssueFeedbackActivity extends AppCompatActivity implements FeedbackCheckListAdapter.Checklistclicked {
    private ImageView ivSatisfied, ivNeutral, ivDissatisfied;
    private TypefaceTextView tvSatisfied, tvNeutral, tvDissatisfied;
    private TextView tvActionBarTitle;
    /**
     * Replaced as a whole whenever the satisfaction level changes. It starts as an empty list, so
     * its size is 0 if every database read fails.
     */
    private List<Checklist> allChecklist = new ArrayList<>();
    private EditText edComment;
    /**
     * Sent as the satisfaction level even if no face is tapped, so the default is "Satisfied".
     * Otherwise it holds the tapped view's tag exactly as written.
     */
    private String satisfactoryLevel = "Satisfied";
    private Button btnReopen;
    private int statusCode;
    private String issueId;
    /**
     * These three fields are filled by initStatus through name matching and stay null when no
     * status name matches.
     */
    private IssueStatus statusClose = null;
    private IssueStatus statusReOpen = null;
    private IssueStatus statusResolved = null;
    private RecyclerView rvFeedbackCheckList;
    private FeedbackCheckListAdapter mAdapter;

    /**
     * Kept in a field so the completion listener can read getResult() from the same task that was
     * started.
     */
    private SendCommentTask sendCommentTask;
    /**
     * Id of the last clicked checklist item. It is reset to "" on every satisfaction change, so a
     * choice made under Neutral is not sent after switching to Dissatisfied.
     */
    private String checklist = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_feedback);

        // Both extras are optional. Without them issueId stays null and statusCode stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("extra.issue.id")) {
                issueId = bundle.getString("extra.issue.id");
            }
            if (bundle.containsKey("extra.issue.status.code")) {
                statusCode = bundle.getInt("extra.issue.status.code");
            }
        }


        // initControls also loads the unfiltered checklist and sets the title font. initStatus
        // only reads the database.
        initControls();
        initStatus();
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TypefaceTextView) findViewById(R.id.tvActionBarTitle);

        btnReopen = findViewById(R.id.btnReopen);

        edComment = findViewById(R.id.edComment);
        ivSatisfied = findViewById(R.id.ivSatisfied);
        tvSatisfied = findViewById(R.id.tvSatisfied);
        ivNeutral = findViewById(R.id.ivNeutral);
        tvNeutral = findViewById(R.id.tvNeutral);
        ivDissatisfied = findViewById(R.id.ivDissatisfied);
        tvDissatisfied = findViewById(R.id.tvDissatisfied);
        edComment = (TypefaceEditText) findViewById(R.id.edComment);

        rvFeedbackCheckList = (RecyclerView) findViewById(R.id.rvFeedbackCheckList);
        rvFeedbackCheckList.setLayoutManager(new LinearLayoutManager(this));
        rvFeedbackCheckList.setNestedScrollingEnabled(false);

        // The first adapter shows every Checklist row, with no area filter. If the read throws, no
        // adapter is set and allChecklist keeps its empty initial list, so the log below prints 0.
        try {
            allChecklist = UMApp.getApp().getDbHelper().getAll(Checklist.class);
            mAdapter = new FeedbackCheckListAdapter(allChecklist, this);
            rvFeedbackCheckList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        Log.e("Feedback", "checklist" + allChecklist.size());
        onChangeLanguage();
    }

    /**
     * Applies the title font and text again, so calling this later refreshes the action-bar title
     * in the current locale's string.
     */
    void onChangeLanguage() {
        Typeface tfRegular = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tfRegular);
        tvActionBarTitle.setText(getString(R.string.title_activity_write_feedback));
    }

    /**
     * Sorts statuses by case-insensitive substring tests on the name. The close test runs first,
     * so a name containing both "closed" and "reopen" counts as close. When several names match
     * one group, the last one in list order is kept.
     */
    private void initStatus() {
        try {
            List<IssueStatus> allStatus = UMApp.getApp().getDbHelper().getAll(IssueStatus.class);
            for (IssueStatus status : allStatus) {
                if (status.getName().toLowerCase().contains("closed") || status.getName().toLowerCase().contains("complied")) {
                    statusClose = status;
                } else if (status.getName().toLowerCase().contains("reopen") || status.getName().toLowerCase().contains("re-open")) {
                    statusReOpen = status;
                } else if (status.getName().toLowerCase().contains("resolved")) {
                    statusResolved = status;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all three faces to the unselected ring and gray text before the tapped one is
     * highlighted.
     */
    private void resetFeedbackControls() {
        ivSatisfied.setBackgroundResource(R.drawable.bg_emoji_ring);
        ivNeutral.setBackgroundResource(R.drawable.bg_emoji_ring);
        ivDissatisfied.setBackgroundResource(R.drawable.bg_emoji_ring);

        tvSatisfied.setTextColor(ContextCompat.getColor(this, R.color.gray_6f));
        tvNeutral.setTextColor(ContextCompat.getColor(this, R.color.gray_6f));
        tvDissatisfied.setTextColor(ContextCompat.getColor(this, R.color.gray_6f));
    }


    /**
     * Handles a tap on a face view and branches on its tag, ignoring case. A tag that matches no
     * branch still clears the highlights and the checklist id, and is stored as the level.
     */
    public void onChangeSatisfactionLevel(View v) {
        resetFeedbackControls();
        checklist = "";
        String tag = (String) v.getTag();
        if (tag.equalsIgnoreCase("Satisfied")) {
            // Satisfied is the only level that hides the checklist. Both Satisfied and Neutral
            // hide the reopen button.
            btnReopen.setVisibility(View.GONE);
            rvFeedbackCheckList.setVisibility(View.GONE);
            tvSatisfied.setTextColor(ContextCompat.getColor(this, R.color.feedback_satisfied));
            ivSatisfied.setBackgroundResource(R.drawable.bg_emoji_circle);
        } else if (tag.equalsIgnoreCase("Neutral")) {
            btnReopen.setVisibility(View.GONE);
            rvFeedbackCheckList.setVisibility(View.VISIBLE);
            // Loads only rows whose inspection_area_name equals "FeedbackNeutral". If the query
            // throws, the previous allChecklist is shown again.
            try {
                allChecklist = UMApp.getApp().getDbHelper().getByObject(Checklist.class, "inspection_area_name", "FeedbackNeutral");
            } catch (SQLException e) {
                e.printStackTrace();
                Log.e("IssueFeedback", "Checklist" + e.getMessage());

            }
            // A new adapter starts with no selection, which matches checklist having just been
            // cleared.
            mAdapter = new FeedbackCheckListAdapter(allChecklist, this);
            rvFeedbackCheckList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            tvNeutral.setTextColor(ContextCompat.getColor(this, R.color.feedback_neutral));
            ivNeutral.setBackgroundResource(R.drawable.bg_emoji_circle);
        } else if (tag.equalsIgnoreCase("Dissatisfied")) {
            // Dissatisfied is the only level that shows the reopen button, so reopening requires
            // this level to have been chosen.
            btnReopen.setVisibility(View.VISIBLE);
            rvFeedbackCheckList.setVisibility(View.VISIBLE);
            try {
               // Uses its own area filter value, spelled exactly as the database rows must match.
               allChecklist = UMApp.getApp().getDbHelper().getByObject(Checklist.class, "inspection_area_name", "FeedbackDisatisfied");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            mAdapter = new FeedbackCheckListAdapter(allChecklist, this);
            rvFeedbackCheckList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            tvDissatisfied.setTextColor(ContextCompat.getColor(this, R.color.feedback_desatisfied));
            ivDissatisfied.setBackgroundResource(R.drawable.bg_emoji_circle);
        }

        // Stored after the UI update and read later when the send task is built.
        satisfactoryLevel = tag;
    }

    /**
     * Validates like onSubmitClick but requests status code 1507. changeIssueStatusDialog compares
     * that code with the codes of the statuses found by initStatus.
     */
    public void onReopenclick(View view) {
        if (noInternet()) return;
        String fieldMessage = checkFields();
        if (!TextUtils.isEmpty(fieldMessage)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(fieldMessage)
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create()
                    .show();
            return;
        }
        changeIssueStatusDialog(1507);
    }

    public void onSubmitClick(View view) {
        if (noInternet()) return;
        String fieldMessage = checkFields();

        if (!TextUtils.isEmpty(fieldMessage)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(fieldMessage)
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create()
                    .show();
            return;
        }
        // Requests code 1502. A validation failure shows a dialog with only an OK button and sends
        // nothing.
        changeIssueStatusDialog(1502);
    }

    /**
     * The parameter hides the statusCode field, so the code passed by the button is the one sent.
     * The progress message is the reopen text only when statusReOpen exists and its code equals
     * the requested one.
     */
    private void changeIssueStatusDialog(final int statusCode) {
        if (noInternet()) return;
        String message = "";
        // statusClose and statusReOpen stay null if initStatus found no status whose name matched,
        // or if the database read failed. In that case the close message is used.
        if (statusClose != null && statusClose.getCode() == statusCode) {
            message = getString(R.string.progress_close_issue);
        } else if (statusReOpen != null && statusReOpen.getCode() == statusCode) {
            message = getString(R.string.progress_reopen_issue);
        } else {
            message = getString(R.string.progress_close_issue);
        }

        sendCommentTask = new SendCommentTask(this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean result, boolean cancelled) {
                // A cancelled task shows no dialog and sets no result.
                if (cancelled) return;
                final CommentResult result1 = sendCommentTask.getResult();
                // Uses statusClose when its code matches the requested code and statusReOpen
                // otherwise, even if that is null. For example, a request for 1507 with a close
                // status coded 1502 yields statusReOpen.
                final IssueStatus finalIssueStatus = statusClose != null && statusCode == statusClose.getCode() ? statusClose : statusReOpen;
                // Success needs both a true flag and a non-null result. A true flag with a null
                // result goes to the error branch, where result1 is null and the generic message
                // is shown.
                if (result && sendCommentTask.getResult() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(IssueFeedbackActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(result1.getMessage())
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The caller receives the status object, the requested code
                                    // and the server's CommentResult. The activity closes only
                                    // after the user confirms.
                                    Intent result = new Intent();
                                    result.putExtra("extra.issue.status", finalIssueStatus);
                                    result.putExtra("extra.issue.status.code", statusCode);
                                    result.putExtra("extra.issue.status.result", result1);
                                    setResult(Activity.RESULT_OK, result);
                                    finish();
                                }
                            });
                    builder.create()
                            .show();
                } else {
                    // Error code 104 opens a URL taken from the error message, 302 logs the user
                    // out, and any other code shows the server's message.
                    if (result1 != null && result1.getError() != null) {
                        int code = result1.getError()
                                .getCode();
                        if (code == 104) {
                            // The error message carries a URL to open in the browser
                            String url = result1.getError()
                                    .getMessage();
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "http://" + url;
                            }
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        } else if (code == 302) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(IssueFeedbackActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(result1.getError()
                                    .getMessage())
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clears the logged flag before going home. NEW_TASK
                                            // with CLEAR_TOP removes activities above
                                            // HomeActivity, and finish removes this one.
                                            UMApp.getApp()
                                                    .getPrefs()
                                                    .setLogged(false);
                                            Intent intent = new Intent(IssueFeedbackActivity.this, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder.create()
                                    .show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(IssueFeedbackActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(result1.getError()
                                    .getMessage())
                                    .setPositiveButton(getString(R.string.ok), null);
                            builder.create()
                                    .show();
                        }
                    } else {
                        // Used when the server returned no error object or no result at all.
                        AlertDialog.Builder builder = new AlertDialog.Builder(IssueFeedbackActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(getString(R.string.error_send_comment))
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create()
                                .show();
                    }
                }
            }
        }, message, true);
        // Always sends as a feedback comment with hasChecklist set to true, even when checklist is
        // "" because nothing was clicked.
        sendCommentTask.setReport(false);
        sendCommentTask.setStatusCode(statusCode);
        sendCommentTask.setSatisfactionLevel(satisfactoryLevel);
        sendCommentTask.setIssueId(issueId);
        // Trimmed the same way checkFields measures it, so the validated length is the sent
        // length.
        sendCommentTask.setComment(edComment.getText()
                .toString()
                .trim());
        sendCommentTask.setChecklist(checklist);
        sendCommentTask.setHascheckList(true);
        // THREAD_POOL_EXECUTOR lets this task run in parallel instead of waiting behind other
        // AsyncTasks on the serial default executor.
        sendCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    /**
     * Returns "" when the comment is valid and the error text otherwise, and callers treat empty
     * as passing. For example, "  abc  " trims to 3 characters, fewer than 6, so it is rejected.
     */
    public String checkFields() {
        String messgae = "";
        // The trimmed length is checked, matching the trimmed comment that is sent.
        if (edComment.getText().toString().trim().length() < 6) {
            messgae = getString(R.string.alert_content_too_short);
        }

        return messgae;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves the same as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the adapter. Each click overwrites the previous id, so only one checklist item is
     * ever sent.
     */
    @Override
    public void onChecklistClicked(String checklistId) {
        checklist = checklistId;
    }
}
