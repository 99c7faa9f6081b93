/*
 * Drives the screen where a citizen files an issue. It reads launch extras to decide which fields
 * show, then collects a photo from the camera or gallery, a category, an optional area and plant
 * list, and a location from the fused location provider or a search screen, and finally validates
 * and uploads through CreateIssueTask. Each sub-screen is opened with startActivityForResult, and
 * every answer comes back through one onActivityResult dispatcher that writes shared fields such
 * as latlng, issueImagePath, category and innerLocationArea. Location updates start only after the
 * GoogleApiClient connects in onStart, and mRequestingLocationUpdates decides whether they may
 * move the pin. Unsent input can be stored as a DraftIssue row, which is updated in place and
 * deleted once that issue submits successfully.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.dialog.LocationDialog;
import com.obmeno.citizen.model.Complain;
import com.obmeno.citizen.model.DraftIssue;
import com.obmeno.citizen.model.Plants;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.network.result.AreaLocationResult;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.IssueDetailsResult;
import com.obmeno.citizen.task.CreateIssueTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.BmpUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.obmeno.citizen.utils.FileCache;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own GoogleApiClient callback, fused-location listener and spinner listener, so
 * connection events, location fixes and zone or ward picks all land on this instance and share its
 * fields.
 */
public class SubmitIssueActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback, AdapterView.OnItemSelectedListener {

    /**
     * Intent extra keys that callers use to pass the menu name, the InnerAccessMenu parcelable and
     * a Complain configuration into this screen.
     */
    public static final String EXTRA_MENU_NAME = "extra.menu.name";
    public static final String EXTRA_MENU = "extra.menu";
    public static final String EXTRA_COMPAIN = "extra.compain";
    private Toolbar toolbar;
    private TextView tvActionBarTitle;
    private ImageView map;
    private TextView tvAddress,tvCategoryName;
    private TextView tvLocationArea;
    private String address;
    private EditText edDescription,edAddress,edLandMark;
    private Button btnSubmitIssue;
    private ImageView ivIssuePhoto;
    private LinearLayout llCameraGallery,llLandMark;
    private TypefaceTextView tvPlantsName,tvPlank;
    private GoogleApiClient mGoogleApiClient;
    private LatLng latlng;
    private LocationRequest mLocationRequest;
    private File imageFile;
    private String issueImagePath;
    private Bitmap issueBitmap;
    private LinearLayout llSearchAddress,llEditableAddress,llPlantsView,llLocation,llSpinZoneLyt,llSpinWardLyt;
    private Location location;

    /**
     * APP_PERMISSION tags the runtime permission request, and APP_DETAIL_SETTINGS tags the trip to
     * the app's system settings page so that returning from it re-checks the permission.
     */
    private final int APP_PERMISSION = 10;
    private final int APP_DETAIL_SETTINGS = 12;
    /**
     * Passed both to startResolutionForResult and to the Play Services error dialog, so either
     * flow reports back under this single request code.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Request codes that route each sub-screen's result to its branch in onActivityResult; they
     * must stay distinct from each other and from the literal 12 and 9000 that are also matched
     * there.
     */
    private int RC_SEARCH_LOCATION = 201;
    private int RC_LOCATION = 99;
    private int RC_CATEGORY = 90;
    private int RC_IMAGE_GALLARY = 94;
    private int RC_CAMERA = 95;
    private int RC_AREA = 96;
    private int RC_PLANTS = 97;
    private TextView tvChangePhoto;
    private ProgressDialog pd;
    private String channelIds;
    private String menuName;
    private int category;
    private int subCategory;
    private String categoryName;
    private String subCategoryName;
    private AreaLocationResult innerLocationArea;
    private RWAOffice mSelectedOffice;
    /**
     * Set when a mock location is detected, so onLocationChanged ignores every fix until the
     * mock-location check screen returns RESULT_OK and clears it.
     */
    private boolean isMockLocationMessageShowing = false;
    /**
     * Gate for whether live fixes overwrite the pin. It is turned off for drafts, the "rwa" menu,
     * a non-editable complain location and while the search screen is open, and turned on again
     * when that search is cancelled.
     */
    private boolean mRequestingLocationUpdates = true;

    private List<DraftIssue> listDraftIssues;
    private TypefaceTextView textDraftTitle;
    private LinearLayout llDraftFooter;
    private CreateIssueTask createIssueTask;
    /**
     * listPlants keeps the full list with its checked flags, so it can be passed back to the plant
     * picker; finalList holds only the checked entries and is what validation and the upload use.
     */
    private List<Plants> listPlants = new ArrayList<>();
    List<Plants> finalList= new ArrayList<>();

    private Location myLocation;
    private DraftIssue draftIssue;
    /**
     * Becomes true once LocationDialog returns OK; after that, submitIssueProcess skips the
     * GPS-status check and instead insists that latlng is set.
     */
    private boolean isLocationDialogChecked=false;
    /**
     * Makes reverse geocoding run only for the first fix, so later fixes never overwrite an
     * address the user has typed.
     */
    private boolean isInitialAddress=false;
    private ScrollView scrollView;
    private InnerAccessMenu menu;
    private Complain complain;
    private ImageView ivTransparent;
    private ArrayAdapter<Zone> adapterZone;
    private Spinner spinZone,spinWard;
    private ArrayAdapter<Ward> adapterWard;
    /**
     * Spinner backing lists; index 0 is always a "Select ..." placeholder with id "0", and real
     * rows follow from the database.
     */
    private List<Zone> zoneList = new ArrayList<>();
    private List<Ward> wardList = new ArrayList<>();
    private Zone selectedZone = null;
    private Ward selectedWard = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initControls because it dereferences channelIds, menuName and
        // complain. setupLocationClient must run before the client connects in onStart, since
        // onConnected passes mLocationRequest to requestLocationUpdates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_issue);

        Bundle bundle = getIntent().getExtras();
        // Opening a draft turns off live location. The DraftIssue instance is kept so that
        // SaveDraftForm updates the same row and a successful submit deletes it.
        if(bundle != null  && bundle.containsKey("draft_issue")) {
            draftIssue= (DraftIssue)bundle.getSerializable("draft_issue");
            mRequestingLocationUpdates = false;
        }

        if(bundle != null && bundle.containsKey("channel_ids")) {
           channelIds = bundle.getString("channel_ids");
        }
        if(bundle != null && bundle.containsKey(EXTRA_MENU_NAME)) {
            menuName = bundle.getString(EXTRA_MENU_NAME);
            // The "rwa" menu takes its position from the stored office in initControls, so live
            // fixes must not move it.
            if(menuName != null && menuName.equalsIgnoreCase("rwa"))
                mRequestingLocationUpdates = false;
        }
        if(bundle != null && bundle.containsKey(EXTRA_MENU)) {
            menu = bundle.getParcelable(EXTRA_MENU);
        }
        if(bundle != null && bundle.containsKey(EXTRA_COMPAIN)) {
            complain = (Complain) bundle.getSerializable(EXTRA_COMPAIN);
        }
        initControls();
        if(draftIssue != null)
            fillFromDraft();
        setupLocationClient();
        buildGoogleApiClient();

