/*
 * Lists the nearby toilets handed over in the intent and reacts to the direction and feedback
 * actions that the adapter reports for each row. onCreate reads the serialized list, then
 * initControls shows its size and binds it to the RecyclerView. directionOrFeedbackClick uses the
 * row position to index into the same list.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.adapter.NearByToiletListingAdapter;
import com.obmeno.citizen.network.result.NearByToiletResult;

import java.util.List;

public class NearByToiletListingActivity extends AppCompatActivity implements NearByToiletListingAdapter.DirectionOrFeedbackClick{

    /**
     * Comes from the "nearByToiletList" serializable extra and is shared with the adapter, so
     * adapter positions index straight into it. It stays null if the extra is absent.
     */
    private List<NearByToiletResult.DataBean> toiletList;
    private RecyclerView rvToiletList;
    private TextView tvTotaloilets;
    private NearByToiletListingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_toilet_listing);

        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            if (bundle.containsKey("nearByToiletList"))
            {
                this.toiletList= (List<NearByToiletResult.DataBean>) bundle.getSerializable("nearByToiletList");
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
        tvActionBarTitle.setText(getString(R.string.public_toilet_title));

        tvTotaloilets=findViewById(R.id.tvTotaloilets);
        rvToiletList=findViewById(R.id.rvToiletList);

        // The count text is the list size followed by the result string; for example, five items
        // give "5 " plus that string.
        tvTotaloilets.setText(toiletList.size()+" "+getString(R.string.result_found_text));

        adapter=new NearByToiletListingAdapter(this,toiletList,this);
        rvToiletList.setAdapter(adapter);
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
    public void directionOrFeedbackClick(int position,String whichClick) {
        switch (whichClick)
        {
            case "direction":
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + toiletList.get(position).getLatitude() + "," + toiletList.get(position).getLongitude()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(NearByToiletListingActivity.this);
                    builder.setMessage("Google Map Application not found");
                    builder.create().show();
                }
                break;

            case "feedback":
                Intent intent=new Intent(this,NearByToiletFeedbackActivity.class);
                // The key "toiletId" matches the extra that NearByToiletFeedbackActivity reads in
                // onCreate.
                intent.putExtra("toiletId",toiletList.get(position).getToiletId());
                startActivity(intent);
                break;
        }
    }
}
