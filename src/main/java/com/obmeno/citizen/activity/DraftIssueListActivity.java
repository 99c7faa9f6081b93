/*
 * Keeps mDraftIssueList as the adapter's backing list, and loadDrafts refills it from the database
 * and notifies the adapter. onResume calls loadDrafts, so each return to the screen reloads the
 * list, and a confirmed delete reloads it as well. A tapped row passes the draft, its channel ids
 * and its menu name to SubmitIssueActivity.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.DraftIssueAdapter;
import com.obmeno.citizen.databinding.ActivityDraftIssueListBinding;
import com.obmeno.citizen.model.DraftIssue;
import com.obmeno.citizen.utils.LogTag;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the complaints saved as DraftIssue rows, newest first. A tap opens the draft in
 * SubmitIssueActivity ("draft_issue"), which deletes the row once it is submitted; the delete
 * button removes a draft here.
 */
public class DraftIssueListActivity extends AppCompatActivity {

    private ActivityDraftIssueListBinding binding;
    /**
     * The adapter holds this same instance. It is cleared and refilled in place and never
     * replaced, so the adapter always sees the current rows.
     */
    private final List<DraftIssue> mDraftIssueList = new ArrayList<>();
    private DraftIssueAdapter mDraftIssueAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDraftIssueListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initControls();
        UMApp.getApp().sendScreenView(getString(R.string.draft_issues), this);
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText(getString(R.string.draft_issues));

        mDraftIssueAdapter = new DraftIssueAdapter(this, mDraftIssueList);
        mDraftIssueAdapter.setDraftIssueListener(new DraftIssueAdapter.DraftIssueListener() {
            @Override
            public void onDeleteClick(final int position) {
                // The dialog is not cancelable; No dismisses it without changes.
                new AlertDialog.Builder(DraftIssueListActivity.this)
                        .setCancelable(false)
                        .setMessage("Do you want to delete this draft?")
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is the row index captured when the delete button was
                                // tapped, so it refers to the list as it was then.
                                deleteDraft(position);
                            }
                        })
                        .setNegativeButton(getString(R.string.no), null)
                        .create().show();
            }
        });
        binding.lvDraftIssue.setAdapter(mDraftIssueAdapter);
        binding.lvDraftIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DraftIssue draftIssue = mDraftIssueList.get(position);
                Intent intent = new Intent(DraftIssueListActivity.this, SubmitIssueActivity.class);
                intent.putExtra("draft_issue", draftIssue);
                // The form needs the channel and menu the draft was started from.
                intent.putExtra("channel_ids", draftIssue.getChannelIds());
                intent.putExtra(SubmitIssueActivity.EXTRA_MENU_NAME, draftIssue.getMenuName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a draft submitted or saved again meanwhile shows as it is.
        loadDrafts();
    }

    private void loadDrafts() {
        // Cleared first, so a failed query leaves the list empty and the "no issues" text shows.
        mDraftIssueList.clear();
        try {
            mDraftIssueList.addAll(UMApp.getApp().getDbHelper().getAllOrdered(DraftIssue.class, "date", false));
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
        }
        mDraftIssueAdapter.notifyDataSetChanged();
        binding.tvNoIssues.setVisibility(mDraftIssueList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void deleteDraft(int position) {
        try {
            // The row is deleted by its database id, not by list position. A failed delete is only
            // logged, and the reload that follows still shows the draft.
            UMApp.getApp().getDbHelper().deleteById(DraftIssue.class, mDraftIssueList.get(position).getId());
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
        }
        mDraftIssueAdapter.closeItem(position);
        loadDrafts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
