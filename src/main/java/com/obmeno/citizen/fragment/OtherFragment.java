/*
 * Shows a list of extra menu rows and hands most taps to the host activity, which must implement
 * OnMenuClickListener. The rows live in accessMenus, which the adapter and the click handler
 * share. setAccessMenuList appends either the stored server submenu named "other_menu" or five
 * built-in web pages, and always ends with one login/logout row. A tap is routed by the row's view
 * option to the host's email, call, login or web callbacks, or is handled here for logout and RWA
 * membership. logout runs a LogoutTask; when it ends without error, stored login state and two
 * local tables are wiped and the list is rebuilt so the last row reads log in.
 */
package com.obmeno.citizen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.LoadURLActivity;
import com.obmeno.citizen.activity.ValidateRWAMemebershipActivity;
import com.obmeno.citizen.adapter.OtherMenuAdapter;
import com.obmeno.citizen.listener.OnMenuClickListener;
import com.obmeno.citizen.model.DraftIssue;
import com.obmeno.citizen.model.ResolvedNotification;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.task.LogoutTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.Prefs;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class OtherFragment extends Fragment{

    private ListView lvMenu;
    /**
     * Set from getActivity() in onCreateView, so it is null until the view exists; noInternet
     * casts it to Activity.
     */
    private Context mContext;
    private TextView tvUserName;
    private TextView tvUserEmail;
    private TextView tvActionBarTitle;
    private OnMenuClickListener mMenuClickCallbak;
    private OtherMenuAdapter mOtherMenuAdapter;

    /**
     * Backing list for the adapter and the click handler, whose position indexes into it. Only
     * refreshMenuList clears it, and setAccessMenuList appends to it.
     */
    private ArrayList<InnerAccessMenu> accessMenus = new ArrayList<InnerAccessMenu>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_other, container, false);

        // Translucent status is switched off on the host window, which affects the whole activity
        // and not just this fragment's view.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mContext = getActivity();
        initControls(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the menu callback, so an activity that does not implement
        // OnMenuClickListener fails at attach time rather than on the first tap. A non-Activity
        // context leaves the callback unset unless setmMenuClickCallbak is called.
        if (context instanceof Activity){
            Activity a=(Activity) context;
            try {
                mMenuClickCallbak = (OnMenuClickListener) a;
            } catch (ClassCastException e) {
                throw new ClassCastException(a.toString()
                        + " must implement OnHeadlineSelectedListener");
            }
        }
    }

    void initControls(View view){
        tvActionBarTitle =(TextView) view.findViewById(R.id.tvActionBarTitle);

        mOtherMenuAdapter = new OtherMenuAdapter(mContext,accessMenus);
        lvMenu = (ListView)view.findViewById(R.id.lvMenu);
        lvMenu.setAdapter(mOtherMenuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is on the row's view option. "email" and "call" pass the row's address
                // or number to the host, "android" covers the built-in rows matched by name, and
                // any other value is treated as a web page.
                InnerAccessMenu menu = accessMenus.get(position);
                if(menu.getViewOpt().equals("email")){
                    mMenuClickCallbak.onEmailClick(menu.getEmail());
                }
                else if(menu.getViewOpt().equals("call")){
                    mMenuClickCallbak.onPhoneCallClick(menu.getPlaceCall());
                }
                else if(menu.getViewOpt().equals("android")){
                    // One action row serves both ways: its name stays "Logout", and the login
                    // state read at tap time decides between running logout and asking the host to
                    // log in.
                    if(menu.getName().equalsIgnoreCase("logout")){
                        if(UMApp.getApp().getPrefs().isLogged())
                            logout();
                        else
                            mMenuClickCallbak.onOtherTabLogin("login");
                    }
                    else if(menu.getName().equalsIgnoreCase("activate_rwa_membership")){
                        onRWAVerifyClicked();
                    }
                }
                else{
                    // A row without tags is passed as scrollable (true).
                    mMenuClickCallbak.onTopicWebClick(menu.getNavName(),menu.getWebUrl(),menu.getTags() != null ? menu.getTags().canScroll() : true);
                }
            }
        });
        // Both calls run after the title view and adapter exist, because they write to
        // tvActionBarTitle and mOtherMenuAdapter.
        onChangeLanguage();

        setAccessMenuList();
    }

    /**
     * Only logged-in users reach the validation screen, and the office id is added as "extra.id"
     * only for an already verified user with a stored id. Otherwise the host is asked to log in
     * with the action "activate_rwa_membership", which refreshMenuList accepts later to reopen
     * this flow.
     */
    private void onRWAVerifyClicked(){
        if(UMApp.getApp().getPrefs().isLogged()) {
            Intent i = new Intent(getActivity(), ValidateRWAMemebershipActivity.class);
            if(UMApp.getApp().getPrefs().isUserRWAVerified() && UMApp.getApp().getPrefs().getUserRWAOfficeId() != null)
                i.putExtra("extra.id",UMApp.getApp().getPrefs().getUserRWAOfficeId());
            startActivity(i);
        }
        else{
            mMenuClickCallbak.onOtherTabLogin("activate_rwa_membership");
        }
    }

    void onChangeLanguage(){
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText("Other");
    }

    /**
     * Opens LoadURLActivity with the url and title extras, and does nothing when CheckupUtils
     * reports no connection.
     */
    public void onMenuClick(String title,String url){
        if (noInternet())
            return;

        Intent i = new Intent(mContext, LoadURLActivity.class);
        i.putExtra("url", url);
        i.putExtra("title", title);
        startActivity(i);
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet((Activity) mContext);
    }

    public void logout() {

        // The callback checks only the error flag, so any completion without error clears the
        // session, whatever success says.
        LogoutTask logoutTask = new LogoutTask(mContext,
                new NetworkTask.NetworkTaskListener() {
                    @Override
                    public void OnTaskCompleted(boolean success, boolean error) {

                        if (!error){
                            Prefs pref = UMApp.getApp().getPrefs();
                            pref.setLogged(false);
                            pref.setUserRWAOfficeId(null);
                            pref.setUserRWAVerified(false);
                            // For Facebook logins, the SDK's own session is also ended through
                            // LoginManager.
                            if(pref.isSocialLogged()){
                                if(pref.getUserProvider().equals(WebService.FB_PROVIDER)){
                                    LoginManager.getInstance().logOut();
                                }
                                else if(pref.getUserProvider().equals(WebService.GOOGLE_PROVIDER)){
                                }
                            }
                            // Failures while deleting the notification and draft tables are
                            // printed and swallowed, so the db reset and the menu rebuild below
                            // still run.
                            try {
                                UMApp.getApp().getDbHelper().deleteAll(ResolvedNotification.class);
                                UMApp.getApp().getDbHelper().deleteAll(DraftIssue.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            UMApp.getApp().getDbHelper().resetvalues();
                            // A null action only rebuilds the rows, so the last row now reads log
                            // in.
                            refreshMenuList(null);
                        }
                    }
                }, getString(R.string.logut_progress_message), true);

        // Before Honeycomb, execute() already ran tasks in parallel. From Honeycomb on it runs
        // them one at a time, so the thread pool executor is named to keep logout from queuing
        // behind other AsyncTasks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            logoutTask.execute();
        else
            logoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Clears and then rebuilds accessMenus, because setAccessMenuList only appends. An action of
     * "activate_rwa_membership" (any case) then resumes the membership flow, for example after a
     * login that onRWAVerifyClicked requested.
     */
    public void refreshMenuList(String action){
        accessMenus.clear();
        setAccessMenuList();
        if(action != null && action.equalsIgnoreCase("activate_rwa_membership"))
            onRWAVerifyClicked();
    }

    /**
     * Fills accessMenus from the stored server menu, then always appends the login/logout row.
     * When nothing is stored, the built-in web pages are used before that row is appended.
     */
    void setAccessMenuList(){
        // A missing stored menu is treated as an empty one, which leads to the built-in pages.
        List<InnerAccessMenu> accessList = UMApp.getApp().getPrefs().getMenuList();
        if(accessList == null)
            accessList = new ArrayList<InnerAccessMenu>();
        InnerAccessMenu ourAccessMenu;

        for(InnerAccessMenu accessMenu : accessList){
            accessMenu.isVisible();
            // Only the first entry named "other_menu" (any case) is used, and its submenu rows are
            // appended in order. Example: a submenu of 3 rows gives 4 rows once the action row is
            // added.
            if(accessMenu.getName().equalsIgnoreCase("other_menu")){
                if(accessMenus == null && accessMenu.getMenu() != null)
                    accessMenus = new ArrayList<InnerAccessMenu>(accessMenu.getMenu().size());

                if(accessMenu.getMenu() != null)
                    for(InnerAccessMenu innerMenu : accessMenu.getMenu())
                        accessMenus.add(innerMenu);

                break;
            }
        }

        // fall back to the built-in web pages when the server sends no "other" menu
        if(accessMenus.size() == 0){
            // This branch also runs when "other_menu" exists with a null or empty submenu, which
            // gives 6 rows: five web pages plus the action row.
            ourAccessMenu = new InnerAccessMenu();
            ourAccessMenu.setName(getString(R.string.about_us));
            ourAccessMenu.setViewOpt("web");
            ourAccessMenu.setWebUrl(WebService.ABOUT_URL);
            ourAccessMenu.setNavName(getString(R.string.about_us));
            accessMenus.add(ourAccessMenu);

            ourAccessMenu = new InnerAccessMenu();
            ourAccessMenu.setName(getString(R.string.privacy_policy));
            ourAccessMenu.setViewOpt("web");
            ourAccessMenu.setNavName(getString(R.string.privacy_policy));
            ourAccessMenu.setWebUrl(WebService.POLICY_URL);
            accessMenus.add(ourAccessMenu);

            ourAccessMenu = new InnerAccessMenu();
            ourAccessMenu.setName(getString(R.string.terms_of_use_2));
            ourAccessMenu.setViewOpt("web");
            ourAccessMenu.setNavName(getString(R.string.terms_of_use_2));
            ourAccessMenu.setWebUrl(WebService.DISCLAIMER_URL);
            accessMenus.add(ourAccessMenu);

            ourAccessMenu = new InnerAccessMenu();
            ourAccessMenu.setName(getString(R.string.faq));
            ourAccessMenu.setViewOpt("web");
            ourAccessMenu.setNavName(getString(R.string.faq));
            ourAccessMenu.setWebUrl(WebService.FAQ_URL);
            accessMenus.add(ourAccessMenu);

            ourAccessMenu = new InnerAccessMenu();
            ourAccessMenu.setName(getString(R.string.what_is_311));
            ourAccessMenu.setViewOpt("web");
            ourAccessMenu.setNavName(getString(R.string.what_is_311));
            ourAccessMenu.setWebUrl(WebService.WHAT_IS_311_URL);
            accessMenus.add(ourAccessMenu);
        }



        ourAccessMenu = new InnerAccessMenu();
        ourAccessMenu.setName("Logout");
        ourAccessMenu.setViewOpt("android");
        // Only the label follows login state, and only at build time; the click handler matches
        // the name "Logout".
        ourAccessMenu.setNavName(getString(UMApp.getApp().getPrefs().isLogged() ? R.string.log_out : R.string.log_in));
        accessMenus.add(ourAccessMenu);

        // The adapter gets the same list object and is then told to redraw.
        mOtherMenuAdapter.setmItems(accessMenus);
        mOtherMenuAdapter.notifyDataSetChanged();
    }

    public OnMenuClickListener getmMenuClickCallbak() {
        return mMenuClickCallbak;
    }

    public void setmMenuClickCallbak(OnMenuClickListener mMenuClickCallbak) {
        this.mMenuClickCallbak = mMenuClickCallbak;
    }
}
