/*
 * Lists issue statuses read from the local database, with a synthetic "All" entry first, and opens
 * IssueListActivity for the tapped status. The menu and channel ids received in the extras are
 * forwarded to that screen together with the chosen status. The title shown here comes from a
 * string resource, not from the title extra.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.IssueStatusAdapter;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.network.result.InnerAccessMenu;

import java.sql.SQLException;
import java.util.List;

public class IssueStatusListActivity extends AppCompatActivity {
	private TextView tvActionBarTitle;
	private ListView lvStatus;
	private String title;
	private List<IssueStatus> mIssueStatusList;
	private IssueStatusAdapter mIssueStatusAdapter;
	/**
	 * Forwarded to the next screen only when it arrived in the extras.
	 */
	private String channelIds;
	public static final String EXTRA_MENU = "extra.menu";
	private InnerAccessMenu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_issue_status_list);
		Bundle extra = getIntent().getExtras();
		if(extra!=null){
			if(extra.containsKey("title"))
				title = extra.getString("title");

			if(extra != null && extra.containsKey(EXTRA_MENU)){
				menu = (InnerAccessMenu) extra.getParcelable(EXTRA_MENU);
			}

			if (extra != null && extra.containsKey("channel_ids")) {
				channelIds = extra.getString("channel_ids");
			}
		}
		initControls();
		UMApp.getApp().sendScreenView(getString(R.string.title_activity_issue_status_list), this);
	}

	void initControls() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		try {
			mIssueStatusList = UMApp.getApp().getDbHelper().getAll(IssueStatus.class);								
		} catch (SQLException e) {		
			e.printStackTrace();
		}

		// synthetic "All" entry at the top of the list
		IssueStatus issueStatus = new IssueStatus();
		issueStatus.setCode(0);
		issueStatus.setName("All");
		issueStatus.setDesc("All");
		issueStatus.setActive(true);
		// Inserted at index 0, so list positions from the click handler map directly onto
		// mIssueStatusList.
		mIssueStatusList.add(0, issueStatus);

		tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
		lvStatus = (ListView) findViewById(R.id.lvStatus);
		mIssueStatusAdapter = new IssueStatusAdapter(this, mIssueStatusList);		
		lvStatus.setAdapter(mIssueStatusAdapter);
		lvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(IssueStatusListActivity.this, IssueListActivity.class);
				// The status name becomes the next screen's title, and the whole status object
				// travels as a Parcelable.
				intent.putExtra("title", mIssueStatusList.get(position).getName());
				intent.putExtra("obj_issue_status", (Parcelable) mIssueStatusList.get(position));
				if(channelIds!=null)
					intent.putExtra("channel_ids", channelIds);
				// The menu is forwarded even when it is null.
				intent.putExtra(IssueStatusListActivity.EXTRA_MENU, menu);
				startActivity(intent);
			}
		});

		// Runs after tvActionBarTitle is looked up, because onChangeLanguage writes to that view.
		onChangeLanguage();		
	}

	void onChangeLanguage() {
		Typeface tf = UMApp.getApp().getTypeface(3);
		tvActionBarTitle.setTypeface(tf);
		tvActionBarTitle.setText(getString(R.string.title_activity_issue_status_list));		
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The toolbar home button behaves exactly like the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
