/*
 * Collects a feedback message with email and phone, and either submits it through
 * WriteFeedbackTask or posts it to a Facebook page feed through the Graph API. The running package
 * name picks one of two forms. When it equals package_ahm, the user picks a feedback category from
 * a fixed list. Otherwise, a department and sub-department are chosen in SelectDepartmentActivity
 * and returned through onActivityResult. Both the submit and share buttons pass noInternet and
 * checkFields first. Facebook login callbacks are registered in initFacebook and fed from
 * onActivityResult, and a successful login continues into postOnFB.
 */
package com.obmeno.citizen.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.WriteFeedbackTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.regex.Pattern;

public class WriteFeedbackActivity extends AppCompatActivity
{
	/**
	 * Optional title from the "title" extra; when set it replaces the default toolbar title.
	 */
	String title;
	private EditText edComment, edEmail, edMobileNumber;
	private TextView tvActionBarTitle, tvDepartmentName, tvResource;
	private LinearLayout llDepartment, llLikeAbout;

	private Button btnWriteFeedback, btnShareFacebook;
	private WriteFeedbackTask feedbackTask;
	/**
	 * Request code for the department picker; onActivityResult matches it to read the chosen
	 * department.
	 */
	private int RC_DEPARTMENT = 99;
	/**
	 * Department selection, filled from the picker result, sent back to the picker on reopening
	 * and passed to the feedback task.
	 */
	private String departmentId, subDepartmentId, subDepartmentName, departmentName;
	private CallbackManager mCallbackManager;
	/**
	 * Category label chosen in onLikeAboutAhmedabadClick; checkFields requires it in the
	 * package_ahm form.
	 */
	private String feedbackCatagoryName;
	/**
	 * Index of the checked item in the category dialog; -1 means nothing is checked yet.
	 */
	private int selectedServiceIndex = -1;
	private ProgressDialog pd;

