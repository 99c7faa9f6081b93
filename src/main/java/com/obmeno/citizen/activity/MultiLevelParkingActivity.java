/*
 * Lists two fixed multi-level parking sites. Tapping one fetches its vacancy counts in the
 * background and shows them in a dialog that offers a route. onCreate takes the toolbar title from
 * the intent, sets the two site labels and builds the views. Each tap goes through
 * getMultilevelParkingDetails, whose task callback calls showParkingInfo. The shown dialog is kept
 * in a field so its buttons can dismiss it, and the site label passed along decides which fixed
 * coordinates the route uses.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.MultiLevelParkingResult;
import com.obmeno.citizen.task.GetMultiLevelParkingDetailsTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;

public class MultiLevelParkingActivity extends AppCompatActivity {

    private TextView tvActionBarTitle, tvAddress1, tvAddress2;
    private String title, address1, address2, name;
    /**
     * Holds the most recently built parking dialog. It is assigned before show(), so the button
     * listeners find it set, since they can only fire once the dialog is visible.
     */
    private AlertDialog dialog = null;
    /**
     * On a route request, these latitude and longitude strings are joined into a
     * "google.navigation:q=lat,lng" URI. Because they are kept as text, no number formatting takes
     * place.
     */
    private String capitolPointLatitude = "28.6303927", capitolPointLongitude= "77.2141529", southSquareLatitude= "28.5763122", southSquareLongitude = "77.1934967";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_level_parking);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }

        // These labels are both displayed and compared in the route button. A site whose label
        // equals address1 is routed to the capitolPoint coordinates, and any other label to the
        // southSquare ones.
        address1 = "CAPITOL POINT";
        address2 = "SOUTH SQUARE";

        initControls();

        UMApp.getApp().sendScreenView(title, this);
    }

    void initControls() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvAddress1 = (TextView) findViewById(R.id.tvAddress1);
        tvAddress2 = (TextView) findViewById(R.id.tvAddress2);
        tvAddress1.setText(address1);
        tvAddress2.setText(address2);

        onChangeLanguage();
    }

    void onChangeLanguage() {
        Typeface robotoT = UMApp.getApp().getTypeface(3);

        tvActionBarTitle.setTypeface(robotoT);
        tvActionBarTitle.setText(title);
    }

    /**
     * Site 1 and site 2 become parking numbers 1 and 2 in the request, and each site's label is
     * carried through to the dialog.
     */
    public void onFirstMenuClick(View view) {
        getMultilevelParkingDetails(address1, 1);
    }

    public void onSecondMenuClick(View view) {
        getMultilevelParkingDetails(address2, 2);
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    void getMultilevelParkingDetails(String address, int parkingNo) {
        // No task is started when CheckupUtils reports no connection.
        if (noInternet()) return;

        final GetMultiLevelParkingDetailsTask task = new GetMultiLevelParkingDetailsTask(this, "Please wait...\nLoading Multi Level Parking Data", true);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isUserVisible, boolean cancelled) {
                // The dialog appears only on a user-visible completion with a non-null result. A
                // cancelled fetch, or one with a null result, leaves the screen unchanged.
                if (isUserVisible && task.getResult() != null) {
                    MultiLevelParkingResult result = task.getResult();
                    LogTag.v("getMultilevelParkingDetails " + result.getSUVCount() + " " + result.getSedanCount());
                    showParkingInfo(address, result);
                }
            }
        });
        // The parking number must be set before execution so the task knows which site to query.
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queueing on
        // the default serial executor.
        task.setParkingNo(parkingNo);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    void showParkingInfo(String address, MultiLevelParkingResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_multi_parking_info, null);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel), btnShowRoute = (Button) dialogView.findViewById(R.id.btnShowRoute);
        btnCancel.setTypeface(UMApp.getApp().getTypeface(3));
        btnShowRoute.setTypeface(UMApp.getApp().getTypeface(3));

        TextView tvAddress = (TextView) dialogView.findViewById(R.id.tvAddress);
        TextView tvSedanVacant = (TextView) dialogView.findViewById(R.id.tvSedanVacant);
        TextView tvSuvVacant = (TextView) dialogView.findViewById(R.id.tvSUVVacant);

        tvAddress.setText(address);
        // The counts are strings, and only the exact text "0" is replaced. For example, "0"
        // becomes "--" while "12" stays "12".
        tvSedanVacant.setText(result.getSedanCount().equals("0") ? "--" : result.getSedanCount());
        tvSuvVacant.setText(result.getSUVCount().equals("0") ? "--" : result.getSUVCount());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnShowRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // startActivity throws ActivityNotFoundException when no app handles the
                // navigation URI; the catch turns that into a short alert instead of a crash.
                try {
                    if (address.equals(address1)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + capitolPointLatitude + "," + capitolPointLongitude));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + southSquareLatitude + "," + southSquareLongitude));
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(MultiLevelParkingActivity.this);
                    builder.setMessage("Google Map Application not found");
                    builder.create().show();
                }
            }
        });

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
