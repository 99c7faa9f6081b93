/*
 * Shows the stored profile from Prefs in editable fields and sends the user's edits to the server.
 * onCreateView binds the layout and wires up the toolbar's submit item, the avatar click and the
 * gender picker; showProfile fills the fields. showProfile runs again after a successful save or a
 * returned phone check. A photo from the camera or the gallery is shown at once and cached to a
 * file, and that file's path is kept in imagePath until a save succeeds. updateProfile checks
 * connectivity and the fields, then runs EditProfileTask. On success the returned user is written
 * to Prefs and a "profile_updated" local broadcast is sent; on failure onUpdateFailed chooses a
 * reaction based on the server's error code.
 */
package com.obmeno.citizen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.CodeVerificationActivity;
import com.obmeno.citizen.activity.StartActivity;
import com.obmeno.citizen.databinding.FragmentEditProfileBinding;
import com.obmeno.citizen.dialog.SelectAvatarSourceDialog;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.task.EditProfileTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.BmpUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.FileCache;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * The Profile tab: the signed-in user's names, email, gender, mobile number and avatar from Prefs,
 * saved with EditProfileTask as EditProfileActivity does (a 409 sends the new number through
 * CodeVerificationActivity first).
 */
public class EditProfileFragment extends Fragment {

    private static final String[] GENDERS = {"male", "female"};

    /**
     * The three request codes must differ so that onActivityResult can tell the camera, gallery
     * and verification results apart.
     */
    private int RC_IMAGE_GALLARY = 94;
    private int RC_CAMERA = 95;
    private int RC_VERIFY_PHONE = 96;

    private FragmentEditProfileBinding binding;
    private Context mContext;
    private EditProfileTask task;
    private String imagePath;
    private Bitmap bitmap;
    /**
     * This is 80 dp in pixels, the square size that showProfile resizes the avatar to.
     */
    private int imgSize = 0;

