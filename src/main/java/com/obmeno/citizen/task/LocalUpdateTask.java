/*
 * Refreshes locally stored reference data from one server call. A caller sets the request types
 * with setRequestParams and attaches a listener, then runs the task. doInBackground sends those
 * types through WebService.localUpdate, and on a successful reply saveData replaces each requested
 * group of tables with the server's lists. A group is written only when its request type string is
 * in requestParams and the reply's list for it is non-null, so groups that were not requested or
 * not returned keep their old rows. The outcome is returned as a Boolean, and the parsed reply
 * stays available through getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.Checklist;
import com.obmeno.citizen.model.Department;
import com.obmeno.citizen.model.IssueChannel;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.model.LicenseType;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.model.SasulkSevaTypes;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.model.SubCategoryChannel;
import com.obmeno.citizen.model.SubDepartment;
import com.obmeno.citizen.model.SwachhQuestions;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LocalResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalUpdateTask extends NetworkTask {

    /**
     * Last reply from the server; null until doInBackground assigns it, and it stays null when the
     * service call throws.
     */
    private LocalResult result;
    /**
     * Request type strings that saveData compares against string resources. They must be set
     * before the task runs, because both the service call and every contains check read this list.
     */
    private ArrayList<String> requestParams;

    /**
     * No listener is passed to the base class here; setListener supplies it afterwards.
     */
    public LocalUpdateTask(Context context, String header, boolean loadingIndicator) {
        super(context, header, null, loadingIndicator);
    }

    public void setListener(NetworkTaskListener listener) {
        this.networkTaskListener = listener;
    }

    @Override
    protected Boolean doInBackground(String... number) {
        // Stays false on any exception, including an SQLException rethrown by saveData, so a
        // failed save is reported the same way as a failed request.
        Boolean success = false;

        try {
            WebService service = new WebService();
            result = service.localUpdate(requestParams);

            if (result.isSuccess()) {
                saveData(result);
            }

            if (result != null && result.isSuccess()) {
                success = true;
            } else {
                success = false;
            }
        } catch (NetworkException e) {
            e.printStackTrace();

        } catch (SQLException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Works through nine groups of tables in a fixed order. Each group deletes all rows of its
     * types and then inserts the server's lists, so after a group runs its tables hold exactly the
     * new snapshot. An empty list from the server leaves those tables empty.
     */
    private void saveData(LocalResult result) throws SQLException {

        try {

            if (result.getCategories() != null && requestParams.contains(context.getString(R.string.category_update_request_type))) {
                // Subcategories and their channel links are cleared along with categories, because
                // the loop below rebuilds both only from the categories' nested lists.
                UMApp.getApp().getDbHelper().deleteAll(Category.class);
                UMApp.getApp().getDbHelper().deleteAll(SubCategory.class);
                UMApp.getApp().getDbHelper().deleteAll(SubCategoryChannel.class);
                UMApp.getApp().getDbHelper().fillObjects(Category.class, result.getCategories());
                //fillin subcategory
                    for (int index = 0; index < result.getCategories().size(); index++) {
                        //fill subcategories
                        List<SubCategory> subcategories = result.getCategories().get(index).getSubcategories();

                        if (subcategories != null) {
                            // The subcategories are saved before their channel rows, which link
                            // back to each subcategory through setSubCategory.
                            UMApp.getApp().getDbHelper().fillObjects(SubCategory.class, subcategories);
                            for (int subCat = 0; subCat < subcategories.size(); subCat++) {

                                SubCategory model = subcategories.get(subCat);
                                if (model != null) {
                                    if (model.getChannelIds() != null) {
                                        // Each comma-separated channel id becomes one
                                        // SubCategoryChannel row. For example, "3,7" gives two
                                        // rows for this subcategory, with channel ids "3" and "7".
                                        // The pieces are not trimmed, so "3, 7" would store " 7".
                                        List<String> list = new ArrayList<String>(Arrays.asList(model.getChannelIds().split(",")));

                                        for (int i = 0; i < list.size(); i++) {

                                            SubCategoryChannel m = new SubCategoryChannel();
                                            m.setSubCategory(model);
                                            m.setChannelId(list.get(i));

                                            UMApp.getApp().getDbHelper().fillObject(SubCategoryChannel.class, m);
                                        }
                                    }
                                }
                            }
                        }
                    }
            }

            if (result.getZones() != null && requestParams.contains(context.getString(R.string.zone_update_request_type))) {
                // Wards are cleared with zones because they are rebuilt only from each zone's
                // nested list.
                UMApp.getApp().getDbHelper().deleteAll(Zone.class);
                UMApp.getApp().getDbHelper().deleteAll(Ward.class);
                UMApp.getApp().getDbHelper().fillObjects(Zone.class, result.getZones());
                //fill-in wards
                    for (int index = 0; index < result.getZones().size(); index++) {
                        // Saves each zone's own ward list; the zones themselves were inserted just
                        // above.
                        UMApp.getApp().getDbHelper().fillObjects(Ward.class, result.getZones().get(index).getWards());
                    }
            }

            if (result.getDepartments() != null && requestParams.contains(context.getString(R.string.department_update_request_type))) {
                UMApp.getApp().getDbHelper().deleteAll(Department.class);
                // Subdepartments come only from the departments' nested lists, so they are cleared
                // together with them; a department with a null list adds none.
                UMApp.getApp().getDbHelper().deleteAll(SubDepartment.class);
                UMApp.getApp().getDbHelper().fillObjects(Department.class, result.getDepartments());
                //fill-in subdepartments
                    for (int index = 0; index < result.getDepartments().size(); index++) {
                        if (result.getDepartments().get(index).getSubdepartments() != null) {
                            UMApp.getApp().getDbHelper().fillObjects(SubDepartment.class, result.getDepartments().get(index).getSubdepartments());
                        }
                    }
            }

            // The groups from here through the Swachh questions are flat lists, each replaced as a
            // whole with no nested rows.
            if (result.getIssuestatus() != null && requestParams.contains(context.getString(R.string.issue_status_request_type))) {
                UMApp.getApp().getDbHelper().deleteAll(IssueStatus.class);
                UMApp.getApp().getDbHelper().fillObjects(IssueStatus.class, result.getIssuestatus());
            }

            if (result.getChannels() != null && requestParams.contains(context.getString(R.string.request_channels))) {
                UMApp.getApp().getDbHelper().deleteAll(IssueChannel.class);
                UMApp.getApp().getDbHelper().fillObjects(IssueChannel.class, result.getChannels());
            }

            if (result.getRwaOffices() != null && requestParams.contains(context.getString(R.string.request_rwa_office))) {
                UMApp.getApp().getDbHelper().deleteAll(RWAOffice.class);
                UMApp.getApp().getDbHelper().fillObjects(RWAOffice.class, result.getRwaOffices());
            }

            if (result.getChecklists() != null && requestParams.contains(context.getString(R.string.request_checklist))) {
                UMApp.getApp().getDbHelper().deleteAll(Checklist.class);
                UMApp.getApp().getDbHelper().fillObjects(Checklist.class, result.getChecklists());
            }
            if (result.getSwachta_que_upgrade() != null && requestParams.contains(context.getString(R.string.request_swachhfeedback))) {
                UMApp.getApp().getDbHelper().deleteAll(SwachhQuestions.class);
                UMApp.getApp().getDbHelper().fillObjects(SwachhQuestions.class, result.getSwachta_que_upgrade());
            }


            if (result.getLicense_type_upgrade() != null && requestParams.contains(context.getString(R.string.request_license_type))) {
                UMApp.getApp().getDbHelper().deleteAll(LicenseType.class);
                // SasulkSevaTypes rows come from each license type's getSubEntities list, so they
                // are cleared with the license types and rebuilt in the loop below.
                UMApp.getApp().getDbHelper().deleteAll(SasulkSevaTypes.class);
                UMApp.getApp().getDbHelper().fillObjects(LicenseType.class, result.getLicense_type_upgrade());
                //fill-in sasulksevatypes

                for (int index = 0; index < result.getLicense_type_upgrade().size(); index++) {
                    if (result.getLicense_type_upgrade().get(index).getSubEntities() != null) {
                        UMApp.getApp().getDbHelper().fillObjects(SasulkSevaTypes.class, result.getLicense_type_upgrade().get(index).getSubEntities());
                    }
                }

            }


        } catch (SQLException e) {
            e.printStackTrace();
            // The exception is printed and then passed on to doInBackground, which turns it into a
            // false result.
            throw e;
        }

    }


    public LocalResult getResult() {
        return result;
    }

    /**
     * Replaces the stored reply; doInBackground overwrites it on its next run.
     */
    public void setResult(LocalResult results) {
        this.result = results;
    }

    public void setRequestParams(ArrayList<String> requestParams) {
        this.requestParams = requestParams;
    }
}
