/*
 * Shows one property registration request, identified by a number passed in the launch intent.
 * onCreate reads the title and number, initControl sets up the toolbar and calls getData, and
 * getData runs a GetPropertyRegistrationRequestTask on the thread pool. Its listener fills the
 * data-bound views from the result's property information, or shows a dialog that cannot be
 * dismissed without closing the screen. Cancelling the request also closes the screen.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.obmeno.citizen.R;
import com.obmeno.citizen.databinding.ActivityDisplayPropertyRegistrationRequestBinding;
import com.obmeno.citizen.network.result.GetPropertyRegistrationRequest;
import com.obmeno.citizen.task.GetPropertyRegistrationRequestTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.UtilClass;

public class DisplayPropertyRegistrationRequest extends AppCompatActivity {
    /**
     * This binding gives typed access to every view in the layout, including the included header
     * and the main container made visible after a successful load.
     */
    private ActivityDisplayPropertyRegistrationRequestBinding binding;
    private String title, requestNumber;
    private GetPropertyRegistrationRequestTask task;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout and sets it as the content in one
        // step, so views are reached through binding rather than findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_property_registration_request);

        // Both values are optional. A missing registration number is still passed on to the task
        // as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("ARG_TITLE")) {
                title = extras.getString("ARG_TITLE");
            }

            if (extras.containsKey("ARG_REGISTRATION_NUMBER")) {
                requestNumber = extras.getString("ARG_REGISTRATION_NUMBER");
            }
        }
        initControl();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initControl() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.header.tvActionBarTitle.setText(title);
        // The request starts here, after the toolbar is ready, so the title is in place while the
        // progress message shows.
        getData(requestNumber);
    }

    private void getData(String registrationNumber) {
        // With no connection the method returns before any task is created, so the screen stays
        // open with no details loaded.
        if (CheckupUtils.noInternet(this)) {
            return;
        }
        task = new GetPropertyRegistrationRequestTask(this, getString(R.string
                .details_progress_msg), new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                // Cancelling the progress closes the screen, since there is nothing to show
                // without the data.
                if (cancelled)
                {
                    finish();
                    return;
                }

                GetPropertyRegistrationRequest result=task.getResult();
                if(success)
                {
                    // Success needs both a completed request and a result whose isSuccess() is
                    // true; otherwise the else branch shows the result's message instead.
                    if (result != null && result.isSuccess())
                    {
                        // The details container is made visible only on this path, so a failed
                        // load never shows partly filled fields.
                        binding.llMain.setVisibility(View.VISIBLE);
                        binding.txtPropertyType.setText(result.getPropertyInformationRequest().getPropertyType());
                        binding.txtPropertyOwnerName.setText(result.getPropertyInformationRequest().getOwnerName());
                        binding.txtAddress.setText(result.getPropertyInformationRequest().getBuildingDetails());
                        binding.txtContactNumber.setText(result.getPropertyInformationRequest().getMobileNumber());
                        binding.txtDesc.setText(result.getPropertyInformationRequest().getRemark());
                        // Each image loads only when its value is present and is center-cropped
                        // with img_placeholder4 as the placeholder. The property document uses
                        // getOriginal(), while the other images use their values directly.
                        if(result.getPropertyInformationRequest().getPropertyDocument()!=null) {
                            UtilClass.loadGlideImageCenterCrop(DisplayPropertyRegistrationRequest.this,binding.imgPhotoOfProperty,result.getPropertyInformationRequest().getPropertyDocument().getOriginal(),R.drawable.img_placeholder4);

                        }
                        if(result.getPropertyInformationRequest().getPhoto1()!=null) {
                            UtilClass.loadGlideImageCenterCrop(DisplayPropertyRegistrationRequest.this,binding.imgAadharCard,result.getPropertyInformationRequest().getPhoto1(),R.drawable.img_placeholder4);

                        }
                        if(result.getPropertyInformationRequest().getPhoto2()!=null) {
                            UtilClass.loadGlideImageCenterCrop(DisplayPropertyRegistrationRequest.this,binding.imgOldHouseReceipt,result.getPropertyInformationRequest().getPhoto2(),R.drawable.img_placeholder4);

                        }
                        if(result.getPropertyInformationRequest().getPhoto3()!=null) {
                            UtilClass.loadGlideImageCenterCrop(DisplayPropertyRegistrationRequest.this,binding.imgWaterId,result.getPropertyInformationRequest().getPhoto3(),R.drawable.img_placeholder4);

                        }
                        if(result.getPropertyInformationRequest().getAllotmentLetter()!=null) {
                            UtilClass.loadGlideImageCenterCrop(DisplayPropertyRegistrationRequest.this,binding.imgRegistrationCopy,result.getPropertyInformationRequest().getAllotmentLetter(),R.drawable.img_placeholder4);

                        }
                        if(result.getPropertyInformationRequest().getOtherDocument()!=null) {
                            UtilClass.loadGlideImageCenterCrop(DisplayPropertyRegistrationRequest.this,binding.imgOtherDocument,result.getPropertyInformationRequest().getOtherDocument(),R.drawable.img_placeholder4);
                        }
                    }else {
                        AlertDialog.Builder builder = new AlertDialog.Builder
                                (DisplayPropertyRegistrationRequest.this);
                        // The dialog cannot be cancelled, so the only way out is OK, which
                        // dismisses it and finishes the activity.
                        builder.setCancelable(false);
                        builder.setMessage(result != null ? result.getMessage() : null).setPositiveButton
                                (getString(R.string.ok), new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        DisplayPropertyRegistrationRequest.this.finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }else
                {
                    // A request that fails also shows the result's message in the same kind of
                    // closing dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder
                            (DisplayPropertyRegistrationRequest.this);
                    builder.setCancelable(false);
                    builder.setMessage(result != null ? result.getMessage() : null).setPositiveButton
                            (getString(R.string.ok), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    DisplayPropertyRegistrationRequest.this.finish();

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }, true);
        // The number must be set before executeOnExecutor so that the background work sees it.
        task.setRegistrationNumber(registrationNumber);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
}
