package com.belvazo.hyhcommon.component.app;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The type Glide utils.
 */
public final class GlideUtils {

    /**
     * Gets glide.
     *
     * @param context the context
     * @return the glide
     */
    public static Glide getGlide(Context context) {
        // Returns the process-wide Glide instance, initialising it on first use.
        return Glide.get(context);
    }

    /**
     * With context glide request manager.
     *
     * @param context the context
     * @return the glide request manager
     */
    public static GlideRequestManager withContext(Context context) {
        // Throws ClassCastException if Glide.with hands back a plain RequestManager rather than a
        // GlideRequestManager.
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * With view glide request manager.
     *
     * @param view the view
     * @return the glide request manager
     */
    public static GlideRequestManager withView(View view) {
        // Requests follow the lifecycle of the fragment or activity that holds the view.
        return (GlideRequestManager) Glide.with(view);
    }

    /**
     * With fragment glide request manager.
     *
     * @param fragment the fragment
     * @return the glide request manager
     */
    public static GlideRequestManager withFragment(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    /**
     * With activity glide request manager.
     *
     * @param activity the activity
     * @return the glide request manager
     */
    public static GlideRequestManager withActivity(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
}
