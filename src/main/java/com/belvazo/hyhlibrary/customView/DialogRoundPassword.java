/*
 * Shows a numeric password keypad as a dialog docked full-width at the bottom of the screen and
 * reports every change of the typed string through a KeypadCallback. onCreateView inflates the
 * layout and wires the adapter, then onStart clears the input and fills the adapter with twelve
 * labels: ten digits, a delete key and a confirm key. Digit, delete and confirm clicks all edit or
 * read the single shared passbuilder. Instances are normally made through RoundPasswordBuilder,
 * which writes the private fields directly before the fragment is shown.
 */
package com.belvazo.hyhlibrary.customView;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter;
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder;
import com.belvazo.hyhlibrary.R;
import com.belvazo.hyhlibrary.callback.KeypadCallback;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ObjectCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Description:
 * 1. 自定义的简单密码键盘
 */

public class DialogRoundPassword extends DialogFragment {
    private static final String TAG = "CustomKeypad";

    private boolean mTouchOutsideToDismiss = true;
    /**
     * A negative value means the window's default dim is left alone; windowDeploy applies it only
     * when it is zero or more.
     */
    private float mDimAmount = -1;

    private boolean mAutoCommit = false;
    /**
     * A fragment constructed directly gets a shuffled keypad, while RoundPasswordBuilder defaults
     * to ORDER_NORMAL and overwrites this.
     */
    private int mKeypadOrder = ORDER_RANDOM;
    /**
     * Upper bound on passbuilder's length; digit clicks are ignored once it is reached.
     */
    private int mInputLength = 6;//密码默认六位数字
    public static final int ORDER_NORMAL = 1;
    public static final int ORDER_RANDOM = 2;

    private String mInitialText;//一个初始字符串

    private RecyclerView mRvKeys;

    private HeaderFooterAdapter<String> mAdapter;
    /**
     * Positions in the twelve-item list built in onStart; with three columns, both sit on the
     * fourth row, delete on the left and confirm on the right.
     */
    private static final int INDEX_DELETE = 9;
    private static final int INDEX_DONE = 11;

    /**
     * The only store of typed characters, shared by the digit, delete and confirm handlers and
     * emptied by clearBuilder.
     */
    private StringBuilder passbuilder = new StringBuilder();

    private KeypadCallback roundPassCallback;//结果回调