        UMApp.getApp().sendScreenView(getString(R.string.title_activity_issue_submit), SubmitIssueActivity.this);
    }

    /**
     * Binds the views and then applies per-channel and per-menu visibility, the complain overrides
     * and the zone and ward spinners; it relies on the extras that onCreate has already copied
     * into fields.
     */
    void initControls() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        map = (ImageView)findViewById(R.id.map);
        btnSubmitIssue = (Button)findViewById(R.id.btnSubmitIssue);
        tvAddress = (TextView)findViewById(R.id.tvAddress);
        tvCategoryName = (TextView)findViewById(R.id.tvCategoryName);
        tvPlantsName = (TypefaceTextView)findViewById(R.id.tvPlantsName);
        ivIssuePhoto = (ImageView)findViewById(R.id.ivIssuePhoto);
        llCameraGallery = (LinearLayout)findViewById(R.id.llCameraGallery);
        llSearchAddress = (LinearLayout)findViewById(R.id.llSearchAddress);
        llEditableAddress = (LinearLayout)findViewById(R.id.llEditableAddress);
        llPlantsView = (LinearLayout)findViewById(R.id.llPlantsView);
        llLocation = (LinearLayout)findViewById(R.id.llLocation);
        llLandMark = (LinearLayout)findViewById(R.id.llLandMark);
        tvLocationArea = (TextView)findViewById(R.id.tvLocationArea);
        tvChangePhoto = (TextView)findViewById(R.id.tvChangePhoto);
        tvChangePhoto.setVisibility(View.GONE);
        edDescription = (EditText)findViewById(R.id.edDescription);
        edAddress = (EditText) findViewById(R.id.edAddress);
        edLandMark = (EditText) findViewById(R.id.edLandMark);
        llDraftFooter = (LinearLayout)findViewById(R.id.llDraftFooter);
        textDraftTitle = (TypefaceTextView) findViewById(R.id.textDraftTitle);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ivTransparent=(ImageView) findViewById(R.id.ivTransparent);

        spinZone=findViewById(R.id.spinZone);
        spinWard=findViewById(R.id.spinWard);
        llSpinZoneLyt=findViewById(R.id.llSpinZoneLyt);
        llSpinWardLyt=findViewById(R.id.llSpinWardLyt);

        // Only the tree-plantation menu shows the plant picker; checkFields and submitIssue key on
        // the same menu name to require and send the plants.
        if(menuName != null && menuName.equalsIgnoreCase("create_tree_plantation_request"))
            llPlantsView.setVisibility(View.VISIBLE);

        // channelIds is dereferenced without a null check here and in several later places, so the
        // launching intent is expected to carry the channel_ids extra. The zone and ward spinners
        // appear only for the complaint channel.
        if(!channelIds.equals(getString(R.string.complaint_channel_id))){
            llSpinZoneLyt.setVisibility(View.GONE);
            llSpinWardLyt.setVisibility(View.GONE);
        }

        // For the air-pollution channel the address is not typed but filled from the
        // search-location result, and a landmark field is shown; submitIssue sends the landmark
        // only while that field is visible.
        if(channelIds.equals(getString(R.string.air_pollution_channel_id))){
            edAddress.setEnabled(false);
            llLandMark.setVisibility(View.VISIBLE);
        } else {
            edAddress.setEnabled(true);
            llLandMark.setVisibility(View.GONE);
        }

        // The transparent view overlays the map image. While a finger is down or moving it stops
        // the enclosing ScrollView from taking the gesture, and on release it re-allows scrolling
        // and fires a click.
        ivTransparent.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                boolean result = false;
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        result = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        // Allow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        result = true;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        result = false;
                        break;

                    // Any other action, such as a cancel, is reported as consumed, and scroll
                    // interception is left as it was.
                    default:
                        result = true;
                }
                return result;
            }
        });

        onChangeLanguage();
        initMap();

        if(menuName != null && menuName.equalsIgnoreCase("rwa"))
            edAddress.setHint(getString(R.string.rwa_address_hint));
        else
            edAddress.setHint(getString(R.string.issue_address));

        // For "rwa" with a saved office id, the office row is loaded from the local database and
        // its address and coordinates replace user input. The address field is locked, and
        // onLocationChanged ignores fixes whenever this office has non-zero coordinates.
        if(menuName != null && menuName.equalsIgnoreCase("rwa") && UMApp.getApp().getPrefs().getUserRWAOfficeId() != null) {
            try {
                mSelectedOffice = (RWAOffice) UMApp.getApp().getDbHelper().getDao(RWAOffice.class).queryBuilder().
                        where().eq("_id", UMApp.getApp().getPrefs().getUserRWAOfficeId()).queryForFirst();
                if(mSelectedOffice != null) {
                    edAddress.setText(mSelectedOffice.getAddress());
                    edAddress.setEnabled(false);
                    tvAddress.setText(mSelectedOffice.getAddress());
                    latlng = new LatLng(mSelectedOffice.getLatitude(), mSelectedOffice.getLongitude());
                    getStaticMapImage(latlng);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Runs after the defaults above, so a Complain configuration can override the title,
        // button text, hints, visibility and editability that those defaults set.
        if(complain != null){
            initCompainControls();
        }

        // The placeholder rows are inserted before the database rows, so position 0 of each
        // spinner is never a real zone or ward.
        Zone defaltZone=new Zone();
        defaltZone.setName("Select Zone");
        defaltZone.setZoneId("0");
        zoneList.add(0,defaltZone);

        Ward defaltWard=new Ward();
        defaltWard.setName("Select Ward");
        defaltWard.setId("0");
        wardList.add(0,defaltWard);

        // If the query fails, each list keeps only its placeholder and the spinners still work
        // with a single entry.
        try {
            zoneList.addAll(UMApp.getApp().getDbHelper().getAll(Zone.class));
            wardList.addAll(UMApp.getApp().getDbHelper().getAll(Ward.class));
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        // The adapters wrap zoneList and wardList directly, so onItemSelected can refill wardList
        // in place and then only needs notifyDataSetChanged.
        adapterZone = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,zoneList);
        adapterZone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinZone.setAdapter(adapterZone);
        spinZone.setOnItemSelectedListener(this);

        adapterWard = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,wardList);
        adapterWard.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinWard.setAdapter(adapterWard);
        spinWard.setOnItemSelectedListener(this);
    }

    /**
     * Puts an opened draft's category, description, photo and location back into the form; live
     * location stays off for drafts, so the saved point is the one submitted.
     */
    private void fillFromDraft() {
        category = draftIssue.getCategory();
        subCategory = draftIssue.getSubCategory();
        categoryName = draftIssue.getCategoryName();
        subCategoryName = draftIssue.getSubCategoryName();
        if(category != 0)
            tvCategoryName.setText(categoryName + " - " + subCategoryName);
        edDescription.setText(draftIssue.getDescription());
        issueImagePath = draftIssue.getImagePath();
        if(issueImagePath != null) {
            issueBitmap = BmpUtils.getResampledBitmap(issueImagePath, 800);
            ivIssuePhoto.setImageBitmap(issueBitmap);
            llCameraGallery.setVisibility(View.GONE);
            tvChangePhoto.setVisibility(View.VISIBLE);
        }
        if(draftIssue.getLocation_latitude() != null && draftIssue.getLocation_longitude() != null) {
            latlng = new LatLng(Double.parseDouble(draftIssue.getLocation_latitude()), Double.parseDouble(draftIssue.getLocation_longitude()));
            tvAddress.setText("Lt: "+latlng.latitude + "  Lng: "+latlng.longitude);
            getStaticMapImage(latlng);
        }
    }

    private void initCompainControls() {
        // Each Complain property overrides the default only when it is non-empty. The visible and
        // editable flags also matter to checkFields, which skips the address or description check
        // when that field is hidden.
        if(complain.getTitle() != null && !TextUtils.isEmpty(complain.getTitle())){
            tvActionBarTitle.setText(complain.getTitle());
        }
        if(complain.getActionName() != null && !TextUtils.isEmpty(complain.getActionName())){
            btnSubmitIssue.setText(complain.getActionName());
        }
        if(complain.getDescription() != null){
            if(complain.getDescription().getHint() != null && !TextUtils.isEmpty(complain.getDescription().getHint())){
                edDescription.setHint(complain.getDescription().getHint());
            }
            if(complain.getDescription().getDefaultValue() != null && !TextUtils.isEmpty(complain.getDescription().getDefaultValue())){
                edDescription.setText(complain.getDescription().getDefaultValue());
            }
            edDescription.setEnabled(complain.getDescription().isEditable());
            edDescription.setVisibility(complain.getDescription().isVisible() ? View.VISIBLE : View.GONE);
        }
        if(complain.getAddress() != null){
            if(complain.getAddress().getHint() != null && !TextUtils.isEmpty(complain.getAddress().getHint())){
                edAddress.setHint(complain.getAddress().getHint());
            }
            if(complain.getAddress().getDefaultValue() != null && !TextUtils.isEmpty(complain.getAddress().getDefaultValue())){
                // The default address goes to the tvAddress label, not to edAddress, so the
                // editable field still starts empty unless a location result fills it.
                tvAddress.setText(complain.getAddress().getDefaultValue());
            }
            edAddress.setEnabled(complain.getAddress().isEditable());
            edAddress.setVisibility(complain.getAddress().isVisible() ? View.VISIBLE : View.GONE);
        }
        if(complain.getLocation() != null){
            // Coordinates are used only when both strings are non-empty after getDefualtValue maps
            // missing values to ""; parseDouble then requires them to be numeric.
            if(!UMApp.getApp().getDefualtValue(complain.getLocation().getLongitude(), "").equalsIgnoreCase("") &&
                    !UMApp.getApp().getDefualtValue(complain.getLocation().getLatitude(), "").equalsIgnoreCase("")){
                latlng = new LatLng(Double.parseDouble(complain.getLocation().getLatitude()), Double.parseDouble(complain.getLocation().getLongitude()));
                getStaticMapImage(latlng);
            }
            // The complain's editable flag decides whether live fixes may replace the preset
            // point; onSearchLocationClick also refuses to open search when it is false.
            mRequestingLocationUpdates = complain.getLocation().isEditable();

        }
    }

    /**
     * Builds a static-map request centred on the point, with a marker at the same coordinates,
     * zoom 20, a 600x400 image, the roadmap type and the API key from resources. Picasso fetches
     * it into the map ImageView, showing a grey colour while loading and on failure.
     */
    public void getStaticMapImage(LatLng latLng) {
        String url = "https://maps.googleapis.com/maps/api/staticmap?center=" + latLng.latitude + "," + latLng.longitude +
                "&zoom=20&size=600x400" +
                "&maptype=roadmap" +
                "&markers=icon:https://s3.ap-south-1.amazonaws.com/ecivicindnew/icon_map_pin.png|" + latLng.latitude + "," +
                latLng.longitude +
                "&key=" + getString(R.string.map_api_key);

        Picasso.get()
                .load(url)
                .error(R.color.gray_a8)
                .placeholder(R.color.gray_a8)
                .into(map);
    }

    void onChangeLanguage() {
        // Applies the app-provided typeface to the toolbar title and the submit button and resets
        // the title text; initCompainControls runs later and may replace that title.
        Typeface font = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(font);
        tvActionBarTitle.setText(getString(R.string.title_activity_issue_submit));
        btnSubmitIssue.setTypeface(font);
    }

    /**
     * Makes the toolbar's up arrow behave like the back button instead of navigating to a parent
     * activity.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Central dispatcher for every sub-screen result. Branches are tried in order, so the literal
     * 12, which equals APP_DETAIL_SETTINGS, is matched before any result-code check, and returning
     * from settings always re-checks the permission.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 12) {
            isPermissionRequired();
        }
        else if(requestCode == RC_LOCATION && resultCode == Activity.RESULT_OK) {
            // The user came back from LocationDialog with OK, so submission is retried with the
            // flag set; submitIssueProcess then skips the GPS check and validates latlng instead.
            isLocationDialogChecked = true;
            onSubmitIssueClick(null);
        }
        else if(requestCode == RC_LOCATION && resultCode == Activity.RESULT_CANCELED) {
            // Location dialog dismissed: nothing to do.
        }
        else if(requestCode == CheckupUtils.RC_MOCKLOCATION && resultCode == Activity.RESULT_OK) {
            isMockLocationMessageShowing = false;
        }
        else if(requestCode == RC_CATEGORY && resultCode == Activity.RESULT_OK ) {
            // Stores the selected ids and names, then shows them as "Category - Sub" in the accent
            // colour; for example "Roads" and "Potholes" display as "Roads - Potholes".
            Bundle bundle = data.getExtras();
            category=bundle.getInt("category_id");
            subCategory=bundle.getInt("sub_category_id");
            categoryName=bundle.getString("category_name");
            subCategoryName=bundle.getString("sub_category_name");
            tvCategoryName.setText(categoryName + " - " + subCategoryName);
            tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
        else if(requestCode == RC_AREA && resultCode == Activity.RESULT_OK ) {
            Bundle bundle = data.getExtras();
            // Keeps the chosen area for upload as its area id and for saving into drafts and
            // preferences, and shows its name when one is present.
            innerLocationArea=(AreaLocationResult) bundle.getSerializable("data");
            if(innerLocationArea != null && innerLocationArea.getAREANAME() != null)
                tvLocationArea.setText(innerLocationArea.getAREANAME());
        }
        else if(resultCode == Activity.RESULT_OK && requestCode == RC_CAMERA) {
            // imageFile is set by onCameraClick just before the camera launches, and the camera
            // writes into it. If it is null here, the captured photo cannot be found, so the
            // result is ignored.
            if(imageFile == null) {
                LogTag.v("issueImagePath "+imageFile);
                return;
            }
            issueImagePath = imageFile.getAbsolutePath();
            // The photo is decoded through BmpUtils with a limit of 800, so a full-size camera
            // file is never loaded as-is for the preview and upload.
            issueBitmap = BmpUtils.getResampledBitmap(imageFile.getAbsolutePath(), 800);
            try {
                ExifInterface exifInterface = new ExifInterface(issueImagePath);
                // The EXIF orientation tag decides the rotation: 3 rotates by 180, 6 by 90 and 8
                // by 270 degrees through a Matrix copy of the bitmap, so it displays upright. Any
                // other value leaves the bitmap unchanged, and an EXIF read failure keeps the
                // unrotated bitmap.
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                LogTag.v("orientation "+orientation);
                Matrix matrix = new Matrix();
                if (orientation == 3) {
                    LogTag.v("orientation ORIENTATION_ROTATE_180 "+orientation);
                    matrix.postRotate(180);
                    issueBitmap = Bitmap.createBitmap(issueBitmap, 0, 0, issueBitmap.getWidth(), issueBitmap.getHeight(), matrix, true);
                } else if (orientation == 6) {
                    LogTag.v("orientation ORIENTATION_ROTATE_90 "+orientation);
                    matrix.postRotate(90);
                    issueBitmap = Bitmap.createBitmap(issueBitmap, 0, 0, issueBitmap.getWidth(), issueBitmap.getHeight(), matrix, true);
                } else if (orientation == 8) {
                    LogTag.v("orientation ORIENTATION_ROTATE_90 "+orientation);
                    matrix.postRotate(270);
                    issueBitmap = Bitmap.createBitmap(issueBitmap, 0, 0, issueBitmap.getWidth(), issueBitmap.getHeight(), matrix, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The preview is shown at once. The background task then writes the rotated bitmap to
            // the file cache and replaces issueImagePath with the cached file's path, which the
            // upload and the post-submit rename rely on.
            ivIssuePhoto.setImageBitmap(issueBitmap);

            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d("Image Thread Run Time", "" + new Date());
                    FileCache cache = new FileCache(SubmitIssueActivity.this);
                    try {
                        issueImagePath = cache.cacheBitmap(issueBitmap);
                    } catch (IOException e) {
                        LogTag.e(e.getMessage());
                    }
                    Log.d("Image Thread Close Time", "" + new Date());
                }
            });
            // Once a photo exists, the camera and gallery buttons are hidden and the change-photo
            // link is shown; onChangePhotoClick reverses this.
            llCameraGallery.setVisibility(View.GONE);
            tvChangePhoto.setVisibility(View.VISIBLE);
        }
        else if(resultCode == Activity.RESULT_OK && requestCode == RC_IMAGE_GALLARY) {
            // Gallery flow: the URI is decoded through BmpUtils, and its filesystem path is looked
            // up only so the EXIF orientation can be read. The outer NullPointerException catch
            // covers missing data or a missing path, in which case nothing is shown.
            Uri fileUri = data.getData();
            try {

                issueBitmap = BmpUtils.getResampledBitmap(getContentResolver(), fileUri, 800);
                try {
                    issueImagePath = getRealPathFromURI(this, fileUri);
                    LogTag.v("issueImagePath "+issueImagePath);
                    ExifInterface exifInterface = new ExifInterface(issueImagePath);
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    LogTag.v("orientation "+orientation);
                    Matrix matrix = new Matrix();
                    if (orientation == 3) {
                        LogTag.v("orientation ORIENTATION_ROTATE_180 "+orientation);
                        matrix.postRotate(180);
                        issueBitmap = Bitmap.createBitmap(issueBitmap, 0, 0, issueBitmap.getWidth(), issueBitmap.getHeight(), matrix, true);
                    } else if (orientation == 6) {
                        LogTag.v("orientation ORIENTATION_ROTATE_90 "+orientation);
                        matrix.postRotate(90);
                        issueBitmap = Bitmap.createBitmap(issueBitmap, 0, 0, issueBitmap.getWidth(), issueBitmap.getHeight(), matrix, true);
                    } else if (orientation == 8) {
                        LogTag.v("orientation ORIENTATION_ROTATE_90 "+orientation);
                        matrix.postRotate(270);
                        issueBitmap = Bitmap.createBitmap(issueBitmap, 0, 0, issueBitmap.getWidth(), issueBitmap.getHeight(), matrix, true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ivIssuePhoto.setImageBitmap(issueBitmap);

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("Image Thread Run Time", "" + new Date());
                        FileCache cache = new FileCache(SubmitIssueActivity.this);
                        try {
                            issueImagePath = cache.cacheBitmap(issueBitmap);
                        } catch (IOException e) {
                            LogTag.e(e.getMessage());
                        }
                        Log.d("Image Thread Close Time", "" + new Date());
                    }
                });

                llCameraGallery.setVisibility(View.GONE);
                tvChangePhoto.setVisibility(View.VISIBLE);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == RC_SEARCH_LOCATION && resultCode == Activity.RESULT_OK ) {
            // Search-location result. The returned address goes to the label and into edAddress
            // only for "rwa", when the field is still empty, or always for the air-pollution
            // channel, so a typed address is otherwise kept. The returned LatLng also updates the
            // Location object used for the next search.
            if(resultCode == Activity.RESULT_CANCELED)
                return;
            address = null;
            if(data.getExtras().containsKey("extra.address")) {
                address=data.getExtras().getString("extra.address");
                tvAddress.setText(address);
                if((menuName != null && menuName.equalsIgnoreCase("rwa")) || edAddress.getText().toString().trim().equals("")) {
                    edAddress.setText(address);
                }
                if(channelIds.equals(getString(R.string.air_pollution_channel_id)))
                    edAddress.setText(address);
            }
            if (data.getExtras().containsKey("extra.georesults")) {
            }
            if (data.getExtras().containsKey("extra.location")) {
                latlng = data.getParcelableExtra("extra.location");
                if(location == null)
                    location=new Location("");
                location.setLatitude(latlng.latitude);
                location.setLongitude(latlng.longitude);
            }
            // With no address returned, the label falls back to raw coordinates, for example "Lt:
            // 12.9  Lng: 77.6".
            if(address == null)
                tvAddress.setText("Lt: "+latlng.latitude + "  Lng: "+latlng.longitude);
            getStaticMapImage(latlng);
        } else if(requestCode == RC_SEARCH_LOCATION && resultCode == Activity.RESULT_CANCELED) {
            // The search was cancelled, so live fixes may move the pin again; onResume restarts
            // the updates that onSearchLocationClick stopped.
            mRequestingLocationUpdates = true;
        }else if(requestCode == APP_DETAIL_SETTINGS) {
            isPermissionRequired();
        }else if(requestCode == RC_PLANTS && resultCode== Activity.RESULT_OK){
            listPlants=(List<Plants>) data.getExtras().getSerializable("plants");
            finalList = new ArrayList<>();
            for(Plants plants:listPlants){
                if(plants.isChecked()){
                    finalList.add(finalList.size(),plants);
                }
            }
            StringBuilder builder = new StringBuilder();
            for (Plants plants:finalList) {
                builder.append(plants.getPlant_name()+",");
            }
            // Drop the trailing comma, if any plant was selected.
            if(builder.length() > 0)
                builder.deleteCharAt(builder.length()-1);
            tvPlantsName.setText(builder);
            Log.e("plants","=="+tvPlantsName.getText().toString());
        }
    }

    /**
     * Thin wrapper over CheckupUtils.noInternet with this activity as context.
     */
    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    /**
     * Looks up the MediaStore DATA column for the URI and returns the first row's value. The
     * cursor is closed in the finally block even when the lookup throws.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Creates an empty file in the public Pictures directory, creating the directory if needed,
     * named "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus a random suffix from createTempFile and
     * ".jpg", so two captures in the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        LogTag.v("Path "+issueImagePath);
        return image;
    }

    /**
     * Requests LocationServices only if it is available on the device; connect and disconnect are
     * tied to onStart and onStop, and the callbacks come back to this activity.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApiIfAvailable(LocationServices.API)
                .build();
    }

    /**
     * Without either location permission this returns quietly and no updates start. Otherwise the
     * last known location only refreshes the map image, without setting latlng, and the fused
     * updates that later call onLocationChanged are started.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if(location != null && mRequestingLocationUpdates) {
            getStaticMapImage(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * If Play Services offers a resolution, such as an update or sign-in screen, it is launched;
     * otherwise the error dialog for that code is shown, and a code with no dialog shows nothing.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(
                        this,
                        CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            showErrorDialog(connectionResult.getErrorCode());
        }
    }

    private void showErrorDialog(int errorCode) {
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode, this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
        if(errorDialog != null) {
            errorDialog.show();
        }
    }

    /**
     * Connecting when the screen becomes visible eventually triggers onConnected, which starts the
     * location updates.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    /**
     * Disconnecting in onStop also ends any registered location updates while the screen is not
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Asks for a fix about every 5000 ms at balanced power accuracy, but accepts fixes as often as
     * every 500 ms when other apps request them.
     */
    private void setupLocationClient() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setFastestInterval(500);
    }

    /**
     * Without permission this silently does nothing. The same request object is reused on every
     * restart from onConnected or onResume.
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Fixes are ignored while a stored RWA office supplies non-zero coordinates, or while a
     * mock-location warning is pending. A mock fix raises that warning instead of being used, and
     * a real fix is applied only when mRequestingLocationUpdates allows it.
     */
    @Override
    public void onLocationChanged(Location location) {
        if(mSelectedOffice != null && mSelectedOffice.getLatitude() != 0
                && mSelectedOffice.getLongitude() !=0 )
            return;
        if(location != null && !isMockLocationMessageShowing) {
            if(CheckupUtils.isMockLocationON(this, location)) {
                isMockLocationMessageShowing = true;
            }
            else if(mRequestingLocationUpdates) {
               setLocation(location);
            }
        }
    }

    /**
     * Every accepted fix becomes the new Location and latlng and is shown as coordinates. Only the
     * first fix is reverse-geocoded, using the last address line of the first result, and written
     * into edAddress; any geocoder failure just leaves the field as it was.
     */
    private void setLocation(Location location) {
        this.location = location;
        LogTag.d("getLatitude "+location.getLatitude() +" getLongitude "+location.getLongitude());
        tvAddress.setText("Lt: "+location.getLatitude() + "  Lng: "+location.getLongitude());
        latlng = new LatLng(location.getLatitude(), location.getLongitude());

        if(!isInitialAddress) {
            isInitialAddress = true;
            // The geocoder may wait on the network, so it runs off the main thread.
            final LatLng point = latlng;
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    try {
                        Geocoder geocoder;
                        List<Address> addresses;
                        geocoder = new Geocoder(SubmitIssueActivity.this);

                        addresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            return addresses.get(0).getAddressLine(addresses.get(0).getMaxAddressLineIndex());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String found) {
                    if (found != null) {
                        address = found;
                        edAddress.setText(address);
                    }
                }
            }.execute();
        }

    }

    /**
     * Removing updates is attempted only on a connected client, because onPause and submitIssue
     * may call this before the connection exists or after it has dropped.
     */
    protected void stopLocationUpdates() {
        if(mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    /**
     * Opens the list of stored drafts from the footer, which setDraftFooter shows only when at
     * least one draft exists.
     */
    public void onClickDraftFooter(View view) {
       startActivity(new Intent(this, DraftIssueListActivity.class));
    }

    /**
     * Saves the form first, then shows a non-cancelable notice; pressing OK closes this screen, so
     * the draft is stored before the user can leave.
     */
    public void btnDraftClick(View view) {
        SaveDraftForm();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("No Internet connectivity");
        alertDialogBuilder
                .setMessage(getString(R.string.saved_as_draft_msg))
                .setPositiveButton("ok",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        finish();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reuses the loaded draftIssue when present, so createOrUpdate overwrites that row instead of
     * adding a duplicate. Coordinates are stored only when latlng is set; for "rwa" they come from
     * the stored office, when there is one, rather than from latlng. The chosen area is also
     * stored as the default in preferences.
     */
    void SaveDraftForm() {
        if(draftIssue == null)
            draftIssue = new DraftIssue();
        draftIssue.setCategory(category);
        draftIssue.setCategoryName(categoryName);
        draftIssue.setSubCategory(subCategory);
        draftIssue.setSubCategoryName(subCategoryName);
        draftIssue.setDescription(edDescription.getText().toString().trim());
        draftIssue.setDate(getCurrentDate());
        draftIssue.setImagePath(issueImagePath);
        draftIssue.setChannelIds(channelIds);
        draftIssue.setMenuName(menuName);
        if(menu != null && menu.getTags() != null && menu.getTags().getComplaintFor() != null)
            draftIssue.setComplaintFor(menu.getTags().getComplaintFor());
        if(latlng != null) {
            if (menuName != null && menuName.equalsIgnoreCase("rwa") && mSelectedOffice != null) {
                draftIssue.setLocation_latitude("" + mSelectedOffice.getLatitude());
                draftIssue.setLocation_longitude("" + mSelectedOffice.getLongitude());
            }else {
                draftIssue.setLocation_latitude("" + latlng.latitude);
                draftIssue.setLocation_longitude("" + latlng.longitude);
            }
        }
        if(innerLocationArea != null) {
            draftIssue.setLocationDetails(innerLocationArea);
            UMApp.getApp().getPrefs().setLocationArea(innerLocationArea);
        }
        try {
            UMApp.getApp().getDbHelper().createOrUpdate(draftIssue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current moment through the app's standard date formatter; drafts are stamped
     * with this value.
     */
    public String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        return UMApp.getApp().getStandardDate(date, false);
    }

    /**
     * checkFields decides first, and any message stops submission. With no error, the
     * photo-required preference being set implies a photo already exists, because checkFields
     * would have complained otherwise, so both cases submit directly. Without a photo, the user is
     * asked to add one: yes opens the source chooser, and no submits anyway.
     */
    public void onSubmitIssueClick(View view) {
        String error = checkFields();
        if (!TextUtils.isEmpty(error)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
            builder.setCancelable(false);
            builder.setMessage(error)
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
        } else if(issueImagePath != null || UMApp.getApp().getPrefs().isPhotoRequiredCreateIssue()) {
            submitIssueProcess(error);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
            builder.setCancelable(false);
            builder.setMessage("Would you like to add photo? ")
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AskForPhotoSourceDialog();
                        }
                    });
            builder.setMessage("Would you like to add photo? ")
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submitIssueProcess(error);
                        }
                    });
            builder.create().show();
        }
    }

    /**
     * On the first pass, the location services check and CheckupUtils.getLocation must both pass,
     * with the status equal to 3, or LocationDialog opens and submission waits for its result.
     * After that dialog has returned OK, a missing latlng blocks submission instead. Without a
     * network connection it returns with no message; otherwise the progress dialog shown here
     * stays until the task finishes.
     */
    private void submitIssueProcess(String error) {
        if(!isLocationDialogChecked) {
            int gpsStatus = CheckupUtils.getLocation(this);
            if(!(CheckupUtils.isGSPServiceEnabled(SubmitIssueActivity.this) && gpsStatus == 3)) {
                startActivityForResult(new Intent(this, LocationDialog.class),RC_LOCATION);
                return;
            }
        } else if(latlng == null) {
            error=getString(R.string.alert_valid_location_issue);
            AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
            builder.setCancelable(false);
            builder.setMessage(error)
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
            return;
        }

        if (!EnvironmentUtils.isNetworkConnected()) {
            return;
        }
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.progress_submit_issue));
        pd.setCancelable(false);
        pd.show();
        submitIssue();
    }

    /**
     * Offers Camera at index 0 and Gallery at index 1; any index other than 0 goes to the gallery,
     * and the results come back through RC_CAMERA or RC_IMAGE_GALLARY.
     */
    private void AskForPhotoSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo From");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_photo_selector, R.id.tvName);
        arrayAdapter.add("Camera");
        arrayAdapter.add("Gallery");
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0) {
                    onCameraClick(null);
                }
                else {
                    onGalleryClick(null);
                }
            }
        });
        builder.show();
    }

    /**
     * Does nothing while the activity is finishing, so no dialog is attached to a window that is
     * closing. isUIThread selects a plain OK notice or a retry variant.
     */
    private void queryLimitAlert(boolean isUIThread) {
        if(isFinishing())
            return;
        if(isUIThread) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Unable to get Location Address from Google Maps. This may happens sometimes due to poor internet network connectivity.")
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Unable to get Location Address from Google Maps. This may happens sometimes due to poor internet network connectivity.")
                    .setPositiveButton(getString(R.string.tr_again), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry path: shows the progress dialog, reverse-geocodes latlng again
                            // into the label, and resubmits even if geocoding fails again;
                            // submitIssue's listener dismisses the dialog.
                            pd = new ProgressDialog(SubmitIssueActivity.this);
                            pd.setCanceledOnTouchOutside(false);
                            pd.setCancelable(false);
                            pd.setMessage(getString(R.string.progress_submit_issue));
                            pd.setCancelable(false);
                            pd.show();
                            try {
                                Geocoder geocoder;
                                List<Address> addresses;
                                geocoder = new Geocoder(SubmitIssueActivity.this);

                                addresses = geocoder.getFromLocation(latlng.latitude, latlng.longitude, 1);
                                if (addresses != null && addresses.size() > 0) {
                                    address = addresses.get(0).getAddressLine(addresses.get(0).getMaxAddressLineIndex());
                                    tvAddress.setText(address);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            submitIssue();
                        }
                    }).setNegativeButton(getString(R.string.cancel), null);
            builder.create().show();
        }
    }

    /**
     * Does nothing while the activity is finishing; otherwise shows a single OK notice that the
     * address could not be resolved.
     */
    private void showLocationNotFoundAlert() {
        if(isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.cannot_resolve_address))
                .setPositiveButton(getString(R.string.ok), null);
        builder.create().show();
    }

    /**
     * Location updates stop first, so latlng cannot change while the upload is in flight. The task
     * is configured through setters after construction and started on the thread-pool executor
     * with the image path, tag name and description as parameters; the listener runs when it
     * completes.
     */
    private void submitIssue() {
        stopLocationUpdates();
        createIssueTask = new CreateIssueTask(this, new NetworkTask.NetworkTaskListener(){

            @Override
            public void OnTaskCompleted(boolean isCancelled, boolean isAdded) {
                // pd is dismissed before any branch runs, so every outcome, including a null
                // result, closes the progress dialog.
                IssueDetailsResult result = createIssueTask.getResult();
                if(pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if(result != null && result.isSuccess()) {
                    // After success, the cached photo, matched by file name inside getFilesDir, is
                    // renamed to the new issue id. For example, a path ending in "/abc.jpg" with
                    // issue id 123 becomes "123.jpg" in the files directory; nothing happens if
                    // that file is absent.
                    if(result.getIssue() != null && issueImagePath != null) {
                        LogTag.v("Image Path "+issueImagePath);
                        String imageName = issueImagePath.substring(issueImagePath.lastIndexOf("/")+1);
                        File draftImageFile = new File(getFilesDir(), imageName);
                        File imageFile = new File(getFilesDir(), result.getIssue().getId()+".jpg");
                        if(draftImageFile.exists()) {
                            draftImageFile.renameTo(imageFile);
                        }
                    }
                    // A successful submit from a draft deletes that draft row, and the analytics
                    // event distinguishes draft submissions from fresh ones.
                    if(draftIssue != null) {
                        UMApp.getApp().sendEvent("Submit Issue", "Save as Draft", SubmitIssueActivity.this);
                        try {
                            UMApp.getApp().getDbHelper().deleteById(DraftIssue.class, draftIssue.getId());
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else
                        UMApp.getApp().sendEvent("Submit Issue", "Issue Submitted", SubmitIssueActivity.this);
                    String actionName= getString(R.string.complaint);
                    if(complain != null && complain.getActionName() != null && !TextUtils.isEmpty(complain.getActionName())){
                        actionName= complain.getActionName();
                    }

                    // If no mobile number is stored and the profile-missing alert is enabled,
                    // MessageActivity replaces this screen with a prompt worded around the action
                    // name; otherwise a success dialog closes the screen on OK.
                    if(UMApp.getApp().getPrefs().getUserMobileNumber().equals("") &&
                            UMApp.getApp().getPrefs().isProfileMissingAlertEnable()) {
                        Intent intent = new Intent(SubmitIssueActivity.this, MessageActivity.class);
                        intent.putExtra("message", String.format(getString(R.string.msg_phone_number_missing), actionName));
                        intent.putExtra("is_from", "submit_issue");
                        startActivity(intent);
                        finish();
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SubmitIssueActivity.this);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder
                                .setMessage(getString(R.string.issue_submitted))
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                    // The area used is remembered in preferences after success, as SaveDraftForm
                    // also does for drafts.
                    if(innerLocationArea != null) {
                        UMApp.getApp().getPrefs().setLocationArea(innerLocationArea);
                    }
                } else if(result != null && result.getError() != null && result.getError().getCode() == 104) {
                    String link = result.getError().getMessage();
                    if (!(link.startsWith("http://") || link.startsWith("https://")))
                        link = "http://" + link;
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(in);
                } else if(result != null && result.getError() != null && result.getError().getCode() == 404) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(result.getError().getMessage())
                            .setPositiveButton(getString(R.string.re_enter), null);
                    builder.create().show();
                } else if(result != null && result.getError() != null && result.getError().getCode() == 406) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(result.getError().getMessage())
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(SubmitIssueActivity.this, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                    builder.create().show();
                } else if(result != null && result.getError() != null && result.getError().getCode() == 302) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(result.getError().getMessage())
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    UMApp.getApp().getPrefs().setLogged(false);
                                    Intent intent = new Intent(SubmitIssueActivity.this, StartActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                    builder.create().show();
                } else if(result != null && result.getError() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(result.getError().getMessage())
                            .setPositiveButton(getString(R.string.ok), null);
                    builder.create().show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(getString(R.string.error_create_issue))
                            .setPositiveButton(getString(R.string.ok), null);
                    builder.create().show();
                }
            }
        }, "", false);
        // All setters must run before executeOnExecutor, because the task reads this state when it
        // runs.
        createIssueTask.setChannelIds(channelIds);
        createIssueTask.setLocation(latlng);
        createIssueTask.setCategory(category);
        createIssueTask.setSubCategory(subCategory);
        createIssueTask.setVideoPost(false);
        createIssueTask.setAddress(edAddress.getText().toString().trim());
        createIssueTask.setAppVersion(""+ UMApp.getAppVersion(this));
        createIssueTask.setOSVersion(Build.VERSION.RELEASE);
        createIssueTask.setDevicemModel(UMApp.getDeviceName());
        createIssueTask.setMenuName(menuName);
        // The zone and ward picked in the spinners; index 0 is the "Select ..." placeholder (id "0").
        if(selectedZone != null && !"0".equals(selectedZone.getZoneId())) {
            createIssueTask.setZoneId(selectedZone.getZoneId());
            createIssueTask.setZoneName(selectedZone.getName());
        }
        if(selectedWard != null && !"0".equals(selectedWard.getWardId())) {
            createIssueTask.setWardId(selectedWard.getWardId());
            createIssueTask.setWardName(selectedWard.getName());
        }

        if(menu != null && menu.getTags() != null && menu.getTags().getComplaintFor() != null)
            createIssueTask.setComplaintFor(menu.getTags().getComplaintFor());

        // Only the checked plants are sent, and only for the tree-plantation menu, which
        // checkFields has already ensured is non-empty.
        if(menuName != null && menuName.equalsIgnoreCase("create_tree_plantation_request")){
            createIssueTask.setNoofPlants(finalList);
        }

        if(innerLocationArea != null)
            createIssueTask.setAreaId(""+innerLocationArea.getAREAID());


        // The landmark is sent only when its row is visible; initControls shows it only for the
        // air-pollution channel.
        if(llLandMark.getVisibility()==View.VISIBLE ){
            createIssueTask.setLandmark(edLandMark.getText().toString().trim());
        }

        // The tag is the category name alone when there is no subcategory (id 0); otherwise it is
        // "Category - Sub", the same form shown in tvCategoryName.
        String tagName=categoryName;
        if(subCategory != 0) {
             tagName=categoryName+" - "+subCategoryName;
        }

        createIssueTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, issueImagePath,tagName,edDescription.getText().toString());
    }

    /**
     * A previous choice is passed back only when both ids are non-zero, so the picker can
     * preselect it; the channel id lets the picker offer only that channel's categories.
     */
    public void onCategoryClick(View view) {
        Intent intent = new Intent(this, SelectCategoryActivity.class);
        if(category != 0 && subCategory != 0) {
            intent.putExtra("category_id",category);
            intent.putExtra("sub_category_id",subCategory);
            intent.putExtra("category_name",categoryName);
            intent.putExtra("sub_category_name",subCategoryName);
        }
        if(channelIds != null)
            intent.putExtra("channel_ids", channelIds);
        startActivityForResult(intent, RC_CATEGORY);
    }

    /**
     * Passes the previous list, with its checked flags, back to the picker so earlier choices
     * reappear; an empty list sends no extra.
     */
    public void onPlantsClick(View view) {
        Intent intent = new Intent(this, SelectPlantsActivity.class);
        if(!listPlants.isEmpty())
        intent.putExtra("plants", (Serializable) listPlants);
        startActivityForResult(intent, RC_PLANTS);
    }

    /**
     * Location permission must already be granted; if it has to be requested, this returns and the
     * user must tap again. A MediaStore row is inserted with the file name and an orientation of
     * 90 for one manufacturer and 0 otherwise. The camera writes into imageFile through a
     * FileProvider URI on Lollipop and later, or a file URI before that.
     */
    public void onCameraClick(View view) {
        if(isPermissionRequired())
            return;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageFile = null;
        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (imageFile != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, imageFile.getName());
            int cameraOrientation = (Build.MANUFACTURER.equalsIgnoreCase("samsung")) ? 90 : 0;
            values.put(MediaStore.Images.ImageColumns.ORIENTATION, cameraOrientation);
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Uri uritemp = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uritemp = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imageFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uritemp);
            } else {
                uritemp = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uritemp);
            }
            startActivityForResult(intent, RC_CAMERA);
        }
    }

    /**
     * Opens the system picker over external images; the chosen URI returns through
     * RC_IMAGE_GALLARY.
     */
    public void onGalleryClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RC_IMAGE_GALLARY);
    }

    /**
     * Passes the current area so the picker can show it; the new choice returns through RC_AREA.
     */
    public void onSearchAreaClick(View view) {
        Intent intent = new Intent(this, SelectLocationAreaActivity.class);
        if(innerLocationArea != null)
            intent.putExtra("data", innerLocationArea);
        startActivityForResult(intent, RC_AREA);
    }

    /**
     * Blocked when location permission is pending or the complain configuration marks its location
     * as fixed. Live updates stop so a fix cannot move the pin while the user searches; the
     * current location, LatLng and address are handed over as the starting point.
     */
    public void onSearchLocationClick(View view) {
        if(isPermissionRequired())
            return;
        if(complain != null && complain.getLocation() != null && !complain.getLocation().isEditable()) {
            return;
        }
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
        Intent intent = new Intent(this, SearchLocationActivity.class);
        intent.putExtra("extra.map.enable", true);
        if(location != null)
            intent.putExtra("extra.location", location);
        if(latlng != null)
            intent.putExtra("extra.lat.long", latlng);
        if(address != null)
            intent.putExtra("extra.address", address);
        startActivityForResult(intent, RC_SEARCH_LOCATION);
    }

    /**
     * Only a denied fine-location permission produces the dialog. Its OK button opens this app's
     * system settings page, and coming back re-runs isPermissionRequired through onActivityResult,
     * which repeats the request if it is still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == APP_PERMISSION) {
            String errorMessage = "";
            int len = permissions.length;
            for(int i=0; i < len; i++) {
                String permission = permissions[i];
                if(grantResults[i] == PackageManager.PERMISSION_DENIED && Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    errorMessage = getString(R.string.msg_dialog_no_location_permission);
                    break;
                }
            }
            if(!errorMessage.equals("")) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);
                alertDialog.setMessage(errorMessage).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, APP_DETAIL_SETTINGS);
                    }
                });
                alertDialog.create().show();
            }
        }
    }

    /**
     * Returns true when a request had to be made, and callers abort their action in that case.
     * Only fine location is checked, so a device granting only coarse location will still be
     * asked.
     */
    public boolean isPermissionRequired() {
        List<String> permissionsList = new ArrayList<String>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // An empty list means nothing is missing, so the caller may proceed immediately.
        if (permissionsList.size() == 0) {
            // Permission already granted!
            return false;
        } else {
            // Need to request permission
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), APP_PERMISSION);
            return true;
        }
    }

    /**
     * Clears the image path and bitmap, so checkFields and the add-photo prompt treat the issue as
     * having no photo. The placeholder image and the camera and gallery buttons come back.
     */
    public void onChangePhotoClick(View view) {
        issueImagePath = null;
        issueBitmap = null;
        ivIssuePhoto.setImageResource(R.drawable.img_placeholder4);
        llCameraGallery.setVisibility(View.VISIBLE);
        tvChangePhoto.setVisibility(View.GONE);
    }

    /**
     * Checks run in a fixed order and the first failure wins: photo, category, plants, address,
     * description and then location. An empty string means the form is valid. For example, a form
     * with no photo, the photo-required preference off, a non-air-pollution channel and category 0
     * gets the category message.
     */
    private String checkFields() {
        String actionName = getString(R.string.complaint);
        if(complain != null && complain.getActionName() != null && !TextUtils.isEmpty(complain.getActionName())){
            actionName= complain.getActionName();
        }

        String error="";
        if(issueImagePath == null && UMApp.getApp().getPrefs().isPhotoRequiredCreateIssue()) {
            error = String.format(getString(R.string.alert_valid_image_issue), actionName);
        } else if( issueImagePath==null && channelIds.equals(getString(R.string.air_pollution_channel_id))){
            error = String.format(getString(R.string.alert_valid_image_issue), actionName);
        }
        else if(category == 0) {
            error = String.format(getString(R.string.alert_valid_category_issue), actionName);
        }
        else if(menuName != null && menuName.equalsIgnoreCase("create_tree_plantation_request") &&
                finalList.isEmpty()) {
            error = getString(R.string.alert_required_plants_count);
        }
        else if(edAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edAddress.getText().toString().trim())) {
            error = String.format(getString(R.string.alert_valid_address_issue), actionName);
        }
        else if(edDescription.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edDescription.getText().toString().trim())) {
            error = String.format(getString(R.string.alert_valid_description_issue), actionName);
        }
        else if(latlng == null && isLocationDialogChecked) {
            error=getString(R.string.alert_valid_location_issue);
        }
        return error;
    }

    /**
     * Updates stop whenever the screen leaves the foreground, which also saves battery while
     * sub-screens are open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        // The draft footer is refreshed on every return, for example after submitting or deleting
        // drafts elsewhere. Updates restart only if the client is already connected and still
        // allowed; on first launch onConnected starts them instead.
        super.onResume();
        setDraftFooter();
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    /**
     * Loads all drafts through getAllOrdered on the "date" column and shows the footer with a
     * singular or plural count, for example "You have 2 drafts available."; with zero drafts the
     * footer is hidden.
     */
    void setDraftFooter() {
        try {
            listDraftIssues=UMApp.getApp().getDbHelper().getAllOrdered(DraftIssue.class, "date", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        llDraftFooter.setVisibility(View.VISIBLE);

        if(listDraftIssues.size() == 0) {
            llDraftFooter.setVisibility(View.GONE);
        }
        else if(listDraftIssues.size() == 1) {
            textDraftTitle.setText("You have " + listDraftIssues.size() + " draft available.");
        }
        else {
            textDraftTitle.setText("You have " + listDraftIssues.size() + " drafts available.");
        }
    }

    private void initMap()
    {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    /**
     * Picking a zone refills wardList in place with the wards whose parent_id equals the zone id,
     * adds the placeholder at index 0 again and resets the ward spinner to it. Picking the zone
     * placeholder queries parent_id "0". A ward pick records selectedWard by the same position in
     * wardList.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId()==R.id.spinZone){
            selectedZone = zoneList.get(position);
            try {
                wardList.clear();
                List wardList2 = UMApp.getApp().getDbHelper().getDao(Ward.class).queryBuilder().where().eq("parent_id", selectedZone.getZoneId()).query();
                wardList.addAll(wardList2);

                Ward defaltWard=new Ward();
                defaltWard.setName("Select Ward");
                defaltWard.setId("0");
                wardList.add(0,defaltWard);

                if (spinWard != null && adapterWard != null){
                    spinWard.setSelection(0);
                    adapterWard.notifyDataSetChanged();
                    spinWard.setOnItemSelectedListener(this);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else if(parent.getId()==R.id.spinWard){
            selectedWard = wardList.get(position);
        }
    }

    /**
     * Nothing is cleared when a spinner loses its selection, so selectedZone and selectedWard keep
     * their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
