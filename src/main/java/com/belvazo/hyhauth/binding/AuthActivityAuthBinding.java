package com.belvazo.hyhauth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvazo.hyhauth.R;

/**
 * View binding of layout auth_activity_auth: the toolbar and the nav host's container.
 */
public final class AuthActivityAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout authNavHostFragment;

    @NonNull
    public final Toolbar toolbar;

    private AuthActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout authNavHostFragment,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.authNavHostFragment = authNavHostFragment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.auth_activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthActivityAuthBinding bind(@NonNull View rootView) {
        int id = R.id.auth_nav_host_fragment;
        FrameLayout authNavHostFragment = ViewBindings.findChildViewById(rootView, id);
        if (authNavHostFragment != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new AuthActivityAuthBinding((LinearLayout) rootView, authNavHostFragment, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