    /**
     * Serves both as the source of the digit labels and as the membership test that tells digit
     * keys apart from "Delete" and "确定" in the click handler.
     */
    private List<String> keypads = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.lib_dialog_password, container, false);
        mRvKeys = v.findViewById(R.id.rvKeypad);
        // mRvKeys must already be assigned here, because initKeypad sets its layout manager and
        // adapter.
        initKeypad();
        View dismissButton = v.findViewById(R.id.password_dialog_dismiss);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (roundPassCallback != null) {
                    roundPassCallback.onKeypadDismiss();
                }
            }
        });
        if (mInitialText != null) {
            passbuilder.append(mInitialText);
        }
        return v;
    }

    private void initKeypad() {
        // Created with no items; the list is supplied in onStart, so the grid stays empty until
        // the fragment starts.
        mAdapter = new HeaderFooterAdapter<String>(null) {
            final int textViewType = 10;
            final int imageViewType = 20;

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case textViewType:
                        return R.layout.lib_item_keypad;
                    case imageViewType:
                        return R.layout.lib_item_keypad_img;
                    default:
                        throw new IllegalArgumentException("Unknown viewType " + viewType);
                }
            }

            @Override
            public void bindItem(CommonViewHolder holder, final String s, final int position) {
                switch (holder.getItemViewType()) {
                    case textViewType: {
                        TextView tv = (TextView) holder.itemView;
                        tv.setText(s);
                        // The confirm key gets its own background and a color state list; every
                        // other text key takes the theme's selectableItemBackground instead.
                        if (position == INDEX_DONE) {
                            //点击“确定”
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            tv.setBackgroundResource(R.drawable.dialog_confirm_bg_drawable);
                            tv.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.dialog_confirm_text_color));
                        } else {
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                            tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_444444));
                            TypedValue typedValue = new TypedValue();
                            Resources.Theme theme = holder.itemView.getContext().getTheme();
                            // The drawable is read only when the theme resolves the attribute,
                            // otherwise the key keeps its layout background.
                            if (theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)) {
                                TypedArray arr = theme.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
                                Drawable drawableFromTheme = arr.getDrawable(0);
                                tv.setBackground(drawableFromTheme);
                                arr.recycle();
                            }
                        }
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (keypads.contains(s)) {
                                    // Example with mInputLength 6 and "12345" typed: a tap on 7
                                    // makes "123457" and reports it; any further digit tap is
                                    // dropped without a callback.
                                    if (passbuilder.length() < mInputLength) {
                                        passbuilder.append(s);
                                        if (roundPassCallback != null) {
                                            roundPassCallback.onRoundPassCallback(passbuilder.toString());
                                            // Auto-commit runs only inside the callback null
                                            // check, so without a callback a full entry never
                                            // closes the dialog.
                                            if (passbuilder.length() == mInputLength && mAutoCommit) {
                                                dismiss();
                                                roundPassCallback.onConfirmClick();
                                            }
                                        }
                                    }
                                } else if (position == INDEX_DONE) {
                                    // Confirm reports before dismissing, so the callback can still
                                    // read whatever it collected through onRoundPassCallback.
                                    if (roundPassCallback != null) {
                                        roundPassCallback.onConfirmClick();
                                    }
                                    dismiss();
                                } else {
                                    // Reached only by a text key that is neither a digit nor the
                                    // confirm position.
                                    Logger.d(TAG, "Don't know what happened at position " + position);
                                }
                            }
                        });
                    }
                    break;
                    case imageViewType: {
                        ((ImageView) holder.itemView).setImageResource(R.drawable.dialog_password_erase_bg);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deleting from an empty entry does nothing, but the callback
                                // below still receives the current, possibly empty, string.
                                if (passbuilder.length() > 0) {
                                    passbuilder.deleteCharAt(passbuilder.length() - 1);
                                }
                                if (roundPassCallback != null) {
                                    roundPassCallback.onRoundPassCallback(passbuilder.toString());
                                }
                            }
                        });
                    }
                    break;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Only the delete slot uses the image layout; every other position, including
                // confirm, is a TextView item.
                return position == INDEX_DELETE ? imageViewType : textViewType;
            }
        };

        // Three columns turn the twelve labels into a four-row grid.
        mRvKeys.setLayoutManager(new GridLayoutManager(mRvKeys.getContext(), 3));
        mRvKeys.setAdapter(mAdapter);
        mRvKeys.addItemDecoration(new RecyclerView.ItemDecoration() {
            final Paint dividerPaint = new Paint();

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Paint color and width are reset on each draw from the parent's context, with a
                // 0.5dp stroke.
                dividerPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.dividing_line));
                dividerPaint.setStrokeWidth(ObjectCache.dp2px(parent.getContext(), 0.5f));
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawLine(child.getLeft(), child.getTop(), child.getRight(), child.getTop(), dividerPaint);
                    // Each child gets a top line, and children whose index gives remainder 1 also
                    // get left and right lines, which produces the two column separators; this
                    // counts visible children, so it matches columns only while the first child
                    // starts a row.
                    if (i % 3 == 1) {
                        c.drawLine(child.getLeft(), child.getTop(), child.getLeft(), child.getBottom(), dividerPaint);
                        c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), dividerPaint);
                    }
                }
            }
        });
    }

    public void setRoundPassCallback(KeypadCallback roundPassCallback) {
        this.roundPassCallback = roundPassCallback;
    }

    /**
     * Only limits later digit taps; a longer string already in passbuilder is not trimmed.
     */
    public void setInputLength(int inputLength) {
        this.mInputLength = inputLength;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start begins with an empty entry, so reopening the dialog never shows a previous
        // input.
        clearBuilder();
        windowDeploy();
        // keypads comes from Arrays.asList, which is fixed-size and would reject add, so the
        // labels are copied first; the copy is also what gets shuffled. In normal order the result
        // is 1–9, Delete, 0, 确定.
        List<String> emulate = new ArrayList<>(keypads);
        if (mKeypadOrder == ORDER_RANDOM) {
            //随机键盘
            Collections.shuffle(emulate);
        }
        //插入一个删除按钮
        emulate.add(INDEX_DELETE, "Delete");
        //插入“确定”按钮，放到第四行
        emulate.add(INDEX_DONE, "确定");
        // The adapter exists only after onCreateView has run.
        if (mAdapter != null) {
            mAdapter.setItems(emulate);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 窗口部署，底部全宽显示
     */
    private void windowDeploy() {

        // Without a dialog, such as when the fragment is shown embedded, there is no window to
        // configure.
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();

        if (window != null) {

            // A transparent window background lets the layout's own shape and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mDimAmount >= 0) {
                window.setDimAmount(mDimAmount);
            }
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Full width and content height, anchored to the bottom edge by the gravity below.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
            windowLayoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(windowLayoutParams);
        }

    }

    /**
     * 清空输入框内容
     */
    public void clearBuilder() {
        if (passbuilder != null)
            passbuilder.setLength(0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Fires for every dismissal, including the ones triggered by confirm, auto-commit and the
        // dismiss button.
        if (roundPassCallback != null) {
            roundPassCallback.onKeypadDismiss();
        }
    }

    // RoundPasswordBuilder 内部类开始

    public static class RoundPasswordBuilder {
        private KeypadCallback callback;

        /**
         * Builder defaults are copied into the fragment by build; keypadOrder defaults to normal
         * order here, unlike the fragment's own field.
         */
        private int inputLength = 6;//密码默认六位数字
        private boolean autoCommit = false;//满位自动提交
        private int keypadOrder = ORDER_NORMAL;//键盘顺序
        private boolean touchOutsideToDismiss = true;
        private float dimAmount = -1;//遮罩全局显示，透明度自定
        private String initialText;//一个初始字符串

        public RoundPasswordBuilder setInputLength(int inputLength) {
            this.inputLength = inputLength;
            return this;
        }

        public RoundPasswordBuilder setAutoCommit(boolean autoCommit) {
            this.autoCommit = autoCommit;
            return this;
        }

        public RoundPasswordBuilder setKeypadOrder(int keypadOrder) {
            this.keypadOrder = keypadOrder;
            return this;
        }

        public RoundPasswordBuilder setRoundPassCallback(KeypadCallback callback) {
            this.callback = callback;
            return this;
        }

        public RoundPasswordBuilder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * The builder is nested in the fragment class, so it can assign the private fields without
         * setters; each build call returns a new fragment.
         */
        public DialogRoundPassword build() {
            DialogRoundPassword dialog = new DialogRoundPassword();
            dialog.mInputLength = inputLength;
            dialog.mAutoCommit = autoCommit;
            dialog.mKeypadOrder = keypadOrder;
            dialog.roundPassCallback = callback;
            dialog.mTouchOutsideToDismiss = touchOutsideToDismiss;
            dialog.mDimAmount = dimAmount;
            dialog.mInitialText = initialText;
            return dialog;
        }

    }
}
