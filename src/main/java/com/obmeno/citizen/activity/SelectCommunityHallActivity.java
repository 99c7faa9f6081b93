/*
 * Lists community halls fetched from the server with a checkbox on each row, lets the user pick
 * one, and returns it to the caller. onCreate takes an optional preselected hall from EXTRA_DATA.
 * initList attaches the adapter, substitutes a placeholder with an empty id when no hall was
 * passed in, and starts GetCommunityHallTask if the network is up. The task callback appends the
 * loaded page into mArrayList, marks the hall whose id matches the selection, and copies the halls
 * into filterArrayList, which is the list the adapter actually draws. A tap marks only that row
 * and immediately returns the hall through onDoneClick.
 */
package com.obmeno.citizen.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.CommunityHallResult;
import com.obmeno.citizen.network.result.InnerCommunityHall;
import com.obmeno.citizen.task.GetCommunityHallTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.ArrayList;

public class SelectCommunityHallActivity extends AppCompatActivity {
    public static final String EXTRA_LAT = "extra_lat";
    public static final String EXTRA_LNG = "extra_lng";
    public static final String EXTRA_REQUEST = "extra_request";

    private Toolbar toolbar;
    private ListView lvList;
    private TextView tvActionBarTitle;

    public static final String EXTRA_DATA = "extra_data";

    private ProgressBar issuesProgressBar;


    private ViewGroup lNoIssues;
    private TypefaceTextView tvNoIssues;

    /**
     * Every hall loaded so far. filterArrayList holds the rows on screen, and list positions index
     * into it, not into this list.
     */
    private ArrayList<InnerCommunityHall> mArrayList;

    private CommunityHallAdapter adapter;
    private String searchQuery;

