/*
 * Inflates the PIN screen with four one-digit boxes that pass focus forward as digits are typed.
 * Submit joins the boxes and compares the result with the stored PIN. A match sets
 * UMApp.fromBackground and finishes, uncovering the screen below. A mismatch clears the boxes and
 * shows an alert that also offers a reset, while a short PIN shows an alert without the reset.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.databinding.ActivityCheckSecurityCodeBinding;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.Prefs;
import com.squareup.picasso.Picasso;

/**
 * Asks a signed-in user for the 4-digit security PIN when the app starts. The PIN typed is
 * compared with Prefs.getSecurityCode(); a wrong PIN can be reset through CodeVerificationActivity
 * ("extra_from_security"). Back leaves the app rather than skipping the check.
 */
public class CheckSecurityCodeActivity extends AppCompatActivity {

    private ActivityCheckSecurityCodeBinding binding;
    private EditText[] pinFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckSecurityCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without a stored PIN there is nothing to compare with.
        if (UMApp.getApp().getPrefs().getSecurityCode().isEmpty()) {
            UMApp.fromBackground = true;
            finish();
            return;
        }
        initControls();
    }

    private void initControls() {
        setSupportActionBar(binding.includedToolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includedToolbar.tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        binding.includedToolbar.tvActionBarTitle.setText(getString(R.string.app_name));

        Prefs prefs = UMApp.getApp().getPrefs();
        binding.tvUserNameTitle.setText(prefs.getUserFirstname() + " " + prefs.getUserLastname());
        // An empty avatar or a "missing_img" URL shows the bundled placeholder; otherwise Picasso
        // loads the URL, showing the same placeholder until the image arrives.
        if (prefs.getUserAvatar().isEmpty() || prefs.getUserAvatar().contains("missing_img"))
            binding.imgProfile.setImageResource(R.drawable.img_user_place_holder);
        else
            Picasso.get().load(prefs.getUserAvatar()).placeholder(R.drawable.img_user_place_holder).into(binding.imgProfile);

        pinFields = new EditText[]{binding.editTextone, binding.editTexttwo, binding.editTextthree, binding.editTextfour};
        // Each box holds one digit; typing one moves on to the next box.
        for (int i = 0; i < pinFields.length - 1; i++) {
            final EditText next = pinFields[i + 1];
            pinFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1)
                        next.requestFocus();
                }
            });
        }

        binding.btnSubmitPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitPinClick();
            }
        });
    }

    private void onSubmitPinClick() {
        CheckupUtils.hideKeyboard(this);
        // Boxes are joined in order, each trimmed: "1", "2", "" and "4" give "124", length 3,
        // which fails the length check.
        StringBuilder pin = new StringBuilder();
        for (EditText field : pinFields) {
            pin.append(field.getText().toString().trim());
        }

        if (pin.length() < 4) {
            showAlert(getString(R.string.security_code_length_alert), false);
        } else if (pin.toString().equals(UMApp.getApp().getPrefs().getSecurityCode())) {
            UMApp.fromBackground = true;
            finish();
        } else {
            // A wrong PIN empties every box and focuses the first, so the next try starts clean.
            for (EditText field : pinFields) {
                field.setText("");
            }
            pinFields[0].requestFocus();
            showAlert("Invalid security PIN.", true);
        }
    }

    private void showAlert(String message, boolean offerReset) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must press a button; OK only dismisses the dialog.
        builder.setCancelable(false).setMessage(message).setPositiveButton(getString(R.string.ok), null);
        if (offerReset) {
            builder.setNegativeButton(getString(R.string.reset), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With no connection the dialog has already closed and the user stays on the
                    // PIN screen.
                    if (CheckupUtils.noInternet(CheckSecurityCodeActivity.this))
                        return;
                    // The SMS code verification sets the new PIN and stores it in Prefs.
                    Intent intent = new Intent(CheckSecurityCodeActivity.this, CodeVerificationActivity.class);
                    intent.putExtra("extra_from_security", true);
                    startActivity(intent);
                    // Finished so that this check is not left underneath the verification screen.
                    finish();
                }
            });
        }
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes every activity of this task, so the screens below cannot be
        // reached without the PIN.
        finishAffinity();
    }
}
