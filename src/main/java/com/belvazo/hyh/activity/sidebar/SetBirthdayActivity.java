/*
 * Lets a member pick a birthday once and, on that day, claim a birthday gift. loadData fetches the
 * stored birthday. A non-empty value locks the picker and runs a precheck of the birthdayGift
 * activity, and the precheck decides whether the apply button acts as a gift claim. With no
 * birthday, the date picker fills mYear/mMonth/mDay and the apply button confirms the choice.
 * doQuestSetBirthday then sends the date, and may first route through a pre-auth code and an
 * operate-code dialog before resending with both. The flags mBirthdaySetStatus and
 * mTodayIsBirthday are set by these network callbacks and decide what each tap on the apply button
 * does.
 */
package com.belvazo.hyh.activity.sidebar;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.securitycenter.SetOperateCodeActivity;
import com.belvazo.hyh.ui.OptCodeDialog;
import com.belvazo.hyhcore.AppConstants;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.entity.ErrorNextEntity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonResponse.ActHandleResponse;
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse;
import com.belvazo.hyhcore.entity.Member;
import com.belvazo.hyhcore.entity.RANDCODES;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.model.Observables;
import com.belvazo.hyhcore.model.user.UserInfoModel;
import com.belvazo.hyhcore.observer.BaseObserver;
import com.belvazo.hyhlibrary.customView.CustomDialog;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.d;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen state lives in the fields below and is changed only from UI listeners and the network
 * callbacks defined in this class.
 */
public class SetBirthdayActivity extends CustomActivity{

    private static final String TAG = "SetBirthdayActivity";
    /**
     * Tag used by most log lines about setting the birthday and prechecking the activity.
     */
    public static final String LOG_TAG = "birthday_set";
    /**
     * Sent to both precheckAct and handleAct, so the check and the claim refer to the same
     * activity.
     */
    public static final String ACT_CODE="birthdayGift";

    private ImageView mTVBackImage;
    private TextView mSetBirthdayText;  //如果设置了，就显示生日日期
    private ImageView mSetBirthdayImage;

    private TextView mApplyButton;  //根据情况，显示 "确认"(birthday未设置) or "领取礼物"(birthday已设置)
    private TextView mTipTextViewOne;  //提示1
    private TextView mTipTextViewTwo;  //提示2
    private TextView mBirthdayText; //生日的日期
    private TextView mBirthdayDaysText; //显示距离生日的天数

    /**
     * Built once in initViews and attached to every operate-code dialog that showOptcodeDialog
     * opens.
     */
    private OptCodeDialog.OnInputListener mOptcodeInputListner;
    private LoadingDialog mLoading;

    /**
     * Filled by doGetPreauthCode and read when the operate code is entered, so the retry carries
     * the code from the latest pre-auth request.
     */
    private String mPreauthCode;
    /**
     * Text for the operate-code dialog; showOptcodeDialog supplies a default when this is null or
     * empty.
     */
    private String mOptCodeDialogHint;

    private View.OnClickListener mChooseDateOnClickListner;

