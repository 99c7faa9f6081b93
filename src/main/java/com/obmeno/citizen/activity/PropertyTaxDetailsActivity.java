/*
 * Displays one year's property tax breakdown from an InnerDuesDetails object passed as the
 * serializable "data" extra, and also reads a tenement number from the "tenement_no" extra.
 * onCreate reads the extras, then initControls binds the eighteen breakdown text views and fills
 * them through setData only when the dues object is present. Each value is turned into text and
 * passed to UMApp.getDefaultValue with "-" as the fallback.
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
import com.obmeno.citizen.network.result.InnerDuesDetails;
import com.obmeno.citizen.view.TypefaceTextView;

public class PropertyTaxDetailsActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;
    private CardView cvTaxDetails;
    /**
     * Deserialized from the "data" extra; the cast expects the sender to have stored an
     * InnerDuesDetails there.
     */
    private InnerDuesDetails innerDuesDetails;
    private TypefaceTextView tvYear, tvGeneralTax, tvWaterTax, tvConservancy, tvServiceTax, tvInterest, tvOnlineInterest, tvLightTax, tvEducationCSEE, tvEducation, tvNoticeFee, tvWarrantFee, tvWaterSeweage, tvOtherTax, tvEstateRent, tvDiscount, tvTotalTax, tvTotalAmount;
    /**
     * Holds the "tenement_no" extra, or stays null when it is absent.
     */
    private String tenementNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_tax_details);

        Bundle b = getIntent().getExtras();
        // A null bundle skips both extras; each key is read on its own, so either may be present
        // without the other.
        if (b != null) {
            if (b.containsKey("data")) {
                innerDuesDetails = (InnerDuesDetails) b.getSerializable("data");
            }

            if (b.containsKey("tenement_no")) {
                tenementNo = b.getString("tenement_no");
            }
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
        tvActionBarTitle.setText(getString(R.string.property_details));

        cvTaxDetails = findViewById(R.id.cvTaxDetails);
        tvYear = findViewById(R.id.tvYear);
        tvGeneralTax = findViewById(R.id.tvGeneralTax);
        tvWaterTax = findViewById(R.id.tvWaterTax);
        tvConservancy = findViewById(R.id.tvConservancy);
        tvServiceTax = findViewById(R.id.tvServiceTax);
        tvInterest = findViewById(R.id.tvInterest);
        tvOnlineInterest = findViewById(R.id.tvOnlineInterest);
        tvLightTax = findViewById(R.id.tvLightTax);
        tvEducationCSEE = findViewById(R.id.tvEducationCSEE);
        tvEducation = findViewById(R.id.tvEducation);
        tvNoticeFee = findViewById(R.id.tvNoticeFee);
        tvWarrantFee = findViewById(R.id.tvWarrantFee);
        tvWaterSeweage = findViewById(R.id.tvWaterSeweage);
        tvOtherTax = findViewById(R.id.tvOtherTax);
        tvEstateRent = findViewById(R.id.tvEstateRent);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvTotalTax = findViewById(R.id.tvTotalTax);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);

        // Without dues data setData is skipped and all eighteen views keep their layout text.
        if (innerDuesDetails != null) {
            setData();
        }
    }

    private void setData() {
        // The year is already text; every other field below is concatenated with "" first so that
        // it reaches getDefaultValue as a string.
        tvYear.setText(UMApp.getDefaultValue(innerDuesDetails.getFinancialYear(), "-"));
        tvGeneralTax.setText(UMApp.getDefaultValue(innerDuesDetails.getGeneralTax() + "", "-"));
        tvWaterTax.setText(UMApp.getDefaultValue(innerDuesDetails.getWaterTax() + "", "-"));
        tvConservancy.setText(UMApp.getDefaultValue(innerDuesDetails.getConservancyTax() + "", "-"));
        tvServiceTax.setText(UMApp.getDefaultValue(innerDuesDetails.getServiceTax() + "", "-"));
        tvInterest.setText(UMApp.getDefaultValue(innerDuesDetails.getInterest() + "", "-"));
        tvOnlineInterest.setText(UMApp.getDefaultValue(innerDuesDetails.getOnlineInterest() + "", "-"));

        tvLightTax.setText(UMApp.getDefaultValue(innerDuesDetails.getLightTax() + "", "-"));
        tvEducationCSEE.setText(UMApp.getDefaultValue(innerDuesDetails.getEducationCess() + "", "-"));
        tvEducation.setText(UMApp.getDefaultValue(innerDuesDetails.getEducationWarrantFee() + "", "-"));

        tvNoticeFee.setText(UMApp.getDefaultValue(innerDuesDetails.getNoticeFee() + "", "-"));
        tvWarrantFee.setText(UMApp.getDefaultValue(innerDuesDetails.getWarrantFee() + "", "-"));
        tvWaterSeweage.setText(UMApp.getDefaultValue(innerDuesDetails.getWaterSewerage() + "", "-"));

        tvOtherTax.setText(UMApp.getDefaultValue(innerDuesDetails.getOtherTax() + "", "-"));
        tvEstateRent.setText(UMApp.getDefaultValue(innerDuesDetails.getEstateRent() + "", "-"));
        tvDiscount.setText(UMApp.getDefaultValue(innerDuesDetails.getDiscount() + "", "-"));

        // Total tax and total amount both come from getTotalPropertyTax, so the two views always
        // show the same text.
        tvTotalTax.setText(UMApp.getDefaultValue(innerDuesDetails.getTotalPropertyTax() + "", "-"));
        tvTotalAmount.setText(UMApp.getDefaultValue(innerDuesDetails.getTotalPropertyTax() + "", "-"));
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
