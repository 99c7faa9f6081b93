/*
 * Searches location areas by the typed name through a network task and shows the matches as a
 * checkable list, from which at most one area can be selected and returned. The typed text is
 * stored in the area field before the task starts. The task's JSON array reply is parsed into
 * listLocationArea, and the inner adapter renders from that list. The activity and adapter share
 * listLocationArea and selectedLocationArea: the adapter reads both when binding and changes the
 * selection on clicks. Submit returns the selected item under the "data" key, the same key used to
 * pass in a preselection.
 */
package com.obmeno.citizen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.AreaLocationResult;
import com.obmeno.citizen.network.result.AuthTokenFromLoginResponse;
import com.obmeno.citizen.task.AuthTokenFromLoginTask;
import com.obmeno.citizen.task.GetLocationAreaTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectLocationAreaActivity extends AppCompatActivity {

    private TextView tvActionBarTitle,tvNoArea;
    private ImageView ivClose;
    private RecyclerView lvLocation;
    private EditText edLocationArea;
    private LocationAdapter locationAdapter;
    private GetLocationAreaTask getLocationAreaTask;
    private AuthTokenFromLoginTask authTokenFromLoginTask;
    /**
     * Holds the last reply of the login-token task. It is filled by getAreaAfterLogin.
     */
    private AuthTokenFromLoginResponse result;
    private List<AreaLocationResult> listLocationArea = new ArrayList<>();
    /**
     * The single chosen area, or null. Rows are matched to it by AREAID, so an item passed in from
     * a previous search stays checked when a new result contains the same id.
     */
    private AreaLocationResult selectedLocationArea;
    private String area;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_area_list);
        Bundle bundle = getIntent().getExtras();
        // A preselected area from the caller is kept so the matching row shows as checked once
        // results arrive.
        if (bundle != null && bundle.containsKey("data")) {
            selectedLocationArea = (AreaLocationResult) bundle.getSerializable("data");
        }
        initControls();
        UMApp.getApp().sendScreenView(getString(R.string.title_activity_notification_list), this);
    }

    void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        lvLocation = findViewById(R.id.lvLocation);
        locationAdapter = new LocationAdapter();
        lvLocation.setAdapter(locationAdapter);
        ivClose = findViewById(R.id.ivClose);
        tvNoArea = findViewById(R.id.tvNoArea);
        // The empty-result label stays hidden until a search has completed.
        tvNoArea.setVisibility(View.GONE);

        edLocationArea = findViewById(R.id.edLocationArea);
        edLocationArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same path as the search button. The event
                // is consumed so the editor does not handle it further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    onSearchAreaClick(null);
                    return true;
                }
                return false;
            }
        });

        edLocationArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text. It also hides again when
                // onEditTextClear empties the field.
                ivClose.setVisibility(s.toString().isEmpty() ?  View.GONE : View.VISIBLE );
            }
        });
        onChangeLanguage();
    }
    private void getAreaAfterLogin() {
        authTokenFromLoginTask = new AuthTokenFromLoginTask(this, getString(R.string.progress_conatent_list), new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean response, boolean isNetworkError) {
                // A reply that arrives after the screen has started closing is dropped.
                if (isFinishing()) {
                    return;
                }

                result = authTokenFromLoginTask.getResult();


            }
        },true);

        authTokenFromLoginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    void onChangeLanguage() {
        Typeface custom_fontText = UMApp.getApp().getTypeface(3);

        tvActionBarTitle.setTypeface(custom_fontText);
        tvActionBarTitle.setText(getString(R.string.search_location));

    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_submit:
                onSubmitClick();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void onSubmitClick() {

        // Submit is blocked until a row has been ticked or an area was passed in.
        if (selectedLocationArea == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.alert_select_area))
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra("data", selectedLocationArea);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void searchLocation(String auth_toke) {
        // With no connection, no task is started and the current list stays as it was.
        if(noInternet())
            return;

        getLocationAreaTask = new GetLocationAreaTask(this, "",false);
        getLocationAreaTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean response, boolean isNetworkError) {
                // A network failure leaves the list and the empty label unchanged and shows
                // nothing.
                if (isNetworkError) {
                    return;
                }

                String locationResult =  getLocationAreaTask.getResult();
                // A reply counts as usable only when the task reports success and returns a
                // non-null body. Anything else falls to the alert branch.
                if (response && getLocationAreaTask.getResult() != null) {

                    listLocationArea.clear();
                    // The old list and its row views are cleared before parsing, so results from
                    // an earlier search never mix with new ones.
                    lvLocation.removeAllViews();

                    try {
                        JSONArray jsonArray = new JSONArray(locationResult);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            AreaLocationResult areaResult = new AreaLocationResult();

                            // getString throws if a key is missing. The exception ends the loop,
                            // so objects parsed before it are kept. For example, if the third
                            // object lacks HINDI_AREANAME, two rows are shown.
                            areaResult.setAREANAME(obj.getString("AREA_NAME"));
                            areaResult.setHINDIAREANAME(obj.getString("HINDI_AREANAME"));
                            areaResult.setAREAID(obj.getString("AREAID"));

                            listLocationArea.add(areaResult);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The empty-result label is shown when the reply was an empty array, or when
                    // the first object failed to parse.
                    if(listLocationArea.size()==0)
                    {
                        tvNoArea.setVisibility(View.VISIBLE);
                    }else {
                        tvNoArea.setVisibility(View.GONE);
                    }
                    // The adapter reads listLocationArea directly, so it must be told to redraw
                    // after the list has been replaced.
                    locationAdapter.notifyDataSetChanged();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectLocationAreaActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("No location details available.").setPositiveButton(getString(R.string.ok), null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The failure path also empties the list. The size check therefore always
                    // finds zero here and shows the empty label.
                    listLocationArea.clear();
                    lvLocation.removeAllViews();
                    locationAdapter.notifyDataSetChanged();
                    if(listLocationArea.size()==0)
                    {
                        tvNoArea.setVisibility(View.VISIBLE);
                    }else {
                        tvNoArea.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The search term comes from the area field, which onSearchAreaClick sets just before
        // calling this method.
        getLocationAreaTask.setArea(area);
        getLocationAreaTask.setAuth_token(auth_toke);
        getLocationAreaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public void onSearchAreaClick(View view) {
        // An empty field raises an alert; otherwise the keyboard is hidden and the areas are searched.
        if (TextUtils.isEmpty(edLocationArea.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.alert_fill_location_area))
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            hidSoftKeyboard();
            // The emptiness check above uses the untrimmed text. Input made only of spaces
            // therefore passes it and searches with an empty area. No auth token is passed for
            // this search.
            area = edLocationArea.getText().toString().trim();
            searchLocation(null);
        }

    }

    public void hidSoftKeyboard() {
        // The keyboard is hidden through the focused view's window token. If nothing has focus,
        // nothing happens.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }

    public void onEditTextClear(View view)
    {
        // Setting empty text fires afterTextChanged, which also hides the clear icon.
        edLocationArea.setText("");
    }


    /**
     * Renders listLocationArea from the enclosing activity, one row per area, with a checkbox that
     * reflects selectedLocationArea.
     */
    public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.MyViewHolder> {
        private LayoutInflater mInflater;

        LocationAdapter() {
            mInflater = LayoutInflater.from(SelectLocationAreaActivity.this);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TypefaceTextView tvArea;
            CheckBox cbArea;
            public MyViewHolder(View view) {
                super(view);
                tvArea = view.findViewById(R.id.tvArea);
                cbArea = view.findViewById(R.id.cbArea);
            }
        }

        @Override
        public LocationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_location_area, parent, false);
            return new LocationAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LocationAdapter.MyViewHolder holder, int position) {

            final AreaLocationResult result = listLocationArea.get(position);

            holder.tvArea.setText((result.getAREANAME()));

            // A row is checked only when its AREAID equals the selected area's AREAID. Because
            // there is a single selected item, at most one row is checked.
            boolean same = selectedLocationArea != null && selectedLocationArea.getAREAID().equals(result.getAREAID());
                       holder.cbArea.setChecked(same);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the checked row clears the selection. Tapping any other row replaces
                    // it. For example, with area B selected, tapping A selects A, and tapping A
                    // again leaves nothing selected.
                    if(selectedLocationArea != null && selectedLocationArea.getAREAID().equals(listLocationArea.get(position).getAREAID())) {
                        selectedLocationArea = null;
                    }
                    else
                        selectedLocationArea = listLocationArea.get(position);

                    // All rows are rebound so the previously checked row is unchecked along with
                    // the new one being checked.
                    locationAdapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return listLocationArea.size();
        }
    }

}
