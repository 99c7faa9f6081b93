/*
 * Resolves a layout resource id to its binding class for the data binding runtime, and resolves a
 * root view's tag back to a layout id. LAYOUTS and NAMES are parallel arrays: index i pairs a
 * layout id with the name its root tag is built from. getDataBinder's switch picks the constructor
 * by that same index, so the arrays and the switch cases must keep one order.
 */
package androidx.databinding;

import android.view.View;

import com.obmeno.citizen.R;
import com.obmeno.citizen.databinding.ActivityDisplayPropertyRegistrationRequestBindingImpl;
import com.obmeno.citizen.databinding.ActivityPropertyRegistrationRequestBindingImpl;
import com.obmeno.citizen.databinding.ContentToolbarBindingImpl;

/**
 * Maps the app's three data binding layouts to their binding classes (the build normally
 * generates this class). A layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Same order as NAMES and as the switch cases below, so a new layout must sit at the same
     * index in all three.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_display_property_registration_request,
            R.layout.activity_property_registration_request,
            R.layout.content_toolbar};
    private static final String[] NAMES = {
            "activity_display_property_registration_request",
            "activity_property_registration_request",
            "content_toolbar"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) {
                continue;
            }
            Object tag = view.getTag();
            // A root with any other tag fails here rather than binding the wrong layout, and so
            // does an untagged view, whose tag arrives as null. For content_toolbar the tag must
            // be exactly "layout/content_toolbar_0".
            if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
            }
            switch (i) {
                case 0:
                    return new ActivityDisplayPropertyRegistrationRequestBindingImpl(component, view);
                case 1:
                    return new ActivityPropertyRegistrationRequestBindingImpl(component, view);
                default:
                    return new ContentToolbarBindingImpl(component, view);
            }
        }
        // Layout ids other than the three give null, not an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // An unknown or null tag gives 0, which is never a valid resource id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The layouts declare no variables, so there are no BR ids.
        return null;
    }
}
