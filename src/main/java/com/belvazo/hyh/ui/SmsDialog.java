package com.belvazo.hyh.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyhcore.entity.JsonRequest.PreAuthRequest;
import com.belvazo.hyhcore.views.SmsCodeButton;
import com.belvazo.hyhlibrary.util.ToastUtils;

/**
 * Asks for the SMS code that confirms a flow coin donation: its button has the server send the code
 * to the signed-in user's own number, and confirming hands the code and the pre-auth code it was
 * sent with to the listener.
 */
public class SmsDialog extends Dialog {

    public interface InputFinishListener {
        void onInputFinish(String smsCode, String smsId);
    }

    private final EditText mCodeEditText;
    private final SmsCodeButton mSendButton;
    private InputFinishListener mListener;

    public SmsDialog(Context context) {
        super(context);
        setContentView(R.layout.hyh_dialog_sms);
        mCodeEditText = findViewById(R.id.sms_dialog_code);
        mSendButton = findViewById(R.id.sms_dialog_send);
        mSendButton.setBizType(PreAuthRequest.ActionID.FLOWCOIN_DONATE);
        TextView confirm = findViewById(R.id.sms_dialog_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCodeEditText.getText().toString().trim();
                String smsId = mSendButton.getPreauthCode();
                if (smsId == null) {
                    ToastUtils.showToast(getContext(), R.string.auth_sms_code_not_sent);
                } else if (code.length() != 6) {
                    ToastUtils.showToast(getContext(), R.string.auth_invalid_sms_code_message);
                } else {
                    mSendButton.clearPreAuthCode();
                    mCodeEditText.setText("");
                    dismiss();
                    if (mListener != null) {
                        mListener.onInputFinish(code, smsId);
                    }
                }
            }
        });
    }

    public void setInputFinishListener(InputFinishListener listener) {
        mListener = listener;
    }

    public void showDialog() {
        show();
    }
}
