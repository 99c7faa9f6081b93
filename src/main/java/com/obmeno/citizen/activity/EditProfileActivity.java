/*
 * Lets the signed-in user edit their profile. The form is filled from the app's stored
 * preferences, and a new avatar can be taken with the camera or picked from the gallery.
 * onActivityResult shrinks the chosen photo and caches it to a file, whose path is later handed to
 * the task. The update button validates the fields, then runs an EditProfileTask on the thread
 * pool. Its completion callback either writes the returned user back into preferences and closes
 * the screen, or branches on the error code to open a link, log out, start phone verification or
 * show a message.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.dialog.SelectAvatarSourceDialog;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.task.EditProfileTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.BmpUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.FileCache;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class EditProfileActivity extends AppCompatActivity {

    private Context mContext;

    private ImageView ivUserAvtar;
    private EditText edFirstName;
    private EditText edLastName;
    private EditText edPassword;
    private EditText edConfirmPassword;
    private EditText edEmail;
    private EditText edMobileNumber;
    private RadioButton radioMale;
    private RadioButton radioFemale;
    private Button btnUpdate;
    private LinearLayout llNonFBUser;
    private TextView tvFBPS;

    private EditProfileTask task;
    /**
     * Request codes only tell onActivityResult which started activity is returning, so they just
     * need to differ from one another.
     */
    private int RC_IMAGE_GALLARY = 94;
    private int RC_CAMERA = 95;
    private int RC_VERIFY_PHONE = 96;
    private TextView tvActionBarTitle;
    /**
     * Path of the cached avatar file. It stays null until a photo is picked and cached, and is
     * passed to the task as is, so an update without a new photo sends null.
     */
    private String imagePath;
    /**
     * Last captured or picked image after resizing. It is kept in a field so the second block of
     * onActivityResult can cache it to a file.
     */
    private Bitmap bitmap;

    /**
     * Edge length in pixels of the square avatar; onCreate sets it from 80 dp.
     */
    private int imgSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        mContext = this;

        // Must be set before initControls, which uses it to size the remote avatar load.
        imgSize = UMApp.convertDipToPixels(80);

        initControls();

        UMApp.getApp().sendScreenView(getString(R.string.title_activity_edit_profile), this);
    }

    /**
     * Binds the views and fills them from preferences. It then picks the button label from the
     * phone verification state, shows either the password section or a provider note depending on
     * login type, attaches listeners and applies the typeface.
     */
    void initControls() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvFBPS = (TextView) findViewById(R.id.tvFBPS);
        ivUserAvtar = (ImageView) findViewById(R.id.ivUserAvtar);
        edPassword = (EditText) findViewById(R.id.edPassword);
        edFirstName = (EditText) findViewById(R.id.edFirstName);
        edLastName = (EditText) findViewById(R.id.edLastName);
        edConfirmPassword = (EditText) findViewById(R.id.edConfirmPassword);
        edEmail = (EditText) findViewById(R.id.edEmail);
        edMobileNumber = (EditText) findViewById(R.id.edMobileNumber);
        radioMale = (RadioButton) findViewById(R.id.radioMale);
        radioFemale = (RadioButton) findViewById(R.id.radioFemale);
        btnUpdate = (Button) findViewById(R.id.btnUpdate);
        llNonFBUser = (LinearLayout) findViewById(R.id.llNonFBUser);

        Prefs pref = UMApp.getApp().getPrefs();

        // An avatar URL containing "missing_img" means no uploaded picture, so the local
        // placeholder is shown without a network load. Otherwise the image is loaded into an
        // imgSize square, center-cropped, with the placeholder shown while it loads.
        if (pref.getUserAvatar().contains("missing_img"))
            ivUserAvtar.setImageResource(R.drawable.img_user_place_holder);
        else
            Picasso.get().load(pref.getUserAvatar()).resize(imgSize, imgSize).centerCrop().placeholder(R.drawable.img_user_place_holder).into(ivUserAvtar);

        edFirstName.setText(pref.getUserFirstname());
        edLastName.setText(pref.getUserLastname());
        edEmail.setText(pref.getUserEmail());
        edMobileNumber.setText(pref.getUserMobileNumber());

        // user has not verified the phone number yet
        if (!UMApp.getApp().getPrefs().isUserMobileNumberVerified()) {
            btnUpdate.setText(R.string.verify_now);
        } else if (UMApp.getApp().getPrefs().isUserMobileNumberEditedVerified()) {
            // mobile number was edited and the new number still awaits verification
            btnUpdate.setText(R.string.verify_now);
            // The field shows the pending new number rather than the stored one, so the user sees
            // the number that still needs verifying.
            edMobileNumber.setText(pref.getUserNewMobileNumber());
        }

        // An empty stored gender leaves both radios unchecked. Any other value checks female only
        // when it equals "female" ignoring case, and checks male otherwise.
        if (!pref.getUserGender().equals(""))
            if (pref.getUserGender().toLowerCase().equals("female"))
                radioFemale.setChecked(true);
            else
                radioMale.setChecked(true);

        // Social logins hide the password block and show a provider note. A provider matching
        // neither constant leaves the note with its layout text.
        if (pref.isSocialLogged()) {
            tvFBPS.setVisibility(View.VISIBLE);
            llNonFBUser.setVisibility(View.GONE);

            if (pref.getUserProvider().equals(WebService.FB_PROVIDER))
                tvFBPS.setText(getString(R.string.fb_ps));
            else if (pref.getUserProvider().equals(WebService.GOOGLE_PROVIDER))
                tvFBPS.setText(getString(R.string.google_ps));
        } else {
            llNonFBUser.setVisibility(View.VISIBLE);
            tvFBPS.setVisibility(View.GONE);
        }


        ivUserAvtar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangePhotoClick(v);
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });

        onChangeLanguage();
    }

    void onChangeLanguage() {
        // Typeface index 3 is applied to the title and the update button.
        Typeface face = UMApp.getApp().getTypeface(3);

        tvActionBarTitle.setTypeface(face);
        btnUpdate.setTypeface(face);

        tvActionBarTitle.setText(getString(R.string.title_activity_edit_profile));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent ends here for every request code, so a verification result that carries no
        // data sends no broadcast.
        if (data == null)
            return;

        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CAMERA) {
                Bundle extras = data.getExtras();
                // Without an output URI, the camera intent returns only a small thumbnail in the
                // "data" extra. It is resized to the 500 bound before display.
                bitmap = (Bitmap) extras.get("data");

                bitmap = BmpUtils.getResizedBitmap(bitmap, 500);
                ivUserAvtar.setImageBitmap(bitmap);
            } else if (requestCode == RC_IMAGE_GALLARY) {
                Uri selectedImage = data.getData();
                try {
                    // The gallery image is decoded through the content resolver and resampled to
                    // the 500 bound. If this throws, bitmap keeps what it held before, and that
                    // value is what the block below caches.
                    bitmap = BmpUtils.getResampledBitmap(mContext.getContentResolver(), selectedImage, 500);
                    ivUserAvtar.setImageBitmap(bitmap);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == RC_VERIFY_PHONE) {
                Intent intent = new Intent("profile_updated");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }

        // For either photo source the bitmap is written to a cache file. On IOException only a log
        // line is written and imagePath keeps its previous value.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CAMERA || requestCode == RC_IMAGE_GALLARY) {

                if (bitmap != null) {
                    FileCache fileCache = new FileCache(mContext);
                    try {
                        imagePath = fileCache.cacheBitmap(bitmap);
                    } catch (IOException e) {
                        LogTag.e(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Opens the source chooser. The selected radio id decides which intent is started; any other
     * id starts nothing.
     */
    public void onChangePhotoClick(View view) {
        SelectAvatarSourceDialog dialog = new SelectAvatarSourceDialog(mContext);
        dialog.setSourceSelectListener(new SelectAvatarSourceDialog.OnSourceSelect() {
            @Override
            public void onSourceSelect(int resourceId) {
                if (resourceId == R.id.rbCamera) {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, RC_CAMERA);
                } else if (resourceId == R.id.rbGallery) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, RC_IMAGE_GALLARY);
                }
            }
        });
        dialog.show();
    }


    protected boolean noInternet() {
        // mContext is this activity, so the cast always holds.
        return CheckupUtils.noInternet((Activity) mContext);
    }


    /**
     * Returns the message for the first failing check, in fixed order, or an empty string when all
     * pass, which updateProfile treats as valid. Password and confirmation are compared untrimmed,
     * so two empty fields pass. Gender is required only for non-social logins, and email is not
     * checked.
     */
    private String checkFields() {

        Prefs pref = UMApp.getApp().getPrefs();

        if (TextUtils.isEmpty(edFirstName.getText().toString())) {
            return getString(R.string.alert_fill_firstname);
        } else if (TextUtils.isEmpty(edLastName.getText().toString())) {
            return getString(R.string.alert_fill_lastname);
        } // edPassword only used for non facebook or google users
        else if (!edPassword.getText().toString().equals(edConfirmPassword.getText().toString())) {
            return getString(R.string.alert_password_not_match);
        } else if (!pref.isSocialLogged() && (!radioMale.isChecked() && !radioFemale.isChecked())) {
            return getString(R.string.alert_select_gender);
        } else if (TextUtils.isEmpty(edMobileNumber.getText().toString())) {
            return getString(R.string.alert_fill_phone);
        }

        return "";
    }

    private void updateProfile() {
        // Nothing is validated or sent while offline.
        if (noInternet())
            return;

        String errorMessage = "";
        errorMessage = checkFields();
        if (!TextUtils.isEmpty(errorMessage)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            builder.setMessage(errorMessage).setPositiveButton("ok", null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }

        // With neither radio checked, which is possible for a social user whose stored gender is
        // empty, this yields "female".
        String gender = radioMale.isChecked() ? "male" : "female";

        String msg = "Please wait...\nUpdating your profile";

        (task = new EditProfileTask(mContext, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean beingCancelled) {
                // Both the result read and the failure check go through the task. A null result
                // counts as failed, so it falls to the failure branch and shows the unknown error.
                LoginResult result = task.getResult();
                // A missing result, or one that reports no success, is treated as a failure; the
                // error dialogs below depend on this.
                boolean isFailed = result == null || !result.isSuccess();
                if (isFailed) {
                    if (result != null && result.getError() != null) {
                        // error 104 carries a link, which is opened in the browser
                        if (result.getError().getCode() == 104) {
                            String link = result.getError().getMessage();
                            if (!link.startsWith("http://") && !link.startsWith("https://"))
                                link = "http://" + link;

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            startActivity(browserIntent);
                        } else if (result.getError().getCode() == 302) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setCancelable(false);
                            builder.setMessage(task.getResult().getError().getMessage()).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog cannot be cancelled, so this button is the only
                                    // exit. It clears the logged flag, starts StartActivity with
                                    // NEW_TASK and CLEAR_TOP, and finishes this screen.
                                    UMApp.getApp().getPrefs().setLogged(false);

                                    Intent intent = new Intent(mContext, StartActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    ((Activity) mContext).finish();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } else if (result.getError().getCode() == 409) {
                            // if code is 409 then the mobile number is not verified hence prompt user to verify it
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setCancelable(false);
                            builder.setMessage(task.getResult().getError().getMessage()).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // no mobile number stored yet, so store the entered one
                                    if (UMApp.getApp().getPrefs().getUserMobileNumber().equals(""))
                                        UMApp.getApp().getPrefs().setUserMobileNumber(edMobileNumber.getText().toString().trim());
                                    // the stored mobile number was edited, so keep the new one apart until it is verified
                                    else if (!edMobileNumber.getText().toString().trim().equals(UMApp.getApp().getPrefs().getUserMobileNumber())) {
                                        UMApp.getApp().getPrefs().setUserMobileNumberEditedVerified(true);
                                        UMApp.getApp().getPrefs().setUserNewMobileNumber(edMobileNumber.getText().toString().trim());
                                    } else
                                        UMApp.getApp().getPrefs().setUserMobileNumber(edMobileNumber.getText().toString().trim());

                                    // A RESULT_OK return with data from this activity comes back
                                    // as RC_VERIFY_PHONE, and onActivityResult then broadcasts
                                    // "profile_updated".
                                    Intent intent = new Intent(EditProfileActivity.this, CodeVerificationActivity.class);
                                    startActivityForResult(intent, RC_VERIFY_PHONE);
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setCancelable(false);
                            // Any other error code just shows the server's message, and the screen
                            // stays open for another try.
                            builder.setMessage(result.getError().getMessage()).setPositiveButton(getString(R.string.ok), null);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    } else {
                        // Reached when the result is null or reports failure without an error
                        // object.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setCancelable(false);
                        builder.setMessage(getString(R.string.error_unknown)).setPositiveButton(getString(R.string.ok), null);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } else {
                    // isFailed being false already implies a non-null result, so this check always
                    // passes here.
                    if (result != null) {
                        Prefs pref = UMApp.getApp().getPrefs();
                        pref.setLogged(true);
                        // Every stored user field, including the session token from getAuth_token,
                        // is overwritten from the server's user, including the phone verification
                        // flags that initControls reads next time.
                        pref.setUserGender(result.getUser().getGender());
                        pref.setSessionId(result.getUser().getAuth_token());
                        pref.setUserFirstname(result.getUser().getFirstName());
                        pref.setUserLastname(result.getUser().getLastName());
                        pref.setUserAvatar(result.getUser().getAvatarUrl().getOriginal());
                        pref.setUserMobileNumber(result.getUser().getMobileNumber());
                        pref.setUserNewMobileNumber(result.getUser().getNewMobileNumber());
                        pref.setUserMobileNumberEditedVerified(result.getUser().isPhoneEditedVerified());
                        pref.setUserMobileNumberVerified(result.getUser().isPhoneVerified());
                        pref.setUserEmail(result.getUser().getEmail());

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setCancelable(false);
                        // Tapping OK closes the screen, and the dialog cannot be dismissed any
                        // other way.
                        builder.setMessage(result.getMessage()).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EditProfileActivity.this.finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // The broadcast is sent right away, not after OK, so listeners refresh
                        // while the dialog is still showing.
                        Intent intent = new Intent("profile_updated");
                        LocalBroadcastManager.getInstance(EditProfileActivity.this).sendBroadcast(intent);
                    }
                }
            }
        }, msg, true)).setGender(gender);

        // Text values are trimmed before they are handed to the task.
        task.setName(edFirstName.getText().toString().trim());
        task.setSurname(edLastName.getText().toString().trim());
        task.setPassword(edPassword.getText().toString().trim());
        task.setMobileNumber(edMobileNumber.getText().toString().trim());
        task.setEmail(edEmail.getText().toString().trim());

        // Null when no new photo was cached in this session.
        task.setPath(imagePath);

        // The thread pool executor lets the task run in parallel instead of waiting on the default
        // serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