	/**
	 * Package name that switches the screen to the category form.
	 */
	private String package_ahm = "com.inofweb.a311";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_feedback);

		Bundle data = getIntent().getExtras();
		if(data!=null){
			if(data.containsKey("title")){
				title = data.getString("title");
			}
		}

		initControls();
		// Facebook callbacks must be registered before the share button can start a login.
		initFacebook();
		UMApp.getApp().sendScreenView(getString(R.string.title_activity_write_feedback), this);
	}

	void initControls()
	{
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
		tvDepartmentName = (TextView) findViewById(R.id.tvDepartmentName);
		tvResource = (TextView) findViewById(R.id.tvResource);
		llDepartment = (LinearLayout) findViewById(R.id.llDepartment);
		llLikeAbout = (LinearLayout) findViewById(R.id.llLikeAbout);
		edEmail = (EditText) findViewById(R.id.edEmail);
		edMobileNumber = (EditText) findViewById(R.id.edMobileNumber);
		edComment = (EditText) findViewById(R.id.edComment);
		btnWriteFeedback = (Button) findViewById(R.id.btnWriteFeedback);
		btnShareFacebook = (Button) findViewById(R.id.btnShareFacebook);
		edEmail.setText(UMApp.getApp().getPrefs().getUserEmail());
		edMobileNumber.setText(UMApp.getApp().getPrefs().getUserMobileNumber());

		onChangeLanguage();
		// Shows exactly one of the two selectors, matching the validation branch that checkFields
		// takes.
		if (getCurretPackage().equalsIgnoreCase(package_ahm))
		{
			llDepartment.setVisibility(View.GONE);
			llLikeAbout.setVisibility(View.VISIBLE);
		}
		else
		{
			llDepartment.setVisibility(View.VISIBLE);
			llLikeAbout.setVisibility(View.GONE);
		}


	}

	private void initFacebook()
	{
		FacebookSdk.sdkInitialize(getApplicationContext());
		mCallbackManager = CallbackManager.Factory.create();
		// Login results reach this callback only because onActivityResult forwards every result to
		// mCallbackManager.
		LoginManager.getInstance().registerCallback(mCallbackManager,
				new FacebookCallback<com.facebook.login.LoginResult>()
				{
					@Override
					public void onSuccess(com.facebook.login.LoginResult loginResult)
					{
						postOnFB();
					}

					@Override
					public void onCancel()
					{
						LogTag.v("onCancel");
						AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
						builder.setCancelable(false);
						builder.setMessage("You have cancelled Facebook Dialog.")
								.setPositiveButton(getString(R.string.ok), null);
						builder.create().show();
					}

					@Override
					public void onError(FacebookException e)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
						builder.setCancelable(false);
						builder.setMessage(e.getMessage())
								.setPositiveButton(getString(R.string.ok), null);
						builder.create().show();
						e.printStackTrace();
					}
				});
	}

	void onChangeLanguage()
	{
		Typeface robotRegular = UMApp.getApp().getTypeface(3);
		tvActionBarTitle.setTypeface(robotRegular);
		tvActionBarTitle.setText(getString(R.string.title_activity_write_feedback));
		// An explicit title from the launch extras overrides the default text set just above.
		if (title!=null){
			tvActionBarTitle.setText(title);
		}

		btnWriteFeedback.setTypeface(robotRegular);
		btnShareFacebook.setTypeface(robotRegular);
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded for every request code so that Facebook login results reach the callback
		// registered in initFacebook.
		mCallbackManager.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_DEPARTMENT)
		{
			if (resultCode == RESULT_OK)
			{
				Bundle bundle = data.getExtras();
				departmentId = bundle.getString("department_id");
				subDepartmentId = bundle.getString("sub_department_id");
				departmentName = bundle.getString("department_name");
				subDepartmentName = bundle.getString("sub_department_name");

				// With a sub-department the label reads "Department - Sub"; with a null or empty
				// sub-department id only the department name is shown.
				if (subDepartmentId != null && !subDepartmentId.equals(""))
				{
					tvDepartmentName.setText(departmentName + " - " + subDepartmentName);
				}
				else
				{
					tvDepartmentName.setText(departmentName);
				}
				tvDepartmentName.setTextColor(ContextCompat.getColor(WriteFeedbackActivity.this, R.color.black));
			}
		}
	}

	public void onDepartmentClick(View view)
	{
		// Passes any current selection to the picker; fields that are still null are left out of
		// the intent.
		Intent depIntent = new Intent(WriteFeedbackActivity.this, SelectDepartmentActivity.class);
		if(departmentId!=null){
			depIntent.putExtra("department_id", departmentId);
		}
		if(subDepartmentId!=null){
			depIntent.putExtra("sub_department_id", subDepartmentId);
		}
		if(departmentId!=null){
			depIntent.putExtra("department_name", departmentName);
		}
		if(subDepartmentName!=null){
			depIntent.putExtra("sub_department_name", subDepartmentName);
		}
		startActivityForResult(depIntent, RC_DEPARTMENT);
	}

	public void onSubmitClick(View view)
	{
		// Being offline or having invalid input stops the flow before any task is created.
		if (noInternet())
		{
			return;
		}

		String error = checkFields();
		if (!TextUtils.isEmpty(error))
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(error).setPositiveButton(getString(R.string.ok), null);
			builder.create().show();
			return;
		}

		feedbackTask = new WriteFeedbackTask(this, new NetworkTask.NetworkTaskListener()
		{
			@Override
			public void OnTaskCompleted(boolean success, boolean isCanceled)
			{
				SimpleResult result = feedbackTask.getResult();
				// On success the caller receives RESULT_OK only after the user dismisses the
				// confirmation dialog.
				if (result != null && result.isSuccess())
				{
					UMApp.getApp().sendEvent(
							"Write Feedback",
							"Created Feedback",
							WriteFeedbackActivity.this);
					AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
					builder.setCancelable(false);
					builder.setMessage(result.getMessage())
							.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialogInterface, int i)
								{
									setResult(RESULT_OK);
									finish();
								}
							});
					builder.create().show();
				}
				// Error 104 carries a URL to open in the browser
				else if (result != null && result.getError() != null && result.getError().getCode() == 104)
				{
					String url = result.getError().getMessage();
					if (!url.startsWith("http://") && !url.startsWith("https://"))
						url = "http://" + url;

					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

					startActivity(browserIntent);
				}
				// Error 302: session expired, log out and return to start
				else if (result != null && result.getError() != null && result.getError().getCode() == 302)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
					builder.setCancelable(false);
					builder.setMessage(result.getError().getMessage())
							.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialogInterface, int i)
								{
									// CLEAR_TOP removes activities above StartActivity from the
									// back stack, and this screen finishes as well.
									UMApp.getApp().getPrefs().setLogged(false);
									Intent intent = new Intent(WriteFeedbackActivity.this, StartActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);
									finish();
								}
							});
					builder.create().show();
				}
				else if (result != null && result.getError() != null)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
					builder.setCancelable(false);
					builder.setMessage(result.getError().getMessage())
							.setPositiveButton(getString(R.string.ok), null);
					builder.create().show();
				}
				else
				{
					// Fallback when the result is null or carries no error object.
					AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
					builder.setCancelable(false);
					builder.setMessage(getString(R.string.error_create_issue))
							.setPositiveButton(getString(R.string.ok), null);
					builder.create().show();
				}
			}
		}, getString(R.string.progress_submit_feedback), true);
		// Department and category values are both sent whatever the form; the ones not chosen stay
		// null.
		feedbackTask.setDepartmentId(departmentId);
		feedbackTask.setSubDepartmentId(subDepartmentId);
		feedbackTask.setDepartmentName(departmentName);
		feedbackTask.setSubDepartmentName(subDepartmentName);
		feedbackTask.setFeedbackCatagoryName(feedbackCatagoryName);

		// Older devices use execute, newer ones the thread pool. Either way the task gets comment,
		// email and phone, trimmed, in that order.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			feedbackTask.execute(edComment.getText().toString().trim(),
					edEmail.getText().toString().trim(), edMobileNumber.getText().toString().trim());
		}
		else
		{
			feedbackTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					edComment.getText().toString().trim(), edEmail.getText().toString().trim(),
					edMobileNumber.getText().toString().trim());
		}
	}

	public boolean IsValidEmail(EditText email)
	{
		Pattern pattern = Pattern
				.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");

		return pattern.matcher(email.getText().toString()).matches();
	}

	protected boolean noInternet()
	{
		return CheckupUtils.noInternet(this);
	}

	public String checkFields()
	{
		// Checks run in a fixed order and only the first failure is returned; an empty string
		// means valid. The content must be at least 6 characters, counted untrimmed.
		String content = edComment.getText().toString();
		String error = "";
		if (getCurretPackage().equalsIgnoreCase(package_ahm))
		{
			if (feedbackCatagoryName == null || feedbackCatagoryName.equals(""))
			{
				error = "Please select feedback type.";
			}
			else if (TextUtils.isEmpty(edEmail.getText().toString()))
			{
				error = getString(R.string.alert_fill_email);
			}
			else if (!IsValidEmail(edEmail))
			{
				error = getString(R.string.alert_valid_email);
			}
			else if (TextUtils.isEmpty(edMobileNumber.getText().toString()))
			{
				error = getString(R.string.alert_fill_phone);
			}
			else if (content.length() < 6)
			{
				error = getString(R.string.alert_content_too_short);
			}
			return error;
		}
		else
		{
			// This form requires a department instead of a feedback category; the remaining checks
			// match the other branch.
			if (departmentId == null || departmentId.equals(""))
			{
				error = "Please select department.";
			}
			else if (TextUtils.isEmpty(edEmail.getText().toString()))
			{
				error = getString(R.string.alert_fill_email);
			}
			else if (!IsValidEmail(edEmail))
			{
				error = getString(R.string.alert_valid_email);
			}
			else if (TextUtils.isEmpty(edMobileNumber.getText().toString()))
			{
				error = getString(R.string.alert_fill_phone);
			}
			else if (content.length() < 6)
			{
				error = getString(R.string.alert_content_too_short);
			}

			return error;
		}
	}


	public void onShareOnPageClick(View view)
	{
		if (noInternet())
		{
			return;
		}

		String error = checkFields();
		// Sharing goes through the same validation as submitting, although only the comment is
		// posted.
		if (!TextUtils.isEmpty(error))
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(error).setPositiveButton(getString(R.string.ok), null);
			builder.create().show();
			return;
		}
		else
		{
			shareOnPage();
		}
	}

	private void shareOnPage()
	{
		// Posts at once when the current token already holds publish_actions. Otherwise it asks
		// for that permission, and the login success callback then calls postOnFB.
		if (AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions"))
		{
			postOnFB();
		}
		else
		{
			LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
		}
	}

	private void postOnFB()
	{
		LogTag.e("ACCESS TOKEN" + AccessToken.getCurrentAccessToken().getPermissions().toString());
		if (noInternet())
		{return;}

		// A non-cancelable progress dialog blocks the screen until onCompleted dismisses it.
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.progress_login));
		pd.setCancelable(false);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		Bundle postParams = new Bundle();
		// Only the comment text is posted; email and phone are validated but not shared.
		postParams.putString("message", edComment.getText().toString());
		/* make the API call */
		new GraphRequest(
				AccessToken.getCurrentAccessToken(),
				"/AhmedabadAMC/feed",
				postParams,
				HttpMethod.POST,
				new GraphRequest.Callback()
				{
					public void onCompleted(GraphResponse response)
					{
						if (pd.isShowing())
							pd.dismiss();

						Log.v("loginFBCall response", response.toString());

						// A Graph error shows its own message, or a fixed fallback text when the
						// error has none.
						if (response != null && response.getError() != null)
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
							builder.setMessage(response.getError().getErrorMessage() != null ?
									response.getError().getErrorMessage() : "Could not get user data")
									.setPositiveButton(getString(R.string.ok), null);
							builder.create().show();
						}
						else if (response.getError() == null)
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(WriteFeedbackActivity.this);
							builder.setMessage("Successfully shared on facebook.")
									.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialogInterface, int i)
										{
											// The screen closes only after the success dialog is
											// acknowledged.
											finish();
										}
									});
							builder.create().show();
						}
					}
				}).executeAsync();

	}

	public void onLikeAboutAhmedabadClick(View view)
	{
		// selectedServiceIndex stores positions in this array, so reopening the dialog checks the
		// last choice again.
		final CharSequence[] choice = { "Road", "Water", "Gardens", "Public Space", "Cleaning", "Transport" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("What do you like about Ahmedabad");
		builder.setSingleChoiceItems(choice, selectedServiceIndex, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				selectedServiceIndex = which;
				// Stores the chosen label as the category sent with the feedback task and shows it
				// on screen.
				feedbackCatagoryName = ""+String.valueOf(choice[which]);
				tvResource.setText(choice[which]);
				dialog.dismiss();
			}

		});
		builder.show();

	}
	private String getCurretPackage()
	{
		// Package name of the running app, compared with package_ahm to choose the form and its
		// validation.
		return getApplicationContext().getPackageName();
	}
}
