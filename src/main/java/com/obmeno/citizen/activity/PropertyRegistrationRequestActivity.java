/*
 * Collects a property request: a category from a three-entry spinner, owner name, address, contact
 * number, description, up to six document images and the device's latest location. Each image slot
 * follows one path: a click stores the slot key in forImageType and starts a camera or gallery
 * intent. onActivityResult then decodes, rotates and shows the bitmap, records the file path
 * through storeImagePath and swaps the slot's camera/gallery row for its remove control. Location
 * fixes come from a GoogleApiClient that connects in onStart and disconnects in onStop. Submitting
 * checks permissions, then location settings, then fields, and only then builds a
 * PropertyRequestModel for PropertyRegistrationRequestTask.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.obmeno.citizen.R;
import com.obmeno.citizen.databinding.ActivityPropertyRegistrationRequestBinding;
import com.obmeno.citizen.dialog.LocationDialog;
import com.obmeno.citizen.model.PropertyRequestModel;
import com.obmeno.citizen.model.SasulkSevaTypes;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.PropertyRegistrationRequestTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.BmpUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.FileCache;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.razorpay.Checkout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A single instance acts as click, spinner, Play services connection and location listener, so
 * each callback tells its sources apart by view id or request code.
 */
public class PropertyRegistrationRequestActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Created in onCreate before initControls runs. It holds every form view except the toolbar,
     * the title TextView and the submit button, which are looked up by id.
     */
    private ActivityPropertyRegistrationRequestBinding binding;

    /**
     * Read from the "title_arg" extra. It stays null when the activity is started without that
     * extra.
     */
    private String title;
    private Button btnSubmit;
    /**
     * Binds subLicenseType to the spinner. ArrayAdapter shows each item's toString() in tv_item.
     */
    private ArrayAdapter<SasulkSevaTypes> adapterSubLicenseType;
    private List<SasulkSevaTypes> subLicenseType = new ArrayList<>();
    /**
     * Set by onItemSelected to the entry at the chosen position, which can be the placeholder at
     * position 0. submitData reads its name and relies on checkFields having already rejected
     * position 0.
     */
    private SasulkSevaTypes selectedCategoryName = null;
    /**
     * Kept as a field so the completion listener built in submitData can read getResult; each
     * submit replaces it with a new task.
     */
    private PropertyRegistrationRequestTask task;
    /**
     * Newest fix from onLocationChanged. While it is null, submitData leaves latitude and
     * longitude unset in the model.
     */
    private Location location;

    /**
     * One file path per image slot. Null means the slot is empty, either because nothing was
     * chosen or because onChangePhotoClick cleared it, and submitData passes that null through.
     */
    private String photoPropertyImagePath, oldHouseReceiptImagePath, aadharCardImagePath, waterIdImagePath, registrationCopyImagePath;
    /**
     * forImageType holds the key of the slot being filled, one of "property", "adharCard",
     * "oldHouseReceipt", "waterId", "registrationCopy" or "otherDocument"; it must keep that key
     * from the click until the result arrives. imagePath carries the path of the latest result
     * into storeImagePath.
     */
    private String imagePath, forImageType, otherDocumentImagePath;
    /**
     * Target file for the camera, created in onCameraClick and read back in the RC_CAMERA branch
     * of onActivityResult. It is null when createImageFile failed.
     */
    private File imageFile;

    /**
     * Built in setupLocationClient and used by startLocationUpdates once the client is connected.
     */
    private com.google.android.gms.location.LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed both to the resolution activity and to the error dialog;
     * onActivityResult has no branch for it.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    /**
     * Scaled and rotated bitmaps shown in each slot's image view. They are kept until the slot is
     * cleared or refilled.
     */
    private Bitmap photoPropertyBitmap, oldHouseReceiptBitmap, adharCardBitmap, waterIdBitmap, registrationCopyBitmap, otherDocumentBitmap;

    /**
     * Request code for LocationDialog. onActivityResult reacts only to RC_CAMERA and
     * RC_IMAGE_GALLARY, so returning from the dialog does not resume submission and the user taps
     * submit again.
     */
    private int RC_BTNNEXTCLICK = 99;

    /**
     * Request codes; each one must differ from the others so results and permission callbacks can
     * be routed.
     */
    private final int APP_PERMISSION = 101;
    private final int RC_IMAGE_GALLARY = 194;
    private final int RC_CAMERA = 195;
    private final int APP_DETAIL_SETTINGS = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is inflated first so that initControls can find views through
        // findViewById and the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_registration_request);

        // Called with the application context before the form is built; no other code in this
        // class uses Checkout.
        Checkout.preload(getApplicationContext());
        // The title is read before initControls, because initControls writes it into the toolbar
        // TextView.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title_arg")) {
                title = extras.getString("title_arg");
            }
        }
        initControls();
        // mLocationRequest must exist before the client connects, because onConnected passes it to
        // requestLocationUpdates. Both calls finish in onCreate, before onStart calls connect.
        setupLocationClient();
        buildGoogleApiClient();
    }

    /**
     * Registers this activity for connection success and failure. addApiIfAvailable lets the
     * client build even where the location API is not available. The client connects only later,
     * in onStart.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApiIfAvailable(LocationServices.API).build();
    }

    /**
     * Starts fused location updates with this activity as listener, which feeds onLocationChanged.
     * It returns silently when neither fine nor coarse location is granted. It is reached from
     * onConnected and from the permission result when the client is already connected.
     */
    protected void startLocationUpdates() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Asks for high-accuracy fixes about every 5000 ms and accepts them as often as every 500 ms.
     * For example, if another app is already receiving fixes twice a second, this activity may
     * also get them at that rate.
     */
    private void setupLocationClient() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(500);
    }

    /**
     * When Play services offers a resolution, its activity is launched with
     * CONNECTION_FAILURE_RESOLUTION_REQUEST. Otherwise a platform error dialog is shown for the
     * error code.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Check if the error provides any resolution
        if (connectionResult.hasResolution()) {
            try {
                // Show error Activity
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged. The client stays disconnected and location stays
                // null.
                e.printStackTrace();
            }
        } else {
            showErrorDialog(connectionResult.getErrorCode());
        }
    }

    /**
     * getErrorDialog can return null for an error code that has no dialog; in that case nothing is
     * shown.
     */
    private void showErrorDialog(int errorCode) {
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode,
                this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
        if (errorDialog != null) {
            errorDialog.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Same permission guard as startLocationUpdates, so without location permission the connection
     * succeeds but no updates are requested.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startLocationUpdates();
    }


    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }


    /**
     * Sets the toolbar as action bar and hides the built-in title so the custom TextView shows the
     * extra's title. Home-as-up is handled in onOptionsItemSelected. It then fills the spinner and
     * wires every control to this listener.
     */
    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tv = findViewById(R.id.tvActionBarTitle);
        tv.setText(title);

        btnSubmit = findViewById(R.id.btnSubmit);


        // Placeholder at position 0 with id "0". checkFields rejects this position, so a real
        // category must be picked before submitting.
        SasulkSevaTypes sasulkSevaTypes1 = new SasulkSevaTypes();
        sasulkSevaTypes1.setName("Select Category");
        sasulkSevaTypes1.setNameHi("Select Category");
        sasulkSevaTypes1.set_id("0");
        subLicenseType.add(sasulkSevaTypes1);

        // The two selectable categories carry ids "1" and "2", but only their names reach the
        // request model.
        SasulkSevaTypes sasulkSevaTypes2 = new SasulkSevaTypes();
        sasulkSevaTypes2.setName("Assessment");
        sasulkSevaTypes2.setNameHi("Assessment");
        sasulkSevaTypes2.set_id("1");
        subLicenseType.add(sasulkSevaTypes2);

        SasulkSevaTypes sasulkSevaTypes3 = new SasulkSevaTypes();
        sasulkSevaTypes3.setName("Mutation");
        sasulkSevaTypes3.setNameHi("Mutation");
        sasulkSevaTypes3.set_id("2");
        subLicenseType.add(sasulkSevaTypes3);

        adapterSubLicenseType = new ArrayAdapter<>(this, R.layout.item_spinner_dropdown, R.id.tv_item, subLicenseType);
        adapterSubLicenseType.setDropDownViewResource(R.layout.item_spinner);
        // Setting the listener after the adapter makes onItemSelected receive positions that index
        // directly into subLicenseType.
        binding.spinnerRequestFor.setAdapter(adapterSubLicenseType);
        binding.spinnerRequestFor.setOnItemSelectedListener(this);

        btnSubmit.setOnClickListener(this);

        // Camera and gallery controls for all six slots share this listener; onClick maps each
        // view id to a slot key.
        binding.tvPropertyCameraClick.setOnClickListener(this);
        binding.tvPropertyGalleryClick.setOnClickListener(this);
        binding.tvAadharCardCameraClick.setOnClickListener(this);
        binding.tvAadharCardGalleryClick.setOnClickListener(this);
        binding.tvOldHouseReceiptCameraClick.setOnClickListener(this);
        binding.tvOldHouseReceiptGalleryClick.setOnClickListener(this);
        binding.tvWaterIDCameraClick.setOnClickListener(this);
        binding.tvWaterIDGalleryClick.setOnClickListener(this);
        binding.tvRegistrationCopyCameraClick.setOnClickListener(this);
        binding.tvRegistrationCopyGalleryClick.setOnClickListener(this);
        binding.tvOtherDocumentCameraClick.setOnClickListener(this);
        binding.tvOtherDocumentGalleryClick.setOnClickListener(this);

        // The remove controls are hidden until a slot has an image, and they are routed to
        // onChangePhotoClick through onClick.
        binding.tvRemovePhotoProperty.setOnClickListener(this);
        binding.tvRemoveAadharCard.setOnClickListener(this);
        binding.tvRemoveOldHouseReceipt.setOnClickListener(this);
        binding.tvRemoveWaterID.setOnClickListener(this);
        binding.tvRemoveRegistrationCopy.setOnClickListener(this);
        binding.tvRemoveOtherDocument.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each slot handler first sets forImageType and then calls a parameterless method. That method
     * and the later onActivityResult read the slot from the field, so the assignment must come
     * first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPropertyCameraClick) {
            forImageType = "property";
            onCameraClick();
        } else if (v.getId() == R.id.tvPropertyGalleryClick) {
            forImageType = "property";
            onGalleryClick();
        } else if (v.getId() == R.id.tvAadharCardCameraClick) {
            forImageType = "adharCard";
            onCameraClick();
        } else if (v.getId() == R.id.tvAadharCardGalleryClick) {
            forImageType = "adharCard";
            onGalleryClick();
        } else if (v.getId() == R.id.tvOldHouseReceiptCameraClick) {
            forImageType = "oldHouseReceipt";
            onCameraClick();
        } else if (v.getId() == R.id.tvOldHouseReceiptGalleryClick) {
            forImageType = "oldHouseReceipt";
            onGalleryClick();
        } else if (v.getId() == R.id.tvWaterIDCameraClick) {
            forImageType = "waterId";
            onCameraClick();
        } else if (v.getId() == R.id.tvWaterIDGalleryClick) {
            forImageType = "waterId";
            onGalleryClick();
        } else if (v.getId() == R.id.tvRegistrationCopyCameraClick) {
            forImageType = "registrationCopy";
            onCameraClick();
        } else if (v.getId() == R.id.tvRegistrationCopyGalleryClick) {
            forImageType = "registrationCopy";
            onGalleryClick();
        } else if (v.getId() == R.id.tvOtherDocumentCameraClick) {
            forImageType = "otherDocument";
            onCameraClick();
        } else if (v.getId() == R.id.tvOtherDocumentGalleryClick) {
            forImageType = "otherDocument";
            onGalleryClick();
        } else if (v.getId() == R.id.tvRemovePhotoProperty) {
            forImageType = "property";
            onChangePhotoClick();
        } else if (v.getId() == R.id.tvRemoveAadharCard) {
            forImageType = "adharCard";
            onChangePhotoClick();
        } else if (v.getId() == R.id.tvRemoveOldHouseReceipt) {
            forImageType = "oldHouseReceipt";
            onChangePhotoClick();
        } else if (v.getId() == R.id.tvRemoveWaterID) {
            forImageType = "waterId";
            onChangePhotoClick();
        } else if (v.getId() == R.id.tvRemoveRegistrationCopy) {
            forImageType = "registrationCopy";
            onChangePhotoClick();
        } else if (v.getId() == R.id.tvRemoveOtherDocument) {
            forImageType = "otherDocument";
            onChangePhotoClick();
        } else if (v.getId() == R.id.btnSubmit) {
            // If any of the four permissions is missing, they are requested and submission stops
            // here. The user has to tap submit again after granting them.
            if (isPermissionRequired()) {
                return;
            }

            // The mock-location setting must read "0" and CheckupUtils.getLocation must return 3.
            // Any other combination opens LocationDialog instead of submitting.
            int enabled = CheckupUtils.getLocation(this);
            String isMockSettingsON = Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
            if (!isMockSettingsON.equals("0") || enabled != 3) {
                startActivityForResult(new Intent(this, LocationDialog.class), RC_BTNNEXTCLICK);
            } else {
                // An empty message means every check passed; otherwise the first failing check's
                // message is shown.
                String msgs = checkFields();
                if (!TextUtils.isEmpty(msgs)) {
                    AlertUtils.showAlert(msgs, this);
                } else {
                    submitData();
                }
            }
        }
    }

    /**
     * Undoes what onActivityResult did for the slot in forImageType. The path and bitmap become
     * null, so submitData sends null for that slot; the placeholder image returns, the
     * camera/gallery row shows again and the remove control hides. A key matching no case changes
     * nothing.
     */
    public void onChangePhotoClick() {
        if (!forImageType.isEmpty()) {
            switch (forImageType) {
                case "property":
                    photoPropertyImagePath = null;
                    photoPropertyBitmap = null;
                    binding.ivPhotoProperty.setImageResource(R.drawable.img_placeholder4);
                    binding.llCameraGalleryPhotoProperty.setVisibility(View.VISIBLE);
                    binding.tvRemovePhotoProperty.setVisibility(View.GONE);
                    break;
                case "adharCard":
                    aadharCardImagePath = null;
                    adharCardBitmap = null;
                    binding.ivAadharCardPhoto.setImageResource(R.drawable.img_placeholder4);
                    binding.llCameraGalleryAadharCard.setVisibility(View.VISIBLE);
                    binding.tvRemoveAadharCard.setVisibility(View.GONE);
                    break;
                case "oldHouseReceipt":
                    oldHouseReceiptImagePath = null;
                    oldHouseReceiptBitmap = null;
                    binding.ivOldHouseReceipt.setImageResource(R.drawable.img_placeholder4);
                    binding.llCameraGalleryOldHouseReceipt.setVisibility(View.VISIBLE);
                    binding.tvRemoveOldHouseReceipt.setVisibility(View.GONE);
                    break;
                case "waterId":
                    waterIdImagePath = null;
                    waterIdBitmap = null;
                    binding.ivWaterID.setImageResource(R.drawable.img_placeholder4);
                    binding.llCameraGalleryWaterID.setVisibility(View.VISIBLE);
                    binding.tvRemoveWaterID.setVisibility(View.GONE);
                    break;
                case "registrationCopy":
                    registrationCopyImagePath = null;
                    registrationCopyBitmap = null;
                    binding.ivRegistrationCopy.setImageResource(R.drawable.img_placeholder4);
                    binding.llCameraGalleryRegistrationCopy.setVisibility(View.VISIBLE);
                    binding.tvRemoveRegistrationCopy.setVisibility(View.GONE);
                    break;
                case "otherDocument":
                    otherDocumentImagePath = null;
                    otherDocumentBitmap = null;
                    binding.ivOtherDocument.setImageResource(R.drawable.img_placeholder4);
                    binding.llCameraGalleryOtherDocument.setVisibility(View.VISIBLE);
                    binding.tvRemoveOtherDocument.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Needs the permission gate first because it uses the camera and writes to shared storage. If
     * permissions are missing, they are requested and nothing is launched.
     */
    public void onCameraClick() {
        if (isPermissionRequired()) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // create the file where the photo should go
        imageFile = null;
        // On IOException imageFile stays null, so the null check below skips the launch and the
        // user sees no message.
        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // continue only if the file was successfully created
        if (imageFile != null) {
            // A MediaStore row is inserted with the file's name as title and orientation 90 on
            // Samsung devices, 0 elsewhere. The Uri returned by insert is not kept; the camera
            // writes to imageFile through EXTRA_OUTPUT.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, imageFile.getName());
            values.put(MediaStore.Images.Media.ORIENTATION, Build.MANUFACTURER.equalsIgnoreCase("samsung") ? 90 : 0);
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // From Lollipop on, the file is shared through FileProvider under the authority made
            // of the package name plus ".provider", which must match a provider declared for the
            // app. Older versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri photoURI = FileProvider.getUriForFile(PropertyRegistrationRequestActivity.this,
                        getApplicationContext().getPackageName() + ".provider",
                        imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            }

            startActivityForResult(intent, RC_CAMERA);
        }
    }

    /**
     * Handles the request made by isPermissionRequired. It first retries location updates if the
     * client is already connected; startLocationUpdates checks the grant itself. It then shows a
     * message for the first denied permission that has one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == APP_PERMISSION) {
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdates();
            }
            // Only the first message found is shown. For example, with permissions [FINE_LOCATION,
            // CAMERA] and results [GRANTED, DENIED], location yields "" and camera yields the
            // camera message, which ends the loop.
            String permissionsDenied = "";
            for (String per : permissions) {
                String message = "";
                // Finds per's position in permissions so that the matching grantResults entry is
                // read. For distinct names this equals the loop's own position.
                int index = getIndex(permissions, per);
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(per)) {
                        message = getString(R.string.msg_dialog_no_location_permission);
                    } else if (Manifest.permission.CAMERA.equals(per)) {
                        message = getString(R.string.msg_dialog_no_camera_permission);
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per)) {
                        message = getString(R.string.msg_dialog_no_storage_permission);
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(per)) {
                        message = getString(R.string.msg_dialog_no_storage_permission);
                    }
                }
                if (!message.equals("")) {
                    permissionsDenied = message;
                    break;
                }
            }

            // The dialog cannot be dismissed by back or an outside tap. OK opens this app's
            // details page in system settings under APP_DETAIL_SETTINGS, and nothing on return
            // handles that code.
            if (!permissionsDenied.equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(permissionsDenied).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, APP_DETAIL_SETTINGS);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Returns false when fine location, both storage permissions and the camera are all granted.
     * Otherwise it requests only the missing ones and returns true, and the caller must stop,
     * because the answer arrives later in onRequestPermissionsResult. Example: with only the
     * camera missing, the request array is [CAMERA].
     */
    public boolean isPermissionRequired() {

        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (permissions.size() == 0) return false;
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), APP_PERMISSION);
        return true;
    }

    /**
     * Opens the picker over external images. Unlike the camera path, there is no permission gate
     * here.
     */
    public void onGalleryClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RC_IMAGE_GALLARY);
    }

    /**
     * Names the file with "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_". createTempFile adds
     * random characters and ".jpg", so two captures in the same second still get distinct files.
     * The shared Pictures directory is created if missing.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists())
            storageDir.mkdirs();

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Acts only on RESULT_OK for the camera or gallery codes. A cancelled capture or pick leaves
     * the slot unchanged, and every other request code is ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == RC_CAMERA) {

            // Without a prepared file there is nothing to decode, so the slot is left as it was.
            if (imageFile == null) return;
            // imagePath is shared by both result branches and is read by storeImagePath, so it must
            // be set before that is called.
            imagePath = imageFile.getAbsolutePath();

            // Decodes the captured file into the slot's bitmap through BmpUtils with 800 as its
            // size argument.
            if (!forImageType.isEmpty()) {
                switch (forImageType) {
                    case "property":
                        photoPropertyBitmap = BmpUtils.getResampledBitmap(imageFile.getAbsolutePath(), 800);
                        break;
                    case "adharCard":
                        adharCardBitmap = BmpUtils.getResampledBitmap(imageFile.getAbsolutePath(), 800);
                        break;
                    case "oldHouseReceipt":
                        oldHouseReceiptBitmap = BmpUtils.getResampledBitmap(imageFile.getAbsolutePath(), 800);
                        break;
                    case "waterId":
                        waterIdBitmap = BmpUtils.getResampledBitmap(imageFile.getAbsolutePath(), 800);
                        break;
                    case "registrationCopy":
                        registrationCopyBitmap = BmpUtils.getResampledBitmap(imageFile.getAbsolutePath(), 800);
                        break;
                    case "otherDocument":
                        otherDocumentBitmap = BmpUtils.getResampledBitmap(imageFile.getAbsolutePath(), 800);
                        break;
                }
            }

            // Reads the EXIF orientation from the same file. Only 90, 180 and 270 rebuild the
            // bitmap through the rotation matrix. Normal, undefined and mirrored values keep it as
            // decoded. Example: a 400×300 bitmap tagged ROTATE_90 becomes 300×400.
            try {
                ExifInterface ei = new ExifInterface(imagePath);

                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                Matrix matrix = new Matrix();

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        if (!forImageType.isEmpty()) {
                            switch (forImageType) {
                                case "property":
                                    photoPropertyBitmap = Bitmap.createBitmap(photoPropertyBitmap, 0, 0, photoPropertyBitmap.getWidth(), photoPropertyBitmap.getHeight(), matrix, true);
                                    break;
                                case "adharCard":
                                    adharCardBitmap = Bitmap.createBitmap(adharCardBitmap, 0, 0, adharCardBitmap.getWidth(), adharCardBitmap.getHeight(), matrix, true);
                                    break;
                                case "oldHouseReceipt":
                                    oldHouseReceiptBitmap = Bitmap.createBitmap(oldHouseReceiptBitmap, 0, 0, oldHouseReceiptBitmap.getWidth(), oldHouseReceiptBitmap.getHeight(), matrix, true);
                                    break;
                                case "waterId":
                                    waterIdBitmap = Bitmap.createBitmap(waterIdBitmap, 0, 0, waterIdBitmap.getWidth(), waterIdBitmap.getHeight(), matrix, true);
                                    break;
                                case "registrationCopy":
                                    registrationCopyBitmap = Bitmap.createBitmap(registrationCopyBitmap, 0, 0, registrationCopyBitmap.getWidth(), registrationCopyBitmap.getHeight(), matrix, true);
                                    break;
                                case "otherDocument":
                                    otherDocumentBitmap = Bitmap.createBitmap(otherDocumentBitmap, 0, 0, otherDocumentBitmap.getWidth(), otherDocumentBitmap.getHeight(), matrix, true);
                                    break;
                            }
                        }
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        if (!forImageType.isEmpty()) {
                            switch (forImageType) {
                                case "property":
                                    photoPropertyBitmap = Bitmap.createBitmap(photoPropertyBitmap, 0, 0, photoPropertyBitmap.getWidth(), photoPropertyBitmap.getHeight(), matrix, true);
                                    break;
                                case "adharCard":
                                    adharCardBitmap = Bitmap.createBitmap(adharCardBitmap, 0, 0, adharCardBitmap.getWidth(), adharCardBitmap.getHeight(), matrix, true);
                                    break;
                                case "oldHouseReceipt":
                                    oldHouseReceiptBitmap = Bitmap.createBitmap(oldHouseReceiptBitmap, 0, 0, oldHouseReceiptBitmap.getWidth(), oldHouseReceiptBitmap.getHeight(), matrix, true);
                                    break;
                                case "waterId":
                                    waterIdBitmap = Bitmap.createBitmap(waterIdBitmap, 0, 0, waterIdBitmap.getWidth(), waterIdBitmap.getHeight(), matrix, true);
                                    break;
                                case "registrationCopy":
                                    registrationCopyBitmap = Bitmap.createBitmap(registrationCopyBitmap, 0, 0, registrationCopyBitmap.getWidth(), registrationCopyBitmap.getHeight(), matrix, true);
                                    break;
                                case "otherDocument":
                                    otherDocumentBitmap = Bitmap.createBitmap(otherDocumentBitmap, 0, 0, otherDocumentBitmap.getWidth(), otherDocumentBitmap.getHeight(), matrix, true);
                                    break;
                            }
                        }
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        if (!forImageType.isEmpty()) {
                            switch (forImageType) {
                                case "property":
                                    photoPropertyBitmap = Bitmap.createBitmap(photoPropertyBitmap, 0, 0, photoPropertyBitmap.getWidth(), photoPropertyBitmap.getHeight(), matrix, true);
                                    break;
                                case "adharCard":
                                    adharCardBitmap = Bitmap.createBitmap(adharCardBitmap, 0, 0, adharCardBitmap.getWidth(), adharCardBitmap.getHeight(), matrix, true);
                                    break;
                                case "oldHouseReceipt":
                                    oldHouseReceiptBitmap = Bitmap.createBitmap(oldHouseReceiptBitmap, 0, 0, oldHouseReceiptBitmap.getWidth(), oldHouseReceiptBitmap.getHeight(), matrix, true);
                                    break;
                                case "waterId":
                                    waterIdBitmap = Bitmap.createBitmap(waterIdBitmap, 0, 0, waterIdBitmap.getWidth(), waterIdBitmap.getHeight(), matrix, true);
                                    break;
                                case "registrationCopy":
                                    registrationCopyBitmap = Bitmap.createBitmap(registrationCopyBitmap, 0, 0, registrationCopyBitmap.getWidth(), registrationCopyBitmap.getHeight(), matrix, true);
                                    break;
                                case "otherDocument":
                                    otherDocumentBitmap = Bitmap.createBitmap(otherDocumentBitmap, 0, 0, otherDocumentBitmap.getWidth(), otherDocumentBitmap.getHeight(), matrix, true);
                                    break;
                            }
                        }
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Shows the final bitmap, rotated or not, in the slot's image view.
            if (!forImageType.isEmpty()) {
                switch (forImageType) {
                    case "property":
                        binding.ivPhotoProperty.setImageBitmap(photoPropertyBitmap);
                        break;
                    case "adharCard":
                        binding.ivAadharCardPhoto.setImageBitmap(adharCardBitmap);
                        break;
                    case "oldHouseReceipt":
                        binding.ivOldHouseReceipt.setImageBitmap(oldHouseReceiptBitmap);
                        break;
                    case "waterId":
                        binding.ivWaterID.setImageBitmap(waterIdBitmap);
                        break;
                    case "registrationCopy":
                        binding.ivRegistrationCopy.setImageBitmap(registrationCopyBitmap);
                        break;
                    case "otherDocument":
                        binding.ivOtherDocument.setImageBitmap(otherDocumentBitmap);
                        break;
                }
            }

            // The chosen slot's path is stored at once, from forImageType and imagePath as they are
            // now.
            storeImagePath();

            // The slot now has an image, so its camera/gallery row hides and its remove control
            // shows; onChangePhotoClick reverses this.
            if (!forImageType.isEmpty()) {
                switch (forImageType) {
                    case "property":
                        binding.llCameraGalleryPhotoProperty.setVisibility(View.GONE);
                        binding.tvRemovePhotoProperty.setVisibility(View.VISIBLE);
                        break;
                    case "adharCard":
                        binding.llCameraGalleryAadharCard.setVisibility(View.GONE);
                        binding.tvRemoveAadharCard.setVisibility(View.VISIBLE);
                        break;
                    case "oldHouseReceipt":
                        binding.llCameraGalleryOldHouseReceipt.setVisibility(View.GONE);
                        binding.tvRemoveOldHouseReceipt.setVisibility(View.VISIBLE);
                        break;
                    case "waterId":
                        binding.llCameraGalleryWaterID.setVisibility(View.GONE);
                        binding.tvRemoveWaterID.setVisibility(View.VISIBLE);
                        break;
                    case "registrationCopy":
                        binding.llCameraGalleryRegistrationCopy.setVisibility(View.GONE);
                        binding.tvRemoveRegistrationCopy.setVisibility(View.VISIBLE);
                        break;
                    case "otherDocument":
                        binding.llCameraGalleryOtherDocument.setVisibility(View.GONE);
                        binding.tvRemoveOtherDocument.setVisibility(View.VISIBLE);
                        break;
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == RC_IMAGE_GALLARY) {
            // A content Uri from the picker. It is read outside the try below, so only failures
            // after this line reach the NullPointerException handler.
            final Uri photoUri = data.getData();
            // Same decode, rotate, show, store and toggle sequence as the camera branch, but the
            // bitmap is read through the content resolver.
            try {
                if (!forImageType.isEmpty()) {
                    switch (forImageType) {
                        case "property":
                            photoPropertyBitmap = BmpUtils.getResampledBitmap(getContentResolver(), photoUri, 800);
                            break;
                        case "adharCard":
                            adharCardBitmap = BmpUtils.getResampledBitmap(getContentResolver(), photoUri, 800);
                            break;
                        case "oldHouseReceipt":
                            oldHouseReceiptBitmap = BmpUtils.getResampledBitmap(getContentResolver(), photoUri, 800);
                            break;
                        case "waterId":
                            waterIdBitmap = BmpUtils.getResampledBitmap(getContentResolver(), photoUri, 800);
                            break;
                        case "registrationCopy":
                            registrationCopyBitmap = BmpUtils.getResampledBitmap(getContentResolver(), photoUri, 800);
                            break;
                        case "otherDocument":
                            otherDocumentBitmap = BmpUtils.getResampledBitmap(getContentResolver(), photoUri, 800);
                            break;
                    }
                }
                try {
                    // The stored slot path is the file path from the MediaStore DATA column, not
                    // the content Uri. It is assigned before ExifInterface so that storeImagePath
                    // receives it.
                    imagePath = getRealPathFromURI(this, photoUri);
                    ExifInterface ei = new ExifInterface(imagePath);

                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);

                    Matrix matrix = new Matrix();

                    // Same orientation handling as the camera branch: only the three rotation
                    // values rebuild the bitmap.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.postRotate(90);
                            if (!forImageType.isEmpty()) {
                                switch (forImageType) {
                                    case "property":
                                        photoPropertyBitmap = Bitmap.createBitmap(photoPropertyBitmap, 0, 0, photoPropertyBitmap.getWidth(), photoPropertyBitmap.getHeight(), matrix, true);
                                        break;
                                    case "adharCard":
                                        adharCardBitmap = Bitmap.createBitmap(adharCardBitmap, 0, 0, adharCardBitmap.getWidth(), adharCardBitmap.getHeight(), matrix, true);
                                        break;
                                    case "oldHouseReceipt":
                                        oldHouseReceiptBitmap = Bitmap.createBitmap(oldHouseReceiptBitmap, 0, 0, oldHouseReceiptBitmap.getWidth(), oldHouseReceiptBitmap.getHeight(), matrix, true);
                                        break;
                                    case "waterId":
                                        waterIdBitmap = Bitmap.createBitmap(waterIdBitmap, 0, 0, waterIdBitmap.getWidth(), waterIdBitmap.getHeight(), matrix, true);
                                        break;
                                    case "registrationCopy":
                                        registrationCopyBitmap = Bitmap.createBitmap(registrationCopyBitmap, 0, 0, registrationCopyBitmap.getWidth(), registrationCopyBitmap.getHeight(), matrix, true);
                                        break;
                                    case "otherDocument":
                                        otherDocumentBitmap = Bitmap.createBitmap(otherDocumentBitmap, 0, 0, otherDocumentBitmap.getWidth(), otherDocumentBitmap.getHeight(), matrix, true);
                                        break;
                                }
                            }
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.postRotate(180);
                            if (!forImageType.isEmpty()) {
                                switch (forImageType) {
                                    case "property":
                                        photoPropertyBitmap = Bitmap.createBitmap(photoPropertyBitmap, 0, 0, photoPropertyBitmap.getWidth(), photoPropertyBitmap.getHeight(), matrix, true);
                                        break;
                                    case "adharCard":
                                        adharCardBitmap = Bitmap.createBitmap(adharCardBitmap, 0, 0, adharCardBitmap.getWidth(), adharCardBitmap.getHeight(), matrix, true);
                                        break;
                                    case "oldHouseReceipt":
                                        oldHouseReceiptBitmap = Bitmap.createBitmap(oldHouseReceiptBitmap, 0, 0, oldHouseReceiptBitmap.getWidth(), oldHouseReceiptBitmap.getHeight(), matrix, true);
                                        break;
                                    case "waterId":
                                        waterIdBitmap = Bitmap.createBitmap(waterIdBitmap, 0, 0, waterIdBitmap.getWidth(), waterIdBitmap.getHeight(), matrix, true);
                                        break;
                                    case "registrationCopy":
                                        registrationCopyBitmap = Bitmap.createBitmap(registrationCopyBitmap, 0, 0, registrationCopyBitmap.getWidth(), registrationCopyBitmap.getHeight(), matrix, true);
                                        break;
                                    case "otherDocument":
                                        otherDocumentBitmap = Bitmap.createBitmap(otherDocumentBitmap, 0, 0, otherDocumentBitmap.getWidth(), otherDocumentBitmap.getHeight(), matrix, true);
                                        break;
                                }
                            }
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.postRotate(270);
                            if (!forImageType.isEmpty()) {
                                switch (forImageType) {
                                    case "property":
                                        photoPropertyBitmap = Bitmap.createBitmap(photoPropertyBitmap, 0, 0, photoPropertyBitmap.getWidth(), photoPropertyBitmap.getHeight(), matrix, true);
                                        break;
                                    case "adharCard":
                                        adharCardBitmap = Bitmap.createBitmap(adharCardBitmap, 0, 0, adharCardBitmap.getWidth(), adharCardBitmap.getHeight(), matrix, true);
                                        break;
                                    case "oldHouseReceipt":
                                        oldHouseReceiptBitmap = Bitmap.createBitmap(oldHouseReceiptBitmap, 0, 0, oldHouseReceiptBitmap.getWidth(), oldHouseReceiptBitmap.getHeight(), matrix, true);
                                        break;
                                    case "waterId":
                                        waterIdBitmap = Bitmap.createBitmap(waterIdBitmap, 0, 0, waterIdBitmap.getWidth(), waterIdBitmap.getHeight(), matrix, true);
                                        break;
                                    case "registrationCopy":
                                        registrationCopyBitmap = Bitmap.createBitmap(registrationCopyBitmap, 0, 0, registrationCopyBitmap.getWidth(), registrationCopyBitmap.getHeight(), matrix, true);
                                        break;
                                    case "otherDocument":
                                        otherDocumentBitmap = Bitmap.createBitmap(otherDocumentBitmap, 0, 0, otherDocumentBitmap.getWidth(), otherDocumentBitmap.getHeight(), matrix, true);
                                        break;
                                }
                            }
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!forImageType.isEmpty()) {
                    switch (forImageType) {
                        case "property":
                            binding.ivPhotoProperty.setImageBitmap(photoPropertyBitmap);
                            break;
                        case "adharCard":
                            binding.ivAadharCardPhoto.setImageBitmap(adharCardBitmap);
                            break;
                        case "oldHouseReceipt":
                            binding.ivOldHouseReceipt.setImageBitmap(oldHouseReceiptBitmap);
                            break;
                        case "waterId":
                            binding.ivWaterID.setImageBitmap(waterIdBitmap);
                            break;
                        case "registrationCopy":
                            binding.ivRegistrationCopy.setImageBitmap(registrationCopyBitmap);
                            break;
                        case "otherDocument":
                            binding.ivOtherDocument.setImageBitmap(otherDocumentBitmap);
                            break;
                    }
                }

                // Runs only after the bitmap is shown. If an earlier step throws a
                // NullPointerException, neither the path nor the remove toggle changes.
                storeImagePath();
                if (!forImageType.isEmpty()) {
                    switch (forImageType) {
                        case "property":
                            binding.llCameraGalleryPhotoProperty.setVisibility(View.GONE);
                            binding.tvRemovePhotoProperty.setVisibility(View.VISIBLE);
                            break;
                        case "adharCard":
                            binding.llCameraGalleryAadharCard.setVisibility(View.GONE);
                            binding.tvRemoveAadharCard.setVisibility(View.VISIBLE);
                            break;
                        case "oldHouseReceipt":
                            binding.llCameraGalleryOldHouseReceipt.setVisibility(View.GONE);
                            binding.tvRemoveOldHouseReceipt.setVisibility(View.VISIBLE);
                            break;
                        case "waterId":
                            binding.llCameraGalleryWaterID.setVisibility(View.GONE);
                            binding.tvRemoveWaterID.setVisibility(View.VISIBLE);
                            break;
                        case "registrationCopy":
                            binding.llCameraGalleryRegistrationCopy.setVisibility(View.GONE);
                            binding.tvRemoveRegistrationCopy.setVisibility(View.VISIBLE);
                            break;
                        case "otherDocument":
                            binding.llCameraGalleryOtherDocument.setVisibility(View.GONE);
                            binding.tvRemoveOtherDocument.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } catch (NullPointerException e) {
                // For example, a null cursor from getRealPathFromURI ends here. The slot's bitmap
                // field may already hold the new bitmap while its view and path keep the old
                // state.
                e.printStackTrace();
                AlertUtils.showAlert("Unable to load the selected image.", this);
            }
        }
    }

    /**
     * Stores imagePath as the path of the slot named by forImageType; submitData later passes
     * these paths to the request model.
     */
    private void storeImagePath() {
        // Logs the time before and after the assignment under fixed tags.
        Log.d("Image Thread Run Time", ""+new Date());
        // The FileCache instance is not kept; the constructor call is this line's only effect.
        new FileCache(PropertyRegistrationRequestActivity.this);
        try{
            // A key matching no case leaves every path unchanged. The surrounding catch logs any
            // exception and lets the result handling continue.
            if (!forImageType.isEmpty()) {
                switch (forImageType) {
                    case "property":
                        // This assignment is what submitData later passes to the
                        // request model; until this method has run, the slot's path
                        // field still holds its previous value.
                        photoPropertyImagePath = imagePath;
                        break;
                    case "adharCard":
                        aadharCardImagePath = imagePath;
                        break;
                    case "oldHouseReceipt":
                        oldHouseReceiptImagePath = imagePath;
                        break;
                    case "waterId":
                        waterIdImagePath = imagePath;
                        break;
                    case "otherDocument":
                        otherDocumentImagePath = imagePath;
                        break;
                    case "registrationCopy":
                        registrationCopyImagePath = imagePath;
                        break;
                }
            }
        }catch(Exception e){e.printStackTrace();}
        Log.d("Image Thread Close Time", ""+new Date());
    }

    /**
     * Queries the single DATA column for the Uri and returns its value from the first row. The
     * value can be null when the provider stores no path. The finally block closes the cursor
     * whether the method returns or throws.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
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
     * Builds the completion listener before the model. On completion it returns early if the
     * activity is finishing or the task was cancelled, so no dialog targets a closing window. On
     * success with a result, the server message is shown and OK leaves the screen. On failure, a
     * message appears only when both the result and its error are present.
     */
    private void submitData() {
        task = new PropertyRegistrationRequestTask(this, "Please wait...submitting data", new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSucceeded, boolean isCancelled) {
                if (isFinishing() || isCancelled) {
                    return;
                }

                SimpleResult result = task.getResult();

                if (isSucceeded) {
                    if (result != null) {
                        AlertUtils.showAlert(result.getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        }, PropertyRegistrationRequestActivity.this);
                    }
                } else {
                    if (result != null && result.getError() != null) {
                        AlertUtils.showAlert(result.getError().getMessage(), PropertyRegistrationRequestActivity.this);
                    }
                }
            }
        }, true);

        PropertyRequestModel requestModel = new PropertyRequestModel();
        // Sends the category's name, not its id. For example, position 2 sends "Mutation". A null
        // here would mean no onItemSelected call had run.
        requestModel.setCategoryName(selectedCategoryName.getName());
        // Text fields are trimmed before sending. Description is not validated and may be empty.
        requestModel.setPropertyOwnerName(binding.edtPropertyOwnerName.getText().toString().trim());
        requestModel.setAddress(binding.edtAddress.getText().toString().trim());
        requestModel.setContactNumber(binding.edtContactNumber.getText().toString().trim());
        requestModel.setDescription(binding.edtDescription.getText().toString().trim());
        // Any slot may still be null, because checkFields does not require any image.
        requestModel.setPhotoPropertyPath(photoPropertyImagePath);
        requestModel.setAadharCardPath(aadharCardImagePath);
        requestModel.setOldHouseReceiptPath(oldHouseReceiptImagePath);
        requestModel.setWaterIdPath(waterIdImagePath);
        requestModel.setRegistrationCopyPath(registrationCopyImagePath);
        requestModel.setOtherDocumentPath(otherDocumentImagePath);
        // Coordinates are set only once a fix has arrived.
        if (location != null) {
            requestModel.setLatitude(location.getLatitude());
            requestModel.setLongitude(location.getLongitude());
        }

        task.setRequestModel(requestModel);
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Returns the message of the first failing check in the order category, owner name, address,
     * contact number, or "" when all pass.
     */
    private String checkFields() {
        String msg = "";
        if (binding.spinnerRequestFor.getSelectedItemPosition() == 0) {
            msg = "Please select category.";
        } else if (TextUtils.isEmpty(binding.edtPropertyOwnerName.getText().toString().trim())) {
            msg = "Please enter property owner name.";
        } else if (TextUtils.isEmpty(binding.edtAddress.getText().toString().trim())) {
            msg = "Please enter address.";
        } else if (TextUtils.isEmpty(binding.edtContactNumber.getText().toString().trim()) || binding.edtContactNumber.getText().toString().trim().length() < 10) {
            msg = "Please enter valid contact number.";
        }
        return msg;
    }

    /**
     * Linear search returning the first index whose element equals value, or -1 when none does.
     * For example, ["a","b"] with "b" gives 1.
     */
    private int getIndex(String[] arrays, String value) {
        int index = 0;
        for (String v : arrays) {
            if (v.equals(value)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Filters by view id so that only the category spinner updates the selection; position i
        // indexes subLicenseType directly.
        if (adapterView.getId() == R.id.spinnerRequestFor) {
            selectedCategoryName = subLicenseType.get(i);
        }
    }

    /**
     * With nothing selected, the previous selection is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * No action is taken on suspension; location keeps its last fix until updates resume.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }
}