    private ArrayList<InnerCommunityHall> filterArrayList;
    private boolean isDataLoaded;
    private double latitude, longitude;
    /**
     * The current pick; it is compared with loaded halls by id and returned as the result.
     */
    private InnerCommunityHall selectedcommunityHall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_communityhall);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(EXTRA_DATA))
            selectedcommunityHall = (InnerCommunityHall) bundle.getSerializable(EXTRA_DATA);

        initControls();
    }

    /**
     * method to initialize input controls
     */
    private void initControls() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle.setText(getString(R.string.community_select));

        lvList = (ListView) findViewById(R.id.lvList);
        issuesProgressBar = (ProgressBar) findViewById(R.id.issuesProgressBar);

        lNoIssues = (LinearLayout) findViewById(R.id.lNoIssues);
        tvNoIssues = (TypefaceTextView) findViewById(R.id.tvNoIssues);

        initList();
    }

    private void initList() {

        mArrayList = new ArrayList<>();
        filterArrayList = new ArrayList<>();

        adapter = new CommunityHallAdapter();

        lvList.setAdapter(adapter);

        // The placeholder's empty id lets the id comparison in the fetch callback run, while
        // matching no hall unless that hall's id is also empty.
        if (selectedcommunityHall == null) {
            selectedcommunityHall = new InnerCommunityHall();
            selectedcommunityHall.set_id("");
        }
        // When offline, no request is made and the list stays empty.
        if (EnvironmentUtils.isNetworkConnected()) {
            fetchCommunityHall(true);
        }


        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // One tap both selects the hall and closes the screen, because onDoneClick runs
                // straight after toogle.
                selectedcommunityHall = filterArrayList.get(position);
                toogle(position);
                onDoneClick(null);
            }
        });
    }

    /**
     * Kept in a field so the completion callback can read the task's result.
     */
    GetCommunityHallTask getCommunityHallTask;

    private void fetchCommunityHall(boolean showProgress) {

        issuesProgressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        if (CheckupUtils.noInternet(SelectCommunityHallActivity.this)) return;

        getCommunityHallTask = new GetCommunityHallTask(SelectCommunityHallActivity.this, new
                NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean msg, boolean cancelled) {
                // A cancelled task changes nothing on screen.
                if (cancelled) return;

                final CommunityHallResult mCommunityHallResult = getCommunityHallTask.getResult();
                if (msg && getCommunityHallTask.getResult() != null) {

                    // Page 1 replaces earlier results; any other page is appended to them.
                    if (getCommunityHallTask.getResult().getPage() == 1) {
                        mArrayList.clear();
                    }
                    isDataLoaded = true;

                    issuesProgressBar.setVisibility(View.GONE);

                    mArrayList.addAll(mCommunityHallResult.getCommunityHalls());
                    // A fresh adapter is attached; it reads the activity's lists, so it needs no
                    // data passed in.
                    adapter = new CommunityHallAdapter();

                    lvList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // A hall is marked only if its id equals the selected id, ignoring case: a
                    // selected "A1" marks a hall with id "a1". Every other hall is unmarked.
                    if (mArrayList != null)
                        for (InnerCommunityHall communityHall : mArrayList) {
                            if(selectedcommunityHall!=null && communityHall.get_id().equalsIgnoreCase(selectedcommunityHall.get_id())){
                                communityHall.setFiltered(true);
                            }else {
                                communityHall.setFiltered(false);
                            }
                        }
                    // Appends all of mArrayList to filterArrayList, so the marked hall's checkbox
                    // shows once the rows are drawn.
                    filterArrayList.addAll(mArrayList);


                    // The empty-result message here uses tvNoIssues, while filter() toggles the
                    // lNoIssues container instead.
                    if (mArrayList.size() == 0) {
                        tvNoIssues.setVisibility(View.VISIBLE);
                    } else {
                        tvNoIssues.setVisibility(View.GONE);
                    }

                } else {
                    issuesProgressBar.setVisibility(View.GONE);
                    if (mCommunityHallResult != null && mCommunityHallResult.getError() != null) {
                        // error code 104: the message holds a URL to open in the browser
                        if (mCommunityHallResult.getError().getCode() == 104) {
                            String url = mCommunityHallResult.getError().getMessage();
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        } else {

                            // Any other error code shows the server's message in a dialog that
                            // back cannot dismiss.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SelectCommunityHallActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(mCommunityHallResult.getError().getMessage())
                                    .setPositiveButton(
                                            getString(R.string.ok),
                                            null);
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } else {
                        // A failure with no error object falls back to the generic unknown-error
                        // text.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SelectCommunityHallActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(getString(R.string.error_unknown))
                                .setPositiveButton(
                                        getString(R.string.ok),
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        }, "", false);
        // Uses the thread pool, so the task is not queued behind other AsyncTasks on the default
        // serial executor.
        getCommunityHallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Back Button listener
     */
    public void backClick(View view) {
        finish();
    }

    /**
     * The alert fires only when halls are loaded and the selection is null. When no halls were
     * loaded, the current selection, possibly the empty-id placeholder, is returned with
     * RESULT_OK.
     */
    public void onDoneClick(View v) {
        if (mArrayList != null && mArrayList.size() > 0 && selectedcommunityHall == null) {
            AlertUtils.showAlert("Please select one community hall.", SelectCommunityHallActivity.this);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, selectedcommunityHall);

        setResult(AppCompatActivity.RESULT_OK, intent);
        finish();
    }

    /**
     * Draws rows from the enclosing activity's filterArrayList. getItem returns null and getItemId
     * returns 0, so callers read halls from filterArrayList by position.
     */
    public class CommunityHallAdapter extends BaseAdapter {

        /**
         * Rebuilds filterArrayList from mArrayList by a case-insensitive substring match on title
         * or address; for example, "park" keeps a hall titled "Central Park Hall". An empty query
         * restores every hall. A null query, or no loaded data, leaves the list untouched.
         */
        public void filter() {
            if (searchQuery != null && mArrayList != null && mArrayList.size() > 0) {
                filterArrayList.clear();

                if (!searchQuery.isEmpty()) {
                    for (InnerCommunityHall wrapper : mArrayList) {
                        if (wrapper.getTitle().toLowerCase().contains(searchQuery.toLowerCase())
                                ||
                                wrapper.getAddress().toLowerCase().contains(searchQuery.toLowerCase())) {
                            filterArrayList.add(wrapper);
                        }
                    }
                } else {
                    filterArrayList.addAll(mArrayList);
                }

                adapter.notifyDataSetChanged();
                lNoIssues.setVisibility(filterArrayList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getCount() {
            return filterArrayList == null ? 0 : filterArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated only when there is no recycled view. Its child views are
            // cached in a ViewHolder stored as the view's tag, so reused rows just get new text
            // and checkbox state.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_community_hall, null);
                holder = new ViewHolder();
                ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
                TypefaceTextView tfRequestTitle = (TypefaceTextView) convertView.findViewById(R.id.tfRequestTitle);
                TypefaceTextView tfAddress = (TypefaceTextView) convertView.findViewById(R.id.tfAddress);
                CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);
                LinearLayout llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);
                LinearLayout llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);

                holder.ivIcon = ivIcon;
                holder.tfRequestTitle = tfRequestTitle;
                holder.tfAddress = tfAddress;
                holder.cbChecked = cbChecked;
                holder.llParentDivider = llParentDivider;
                holder.llChildDivider = llChildDivider;

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final InnerCommunityHall wrapper = filterArrayList.get(position);

            holder.tfRequestTitle.setText(wrapper.getTitle());
            holder.tfAddress.setText(wrapper.getAddress());

            // The checkbox shows the selection flag that toogle and the fetch callback set.
            holder.cbChecked.setChecked(wrapper.isFiltered());

            // Every row gets the same divider and icon setup: child divider shown, parent divider
            // and icon hidden.
            holder.llChildDivider.setVisibility(View.VISIBLE);
            holder.llParentDivider.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.GONE);
            return convertView;
        }

        private class ViewHolder {
            ImageView ivIcon;
            public CheckBox cbChecked;
            TypefaceTextView tfRequestTitle, tfAddress;
            LinearLayout llParentDivider, llChildDivider;
        }
    }

    /**
     * Marks exactly one hall in filterArrayList and clears the rest. For example, position 2 of 4
     * leaves rows 0, 1 and 3 unchecked and row 2 checked.
     */
    public void toogle(int position) {
        for (int i = 0; i < filterArrayList.size(); i++) {
            if (position == i) {
                filterArrayList.get(i).setFiltered(true);
            } else {
                filterArrayList.get(i).setFiltered(false);
            }
        }

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up behaves like back and finishes without a result; the call then still falls through to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