    public EditProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false);
        // mContext is the host activity; later code casts it to Activity for keyboard,
        // connectivity and finish calls.
        mContext = getActivity();
        // imgSize must be set before initControls, because initControls calls showProfile, which
        // uses it.
        imgSize = UMApp.convertDipToPixels(80);
        initControls(binding.getRoot());
        return binding.getRoot();
    }

    private void initControls(View view) {
        // The toolbar belongs to the fragment's own layout, so its menu is inflated here rather
        // than through the activity's options menu.
        TextView tvActionBarTitle = view.findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText(getString(R.string.title_activity_edit_profile));
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_submit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true consumes the submit click; any other item is left unhandled.
                if (item.getItemId() == R.id.action_submit) {
                    updateProfile();
                    return true;
                }
                return false;
            }
        });

        showProfile();

        // The llNonFBUser block is shown only when isSocialLogged is false.
        binding.llNonFBUser.setVisibility(UMApp.getApp().getPrefs().isSocialLogged() ? View.GONE : View.VISIBLE);
        binding.ivUserAvtar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangePhotoClick();
            }
        });
        // Gender is chosen, not typed: the server takes "male" or "female".
        binding.edGender.setFocusable(false);
        binding.edGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setItems(GENDERS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is an index into GENDERS, so the field only ever receives one of
                        // the two strings from that array.
                        binding.edGender.setText(GENDERS[which]);
                    }
                }).create().show();
            }
        });
    }

    private void showProfile() {
        Prefs pref = UMApp.getApp().getPrefs();
        // getUserAvatar is called on its result directly, so Prefs must return a non-null string;
        // an empty value or one containing "missing_img" gets the placeholder.
        if (pref.getUserAvatar().isEmpty() || pref.getUserAvatar().contains("missing_img"))
            binding.ivUserAvtar.setImageResource(R.drawable.img_user_place_holder);
        else
            Picasso.get().load(pref.getUserAvatar()).resize(imgSize, imgSize).centerCrop().placeholder(R.drawable.img_user_place_holder).into(binding.ivUserAvtar);

        binding.edFirstName.setText(pref.getUserFirstname());
        binding.edLastName.setText(pref.getUserLastname());
        binding.edEmail.setText(pref.getUserEmail());
        // Lower-casing the stored gender makes it match the picker's strings.
        binding.edGender.setText(pref.getUserGender().toLowerCase());
        // A number edited but not yet verified is the one shown.
        if (pref.isUserMobileNumberEditedVerified())
            binding.edMobileNumber.setText(pref.getUserNewMobileNumber());
        else
            binding.edMobileNumber.setText(pref.getUserMobileNumber());
    }

    private void onChangePhotoClick() {
        SelectAvatarSourceDialog dialog = new SelectAvatarSourceDialog(mContext);
        dialog.setSourceSelectListener(new SelectAvatarSourceDialog.OnSourceSelect() {
            @Override
            public void onSourceSelect(int resourceId) {
                if (resourceId == R.id.rbCamera) {
                    // With no output URI, the camera returns a small thumbnail in the "data"
                    // extra, which onActivityResult reads.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_CAMERA);
                } else if (resourceId == R.id.rbGallery) {
                    // The gallery result carries a content URI in getData, which is resampled
                    // through the content resolver.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RC_IMAGE_GALLARY);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no Intent, is ignored. This applies to RC_VERIFY_PHONE
        // too, so the profile is refreshed only when verification returns RESULT_OK with an
        // Intent.
        if (data == null || resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == RC_CAMERA) {
            bitmap = BmpUtils.getResizedBitmap((Bitmap) data.getExtras().get("data"), 500);
        } else if (requestCode == RC_IMAGE_GALLARY) {
            bitmap = BmpUtils.getResampledBitmap(mContext.getContentResolver(), data.getData(), 500);
        } else if (requestCode == RC_VERIFY_PHONE) {
            // After verification the fields are reread from Prefs, and the method returns before
            // any photo handling.
            showProfile();
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("profile_updated"));
            return;
        }
        // The picked photo is cached to a file: that path is what the update uploads.
        if (bitmap != null) {
            binding.ivUserAvtar.setImageBitmap(bitmap);
            try {
                // If caching fails, the exception is only logged and imagePath keeps its earlier
                // value.
                imagePath = new FileCache(mContext).cacheBitmap(bitmap);
            } catch (IOException e) {
                LogTag.e(e.getMessage());
            }
        }
    }

    /**
     * Returns the message for the first failing check, or "" when every check passes.
     */
    private String checkFields() {
        // The order of the checks decides which message is shown. Example: with both names empty,
        // only the first name message appears. The email is not checked.
        if (TextUtils.isEmpty(binding.edFirstName.getText().toString().trim())) {
            return getString(R.string.alert_fill_firstname);
        } else if (TextUtils.isEmpty(binding.edLastName.getText().toString().trim())) {
            return getString(R.string.alert_fill_lastname);
        } else if (!UMApp.getApp().getPrefs().isSocialLogged() && TextUtils.isEmpty(binding.edGender.getText().toString())) {
            return getString(R.string.alert_select_gender);
        } else if (TextUtils.isEmpty(binding.edMobileNumber.getText().toString().trim())) {
            return getString(R.string.alert_fill_phone);
        }
        return "";
    }

    private void showAlert(String message, DialogInterface.OnClickListener onOk) {
        // The dialog can't be cancelled, so it closes only through OK. A null listener just
        // dismisses it.
        new AlertDialog.Builder(mContext).setCancelable(false).setMessage(message)
                .setPositiveButton(getString(R.string.ok), onOk).create().show();
    }

    private void updateProfile() {
        // The method returns at once whenever CheckupUtils.noInternet reports true.
        if (CheckupUtils.noInternet((Activity) mContext))
            return;
        CheckupUtils.hideKeyboard((Activity) mContext);

        String errorMessage = checkFields();
        if (!TextUtils.isEmpty(errorMessage)) {
            showAlert(errorMessage, null);
            return;
        }

        task = new EditProfileTask(mContext, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean beingCancelled) {
                // The task may finish after the fragment has left its activity; getString and the
                // dialogs need an attached fragment, so the result is dropped in that case.
                if (!isAdded())
                    return;
                LoginResult result = task.getResult();
                if (result == null) {
                    showAlert(getString(R.string.error_unknown), null);
                } else if (!result.isSuccess()) {
                    onUpdateFailed(result);
                } else {
                    // The server's user record replaces every cached profile field.
                    Prefs pref = UMApp.getApp().getPrefs();
                    pref.setUserGender(result.getUser().getGender());
                    // The session id is replaced by the auth token the server returns with the
                    // user.
                    pref.setSessionId(result.getUser().getAuth_token());
                    pref.setUserFirstname(result.getUser().getFirstName());
                    pref.setUserLastname(result.getUser().getLastName());
                    // The stored avatar is changed only when the server returns an avatar URL;
                    // otherwise the old one stays.
                    if (result.getUser().getAvatarUrl() != null)
                        pref.setUserAvatar(result.getUser().getAvatarUrl().getOriginal());
                    pref.setUserMobileNumber(result.getUser().getMobileNumber());
                    pref.setUserNewMobileNumber(result.getUser().getNewMobileNumber());
                    pref.setUserMobileNumberEditedVerified(result.getUser().isPhoneEditedVerified());
                    pref.setUserMobileNumberVerified(result.getUser().isPhoneVerified());
                    pref.setUserEmail(result.getUser().getEmail());
                    // Clearing imagePath stops the same photo from being uploaded again on the
                    // next save.
                    imagePath = null;
                    showProfile();
                    showAlert(result.getMessage(), null);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("profile_updated"));
                }
            }
        }, "Please wait...\nUpdating your profile", true);

        task.setName(binding.edFirstName.getText().toString().trim());
        task.setSurname(binding.edLastName.getText().toString().trim());
        task.setGender(binding.edGender.getText().toString().trim());
        task.setMobileNumber(binding.edMobileNumber.getText().toString().trim());
        task.setEmail(binding.edEmail.getText().toString().trim());
        // Null when no new photo was picked.
        task.setPath(imagePath);
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's default serial
        // executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onUpdateFailed(LoginResult result) {
        if (result.getError() == null) {
            showAlert(getString(R.string.error_unknown), null);
        } else if (result.getError().getCode() == 104) {
            String link = result.getError().getMessage();
            if (!link.startsWith("http://") && !link.startsWith("https://"))
                link = "http://" + link;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else if (result.getError().getCode() == 302) {
            showAlert(result.getError().getMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // For code 302, after OK the user is marked logged out, StartActivity opens in
                    // a new task with the stack above it cleared, and the host activity finishes.
                    UMApp.getApp().getPrefs().setLogged(false);
                    Intent intent = new Intent(mContext, StartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    ((Activity) mContext).finish();
                }
            });
        } else if (result.getError().getCode() == 409) {
            // The mobile number isn't verified: the number typed is kept and verified first.
            showAlert(result.getError().getMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Prefs prefs = UMApp.getApp().getPrefs();
                    String mobile = binding.edMobileNumber.getText().toString().trim();
                    // There are three cases. If no number is stored, the typed number becomes the
                    // main number. If a number is stored and the typed one differs, the stored
                    // number is kept and the typed one is saved as the new number with the edited
                    // flag set, so showProfile displays it. If they are equal, the stored number
                    // is simply written again.
                    if (prefs.getUserMobileNumber().equals(""))
                        prefs.setUserMobileNumber(mobile);
                    else if (!mobile.equals(prefs.getUserMobileNumber())) {
                        prefs.setUserMobileNumberEditedVerified(true);
                        prefs.setUserNewMobileNumber(mobile);
                    } else
                        prefs.setUserMobileNumber(mobile);
                    // When verification returns, onActivityResult handles it under
                    // RC_VERIFY_PHONE.
                    startActivityForResult(new Intent(mContext, CodeVerificationActivity.class), RC_VERIFY_PHONE);
                }
            });
        } else {
            // Any other error code shows the server's message with no further action.
            showAlert(result.getError().getMessage(), null);
        }
    }
}
