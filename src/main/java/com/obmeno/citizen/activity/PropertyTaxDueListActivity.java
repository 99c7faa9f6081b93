/*
 * Shows the property tax dues for one tenement number taken from the launching intent. onCreate
 * reads the number, and initControls wires the views; when a number was given, it calls
 * getPropertyTaxDetails, which runs a background GetPropertyTaxTask behind a blocking progress
 * dialog. On success the returned PropertyTax is kept in a field, and setData copies its dues into
 * listDue, which DueListAdapter renders as one row per entry. A failure or an empty result shows
 * the no-issues layout instead. Tapping a row opens the detail screen for that due, and the owner
 * menu action opens the owner details of the loaded property.
 */
package com.obmeno.citizen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.GetPropertyTaxDetailsResult;
import com.obmeno.citizen.network.result.InnerDuesDetails;
import com.obmeno.citizen.network.result.PropertyTax;
import com.obmeno.citizen.task.GetPropertyTaxTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.view.TypefaceTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PropertyTaxDueListActivity extends AppCompatActivity {
    private TextView tvActionBarTitle;
    private TypefaceTextView tvTenementNo;
    private CardView cvTaxDetails;
    private ViewGroup lNoIssues;
    private TypefaceTextView tvCreditAmount;
    private TypefaceTextView tvPayableAmount;
    private TypefaceTextView tvNote;
    private ListView lvDueTax;
    private com.obmeno.citizen.activity.PropertyTaxDueListActivity.DueListAdapter adapter;
    private String tenementNo;

    /**
     * Backing list shared by the adapter and the row click listener, so a list position maps to
     * the same InnerDuesDetails in both.
     */
    private List<InnerDuesDetails> listDue;
    private ProgressDialog pd;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Null until a successful fetch returns a body; setData and onOwnerClicked read it.
     */
    private PropertyTax propertyTax;
    /**
     * Output format for row dates, day/month/year with slashes; parsed timestamps are formatted in
     * the device's default time zone.
     */
    private final static SimpleDateFormat formatter = new SimpleDateFormat(
            "dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_tax_due_list);
        Bundle data = getIntent().getExtras();
        // Without this extra, tenementNo stays null and initControls skips the network fetch, so
        // no data is ever loaded.
        if(data!=null&&data.containsKey("tenement_no")){
            tenementNo =data.getString("tenement_no");
        }
        initControls();
    }

    private void initControls(){
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle=(TextView)findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.property_tax));
        cvTaxDetails=(CardView)findViewById(R.id.cvTaxDetails);
        tvTenementNo=(TypefaceTextView)findViewById(R.id.tvTenementNo);
        tvCreditAmount=(TypefaceTextView)findViewById(R.id.tvCreditAmount);
        tvPayableAmount=(TypefaceTextView)findViewById(R.id.tvPayableAmount);
        tvNote=(TypefaceTextView)findViewById(R.id.tvNote);
        lNoIssues = (ViewGroup) findViewById(R.id.lNoIssues);
        lvDueTax = (ListView) findViewById(R.id.lvDueTax);
        adapter = new com.obmeno.citizen.activity.PropertyTaxDueListActivity.DueListAdapter();
        lvDueTax.setAdapter(adapter);

        // Created before the fetch starts because setData and the click listener both dereference
        // it; getCount tolerates null before this point.
        listDue =new ArrayList<>();

        if(tenementNo!=null) {
            tvTenementNo.setText(tenementNo);
            getPropertyTaxDetails();
        }

        lvDueTax.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                InnerDuesDetails Due = listDue.get(position);
                    Intent intent = new Intent(com.obmeno.citizen.activity.PropertyTaxDueListActivity.this,
                            PropertyTaxDetailsActivity.class);
                // The due travels as the "data" extra, so InnerDuesDetails must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("data", Due);
                startActivity(intent);
            }

        });

    }
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.menu_tax, menu);
        return true;
    }
    private void getPropertyTaxDetails() {

        // The dialog ignores back presses and outside touches, so the user waits until the task
        // listener dismisses it.
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getString(R.string.progress_dialog_message));
        pd.setCancelable(false);
        pd.show();

        final GetPropertyTaxTask task = new GetPropertyTaxTask(this,
                getString(R.string.progress_issue_list), false);
        task.setTenementNumber(tenementNo);
        task.setListener(new NetworkTask.NetworkTaskListener() {

            @Override
            public void OnTaskCompleted(boolean result,
                                        boolean haveResult) {

                // A finishing activity must not show dialogs or update views, so a late callback
                // is dropped here before anything else runs.
                if (isFinishing())
                    return;
                if (pd.isShowing())
                    pd.dismiss();

                // When haveResult is true the callback stops after dismissing the dialog, without
                // showing an error or touching the list.
                if (haveResult)
                    return;

                GetPropertyTaxDetailsResult retVal = task.getResult();

                if (!result) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(com.obmeno.citizen.activity.PropertyTaxDueListActivity.this);
                    builder.setCancelable(false);
                    // Prefers the server's error message and falls back to the generic string when
                    // the result, its error or the message is null.
                    String msg = retVal != null
                            && retVal.getError() != null
                            && retVal.getError().getMessage() != null ? retVal
                            .getError().getMessage()
                            : getString(R.string.error_fetching_details);

                    builder.setMessage(msg)
                            .setPositiveButton(getString(R.string.ok), null);
                    AlertDialog a = builder.create();
                    a.show();
                    lNoIssues.setVisibility(View.VISIBLE);
                } else {
                    propertyTax =retVal.getPropertyTax();
                    // A successful call with no PropertyTax body is shown like a failure: the
                    // no-issues layout replaces the details card.
                    if(propertyTax!=null) {
                        lNoIssues.setVisibility(View.GONE);
                        cvTaxDetails.setVisibility(View.VISIBLE);
                        setData();
                    }else {
                        lNoIssues.setVisibility(View.VISIBLE);
                        cvTaxDetails.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Runs on the shared thread pool rather than the serial default executor, so it is not
        // queued behind other AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setData(){
        // When the result has no dues, listDue keeps what it held before, which on a first load is
        // the empty list.
        if(propertyTax.getInnerDuesDetails()!=null){
            listDue.clear();
            listDue.addAll(propertyTax.getInnerDuesDetails());
        }
        tvCreditAmount.setText("0");
        // Concatenation with an empty string turns the amount into text before it is set.
        tvPayableAmount.setText(""+propertyTax.getTotalPayableAmount());
        tvNote.setText(propertyTax.getJantriDiscountMessage());
        // The adapter reads listDue directly, so it must be told the list changed before rows
        // redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id){
            case android.R.id.home:{
                onBackPressed();
                break;
            }
            case R.id.action_owner:{
                onOwnerClicked();
                break;
            }
        }
        // Both handled cases still fall through to the superclass, whose return value is passed
        // back.
        return super.onOptionsItemSelected(item);
    }

    private void onOwnerClicked(){
        // Before the fetch completes, or when the result lacks property details, the owner action
        // does nothing.
        if(propertyTax!=null && propertyTax.getInnerPropertyDetails()!=null){
            Intent i = new Intent(com.obmeno.citizen.activity.PropertyTaxDueListActivity.this, PropertyOwnerDetailsActivity.class);
            i.putExtra("data",propertyTax.getInnerPropertyDetails());
            startActivity(i);
        }
    }


    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    /**
     * Adapter over listDue; getCount returns 0 while the list is null, and each row shows year,
     * bill date, due date and total tax.
     */
    public class DueListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public DueListAdapter() {
            mInflater = LayoutInflater.from(com.obmeno.citizen.activity.PropertyTaxDueListActivity.this);
        }

        @Override
        public int getCount() {
            if(listDue==null)
                return 0;
            else
                return listDue.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as a tag, so the findViewById lookups
            // run only when a new row is inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tax_due_list,
                        null);
                holder = new ViewHolder();
                holder.tvYear = (TypefaceTextView) convertView
                        .findViewById(R.id.tvYear);
                holder.tvBillDate = (TypefaceTextView) convertView
                        .findViewById(R.id.tvBillDate);
                holder.tvDueDate = (TypefaceTextView) convertView
                        .findViewById(R.id.tvDueDate);
                holder.tvTotalTax = (TypefaceTextView) convertView
                        .findViewById(R.id.tvTotalTax);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            InnerDuesDetails info = listDue.get(position);

            holder.tvYear.setText(info.getFinancialYear());
            // A missing or unparsable date shows the not-available string, through
            // getLocalFormattedDate.
            holder.tvBillDate.setText(getLocalFormattedDate(info
                    .getBillDate()));
            holder.tvDueDate.setText(getLocalFormattedDate(info
                    .getBillDueDate()));
            holder.tvTotalTax.setText(""+ info.getTotalPropertyTax());

            return convertView;
        }

        private class ViewHolder {
            public TypefaceTextView tvYear;
            public TypefaceTextView tvBillDate;
            public TypefaceTextView tvDueDate;
            public TypefaceTextView tvTotalTax;
        }
    }

    /**
     * Reformats a server timestamp into dd/MM/yyyy. Input must match yyyy-MM-dd'T'HH:mm:ss
     * followed by an RFC 822 zone offset such as +0530. Null, empty or unparsable input yields the
     * not-available string instead of throwing.
     */
    private String getLocalFormattedDate(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            return getString(R.string.not_available);
        }

        // A new parser is built on each call; only the output formatter is shared across calls.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            Date date = sdf.parse(dateString);
            String p = formatter.format(date);
            return p;
        } catch (ParseException e) {
            e.printStackTrace();
            return getString(R.string.not_available);
        }

    }
}
