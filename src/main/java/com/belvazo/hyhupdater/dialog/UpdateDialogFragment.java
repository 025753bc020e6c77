package com.belvazo.hyhupdater.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belvazo.hyhcommon.utils.download.DownloadManager;
import com.belvazo.hyhcommon.utils.download.DownloadNotifier;
import com.belvazo.hyhmodulehub.callback.RequestResult;
import com.belvazo.hyhupdater.entity.CheckVersionResponse;

/**
 * The update dialog for a version-check result (title: the version; subtitle: what is new; icon
 * URL: the APK; count: the update type). Updating downloads the APK with a progress notification;
 * a compulsory update can't be put off.
 */
public class UpdateDialogFragment extends DialogFragment {

    private static final int NOTIFICATION_ID = 0x75706474;

    private RequestResult result;
    private String message;

    public static UpdateDialogFragment newInstance(RequestResult result, String message) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.result = result;
        fragment.message = message;
        return fragment;
    }

    private boolean isCompulsory() {
        int type = result.getCount();
        return type == CheckVersionResponse.TYPE_COMPULSORY || type == CheckVersionResponse.TYPE_COMPULSORY_WEB;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (result == null) {
            // Recreated without its result: nothing to offer.
            dismissAllowingStateLoss();
            return new AlertDialog.Builder(requireContext()).create();
        }
        final Context appContext = requireContext().getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + result.getTitle())
                .setMessage(message != null ? message : result.getSubtitle())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(appContext);
                    }
                });
        if (!isCompulsory()) {
            builder.setNegativeButton("以后再说", null);
        }
        setCancelable(!isCompulsory());
        return builder.create();
    }

    private void download(Context context) {
        String url = result.getIconUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        DownloadManager.DownloadRequest request = new DownloadManager.DownloadRequest(url);
        request.setFileName("hyh_" + result.getTitle() + ".apk");
        request.setSavePolicy(DownloadManager.DownloadRequest.IF_EXIST_OVERWRITE);
        request.setCallback(new DownloadNotifier(context, NOTIFICATION_ID));
        DownloadManager.Companion.getInstance().download(context, request);
    }
}
