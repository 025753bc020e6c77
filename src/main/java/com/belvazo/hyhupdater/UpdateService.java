package com.belvazo.hyhupdater;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.belvazo.hyhmodulehub.callback.RequestListener;
import com.belvazo.hyhmodulehub.callback.RequestResult;
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi;
import com.belvazo.hyhupdater.checker.UpdateChecker;
import com.belvazo.hyhupdater.dialog.UpdateDialogFragment;

import io.reactivex.disposables.Disposable;

/**
 * {@link UpdateModuleApi} over {@link UpdateChecker}: the page setting is the user's auto-download
 * choice, the priority reads it back, the subscription is one version check.
 */
class UpdateService implements UpdateModuleApi {

    /** Saves the auto-download choice (config) of the user named pageName. */
    @Override
    public void openPage(Context context, String pageName, int config) {
        UpdateChecker.setAutoDownloadSetting(context, pageName, config);
    }

    /** The auto-download choice of the user named type. */
    @Override
    public int getPriority(Context context, String type) {
        return UpdateChecker.getAutoDownloadSetting(context, type);
    }

    @Override
    public DialogFragment createFragment(RequestResult requestResult, String eTag) {
        return UpdateDialogFragment.newInstance(requestResult, eTag);
    }

    @Override
    public Disposable subscribe(Context context, RequestListener listener) {
        return UpdateChecker.checkAndNotify(context, listener);
    }
}
