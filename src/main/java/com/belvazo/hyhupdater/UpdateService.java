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
 * {@link UpdateModuleApi} over {@link UpdateChecker}: the user's auto-download setting is saved
 * and read back, the subscription is one version check.
 */
class UpdateService implements UpdateModuleApi {

    /** Saves the auto-download choice (setting) of the user named userName. */
    @Override
    public void setAutoDownloadSetting(Context context, String userName, int setting) {
        UpdateChecker.setAutoDownloadSetting(context, userName, setting);
    }

    /** The auto-download choice of the user named userName. */
    @Override
    public int getAutoDownloadSetting(Context context, String userName) {
        return UpdateChecker.getAutoDownloadSetting(context, userName);
    }

    @Override
    public DialogFragment createFragment(RequestResult requestResult, String message) {
        return UpdateDialogFragment.newInstance(requestResult, message);
    }

    @Override
    public Disposable subscribe(Context context, RequestListener listener) {
        return UpdateChecker.checkAndNotify(context, listener);
    }
}
