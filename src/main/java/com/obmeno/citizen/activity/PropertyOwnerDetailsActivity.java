/*
 * Displays owner and occupier information for one property from an InnerPropertyDetails object
 * passed as the serializable "data" extra. onCreate reads the extra, then initControls binds the
 * views and calls setData only when the object is present, so without it every field keeps its
 * layout text. setData formats the tenement number, occupier, owner list and address with "-"
 * fallbacks, and always sets remarks to "-".
 */
package com.obmeno.citizen.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerOwner;
import com.obmeno.citizen.network.result.InnerPropertyAddress;
import com.obmeno.citizen.network.result.InnerPropertyDetails;
import com.obmeno.citizen.view.TypefaceTextView;

public class PropertyOwnerDetailsActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;
    private CardView cvTaxDetails;
    /**
     * Null when the "data" extra is missing; setData is only reached when this is set.
     */
    private InnerPropertyDetails innerPropertyDetails;
    private TypefaceTextView tvTenementNo, tvOccupierName, tvOwnerName, tvAddress, tvRemarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_owner_details);

        Bundle b = getIntent().getExtras();
        // Both a null bundle and a missing key leave innerPropertyDetails null; the cast expects
        // the sender to have stored an InnerPropertyDetails under "data".
        if (b != null && b.containsKey("data")) {
            innerPropertyDetails = (InnerPropertyDetails) b.getSerializable("data");
        }
        initControls();
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Get the widgets reference from XML layout
        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        // The toolbar's own title is hidden above, so this TextView carries the screen title.
        tvActionBarTitle.setText(getString(R.string.owner_occupier_Info));

        cvTaxDetails = findViewById(R.id.cvTaxDetails);
        tvTenementNo = findViewById(R.id.tvTenementNo);
        tvOccupierName = findViewById(R.id.tvOccupierName);
        tvOwnerName = findViewById(R.id.tvOwnerName);
        tvAddress = findViewById(R.id.tvAddress);
        tvRemarks = findViewById(R.id.tvRemarks);

        if (innerPropertyDetails != null) {
            setData();
        }
    }

    private void setData() {
        // Each text passes through UMApp.getDefaultValue with "-" as the fallback argument.
        tvTenementNo.setText(UMApp.getDefaultValue(innerPropertyDetails.getTenementNumber(), "-"));

        tvOccupierName.setText(UMApp.getDefaultValue(innerPropertyDetails.getOccupierName(), "-"));
        // Owners are shown whenever an owner list is present; with no owners the owner field is "-".
        if (innerPropertyDetails.getOwners() == null || innerPropertyDetails.getOwners().size() <= 0) {
            tvOwnerName.setText("-");
        } else {
            StringBuilder ownerDetails = new StringBuilder();
            for (int i = 0; i < innerPropertyDetails.getOwners().size(); i++) {
                InnerOwner owner = innerPropertyDetails.getOwners().get(i);
                // A newline goes before every owner except the first, so the text has no trailing
                // break.
                if (ownerDetails.toString().length() > 0) {
                    ownerDetails.append("\n");
                }
                // Index prefixes appear only with two or more owners and are numbered from 1;
                // owners A and B give the index_format of 1, a space, A, a newline, then the
                // index_format of 2, a space, B, while a single owner has no prefix.
                if (innerPropertyDetails.getOwners().size() > 1) {
                    ownerDetails.append(String.format(getString(R.string.index_format), i + 1));
                    ownerDetails.append(" ");
                }
                // Each owner name falls back to "Unknown" rather than "-".
                ownerDetails.append(UMApp.getDefaultValue(owner.getOwnerName(), "Unknown"));
            }
            tvOwnerName.setText(ownerDetails.toString());
        }

        if (innerPropertyDetails.getInnerPropertyAddress() == null) {
            tvAddress.setText("-");
        } else {
            InnerPropertyAddress innerPropertyAddress = innerPropertyDetails.getInnerPropertyAddress();
            StringBuilder address = new StringBuilder();
            // House, street and city are each skipped when null or empty.
            if (innerPropertyAddress.getHouseName() != null && !innerPropertyAddress.getHouseName().isEmpty()) {
                address.append(innerPropertyAddress.getHouseName());
            }
            // A comma follows whenever text already exists, so house 12, street Main and city Town
            // give "12,Main,Town", and a city alone gives "Town".
            if (address.toString().length() > 0) {
                address.append(",");
            }
            if (innerPropertyAddress.getStreetName() != null && !innerPropertyAddress.getStreetName().isEmpty()) {
                address.append(innerPropertyAddress.getStreetName());
            }
            if (address.toString().length() > 0) {
                address.append(",");
            }
            if (innerPropertyAddress.getCityName() != null && !innerPropertyAddress.getCityName().isEmpty()) {
                address.append(innerPropertyAddress.getCityName());
            }
            // When all three parts are empty the builder is empty, and that empty text goes to
            // getDefaultValue with "-" as the fallback.
            tvAddress.setText(UMApp.getDefaultValue(address.toString(), "-"));
        }

        tvRemarks.setText("-");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in initControls acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
