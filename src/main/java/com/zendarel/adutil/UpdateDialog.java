/*
 * Builds a custom Android dialog whose theme, layout and child views are looked up by resource
 * name through ResourceUtils. The Builder setters only store the detail text and the texts and
 * listeners for a confirm button and a cancel button, returning the builder for chaining. create
 * then inflates the layout, fills or hides each button, sets the detail text and returns the
 * dialog without showing it. The layout must contain views with the ids confirmButton,
 * cancelButton and updatedetail, because a name that does not resolve gives id 0 and findViewById
 * then finds nothing.
 */
package com.zendarel.adutil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, int theme) {
        super(context, theme);

    }


    /**
     * Fields stay null until their setter is called. A null button text hides that button in
     * create.
     */
    public static class Builder {
        private Context context;
        private String detail;
        private View contentView;
        private String confirmText;
        private String cancelText;
        private DialogInterface.OnClickListener confirmListener,cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setDetail(String message) {
            this.detail = message;
            return this;
        }

        public Builder setConfirmButton(String title,
                                    DialogInterface.OnClickListener listener) {
            this.confirmText = title;
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(String title,
                                   DialogInterface.OnClickListener listener) {
            this.cancelText = title;
            this.cancelListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */


        public UpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final UpdateDialog dialog = new UpdateDialog(context,
                    ResourceUtils.getResourceId(context, "style", "miguad_AutoUpdateDialog"));
            // The layout is inflated without a parent, so the root's own layout attributes are not
            // applied. The size used is full width and content height, from the params passed
            // below.
            View layout = inflater.inflate(ResourceUtils.getResourceId(context, "layout", "miguad_diag_layout"), null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if(confirmText!=null){
                ((Button) layout.findViewById(ResourceUtils.getResourceId(context, "id", "confirmButton")))
                        .setText(confirmText);

                // A click only calls the listener with the dialog and BUTTON_POSITIVE. The dialog
                // is not dismissed here, so the listener must dismiss it if needed. Without a
                // listener the button is shown but does nothing.
                if (confirmListener != null) {
                    ((Button) layout.findViewById(ResourceUtils.getResourceId(context, "id", "confirmButton")))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    confirmListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }

            }else{
                // A null confirm text hides the button with GONE, even if a listener was set.
                layout.findViewById(ResourceUtils.getResourceId(context, "id", "confirmButton")).setVisibility(View.GONE);
            }

            // The cancel button follows the same rules as the confirm button, but reports
            // BUTTON_NEGATIVE.
            if(cancelText!=null){
                ((Button) layout.findViewById(ResourceUtils.getResourceId(context, "id", "cancelButton")))
                        .setText(cancelText);

                if (cancelListener != null) {
                    ((Button) layout.findViewById(ResourceUtils.getResourceId(context, "id", "cancelButton")))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    cancelListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }

            }else{
                layout.findViewById(ResourceUtils.getResourceId(context, "id", "cancelButton")).setVisibility(View.GONE);
            }

            // The detail text takes precedence. The content container is replaced by contentView
            // only when detail is null and contentView is set.
            if (detail != null) {
                ((TextView) layout.findViewById(ResourceUtils.getResourceId(context, "id", "updatedetail")))
                        .setText(detail);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(ResourceUtils.getResourceId(context, "id", "content")))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(ResourceUtils.getResourceId(context, "id", "content")))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The caller is responsible for showing the returned dialog.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
