/*
 * Fetches a list of registration records from a network task using search values passed in the
 * launching intent, shows them in a list, and lets the user filter them by text. onCreate reads
 * the extras, initControls wires the views and starts the fetch, and the task's callback copies
 * the results into two lists. mOrigOfficeList keeps the full result while listDue holds the rows
 * the adapter currently shows. The search view and the home button rebuild listDue through
 * filterData. The type extra ("B", "D" or "M") picks which row section is shown and which fields
 * the filter matches.
 */
package com.obmeno.citizen.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.GetRBDRecords;
import com.obmeno.citizen.network.result.GetRBDRequestResult;
import com.obmeno.citizen.network.result.InnerRBD;
import com.obmeno.citizen.network.result.PropertyTax;
import com.obmeno.citizen.task.GetRDBTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public class RDBRecordListActivity extends AppCompatActivity {

    /**
     * Request values copied from the intent extras in onCreate; a key absent from the bundle
     * leaves its field null, and that null is passed on to the request parameters.
     */
    private String registrationNo;
    /**
     * Record kind chosen by the caller. "B", "D" and "M" (matched ignoring case) select the birth,
     * death and marriage row sections and filter fields. Any other value, or null, shows only the
     * index and registration number, and makes every non-empty query match nothing.
     */
    private String type;
    private String birthDate;
    private String gender;
    /**
     * Shown in the toolbar and in the progress message, and put back as the toolbar title when the
     * home button clears a filter.
     */
    private String title;

    /**
     * Last result taken from the task callback; setData reads its record list.
     */
    private GetRBDRecords records;

    private ViewGroup lNoIssues;
    private DueListAdapter adapter;
    /**
     * Rows currently shown; getView indexes straight into it, and filterData refills it in place.
     */
    private List<InnerRBD> listDue;
    private TextView tvTotalRecords;
    private LinearLayout llTotalView;
    private ListView lvList;
    private ProgressDialog pd;
    private PropertyTax propertyTax;
    /**
     * Last search text, kept so that collapsing and re-expanding the search view restores it, and
     * checked by the home button to decide between clearing the filter and leaving.
     */
    private String queryText;
    private MenuItem searchActionItem;
    private SearchView mSearchView;
    private TextView tvActionBarTitle;
    /**
     * Unfiltered copy of the fetched records; filterData always rebuilds listDue from this list,
     * so matches can be widened again after narrowing.
     */
    private ArrayList<InnerRBD> mOrigOfficeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rdb_record_list);

        // getExtras returns null when the intent carries no extras, in which case every request
        // field stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {

            if (b.containsKey("title")) {
                title = b.getString("title");
            }

            if (b.containsKey("registration_no")) {
                registrationNo = b.getString("registration_no");
            }

            if (b.containsKey("birth_date")) {
                birthDate = b.getString("birth_date");
            }

            if (b.containsKey("gender")) {
                gender = b.getString("gender");
            }

            if (b.containsKey("type")) {
                type = b.getString("type");
            }

        }

        // Runs after the extras are read because it shows the title and decides from the request
        // fields whether to fetch.
        initControls();

    }

    private void initControls() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because tvActionBarTitle shows it, and the up arrow arrives
        // as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(title);

        lNoIssues = findViewById(R.id.lNoIssues);

        llTotalView = findViewById(R.id.llTotalView);
        tvTotalRecords = findViewById(R.id.tvTotalRecords);

        lvList = findViewById(R.id.lvList);
        // getCount returns 0 while listDue is still null, so attaching the adapter before the
        // lists are created is harmless.
        adapter = new DueListAdapter();
        lvList.setAdapter(adapter);

        listDue = new ArrayList<>();

        mOrigOfficeList = new ArrayList<>();

        // Fetches only when a registration number or a birth date was supplied; otherwise the list
        // stays empty and neither lNoIssues nor the total view is changed here.
        if (registrationNo != null || birthDate != null)
            getRDBRecords();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_rdb_list, menu);

        searchActionItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchActionItem.getActionView();

        // The search field's text is made white by looking up the SearchView's inner edit field by
        // its id.
        EditText editText = mSearchView.findViewById(R.id.search_src_text);
        editText.setTextColor(ContextCompat.getColor(RDBRecordListActivity.this, R.color.white));

        // Collapse saves the current text; expand posts setQuery so it runs after the expand is
        // handled, and passing false puts the text back without submitting it.
        MenuItemCompat.setOnActionExpandListener(searchActionItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                queryText = mSearchView.getQuery().toString();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                mSearchView.post(new Runnable() {
                    @Override
                    public void run() {
                        mSearchView.setQuery(queryText, false);
                    }
                });
                return true;
            }

        });

        // Closing also saves the text; returning false lets the SearchView carry out its default
        // close.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                queryText = mSearchView.getQuery().toString();
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting iconifies and collapses the search view, shows the query in quotes as the
            // title (submitting ram makes the title "ram" in quotes), stores it and filters.
            // Returning false leaves the SearchView's default submit handling in place.
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchView.setIconified(true);
                LogTag.v("onQueryTextSubmit " + query);
                searchActionItem.collapseActionView();
                tvActionBarTitle.setText("\"" + query + "\"");
                queryText = query;
                adapter.filterData(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                LogTag.v("onQueryTextChange " + newText);
                queryText = newText;
                adapter.filterData(newText);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (item.getItemId()) {

            // With an active filter the up arrow only clears it: empty query, full list and
            // original title. The activity is left only when no query is set, so a filtered screen
            // takes two presses.
            case android.R.id.home:
                if (queryText != null && !TextUtils.isEmpty(queryText)) {
                    queryText = "";
                    adapter.filterData("");
                    tvActionBarTitle.setText(title);
                } else {
                    onBackPressed();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // It Executes The Async Thread
    private void getRDBRecords() {

        // Non-cancelable dialog that stays up until the task callback dismisses it.
        pd = new ProgressDialog(RDBRecordListActivity.this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(String.format(getString(R.string.progress_dialog_fetching_RDB_s), title));
        pd.setCancelable(false);
        pd.show();

        final GetRDBTask task = new GetRDBTask(this,
                String.format(getString(R.string.progress_dialog_fetching_RDB_s), title), false);
        // RequestParams is an inner class of GetRDBTask, so it is created through this task
        // instance.
        GetRDBTask.RequestParams requestParams = task.new RequestParams();

        requestParams.setRequestType(type);
        requestParams.setDob(birthDate);
        requestParams.setSex(gender);
        requestParams.setRegNumber(registrationNo);

        task.setRequestParams(requestParams);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean exist, boolean abort) {

                // Once the activity is finishing, the callback touches neither the dialog nor the
                // views.
                if (isFinishing()) return;

                if (pd.isShowing()) pd.dismiss();

                // An aborted task only dismisses the dialog; no error or empty state is shown.
                if (abort) return;

                GetRBDRequestResult requestResult = task.getResult();

                if (!exist) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(RDBRecordListActivity.this);
                    builder.setCancelable(false);

                    // Uses the error message from the result only when the result, its error and
                    // the message are all non-null; otherwise falls back to the generic string
                    // resource.
                    String errorMessage = ((requestResult != null && requestResult.getError() != null
                            && requestResult.getError().getMessage() != null) ?
                            requestResult.getError().getMessage() :
                            getString(R.string.error_fetching_details));

                    builder.setMessage(errorMessage).setPositiveButton(getString(R.string.ok), null);
                    AlertDialog alert = builder.create();
                    alert.show();

                    lNoIssues.setVisibility(View.VISIBLE);
                    llTotalView.setVisibility(View.GONE);

                } else {

                    records = requestResult.getGetRBDResult();

                    // A missing result object, a missing record list or an empty list all lead to
                    // the empty state instead of the list.
                    if (records == null || records.getInnerRBDData() == null || records.getInnerRBDData().size() <= 0) {

                        lNoIssues.setVisibility(View.VISIBLE);
                        llTotalView.setVisibility(View.GONE);

                    } else {

                        lNoIssues.setVisibility(View.GONE);
                        llTotalView.setVisibility(View.VISIBLE);

                        setData();

                    }
                }
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setData() {

        // Both lists are cleared first so a repeat fetch replaces the records instead of
        // appending. Each list gets its own copy, so filtering listDue never removes records from
        // mOrigOfficeList. An earlier query is not reapplied; all records are shown.
        listDue.clear();
        mOrigOfficeList.clear();

        listDue.addAll(records.getInnerRBDData());
        mOrigOfficeList.addAll(records.getInnerRBDData());

        // The total shows the full fetched count; the empty string turns the number into text.
        tvTotalRecords.setText(records.getInnerRBDData().size() + "");
        adapter.notifyDataSetChanged();
    }

    protected boolean noInternet() {
        // Delegates to CheckupUtils with this activity as the context.
        return CheckupUtils.noInternet(this);
    }

    /**
     * Holds no data of its own: it reads listDue, type and tvTotalRecords from the enclosing
     * activity.
     */
    public class DueListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public DueListAdapter() {
            mInflater = LayoutInflater.from(RDBRecordListActivity.this);
        }

        @Override
        public int getCount() {
            return listDue == null ? 0 : listDue.size();
        }

        @Override
        public Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A row's views are looked up once when it is inflated and cached in a ViewHolder kept
            // in the view's tag; recycled rows reuse it.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_rbd_record_list, null);
                holder = new ViewHolder();

                //Base View
                holder.tvIssueIndex = convertView.findViewById(R.id.tvIssueIndex);
                holder.tvRegistration = convertView.findViewById(R.id.tvRegistration);

                //Birth view
                holder.llBirthview = convertView.findViewById(R.id.llBirthview);
                holder.tvBirthDate = convertView.findViewById(R.id.tvBirthDate);
                holder.tvChildName = convertView.findViewById(R.id.tvChildName);
                holder.tvMotherName = convertView.findViewById(R.id.tvMotherName);
                holder.tvGender = convertView.findViewById(R.id.tvGender);

                //Death view
                holder.llDeathview = convertView.findViewById(R.id.llDeathview);
                holder.tvDeathDate = convertView.findViewById(R.id.tvDeathDate);
                holder.tvDeceasedName = convertView.findViewById(R.id.tvDeceasedName);
                holder.tvDeceasedSex = convertView.findViewById(R.id.tvDeceasedSex);

                //Marriage view
                holder.llMarriageview = convertView.findViewById(R.id.llMarriageview);
                holder.tvMarriageDate = convertView.findViewById(R.id.tvMarriageDate);
                holder.tvBrideName = convertView.findViewById(R.id.tvBrideName);
                holder.tvGroomName = convertView.findViewById(R.id.tvGroomName);

                //Hide all sections, then show the one matching the type
                holder.llBirthview.setVisibility(View.GONE);
                holder.llDeathview.setVisibility(View.GONE);
                holder.llMarriageview.setVisibility(View.GONE);

                if (type != null) {
                    if (type.equalsIgnoreCase("B")) {
                        holder.llBirthview.setVisibility(View.VISIBLE);
                    } else if (type.equalsIgnoreCase("D")) {
                        holder.llDeathview.setVisibility(View.VISIBLE);
                    } else if (type.equalsIgnoreCase("M")) {
                        holder.llMarriageview.setVisibility(View.VISIBLE);
                    }
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            InnerRBD data = listDue.get(position);

            //Base View
            holder.tvRegistration.setText(data.getRegistrationNo());
            // The index is the 1-based position in the current, possibly filtered, list; the third
            // matching row shows 3 whatever its place in the full result.
            holder.tvIssueIndex.setText(String.valueOf(position + 1));

            // Only the fields of the section that is visible are filled; the other sections keep
            // their layout text.
            if (type != null) {
                if (type.equalsIgnoreCase("B")) {
                    holder.tvBirthDate.setText(data.getBirthdate());
                    holder.tvChildName.setText(data.getChildName());
                    holder.tvMotherName.setText(data.getMotherName());
                    holder.tvGender.setText(data.getGender());
                } else if (type.equalsIgnoreCase("D")) {
                    holder.tvDeceasedSex.setText(data.getDeceasedSex());
                    holder.tvDeceasedName.setText(data.getDeceasedName());
                    holder.tvDeathDate.setText(data.getDeathdate());
                } else if (type.equalsIgnoreCase("M")) {
                    holder.tvMarriageDate.setText(data.getMarriageDate());
                    holder.tvBrideName.setText(data.getBrideName());
                    holder.tvGroomName.setText(data.getGroomName());
                }
            }

            return convertView;
        }

        private class ViewHolder {

            private LinearLayout llBirthview;
            private LinearLayout llDeathview;
            private LinearLayout llMarriageview;

            private TypefaceTextView tvIssueIndex;
            private TypefaceTextView tvRegistration;
            private TypefaceTextView tvBirthDate;
            private TypefaceTextView tvChildName;
            private TypefaceTextView tvMotherName;
            private TypefaceTextView tvGender;
            private TypefaceTextView tvDeathDate;
            private TypefaceTextView tvDeceasedName;
            private TypefaceTextView tvDeceasedSex;
            private TypefaceTextView tvMarriageDate;
            private TypefaceTextView tvBrideName;
            private TypefaceTextView tvGroomName;

        }

        /**
         * Rebuilds listDue from mOrigOfficeList for the given query and updates the total and the
         * list.
         */
        public void filterData(String query) {

            // The query and each field are lowercased and matched with contains, so matching
            // ignores case and finds substrings; a query of Sh matches a mother name Asha.
            query = query.toLowerCase();

            listDue.clear();
            // An empty query restores every record in its original order.
            if (query.isEmpty()) {
                listDue.addAll(mOrigOfficeList);
            } else {
                for (InnerRBD officeData : mOrigOfficeList) {

                    // Each else-if chain stops at the first matching field, so a record is added
                    // at most once. Birth records match registration number, child name, mother
                    // name or gender; death records match registration number, death date, name or
                    // sex; marriage records match registration number, groom or bride name.
                    if (type != null) {
                        if (type.equalsIgnoreCase("B")) {
                            if (officeData.getRegistrationNo().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getChildName().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getMotherName().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getGender().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            }
                        } else if (type.equalsIgnoreCase("D")) {
                            if (officeData.getRegistrationNo().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getDeathdate().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getDeceasedName().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getDeceasedSex().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            }
                        } else if (type.equalsIgnoreCase("M")) {
                            if (officeData.getRegistrationNo().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getGroomName().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            } else if (officeData.getBrideName().toLowerCase().contains(query)) {
                                listDue.add(officeData);
                            }
                        }
                    }

                }
            }
            // The total now shows the filtered count: with 12 fetched records and 3 matches it
            // reads 3. notifyDataSetChanged then redraws the list from listDue.
            tvTotalRecords.setText(listDue.size() + "");
            notifyDataSetChanged();
        }
    }
}
