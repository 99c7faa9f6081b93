/*
 * Lets the user pick one RWA office from the offices stored in the local database and returns it
 * to the caller. The office passed in under the "rwa_office" extra is pre-checked by matching
 * server ids. officeArrayList holds the rows currently on screen, and mOrigOfficeList keeps the
 * full set so a search can narrow the rows and later restore them. Text typed in the toolbar
 * SearchView filters rows by address through the adapter, and queryText carries that text across
 * collapse and expand. Tapping a row checks only that row, then returns it at once as the
 * "rwa_office" extra with RESULT_OK.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SelectRWAOfficeActivity extends AppCompatActivity {

    public static final String EXTRA_REQUEST = "extra_request";
    private ListView lvOffice;
    private OfficeAdapter adapter;
    private Toolbar toolbar;
    private TextView tvActionBarTitle;
    /**
     * Office to return: it starts as the one passed in, initList replaces it with a placeholder
     * when none was passed, and a row click replaces it with the tapped office.
     */
    private RWAOffice selectedOffice;
    /**
     * Rows currently shown by the adapter; filterData clears and refills it, so ListView positions
     * always index into this list.
     */
    private ArrayList<RWAOffice> officeArrayList;
    private MenuItem searchActionItem;
    private SearchView mSearchView;
    /**
     * Last search text, kept so reopening the search box shows it again and so the Up button can
     * tell that a filter is active.
     */
    private String queryText;
    /**
     * Full unfiltered list from the database; it holds the same RWAOffice objects as
     * officeArrayList, so a checked flag set through one list is seen through the other.
     */
    private ArrayList<RWAOffice> mOrigOfficeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rwa_office);
        // Extras are optional; without "rwa_office" no office from the caller is pre-checked.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("rwa_office")) {
            selectedOffice = (RWAOffice) bundle.getSerializable("rwa_office");
        }
        initControls();
        // A database failure is logged and rethrown unchecked, so the activity fails to start
        // instead of showing an empty list.
        try {
            initList();
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    private void initControls() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The custom tvActionBarTitle view carries the title instead of the toolbar's own, and it
        // is also what search and Up later rewrite.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.select_rwa_office));
        lvOffice = (ListView) findViewById(R.id.lvOffice);

    }

    private void initList() throws SQLException {
        // A placeholder lets the server id comparison below run without a null check on the
        // caller's office.
        if (selectedOffice == null) {
            selectedOffice = new RWAOffice();
            selectedOffice.setServerId("");
        }

        // Loading runs only once; a later call reuses the lists already built.
        if (officeArrayList == null) {
            officeArrayList = new ArrayList<>();
            try {
                List<RWAOffice> listRepairTypes = UMApp.getApp().getDbHelper().getAll(RWAOffice.class);
                if (listRepairTypes != null) {
                    for (RWAOffice RWAOffice : listRepairTypes) {
                        // Matching is by server id, ignoring case, so the caller's copy of an
                        // office checks the equal database row even though the two are different
                        // objects.
                        if (selectedOffice != null && RWAOffice.getServerId().equalsIgnoreCase(selectedOffice.getServerId())) {
                            RWAOffice.setFiltered(true);
                        } else {
                            RWAOffice.setFiltered(false);
                        }
                    }
                    officeArrayList.addAll(listRepairTypes);
                    mOrigOfficeList = new ArrayList<>();
                    mOrigOfficeList.addAll(officeArrayList);
                }
            } catch (SQLException e) {
                e.printStackTrace();
                throw e;
            }
        }


        // The adapter is created after the lists exist, since getCount and getView read
        // officeArrayList directly.
        adapter = new OfficeAdapter();
        lvOffice.setAdapter(adapter);

        lvOffice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered list on screen, so the chosen office is the
                // right one while a search is active.
                selectedOffice = officeArrayList.get(position);
                // There is no confirm step: a single tap both checks the row and finishes the
                // activity.
                toogle(position);
                onDoneClick();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_list, menu);
        searchActionItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchActionItem.getActionView();
        // The SearchView's inner text field is looked up by id so the typed text can be drawn in
        // white.
        EditText searchEditText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Collapse saves the current query and expand restores it, so closing and reopening search
        // keeps the text.
        MenuItemCompat.setOnActionExpandListener(searchActionItem, new MenuItemCompat.OnActionExpandListener() {
            public boolean onMenuItemActionCollapse(MenuItem item) {
                queryText = mSearchView.getQuery().toString();
                return true;
            }

            public boolean onMenuItemActionExpand(MenuItem item) {
                // Posted so setQuery runs after the expand has been handled; passing false only
                // fills the box and does not submit.
                mSearchView.post(new Runnable() {
                    @Override
                    public void run() {
                        mSearchView.setQuery(queryText, false);
                    }
                });

                return true;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                queryText = mSearchView.getQuery().toString();
                // Returning false lets SearchView carry out its normal close after the query has
                // been saved.
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // On submit the search view is iconified and collapsed and the query becomes the
                // quoted title. The filter stays applied until Up clears it.
                mSearchView.setIconified(true);
                LogTag.v("onQueryTextSubmit " + s);
                searchActionItem.collapseActionView();
                tvActionBarTitle.setText("\"" + s + "\"");
                queryText = s;
                adapter.filterData(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                LogTag.v("onQueryTextChange " + s);
                queryText = s;
                adapter.filterData(s);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // While a filter is active, Up clears it and restores the normal title instead of
            // leaving the screen; a second press then goes back.
            if (queryText != null && !TextUtils.isEmpty(queryText)) {
                queryText = "";
                adapter.filterData(queryText);
                tvActionBarTitle.setText(getString(R.string.select_rwa_office));
            } else {
                onBackPressed();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over the enclosing activity's officeArrayList. getItem and getItemId return fixed
     * values, so callers read rows from officeArrayList by position.
     */
    public class OfficeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns zero before the list exists, so the ListView can query the count before
            // loading completes.
            return officeArrayList == null ? 0 : officeArrayList.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Only a new row inflates its layout and looks up its child views; recycled rows take
            // them from the ViewHolder stored in the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_request_type, null);
                viewHolder = new ViewHolder();
                ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
                TypefaceTextView tfRequestTitle = (TypefaceTextView) view.findViewById(R.id.tfRequestTitle);
                CheckBox cbChecked = (CheckBox) view.findViewById(R.id.cbChecked);
                LinearLayout llParentDivider = (LinearLayout) view.findViewById(R.id.llParentDivider);
                LinearLayout llChildDivider = (LinearLayout) view.findViewById(R.id.llChildDivider);


                viewHolder.ivIcon = ivIcon;
                viewHolder.tfRequestTitle = tfRequestTitle;
                viewHolder.cbChecked = cbChecked;
                viewHolder.llParentDivider = llParentDivider;
                viewHolder.llChildDivider = llChildDivider;
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }


            RWAOffice office = officeArrayList.get(position);
            // Shows the address, with R.string.not_available passed to getDefualtValue as the
            // fallback text. The checkbox mirrors the office's filtered flag, which toogle sets.
            viewHolder.tfRequestTitle.setText(UMApp.getApp().getDefualtValue(office.getAddress(), getString(R.string.not_available)));
            viewHolder.cbChecked.setChecked(office.isFiltered());
            // The row layout is shared: this screen always shows the child divider and hides the
            // parent divider and the icon.
            viewHolder.llChildDivider.setVisibility(View.VISIBLE);
            viewHolder.llParentDivider.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.GONE);

            return view;
        }


        private class ViewHolder {

            ImageView ivIcon;
            TypefaceTextView tfRequestTitle;
            public CheckBox cbChecked;
            LinearLayout llParentDivider;
            LinearLayout llChildDivider;
        }


        /**
         * Rebuilds officeArrayList from mOrigOfficeList with a case-insensitive substring match on
         * the address. An empty query restores every row, and offices with no address never match
         * a non-empty query. For example, "park" keeps an office at "Green Park Road" and drops
         * one at "Sector 5".
         */
        public void filterData(String strSearch) {
            strSearch = strSearch.toLowerCase();

            officeArrayList.clear();
            if (strSearch.isEmpty()) {
                officeArrayList.addAll(mOrigOfficeList);
            } else {

                for (RWAOffice band : mOrigOfficeList) {
                    if (band.getAddress() != null && band.getAddress().toLowerCase().contains(strSearch)) {
                        officeArrayList.add(band);
                    }
                }

            }
            // Redraws the ListView with the new rows.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns selectedOffice under the same "rwa_office" key the screen reads on start. The
     * warning dialog appears only when rows exist but selectedOffice is null.
     */
    public void onDoneClick() {
        if (officeArrayList != null && officeArrayList.size() > 0 && selectedOffice == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setCancelable(false);
            builder1.setMessage(getString(R.string.alert_select_rwa_office)).setPositiveButton(getString(R.string.ok), null);
            AlertDialog alert11 = builder1.create();
            alert11.show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("rwa_office", selectedOffice);
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
    }

    /**
     * Marks exactly one row of the shown list as checked, by position: with four rows and position
     * 2, row 2 is checked and rows 0, 1 and 3 are cleared.
     */
    public void toogle(int groupPosition) {


        for (int i = 0; i < officeArrayList.size(); i++) {
            if (groupPosition == i) {
                officeArrayList.get(i).setFiltered(true);
            } else {
                officeArrayList.get(i).setFiltered(false);
            }
        }

        // The null check allows this method to be called before initList has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