    /**
     * Set only when the precheck reports status 1; the apply button calls doGetPresent only when
     * this is true.
     */
    private boolean mTodayIsBirthday = false;   //判断今天是否为生日
    /**
     * False means the apply button opens the confirm-and-save dialog; true means it tries to claim
     * the gift.
     */
    private boolean mBirthdaySetStatus = false; //判断生日是否设置
    /**
     * mYear, mMonth and mDay hold the last picked date; mMonth is 0-based as DatePicker delivers
     * it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    @Override
    protected void initVariables() {
        //nothing to do
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The translucent status bar is requested and the taskbar height measured before the
        // layout is inflated, so the padding below can use it.
        setTranslucentStatus();
        getTaskbarHeight();

        setContentView(R.layout.activity_set_birthday);

        // When status is true, the title bar is pushed down by mTaskbarHeight so it does not sit
        // under the status bar.
        if(status) {
            RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout_title_bar);
            layout.setPadding(0, mTaskbarHeight, 0, 0);
        }

        ((TextView) findViewById(R.id.title_name)).setText("生日设置");

        // mSetBirthdayText and mBirthdayText are bound to the same view id, so text set through
        // either shows in the same place.
        mSetBirthdayText = (TextView)findViewById(R.id.set_birthday_edittext);
        mBirthdayText = (TextView)findViewById(R.id.set_birthday_edittext);
        mSetBirthdayImage = (ImageView)findViewById(R.id.set_birthday_icon);
        mApplyButton = (TextView)findViewById(R.id.set_birthday_apply_button);
        mBirthdayDaysText = (TextView)findViewById(R.id.set_birthday_days);
        mTipTextViewOne = (TextView)findViewById(R.id.set_birthday_first);
        mTipTextViewTwo = (TextView)findViewById(R.id.set_birthday_two);
        mTVBackImage = (ImageView) findViewById(R.id.title_back);

        // The button starts disabled; it is enabled once a date is picked or the precheck reports
        // status 1.
        mApplyButton.setEnabled(false);
        mLoading = new LoadingDialog(this);

        // The calendar is captured once, so the picker always opens at the date this screen was
        // built, not the last picked date.
        final Calendar calendar = Calendar.getInstance();
        mChooseDateOnClickListner = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new DatePickerDialog(SetBirthdayActivity.this,
                        R.style.AppTheme_DatePicker,
                        new DatePickerDialog.OnDateSetListener(){

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The picked values are kept in fields because the save request
                                // reads them later, after the confirm dialog.
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                Logger.v(LOG_TAG, "选择生日: " + year + monthOfYear + dayOfMonth);
                                // Shows the date with 年月日 at once; the compact yyyyMMdd form is
                                // built from the same fields when saving.
                                mSetBirthdayText.setText(convertIntDateToString(year, monthOfYear, dayOfMonth, true));
                                // Picking a date enables the button as "确认", which the click
                                // handler below treats as a save because mBirthdaySetStatus is
                                // still false.
                                setApplyButtonStatus(true, "确认");
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        };

        // Both the text and the icon open the picker; once a birthday is set the text is disabled
        // and the icon hidden, so the picker can no longer be reached.
        mSetBirthdayText.setOnClickListener(mChooseDateOnClickListner);
        mSetBirthdayImage.setOnClickListener(mChooseDateOnClickListner);

        /**********************************************************
         * 功能: doQuestSetBirthday
         *********************************************************/


