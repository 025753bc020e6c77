/*
 * Builds toasts from the common_view_toast layout, puts the text into its toast_text view and
 * shows them. Each public method goes through createToast, and showLongToast also sets LENGTH_LONG
 * before calling show.
 */
package com.belvazo.hyhcommon.utils.notification;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvazo.hyhcommon.R;

public class ToastUtil {

    private static Toast createToast(Context context, CharSequence charSequence) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.common_view_toast, null);
        toast.setView(view);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(charSequence);
        return toast;
    }

    public static void showLongToast(Context context, String charSequence) {
        // Only this method returns quietly on a null context; showToast and showToastResource use
        // the context without such a check.
        if (context == null) {
            return;
        }
        Toast toast = createToast(context, charSequence);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showToastResource(Context context, int resId) {
        showToast(context, context.getResources().getString(resId));
    }

    public static void showToast(Context context, CharSequence charSequence) {
        Toast toast = createToast(context, charSequence);
        toast.show();
    }

}
