/*
 * Binds the issue-list screen layout: a FrameLayout container, a ListView, a SwipeRefreshLayout
 * and a text view for the empty state. The inflate methods create the view tree and call bind.
 * bind resolves the four children by id, in field order, under the LinearLayout root. A holder is
 * returned only if every lookup succeeds; otherwise bind throws naming the first absent id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class FragmentIssueListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flListContainer;

    @NonNull
    public final ListView lvIssue;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TypefaceTextView tvNoIssues;

    private FragmentIssueListBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flListContainer, @NonNull ListView lvIssue,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TypefaceTextView tvNoIssues) {
        this.rootView = rootView;
        this.flListContainer = flListContainer;
        this.lvIssue = lvIssue;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoIssues = tvNoIssues;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the parent contributes only its layout params. Adding the view is
        // done by hand afterwards, and only when requested.
        View root = inflater.inflate(R.layout.fragment_issue_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each lookup sets id before searching, so the break always carries the id that failed.
        // For example, if lvIssue is absent, flListContainer is found first, and the message names
        // lvIssue.
        missingId: {
            id = R.id.flListContainer;
            FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
            if (flListContainer == null) {
                break missingId;
            }

            id = R.id.lvIssue;
            ListView lvIssue = ViewBindings.findChildViewById(rootView, id);
            if (lvIssue == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvNoIssues;
            TypefaceTextView tvNoIssues = ViewBindings.findChildViewById(rootView, id);
            if (tvNoIssues == null) {
                break missingId;
            }

            // This is the success path after all four lookups. The root must be a LinearLayout for
            // the cast to pass.
            return new FragmentIssueListBinding((LinearLayout) rootView, flListContainer, lvIssue,
                    swipeRefreshLayout, tvNoIssues);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