        mOptcodeInputListner = new OptCodeDialog.OnInputListener() {
            @Override
            public void onInput(String input) {
                // Called after the pre-auth step; resends the same save with the pre-auth code and
                // the typed operate code.
                Logger.e(LOG_TAG, "密码输入完成，提交请求---preauthcode: " + mPreauthCode);
                doQuestSetBirthday(mPreauthCode, input);
            }
        };

        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mBirthdaySetStatus) {  //生日处于false
                    // The confirm dialog warns that the birthday cannot be changed afterwards;
                    // only "确认" sends the request.
                    final CustomDialog.Builder builder = new CustomDialog.Builder(SetBirthdayActivity.this);
                    builder.setTitle("确认设置");
                    builder.setMessage("设置生日后，每年生日会有礼物噢!设置后不可更改哦~");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The first attempt carries no codes; the server reply may then ask
                            // for an operate code, which leads to the second call through
                            // mOptcodeInputListner.
                            doQuestSetBirthday(null, null);
                            builder.dismiss();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            builder.dismiss();
                        }
                    });

                    builder.create().show();

                } else {  //生日只有true的时候，才可能是生日

                    /**************************************************
                     * 功能: 如果今天是生日，则doGetPresent， 若并非生日，则提示
                     **************************************************/
                    if(!mTodayIsBirthday) {
                        // Reached when a birthday is set but the precheck has not reported status
                        // 1.
                        ToastUtils.show(getApplicationContext(), "今天还不是您的生日哦");
                    } else {
                        //领取礼物
                        doGetPresent();
                    }
                }
            }
        });


        mTVBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen; requests already running are not cancelled here.
                SetBirthdayActivity.this.finish();
            }
        });
    }


    @Override
    protected void loadData() {
        // Everything else on the screen follows from the stored birthday, so loading starts with
        // that query.
        doGetBirthdaySetStatus();
    }


    /*****************************************************************************************
     * 功能: doQuestSetBirthday
     *****************************************************************************************/
    private void doQuestSetBirthday(String preauthcode, String operatecode) {

        // The date goes out as yyyyMMdd; for example, mYear 1990, mMonth 0, mDay 5 becomes
        // "19900105".
        AccountRepository.NicknameModel.setBirthday(convertIntDateToString(mYear, mMonth,
                mDay, false), operatecode, preauthcode).a(AndroidSchedulers.mainThread()).a(new BaseObserver(disposables) {
            // Each request gets a new observer, so this flag is reset for every attempt; true
            // means the reply redirected to another step and onComplete must not treat the save as
            // done.
            private boolean mNotSet = false;

            @Override
            public void onSuccess(HyhResult response) {
                // The error-next block carries the follow-up step the server asks for; the lines
                // below only log its parts before checking them.
                ErrorNextEntity next = response.getErrorNext();
                Logger.e(LOG_TAG, "recodeTime: " + next.getRecordTime());
                Logger.e(LOG_TAG, "appupdate: " + next.getAppupdate());
                if(next.getRANDCODES() == null) {
                    Logger.e(LOG_TAG, "randomCode is null");
                }
                if(next.getUuids() == null) {
                    Logger.e(LOG_TAG, "uuid is null");
                }

                Logger.e(LOG_TAG, "nextopertype: " + next.getNextopertype());

                // A follow-up step is acted on only when nextopertype is 1 and RANDCODES has at
                // least one entry; only the first entry is examined.
                if (next.getNextopertype() == 1 && next.getRANDCODES() != null && next.getRANDCODES().size() > 0) {
                    //获取验证码
                    RANDCODES randcodes = next.getRANDCODES().get(0);
                    // D2 of 4 goes down the operate-code path; any other D2 is only logged.
                    if(randcodes.getD2() == 4) {    //操作密码
                        // D1 10007 leads to fetching a pre-auth code and then the operate-code
                        // dialog; D1 10006 leads to the prompt that sends the user to
                        // SetOperateCodeActivity.
                        if(randcodes.getD1() == 10007) {
                            //需要输入操作密码，先获取preauthcode
                            String errorMessage = response.getErrorMessage();
                            if(errorMessage != null && !errorMessage.equals("")) {
                                ToastUtils.show(HyhApplication.getInstance(), errorMessage);
                            }
                            // Setting mNotSet before returning keeps onComplete from marking the
                            // birthday as saved while the code step is pending.
                            mNotSet = true;
                            doGetPreauthCode();
                            return;
                        } else if(randcodes.getD1() == 10006) {
                            //尚未设置操作密码
                            mNotSet = true;
                            String errorMessage = response.getErrorMessage();
                            // The loading dialog is dismissed before the prompt so the two do not
                            // stack.
                            mLoading.dismiss();
                            showSetOptcodeDialog(errorMessage);
                            return;
                        }
                    } else {
                        // With any other D2, mNotSet stays false, so onComplete treats the request
                        // as a completed save.
                        Logger.e(LOG_TAG, "not OPERATE_CODE");
                    }

                } else {
                    Logger.e(LOG_TAG, "not GET_VERIFY_CODE + next.RandomCodeSize: "
                            + (next.getRANDCODES() == null ? "null" : next.getRANDCODES().size()));
                }



            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, Log.getStackTraceString(e));
                // Network IO failures get a generic toast in addition to any message parsed below.
                if(e instanceof IOException){
                    Logger.d(TAG, Log.getStackTraceString(e));
                    ToastUtils.show(SetBirthdayActivity.this, SetBirthdayActivity.this.getResources().getString(R.string.default_io_exception_text));
                }
                // fromException turns the error into a server result when possible; a null result
                // means no further message is shown.
                HyhResult result = HyhResult.Companion.fromException(e);
                if(result != null) {
                    // An expired login ends the session and goes to the login screen instead of
                    // showing an error message.
                    if(result.isLoginExpired()) {
                        logoutAndjumpToLogin();
                        return;
                    }
                    String errorMessage = result.getErrorMessage();
                    if(errorMessage != null && !errorMessage.equals("")) {
                        ToastUtils.show(SetBirthdayActivity.this, errorMessage);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Skipped when the reply asked for an operate code, because the birthday was not
                // saved yet.
                if(mNotSet) {
                    return;
                }
                // Marks the birthday as set and locks the picker, so the next tap on the apply
                // button tries to claim the gift.
                mBirthdaySetStatus = true;
                mSetBirthdayText.setEnabled(false);
                mSetBirthdayImage.setVisibility(View.INVISIBLE);
                ToastUtils.show(SetBirthdayActivity.this, "设置成功");
                //设置生日成功后，去查询活动信息
                doPrecheckAct();
            }
        });


    }

    /*****************************************************************************************
     * 功能: doGetBirthdaySetStatus
     *****************************************************************************************/
    private void doGetBirthdaySetStatus() {
        // Loads the member record and maps it to its birthday string before the result reaches the
        // subscriber.
        disposables.a(Observables.wrap(UserInfoModel.getMemberInfo(1, true, true))
                .a(io.reactivex.f.a.a())
                .e(new Function<Member, String>() {
                    @Override
                    public String apply(Member member) {
                        return member.getBirthday();
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .c(new d<String>() {

                    // Each subscription owns its loading dialog: the a() override shows it, and it
                    // is hidden in showBirthdayStatus or onError.
                    private LoadingDialog loadingDialog = new LoadingDialog(SetBirthdayActivity.this);
                    @Override
                    public void onSuccess(String response) {
                        showBirthdayStatus(response);
                    }

                    @Override
                    protected void a() {
                        super.a();
                        loadingDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();

                        /**************************************************
                         * 加入统一处理，被挤号的情况
                         **************************************************/
                        HyhResult hyhResult = HyhResult.Companion.fromException(e);
                        // An error that cannot be parsed as a server result shows a network toast
                        // and closes the screen.
                        if(hyhResult == null) {
                            ToastUtils.show(getApplicationContext(), "网络异常，请重试");
                            e.printStackTrace();
                            finish();
                            return;
                        }
                        // Other parsed errors that are not a login expiry leave the screen open
                        // without a message.
                        if(hyhResult.isLoginExpired()) {
                            logoutAndjumpToLogin();
                            return;
                        }
                    }

                    // Decides whether a birthday exists; only then does it show the date and run
                    // the precheck.
                    void showBirthdayStatus(String birthday) {

                        // Null, empty, or the text form of AppConstants.BIRTHDAY_STATUS_UNSET all
                        // count as not set; the button then stays disabled until a date is picked.
                        if(birthday == null || birthday.equals("")
                                || birthday.equals(String.valueOf(AppConstants.BIRTHDAY_STATUS_UNSET))) {
                            Logger.v(TAG, "生日未设置");
                            mBirthdaySetStatus =  false;
                        } else {
                            Logger.v(TAG, "生日已设置，" + birthday);
                            mBirthdaySetStatus = true;
                            showBirthdayText(birthday);
                            // The precheck runs only for a set birthday, because the gift activity
                            // depends on it.
                            doPrecheckAct();
                        }

                        loadingDialog.dismiss();

                    }
                })
        );
    }


    /*****************************************************************************************
     * 功能: doPrecheckAct,查询活动状态,
     *****************************************************************************************/
    private void doPrecheckAct() {

        // Asks the server whether the birthdayGift activity can be handled now; the reply, not the
        // local calendar, sets the button state.
        disposables.a(
                AccountRepository.NicknameModel.precheckAct(ACT_CODE)
                .a(AndroidSchedulers.mainThread())
                .c(new d<ActHandleResponse>() {

                    private LoadingDialog loadingDialog = new LoadingDialog(SetBirthdayActivity.this);
                    @Override
                    protected void a() {
                        super.a();
                    }

                    @Override
                    public void onSuccess(ActHandleResponse response) {

                        /****************************************************
                         * if判断 : 若response.getActivestatus() == 1(可以办理)
                         *
                         *       ---> 今天是生日，可以领取礼物
                         *
                         * if判断 : 若response.getActivestatus() == 0(不可以办理)
                         *
                         *       ---> 若response.isIsalert() == true,response.getAlertmsg()表示剩余天数
                         *       ---> 若response.isIsalert() == false,无法点击，设置按钮文字为'领取礼物'，提示response.getAlertmsg()
                         ****************************************************/
                        onPrecheckResponse(response);
                    }

                    public void onPrecheckResponse(ActHandleResponse response) {
                        // Status 1 makes the gift claimable and status 0 makes it unavailable; any
                        // other value changes nothing on screen.
                        int activeStatus = response.getActivestatus();
                        if(activeStatus == 1) {   //可办理
                            Logger.e(LOG_TAG, "可办理");
                            loadingDialog.dismiss();
                            // Setting this flag is what lets the next tap on the apply button call
                            // doGetPresent.
                            mTodayIsBirthday = true;
                            setApplyButtonStatus(true, "领取礼物");
                            mTipTextViewOne.setVisibility(View.INVISIBLE);
                            mTipTextViewTwo.setVisibility(View.INVISIBLE);
                            mBirthdayDaysText.setVisibility(View.VISIBLE);
                            mBirthdayDaysText.setText("生日快乐，请领取你的生日礼物~");
                        } else if(activeStatus == 0) {    //不可办理
                            Logger.e(LOG_TAG, "无法办理");
                            boolean isAlert = response.isIsalert();
                            String alertMsg = response.getAlertmsg();

                            // When isAlert is true, alertmsg carries a day count, for example
                            // "12", and precheckReturnNoAndShowDays shows it. When false, alertmsg
                            // is shown as a toast and the button stays disabled.
                            if(isAlert) {
                                Logger.v(LOG_TAG, "isAlert is false");
                                loadingDialog.dismiss();
                                precheckReturnNoAndShowDays(response.getAlertmsg());

                            } else {
                                Logger.v(LOG_TAG, "isAlert is true");
                                loadingDialog.dismiss();
                                setApplyButtonStatus(false, "领取礼物");
                                ToastUtils.show(HyhApplication.getInstance(), alertMsg);
                            }
                        }




                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed precheck closes the screen, since the button state cannot be
                        // determined.
                        mLoading.dismiss();
                        ToastUtils.show(getApplicationContext(), "网络异常，请重试");
                        finish();
                    }
                })
        );

    }



    /**
     * Shows the formatted birthday, locks the picker and disables the button under the gift label;
     * doPrecheckAct then sets the final button state.
     */
    private void updateBirthdayTimeAndPrecheck(String birthday) {

        mBirthdayText.setText(cvtBirthdayFormatForDisplay(birthday));
        mBirthdayText.setEnabled(false);
        mSetBirthdayImage.setVisibility(View.INVISIBLE);
        setApplyButtonStatus(false, "领取礼物");
        doPrecheckAct();

    }

    /**
     * Works out the days to the birthday on the device instead of asking the server. It returns
     * true and enables the button only when the count is 0.
     */
    private boolean computeDaysAndUpdateUI(String birthday) {
        boolean result = true;
        Logger.i("birthday_set", "computeDaysAndUpdateUI: " + birthday);

        int days = computeBirthday(birthday);

        // The birthday_days resource is formatted with the day count and rendered as HTML, so it
        // may carry markup.
        String textInfo = String.format(getResources().getString(R.string.birthday_days), days);
        Logger.i("birthday_set", textInfo);
        mTipTextViewOne.setVisibility(View.INVISIBLE);
        mTipTextViewTwo.setVisibility(View.INVISIBLE);
        mBirthdayDaysText.setVisibility(View.VISIBLE);
        mBirthdayDaysText.setText(Html.fromHtml(textInfo));
        mApplyButton.setText("领取礼物");
        mBirthdayText.setText(cvtBirthdayFormatForDisplay(birthday));
        mBirthdayText.setEnabled(false);
        mSetBirthdayImage.setVisibility(View.INVISIBLE);

        if(days == 0) {
            //是生日，可以领取
            mApplyButton.setEnabled(true);
            mApplyButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        } else {
            //不是生日，不可以领取
            mApplyButton.setEnabled(false);
            mApplyButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_98c2e6));
            result = false;
        }


        return result;
    }

    /**
     * Turns yyyyMMdd into a display form without leading zeros; for example, "19900105" becomes
     * "1990年1月5日".
     */
    private String cvtBirthdayFormatForDisplay(String birthday) {
        String result = "";
        // Any string that is not exactly 8 characters long, including null, yields "" and a log
        // line.
        if(birthday != null && birthday.length() == 8) {
            try {
                String birthdayYear = birthday.substring(0, 4);
                String birthdayMonth = birthday.substring(4, 6);
                // Drops one leading zero only, so "01" becomes "1" while "10" and "12" stay as
                // they are.
                if(birthdayMonth.substring(0, 1).equals("0")) {
                    birthdayMonth = birthdayMonth.substring(1, 2);
                }
                String birthdayDay = birthday.substring(6, 8);
                if(birthdayDay.substring(0, 1).equals("0")) {
                    birthdayDay = birthdayDay.substring(1, 2);
                }
                result = birthdayYear + "年" + birthdayMonth + "月" + birthdayDay + "日";
            } catch (Exception e) {
            }
        } else {
            Logger.e(LOG_TAG, "生日长度不为8");
        }
        return result;
    }

    /**
     * Returns the days from today to the next birthday by comparing day-of-year numbers.
     */
    private int computeBirthday(String birthday) {
        int days = 0;
        //判断生日是否大于或等于今天， 日期的排序取决于今年的第多少天
        try {
            Date today = new Date();
            // The birthday must be in yyyyMMdd form. A parse failure is caught and leaves days at
            // 0, the same value as a birthday today.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date birth = format.parse(birthday);
            Calendar calendarToday = Calendar.getInstance();
            calendarToday.setTime(today);
            int todayDays = calendarToday.get(Calendar.DAY_OF_YEAR);
            Logger.i(LOG_TAG, "today: " + todayDays);

            Calendar calendarBirthday = Calendar.getInstance();
            calendarBirthday.setTime(birth);
            int birthdayDays = calendarBirthday.get(Calendar.DAY_OF_YEAR);
            Logger.i(LOG_TAG, "birthday: " + birthdayDays);

            // A birthday earlier in the year wraps to next year by adding 365. For example,
            // birthday day 50 and today day 100 gives 50 + 365 - 100 = 315; birthday day 120 gives
            // 20.
            if (birthdayDays - todayDays < 0) {
                //就得近一年了~
                birthdayDays = birthdayDays + 365;
                days = birthdayDays - todayDays;
            } else {
                days = birthdayDays - todayDays;
            }
        } catch (Exception e) {
            Logger.i(LOG_TAG, Log.getStackTraceString(e));
        }

        return days;
    }

    /*****************************************************************************************
     * 功能:已经设置了生日，在'您的生日还有X天'后，还有“领取礼物”
     *****************************************************************************************/
    private void doGetPresent() {
        // Claims the gift; this runs only after the precheck set mTodayIsBirthday.
        disposables.a(
                AccountRepository.NicknameModel.handleAct(ACT_CODE)
                        .a(AndroidSchedulers.mainThread())
                        .c(new d<ActHandleResponse>() {

                            // This subscription's loading dialog is shown by the a() override and
                            // hidden after the result dialog opens or when the request fails.
                            private LoadingDialog loadingDialog = new LoadingDialog(SetBirthdayActivity.this);
                            @Override
                            protected void a() {
                                loadingDialog.show();
                            }

                            @Override
                            public void onSuccess(ActHandleResponse response) {
                                handlePresentResponse(response);
                            }

                            public void handlePresentResponse(ActHandleResponse response) {
                                boolean result = false;
                                int status = response.getActivestatus();

                                // Only status 2 counts as a successful claim; any other status
                                // opens the failure dialog, and both show alertmsg.
                                if(status == 2) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                                showActHandleResultDialog(result, response.getAlertmsg());
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtils.show(HyhApplication.getInstance(), "网络异常，请检查网络后重试!");
                                // A failed claim request closes the screen after the toast.
                                finish();
                            }
                        })
        );
    }





    /**
     * Builds the date from DatePicker values, where month is 0-based. For example, (1990, 0, 5)
     * gives "19900105" when removeChinese is false and "1990年01月05日" when it is true. monthStr
     * holds the year and dateStr the month.
     */
    private String convertIntDateToString(int year, int month, int day, boolean removeChinese) {

        String monthStr = String.valueOf(year);
        // One is added because the month arrives 0-based; single digits are padded to two so the
        // compact form stays 8 characters.
        String dateStr = String.valueOf(month + 1);
        if(dateStr != null && dateStr.length() == 1) {
            dateStr = "0" + dateStr;
        }
        String dayStr = String.valueOf(day);
        if(dayStr != null && dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }

        if(removeChinese) {
            return monthStr + "年" + dateStr + "月" + dayStr + "日";
        } else {
            return monthStr + dateStr + dayStr;
        }
    }


    /**
     * Shows a stored birthday and locks the picker by disabling the text and hiding the icon.
     */
    private void showBirthdayText(String str) {
        mBirthdayText.setText(cvtBirthdayFormatForDisplay(str));
        mBirthdayText.setEnabled(false);
        mSetBirthdayImage.setVisibility(View.INVISIBLE);
    }



    /**
     * Every button state change made through this method pairs the enabled flag with a colour:
     * white when enabled, color_98c2e6 when disabled. The null check covers calls made before
     * initViews has bound the view.
     */
    private void setApplyButtonStatus(final boolean enable, String text) {
        if(mApplyButton != null) {
            mApplyButton.setEnabled(enable);
            mApplyButton.setText(text);

            if(enable) {
                mApplyButton.setTextColor(ContextCompat.getColor(HyhApplication.getInstance(), R.color.white));
            } else {
                mApplyButton.setTextColor(ContextCompat.getColor(HyhApplication.getInstance(), R.color.color_98c2e6));
            }
        }
    }

    /**
     * Shows the day count from a precheck that answered "not yet"; the button stays disabled.
     */
    private void precheckReturnNoAndShowDays(String alertmsg) {
        setApplyButtonStatus(false, "领取礼物");
        mTipTextViewOne.setVisibility(View.INVISIBLE);
        mTipTextViewTwo.setVisibility(View.INVISIBLE);
        int textInfo;
        try {
            // A non-numeric alertmsg makes it show fixed text and return before the days view is
            // made visible.
            textInfo = Integer.valueOf(alertmsg);
        } catch (Exception e){
            mBirthdayDaysText.setText("暂时未设置");
            return;
        }
        String tips = String.format(getResources().getString(R.string.birthday_days), textInfo);
        Logger.i(LOG_TAG, tips);
        mBirthdayDaysText.setVisibility(View.VISIBLE);
        mBirthdayDaysText.setText(Html.fromHtml(tips));
    }

    /**
     * Reports the outcome of a gift claim in a dialog with a single confirm button.
     */
    private void showActHandleResultDialog(final boolean result, String message) {
        final CustomDialog.Builder dialog = new CustomDialog.Builder(this);
        dialog.setMessage(message);
        if(result) {
            dialog.setTitle("办理成功");

            // After a successful claim the button is disabled, while its text and colour stay
            // unchanged.
            mApplyButton.setEnabled(false);
        } else {
            dialog.setTitle("办理失败");
        }

        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });



        dialog.create().show();
        // These two settings are applied after the dialog is shown.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Opens the operate-code entry dialog; the text typed into it goes to mOptcodeInputListner,
     * which resends the save.
     */
    private void showOptcodeDialog() {
        if(mOptCodeDialogHint == null || mOptCodeDialogHint.equals("")) {
            mOptCodeDialogHint = "操作: 设置生日日期";
        }
        OptCodeDialog optCodeDialog = new OptCodeDialog(this, mOptCodeDialogHint);
        optCodeDialog.setOnInputListener(mOptcodeInputListner);
        optCodeDialog.show();
    }


    /**
     * Requests a pre-auth code with 4 and 10007, the same D2 and D1 pair that made
     * doQuestSetBirthday take this path.
     */
    private void doGetPreauthCode() {
        disposables.a(
                AccountRepository.NicknameModel.getPreAuthCode(4, 10007, null)
                        .a(AndroidSchedulers.mainThread())
                        .c(new d<PreAuthResponse>() {

                            @Override
                            public void onSuccess(PreAuthResponse response) {
                                handlePreAuthResponse(response);
                            }

                            @Override
                            protected void a() {
                                super.a();
                                // The a() override clears the stored code, so a failed request
                                // cannot send an earlier code with the operate code.
                                mPreauthCode = null;
                            }

                            public void handlePreAuthResponse(PreAuthResponse response) {
                                String preAuthCode = response.getPreAuthCode();
                                mPreauthCode = preAuthCode;
                                // The operate-code dialog opens only after the pre-auth code has
                                // been stored, so onInput always reads the new value.
                                mLoading.dismiss();
                                showOptcodeDialog();
                            }


                            @Override
                            public void onError(Throwable e) {
                                // An expired login goes to the login screen. An unparsed error
                                // gets a toast. Other parsed errors show nothing.
                                HyhResult result = HyhResult.Companion.fromException(e);
                                if(result != null) {
                                    if(result.isLoginExpired()) {
                                        logoutAndjumpToLogin();
                                        return;
                                    }
                                } else {
                                    mLoading.dismiss();
                                    ToastUtils.show(HyhApplication.getInstance(), "网络异常，请稍后重试");
                                }
                            }
                        })
        );
    }

    /**
     * Shown when the server reports that no operate code exists. Its only button closes this
     * screen and opens SetOperateCodeActivity, so the birthday must be picked again afterwards.
     */
    private void showSetOptcodeDialog(String content) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        Logger.e("dialog", "content: " + content);
        builder.setMessage(content);
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //设置操作密码
                builder.dismiss();
                finish();
                Intent intent = new Intent(SetBirthdayActivity.this, SetOperateCodeActivity.class);
                startActivity(intent);
            }
        });

        builder.create().show();

    }


}
