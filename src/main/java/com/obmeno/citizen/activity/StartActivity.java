/*
 * Login entry screen that offers an introduction, email sign-in, registration, Google sign-in and
 * Facebook sign-in, and on creation requests any of five runtime permissions not yet granted. Both
 * social flows collect profile data from their provider and add device and preference values to a
 * SocialLoginTask, run on the thread-pool executor. The task's listener either finishes the
 * activity through onLoginResult or shows an error dialog. Results from the sign-in and
 * registration screens, the Google sign-in intent and the app-settings screen all come back
 * through onActivityResult, which first passes every result to the Facebook CallbackManager. The
 * fields pd and socialLoginTask are shared between the code that starts a login and the
 * asynchronous callbacks that finish it.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.GoogleLoginResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SocialLoginTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its GoogleApiClient callbacks at the bottom only log a failure or do nothing; the Google login
 * itself goes through the GoogleSignInClient sign-in intent and RC_SIGN_IN.
 */
public class StartActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Request code handed to the Play services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * One progress dialog shared by the Facebook and Google flows; each login start replaces it,
     * and every dismiss checks for null and isShowing first.
     */
    private ProgressDialog pd;

    /**
     * Request codes are matched by value alone in onActivityResult and onRequestPermissionsResult,
     * so these, RC_SIGN_IN and PLAY_SERVICES_RESOLUTION_REQUEST must stay distinct.
     */
    private final int APP_PERMISSION = 10;
    private final int APP_DETAIL_SETTINGS = 12;
    private final int RC_LOGIN_SEREVR = 13;
    private final int RC_REGISTER = 14;

    /**
     * Holds the GoogleSignInClient built in buildGoogleApiClient; it supplies the sign-in intent,
     * and onLoginResult signs it out.
     */
    private GoogleSignInClient mGoogleApiClient;
    private static final int RC_SIGN_IN = 9001;
    /**
     * Created in initFacebook; onActivityResult calls it for every result, so it must exist before
     * any activity result can arrive.
     */
    private CallbackManager mCallbackManager;

    private GoogleLoginResult mGoogleLoginResult;
    private ImageView ivInfo;

    /**
     * Kept in a field so the listener can read getResult() once the task ends; starting a new
     * social login replaces it.
     */
    private SocialLoginTask socialLoginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Google client and the Facebook callback are both set up here, before any login
        // button can be tapped; initControls also starts the permission request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        buildGoogleApiClient();
        initControls();
        initFacebook();

        // Records a screen view for this activity under the start-screen title.
        UMApp.getApp().sendScreenView(getString(R.string.title_activity_start), this);
    }

    protected synchronized void buildGoogleApiClient() {
        // Requests email, profile and an ID token for the server client id; handleSignInResult
        // later sends that ID token as the login token.
        this.mGoogleApiClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestProfile()
                        .requestIdToken(getString(R.string.server_client_id))
                        .build());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns true only when Play services report SUCCESS. A user-recoverable error shows the Play
     * services resolution dialog, and any other error shows a non-cancelable alert; both failure
     * paths return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                LogTag.v("This device is not supported.");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage("This device is not supported.")
                        .setPositiveButton(getString(R.string.ok), null);
                builder.create().show();
            }
            return false;
        }
        return true;
    }

    /**
     * Starts the runtime permission request and then the typeface lookup.
     */
    void initControls() {
        isPermissionRequired();
        onChangeLanguage();
    }

    void onChangeLanguage() {
        UMApp.getApp().getTypeface(3);
    }

    public void onIntroductionClick(View view) {
        Intent introduction = new Intent(this, IntroductionActivity.class);
        startActivity(introduction);
    }

    /**
     * The analytics event is sent before the connectivity check, so it is recorded even when the
     * user is offline.
     */
    public void onSignInClick(View view) {

        UMApp.getApp().sendEvent("Login", "Normal Login Start", this);
        if(noInternet())
            return;

        Intent signIn = new Intent(this, SignInActivity.class);
        // Whatever result SignInActivity returns, onActivityResult answers RC_LOGIN_SEREVR by
        // calling onLoginResult.
        startActivityForResult(signIn, RC_LOGIN_SEREVR);
    }

    public void onRegistrationClick(View view) {

        UMApp.getApp().sendEvent("Registration", "Normal Registration", this);
        if(noInternet())
            return;

        Intent signIn = new Intent(this, RegistrationActivity.class);
        // Handled like sign-in: onActivityResult calls onLoginResult for RC_REGISTER without
        // looking at resultCode.
        startActivityForResult(signIn, RC_REGISTER);
    }


    public void onGooglePlusLoginClick(View view) {

        UMApp.getApp().sendEvent("Login", "Google Plus Login", this);
        if(noInternet())
            return;

        // The chosen account comes back through onActivityResult under RC_SIGN_IN and is read in
        // handleSignInResult.
        Intent signInIntent = mGoogleApiClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Registers one callback with the LoginManager singleton. onSuccess ignores the LoginResult,
     * because loginFBCall reads the current AccessToken instead.
     */
    private void initFacebook() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        loginFBCall();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled Facebook dialog gets a non-cancelable notice that only
                        // closes with OK.
                        LogTag.v("onCancel");
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage("You have cancelled Facebook Dialog.")
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // The SDK's exception message is shown to the user as-is, and the stack
                        // trace is logged.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(exception.getMessage())
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                        exception.printStackTrace();
                    }
                });
    }

    /**
     * Shows a blocking progress dialog, then asks the Graph API for the user's own profile. The
     * callback builds and runs a SocialLoginTask. It is reached from the button when a suitable
     * token already exists, or from the Facebook onSuccess callback.
     */
    private void loginFBCall() {

        // The Facebook analytics event is sent here, not in onFacebookLoginClick, so both entry
        // paths record it.
        UMApp.getApp().sendEvent("Login", "Facebook Login", this);

        if(noInternet())
            return;

        // Not cancelable by back or an outside tap, so the user stays on this screen until the
        // Graph request and the server login finish. It is dismissed on the Graph error path or in
        // the task listener.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.progress_login));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.v("loginFBCall response", response.toString());

                        // On a Graph error no profile is available, so the SDK's message is shown,
                        // or a generic one when it has none, and the login stops here.
                        if (response != null && response.getError() != null) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                            builder.setMessage(response.getError().getErrorMessage() != null ? response.getError().getErrorMessage() : "Could not get user data")
                                    .setPositiveButton(getString(R.string.ok), null);
                            builder.create().show();

                            // no user data to log in with
                            if(pd != null && pd.isShowing())
                                pd.dismiss();
                            return;
                        }

                        // Missing fields fall back to defaults: an absent id becomes "0", and
                        // absent gender or names become "Unknown".
                        String uid = object.optString("id", "0");
                        String gender = object.optString("gender", "Unknown");
                        String firstName = object.optString("first_name", "Unknown");
                        String lastName = object.optString("last_name", "Unknown");

                        String profileUrl = null;
                        String email = null;
                        // Email and picture are read only when present. A malformed picture object
                        // only logs the JSONException. An email already read is kept and
                        // profileUrl stays null, so the login still goes ahead.
                        try {
                            email = object.has("email") ? object.getString("email") : null;
                            // The avatar URL sits at picture.data.url; the request below asks for
                            // picture.width(500).
                            profileUrl = object.has("picture") ? object.getJSONObject("picture").getJSONObject(
                                    "data").getString("url") : null;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.e("===>>>", ""+ firstName + " "+ lastName + " , "+ profileUrl);

                        // Runs when the server login ends. The same branching appears in the
                        // Google flow in handleSignInResult.
                        socialLoginTask = new SocialLoginTask(StartActivity.this,
                                new NetworkTask.NetworkTaskListener() {
                                    @Override
                                    public void OnTaskCompleted(boolean isSuccessful, boolean isCancelled) {

                                        // The progress dialog is closed before any error dialog,
                                        // browser launch or finish.
                                        if(pd != null && pd.isShowing())
                                            pd.dismiss();

                                        com.obmeno.citizen.network.result.LoginResult result = socialLoginTask.getResult();
                                        // A login counts only when it succeeded and was not
                                        // cancelled. It marks the tutorial as shown and then
                                        // returns the login state through onLoginResult.
                                        if(isSuccessful){
                                            if(isCancelled)
                                                return;

                                            UMApp.getApp().getPrefs().setTutorialShown(true);
                                            onLoginResult();
                                        } else {
                                            if(result != null && result.getError() != null && result.getError().getCode() == 104) {
                                                String upgradeUrl = result.getError().getMessage();
                                                if (!upgradeUrl.startsWith("http://") && !upgradeUrl.startsWith("https://"))
                                                    upgradeUrl = "http://" + upgradeUrl;

                                                Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl));
                                                startActivity(openBrowser);
                                            }
                                            else if(result != null && result.getError() != null && result.getError().getCode() == 301){
                                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                                                builder.setCancelable(false);
                                                builder.setTitle("Invalid Credential");
                                                builder.setMessage(result.getError().getMessage())
                                                        .setPositiveButton(getString(R.string.ok), null);
                                                builder.create().show();
                                            } else if(result != null && result.getError() != null){
                                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                                                builder.setCancelable(false);
                                                builder.setMessage(result.getError().getMessage())
                                                        .setPositiveButton(getString(R.string.ok), null);
                                                builder.create().show();
                                            } else {
                                                // When there is neither a result nor an error, the
                                                // generic dialog is shown only if the activity is
                                                // not already finishing.
                                                if(isFinishing())
                                                    return;

                                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                                                builder.setCancelable(false);
                                                builder.setMessage("Unknown Error")
                                                        .setPositiveButton(getString(R.string.ok), null);
                                                builder.create().show();
                                            }
                                        }
                                    }
                                },
                                getString(R.string.progress_login), false);

                        // The Facebook provider, profile fields and current access token form the
                        // credentials. Device token, app version, platform, OS version and device
                        // model describe the client.
                        socialLoginTask.setProvider(WebService.FB_PROVIDER);
                        socialLoginTask.setEmail(email);
                        socialLoginTask.setName(firstName);
                        socialLoginTask.setSurname(lastName);
                        socialLoginTask.setUid(uid);
                        socialLoginTask.setToken(AccessToken.getCurrentAccessToken().getToken());
                        socialLoginTask.setAvatar_url(profileUrl);
                        socialLoginTask.setGender(gender);
                        socialLoginTask.setDeviceToken(UMApp.getApp().getPrefs().getGCMRegistrationID());
                        socialLoginTask.setAppVersion(UMApp.getAppVersion(StartActivity.this) + "");
                        socialLoginTask.setPlatform(WebService.VALUE_PLATFORM);
                        socialLoginTask.setOSVersion(Build.VERSION.RELEASE);
                        socialLoginTask.setDevicemModel(UMApp.getDeviceName());
                        // The four stored upgrade counts are converted to strings with + "" before
                        // they are sent.
                        socialLoginTask.setCategoryUpgradeCount(UMApp.getApp().getPrefs().getCategoryUpgradeCount() + "");
                        socialLoginTask.setZoneUpgradeCount(UMApp.getApp().getPrefs().getZoneUpgradeCount() + "");
                        socialLoginTask.setCitizenAclUpgrade(UMApp.getApp().getPrefs().getCitizenAclUpgradeCount() + "");
                        socialLoginTask.setIssueStatusUpgrade(UMApp.getApp().getPrefs().getIssueStatusUpgradeCount() + "");
                        // Runs on the thread-pool executor rather than the default serial one, so
                        // other queued AsyncTasks cannot hold it up.
                        socialLoginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });

        Bundle parameters = new Bundle();
        // The callback above reads only id, first_name, last_name, gender, email and picture out
        // of these fields.
        String fields = "id,name,friends,first_name,last_name,gender,updated_time,link,email,cover,picture.width(500)";
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * A current token that already holds both public_profile and email skips the Facebook dialog
     * and goes straight to loginFBCall. Otherwise those read permissions are requested, and the
     * answer returns through the CallbackManager to the callback registered in initFacebook.
     */
    public void onFacebookLoginClick(View view) {

        if(noInternet())
            return;

        if(AccessToken.getCurrentAccessToken() != null &&
                AccessToken.getCurrentAccessToken().getPermissions().contains("public_profile") &&
                AccessToken.getCurrentAccessToken().getPermissions().contains("email")){

            loginFBCall();
            return;
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Stops at the first denied permission among write storage, fine location and phone state;
        // earlier entries in the request array therefore decide which message appears. A denied
        // READ_EXTERNAL_STORAGE or CAMERA sets no message. For example, when only CAMERA is
        // denied, errorMessage stays empty and no dialog appears. When both location and write
        // storage are denied, location comes first in the array built by isPermissionRequired, so
        // the location message is shown.
        if (requestCode == APP_PERMISSION) {
            String errorMessage = "";
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        errorMessage = getString(R.string.msg_dialog_no_storage_permission);
                        break;
                    } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                        errorMessage = getString(R.string.msg_dialog_no_location_permission);
                        break;
                    }else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                        errorMessage = getString(R.string.msg_dialog_no_call_phone_permission);
                        break;
                    }
                }
            }
            // An empty string means no relevant denial, so no dialog appears.
            if (!errorMessage.equals("")) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(errorMessage)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // OK opens this package's app-details settings screen. Returning
                                // from it under APP_DETAIL_SETTINGS makes onActivityResult run
                                // isPermissionRequired again, so anything still missing is
                                // requested once more.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, APP_DETAIL_SETTINGS);
                            }
                        });
                builder.create().show();
            }
        }
    }


    /**
     * Collects each of the five permissions not yet granted, in a fixed order that becomes the
     * order of the request array. It returns false when all are granted. Otherwise it starts the
     * system request under APP_PERMISSION and returns true.
     */
    public boolean isPermissionRequired() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (permissions.size() == 0) {
            return false;
        } else {
            ActivityCompat.requestPermissions(this,  permissions.toArray(new String[permissions.size()]), APP_PERMISSION);
            return true;
        }
    }

    /**
     * Delegates to CheckupUtils.noInternet; every login entry point returns early when this is
     * true.
     */
    protected boolean noInternet(){
       return CheckupUtils.noInternet(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook CallbackManager first, which handles its own login
        // results and passes the request codes below through untouched.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_DETAIL_SETTINGS) {
            isPermissionRequired();
        } else if (requestCode == RC_SIGN_IN) {
            // The account task is built from the returned intent whatever resultCode is; a failed
            // or cancelled sign-in shows up as an ApiException in handleSignInResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);

        } else if(requestCode == RC_LOGIN_SEREVR || requestCode == RC_REGISTER){
            // resultCode is not checked here, so closing sign-in or registration with back still
            // finishes this screen. The is_login extra reports whether a login actually happened.
            onLoginResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getResult throws ApiException when the Google sign-in failed or was cancelled. That path
     * closes any progress dialog and shows "Unknown Error". On success the account data feeds a
     * SocialLoginTask whose listener behaves the same as in the Facebook flow.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);

            // Non-cancelable for the same reason as in loginFBCall: it stays up until the task
            // listener dismisses it.
            pd = new ProgressDialog(this);
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(false);
            pd.setMessage(getString(R.string.progress_login));

            pd.show();

            socialLoginTask = new SocialLoginTask(StartActivity.this,
                    new NetworkTask.NetworkTaskListener() {
                        @Override
                        public void OnTaskCompleted(boolean isSuccessful, boolean isCancelled) {

                            if(pd != null && pd.isShowing())
                                pd.dismiss();

                            com.obmeno.citizen.network.result.LoginResult result = socialLoginTask.getResult();
                            if(isSuccessful){
                                if(isCancelled)
                                    return;

                                UMApp.getApp().getPrefs().setTutorialShown(true);
                                onLoginResult();
                            } else {
                                if(result != null && result.getError() != null && result.getError().getCode() == 104) {
                                    String upgradeUrl = result.getError().getMessage();
                                    if (!upgradeUrl.startsWith("http://") && !upgradeUrl.startsWith("https://"))
                                        upgradeUrl = "http://" + upgradeUrl;

                                    Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl));
                                    startActivity(openBrowser);
                                }
                                else if(result != null && result.getError() != null && result.getError().getCode() == 301){
                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                                    builder.setCancelable(false);
                                    builder.setTitle("Invalid Credential");
                                    builder.setMessage(result.getError().getMessage())
                                            .setPositiveButton(getString(R.string.ok), null);
                                    builder.create().show();
                                } else if(result != null && result.getError() != null){
                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                                    builder.setCancelable(false);
                                    builder.setMessage(result.getError().getMessage())
                                            .setPositiveButton(getString(R.string.ok), null);
                                    builder.create().show();
                                } else {
                                    if(isFinishing())
                                        return;

                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StartActivity.this);
                                    builder.setCancelable(false);
                                    builder.setMessage("Unknown Error")
                                            .setPositiveButton(getString(R.string.ok), null);
                                    builder.create().show();
                                }
                            }
                        }
                    },
                    getString(R.string.progress_login), false);

            // Google provides no gender here, so an empty string is sent. The ID token is the one
            // requested in buildGoogleApiClient.
            socialLoginTask.setProvider(WebService.GOOGLE_PROVIDER);
            socialLoginTask.setEmail(acct.getEmail());
            socialLoginTask.setName(acct.getGivenName());
            socialLoginTask.setSurname(acct.getFamilyName());
            socialLoginTask.setUid(acct.getId());
            socialLoginTask.setToken(acct.getIdToken());
            // Cuts the photo URL at the first "sz" and appends "sz=500", so ".../photo.jpg?sz=50"
            // becomes ".../photo.jpg?sz=500". A URL with no "sz" keeps its full text with "sz=500"
            // appended.
            socialLoginTask.setAvatar_url(acct.getPhotoUrl().toString().split("sz")[0]+"sz=500");
            socialLoginTask.setGender("");
            socialLoginTask.setDeviceToken(UMApp.getApp().getPrefs().getGCMRegistrationID());
            socialLoginTask.setAppVersion(UMApp.getAppVersion(StartActivity.this) + "");
            socialLoginTask.setPlatform(WebService.VALUE_PLATFORM);
            socialLoginTask.setOSVersion(Build.VERSION.RELEASE);
            socialLoginTask.setDevicemModel(UMApp.getDeviceName());
            socialLoginTask.setCategoryUpgradeCount(UMApp.getApp().getPrefs().getCategoryUpgradeCount() + "");
            socialLoginTask.setZoneUpgradeCount(UMApp.getApp().getPrefs().getZoneUpgradeCount() + "");
            socialLoginTask.setCitizenAclUpgrade(UMApp.getApp().getPrefs().getCitizenAclUpgradeCount() + "");
            socialLoginTask.setIssueStatusUpgrade(UMApp.getApp().getPrefs().getIssueStatusUpgradeCount() + "");
            socialLoginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            Log.e("===>>>", ""+ acct.getGivenName() + " , "+ acct.getFamilyName()
                    + " , "+ acct.getPhotoUrl().toString().split("sz")[0]+"sz=500");
        } catch (ApiException e) {
            if(pd != null && pd.isShowing())
                pd.dismiss();

            Log.w("", "signInResult:failed code=" + e.getStatusCode());
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Unknown Error")
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
        }
    }

    /**
     * Signs out of the Google client, so a later Google sign-in does not silently reuse this
     * account. It then returns RESULT_OK with is_login taken from the stored login state and
     * finishes. Callers therefore learn success from the extra, not from the result code.
     */
    private void onLoginResult(){

        if(mGoogleApiClient != null)
            mGoogleApiClient.signOut();

        Intent intent = new Intent();
        intent.putExtra("is_login", UMApp.getApp().getPrefs().isLogged());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The connection callbacks do nothing, apart from logging a failed connection.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogTag.v("onConnectionFailed:" + connectionResult);
    }
}
