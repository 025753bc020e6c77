/*
 * Lets the current user transfer flow coins to another mobile number, converting the amount
 * through a server-supplied exchange ratio. On load it fetches the account summary and then the
 * transfer rule, shows the balance and tip text, and turns the rule items into shared fields:
 * exchange ratio, minimum, maximum, rounding mode and the list of precheck variable names. Tapping
 * apply runs three gates in order: a format check of phone and amount against the cached balance,
 * an offline check against those rule fields, and, only when precheck variables exist, a server
 * precheck. Passing every gate opens the SMS dialog, whose completed input sends the donation and
 * then opens a result page and finishes the activity.
 */
package com.belvazo.hyh.activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.Unbinder;
import cn.kruan.moduleglue.ModuleRegistry;

import com.belvazo.hyh.R;
import com.belvazo.hyh.ui.SmsDialog;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.http.HttpSubscriber;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonRequest.VCoinPrecheckRequest;
import com.belvazo.hyhcore.entity.RuleItem;
import com.belvazo.hyhcore.entity.UserAccountSummary;
import com.belvazo.hyhcore.entity.VCoinRule;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhcommon.utils.CommonUtils;
import com.belvazo.hyhmodulehub.provider.ConfigBuilder;
import com.belvazo.hyhmodulehub.provider.ModuleProvider;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FlowcoinDonateActivity extends CustomActivity {
    private static final String TAG = "FlowcoinDonateActivity";

    /**
     * The view fields below are filled when initViews calls ButterKnife.bind, so none of them may
     * be touched before setContentView and bind have run.
     */
    @BindView(R.id.flowcoin_donate_title_bar)
    Toolbar mToolbar;
    @BindView(R.id.flowcoin_donate_apply)
    TextView mApplayTextView;
    @BindView(R.id.flowcoin_donate_balance)
    TextView mBalanceTextView;
    @BindView(R.id.flowcoin_donate_tips)
    TextView mTipsTextView;
    @BindView(R.id.flowcoin_donate_phonenumber_edittext)
    EditText mPhoneNumberEditText;
    @BindView(R.id.flowcoin_donate_flowcoin_edittext)
    EditText mDonateAmountEditText;

    private SmsDialog mSMSDialog;
    private Unbinder unbinder;

    /**
     * -1 means "not supplied by the rule list". doOffLineCheck skips a bound that is still -1, and
     * refuses a submit while the ratio is still -1, on which getExchange would yield a negative value.
     */
    private double mExchangeRatio = -1;
    private double mMinDonate = -1;
    private double mMaxDonate = -1;
    /**
     * Stays 0 until a type 7 rule arrives; the value 1 makes doOffLineCheck reject any amount that
     * contains a dot.
     */
    private int mRoudingMode = 0;

    /**
     * Filled by parseOnlineRule from a type 3 rule; while it is null or empty the apply click
     * skips the server precheck and opens the SMS dialog directly.
     */
    private List<String> mPrecheckVarNeeded; // 需要预校验的var名字

    /**
     * Only logs the current bounds when focus leaves a non-empty amount field; it accepts or
     * rejects nothing, since all checking happens on the apply click.
     */
    @OnFocusChange(R.id.flowcoin_donate_flowcoin_edittext)
    public void onDonateAmountFocusChange(View v, boolean hasFocus){
        String donateAmount = ((EditText)v).getText().toString();
        if(donateAmount.length() > 0){
            if(!hasFocus){
                Logger.i(TAG, "online check donateAccount, minExchange: " + mMinDonate + "  maxExchange: " + mMaxDonate);
            }
        }
    }

    /**
     * Variable names a precheck rule may list; getPrecheckValueByVar lower-cases each rule entry
     * and matches it against these to choose the value sent to the server.
     */
    public static final String TOSOURCE = "tosource";
    public static final String TOTARGET = "totarget";
    public static final String TOTARGETVAR = "totargetvar";
    public static final String TOSOURCEVAR = "tosourcevar";


    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        setContentView(R.layout.activity_flowcoin_donate);
        // Binding has to follow setContentView, because the lookups need the inflated layout to
        // find the view ids.
        unbinder = ButterKnife.bind(this);

        initSupportActionBar(mToolbar, "流量币转赠");

        mApplayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1. 格式校验
                if(!simpleCheckPhoneAndAmount()){
                    Logger.e(TAG, "简单规则检查失败");
                    return;
                }

                // 2. 离线校验
                if(!doOffLineCheck()){
                    Logger.e(TAG, "离线规则失败");
                    return;
                }

                // 3. 预校验
                if(mPrecheckVarNeeded == null || mPrecheckVarNeeded.size() == 0){
                    mSMSDialog.showDialog();
                } else {
                    preCheckWithRules(mPrecheckVarNeeded);
                }
            }
        });

        // 监听EditText的输入，限定两位小数
        mDonateAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims a third decimal digit. Example: "1.234" has posDot 1 and 5-1-1 = 3 digits
                // after the dot, so delete(4, 5) removes the "4" and leaves "1.23". The delete
                // edits the Editable again and re-enters this callback, so a pasted "1.23456" is
                // cut one digit per pass until two remain. A leading dot (posDot 0) is left as
                // typed.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if(posDot > 0){
                    if( (temp.length()-posDot-1) > 2){
                        s.delete(posDot+3, posDot+4);
                    }
                }
            }
        });

        // 短信验证码对话框
        mSMSDialog = new SmsDialog(FlowcoinDonateActivity.this);
        mSMSDialog.setInputFinishListener(new SmsDialog.InputFinishListener() {
            @Override
            public void onInputFinish(String smsCode, String smsId) {
                Logger.v(TAG, "onInputFinish");
                doDonateAction(smsCode, smsId);
            }
        });
    }

    @Override
    protected void loadData() {
        if(!User.INSTANCE.isLogin()){
        }

        initRulesAndAmount();
    }

    // 加载流量币转赠规则和余额
    private void initRulesAndAmount() {
        // concat subscribes to the rule source only after the summary source completes, so onNext
        // sees the summary first and onComplete applies both at once. If either source errors,
        // onError only dismisses the loading dialog: no balance is shown and no rules are applied,
        // so the ratio stays -1 and doOffLineCheck refuses every submit.
        disposables.add(Observable.concat(AccountDataModel.instance.loadAccountSummary(), AccountDataModel.instance.loadVCoinRule(16, true, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    // Holders filled by onNext according to the runtime type; any other emitted
                    // type is ignored.
                    VCoinRule vcoinRule;
                    UserAccountSummary accountSummary;

                    LoadingDialog loadingDialog = new LoadingDialog(FlowcoinDonateActivity.this);

                    @Override
                    protected void onStart() {
                        Logger.d(TAG, "onStart");
                        loadingDialog.show();
                        super.onStart();
                    }

                    @Override
                    public void onNext(Object t) {
                        if(t instanceof UserAccountSummary) {
                            Logger.d(TAG, "onNext accountSummary");
                            accountSummary = (UserAccountSummary) t;
                        } else if(t instanceof VCoinRule) {
                            Logger.d(TAG, "onNext VCoinRule");
                            vcoinRule = (VCoinRule) t;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Logger.d(TAG, "onComplete");
                        if(accountSummary != null){
                            mBalanceTextView.setText(String.valueOf(accountSummary.getFlowcoincount())); // 更新流量币余额
                        }

                        if(vcoinRule != null){
                            // The long description carries literal backslash-n pairs, which are
                            // turned into real line breaks for the tip text.
                            mTipsTextView.setText(vcoinRule.getmLongDesc().replace("\\n", "\n"));   // 更新提示文本
                            // The rule items are applied asynchronously on another thread, so the
                            // rule fields may still hold -1 for a short time after the tips
                            // appear.
                            updatePrecheckRules(vcoinRule.getmRuleList()); // 更新校验规则
                        }

                        loadingDialog.dismiss();
                    }
                }));
    }

    /*************************** 格式校验 ***************************/
    private boolean simpleCheckPhoneAndAmount(){
        // True only when the phone passes isMobile, the amount parses to a positive int, and the
        // cached summary exists with a balance at least that amount. Example: a balance of 50 with
        // amount "60" shows the insufficient-coins toast and returns false.
        boolean result = false;

        String phoneNumber = mPhoneNumberEditText.getText().toString();
        boolean validMscisdn = com.belvazo.hyhcore.util.CommonUtils.isMobile(phoneNumber);

        if(!validMscisdn){
            ToastUtils.show(getApplicationContext(), "请输入格式正确的手机号和转赠数量");
            mPhoneNumberEditText.setSelection(mPhoneNumberEditText.getText().toString().length());
            Logger.e("hk", "格式校验失败");
        } else {
            String donateAmount = mDonateAmountEditText.getText().toString();
            // Parsed as an int: a decimal like "1.5" counts as its whole part here, and the
            // rounding rule in doOffLineCheck decides whether decimals are allowed.
            int intDonateAmount = CommonUtils.parseInt(donateAmount, -1);
            // Zero, a negative number or unparsable text (the -1 default) clears the amount field
            // so the user starts over.
            if(intDonateAmount <= 0) {
                ToastUtils.show(getApplicationContext(), "转赠金额输入有误，请重新输入!");
                mDonateAmountEditText.setText("");
            } else {
                // Reads the summary cached by AccountDataModel rather than the balance text on
                // screen; a null summary, as after a failed load, is reported the same way as an
                // insufficient balance.
                UserAccountSummary userAccountSummary = AccountDataModel.instance.getAccountSummary();
                if(userAccountSummary != null && !(userAccountSummary.getFlowcoincount() < intDonateAmount)){
                    Log.e(TAG, "格式校验成功");
                    result = true;
                } else {
                    ToastUtils.show(getApplicationContext(), "流量币不足!");
                }
            }
        }
        return result;
    }

    /*************************** 执行转赠 ***************************/
    private void doDonateAction(final String smsCode, final String smsPwdId){
        final String toTarget = mPhoneNumberEditText.getText().toString().trim();
        // The amount is parsed as a double and narrowed to float, the type donateFlowcoin takes,
        // and the recipient-side amount is derived from it. Example: amount 200 with ratio 0.5
        // gives 200 / 100 * 0.5 = 1.0.
        final float toAmount = (float) CommonUtils.parseDouble(mDonateAmountEditText.getText().toString().trim(), 0d);
        float toTargetVar = getExchange(toAmount);

        // The subscriber is handed the activity's disposables; onSuccess and onFailure both open a
        // result page and then finish the activity.
        HttpSubscriber.results(AccountRepository.instance.donateFlowcoin(UserRepository.INSTANCE.getCurrentUser().getUserName(), toTarget, toAmount, toTargetVar, smsCode, smsPwdId))
                .subscribe(new HttpSubscriber(disposables) {
                    LoadingDialog loadingDialog = new LoadingDialog(FlowcoinDonateActivity.this);

                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess() {
                        // The result page reads the phone and amount fields again, which still
                        // hold the submitted text because nothing clears them after the checks
                        // pass.
                        showResult(
                                new ConfigBuilder(true)
                                        .setTitle("流量币转赠成功，您可以进入收支明细查看")
                                        .addItem("办理号码", UserRepository.INSTANCE.getCurrentUser().getUserName())
                                        .addItem("业务名称", "流量币转赠")
                                        .addItem("受赠号码", mPhoneNumberEditText.getText().toString().trim())
                                        .addItem("转赠数额", mDonateAmountEditText.getText().toString().trim())
                        );
                        finish();
                    }

                    @Override
                    public void onFailure(HyhResult hyhResult) {
                        showResult(
                                new ConfigBuilder(false)
                                        .setTitle(hyhResult.getMessage())
                                        .addItem("办理号码", UserRepository.INSTANCE.getCurrentUser().getUserName())
                                        .addItem("业务名称", "流量币转赠")
                                        .addItem("受赠号码", mPhoneNumberEditText.getText().toString().trim())
                                        .addItem("转赠数额", mDonateAmountEditText.getText().toString().trim())
                        );
                        finish();
                    }

                    @Override
                    public void onFinish(boolean b) {
                        loadingDialog.dismiss();
                    }

                    // Only logs the error; no result page is opened and the activity stays open.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: " + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    /*************************** 在线及离线校验 ***************************/
    // 根据rule更新校验参数
    private void updatePrecheckRules(List<RuleItem> ruleItemList){
        // Items are applied one at a time on the computation thread; a later item of the same type
        // overwrites an earlier one, and unknown type ids fall through unused. A non-numeric value
        // in types 4 to 7 throws inside accept, which ends the stream, so the remaining items are
        // never applied and the error consumer only prints the trace.
        disposables.add(
                Observable.fromIterable(ruleItemList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(new Consumer<RuleItem>() {
                            @Override
                            public void accept(RuleItem ruleItem) {
                                Logger.d(TAG, "ruleItem -> onNext consumer");
                                switch ((int) ruleItem.getTypeid()) {
                                    case 3: // 在线预校验规则
                                        Log.e(TAG, "更新预校验:" + ruleItem.getTyperule());
                                        mPrecheckVarNeeded = parseOnlineRule(ruleItem.getTyperule());
                                        break;
                                    case 4: // 汇率
                                        Log.e(TAG, "更新转增比例:" + ruleItem.getTyperule());
                                        mExchangeRatio = Double.valueOf(ruleItem.getTyperule());
                                        break;
                                    case 5: // 最小转赠金额
                                        Log.e(TAG, "更新最小值:" + ruleItem.getTyperule());
                                        mMinDonate = Double.valueOf(ruleItem.getTyperule());
                                        break;
                                    case 6: // 最大转赠金额
                                        Log.e(TAG, "更新最大值:" + ruleItem.getTyperule());
                                        mMaxDonate = Double.valueOf(ruleItem.getTyperule());
                                        break;
                                    case 7:  // 取整方式
                                        mRoudingMode = Integer.valueOf(ruleItem.getTyperule());
                                        Log.e(TAG, "取整方式: " + ruleItem.getTyperule());
                                        break;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }

    // 解析预校验规则
    private List<String> parseOnlineRule(String ruleString){
        // Null or empty yields null, which the apply click treats as "no precheck needed".
        if(ruleString == null || ruleString.equals("")){
            Log.i("hk", "校验规则为空");
            return null;
        }

        List<String> rulesList;
        String[] tempRules;

        // 1. 按(#)切分，只取第一段
        if(ruleString.contains("#")) {
            tempRules = ruleString.split("#");
            ruleString = tempRules[0];
        }

        rulesList = new ArrayList<>();

        // 2. 按(|)切分
        if(ruleString.contains("|")){
            // The pipe is escaped because String.split takes a regular expression, in which a bare
            // "|" would split between every character.
            tempRules = ruleString.split("\\|");
            for(int i=0; i<tempRules.length; i++){
                rulesList.add(tempRules[i]);
            }
        } else {
            rulesList.add(ruleString);
        }

        for(int i=0; i<rulesList.size(); i++){
            Log.e("hk", "precheck rule " + i + ": " + rulesList.get(i));
        }

        return rulesList;

    }

    // 离线校验
    private boolean doOffLineCheck(){
        // Checks run in a fixed order: rule ratio loaded, amount non-empty, integer-only when the
        // rounding mode is 1, then the bounds. Example: with min 10 and max 1000, "5" fails the
        // lower bound and "500" passes; a bound still at -1 is skipped.
        boolean result = false;

        String tempDonateAmount = mDonateAmountEditText.getText().toString().trim();
        if (mExchangeRatio == -1) {
            // 转赠比例未加载(规则未到或加载失败)，算不出受赠数额
            ToastUtils.show(getApplicationContext(), "转赠规则未加载，请稍后重试");
        } else if (tempDonateAmount == null || tempDonateAmount.length() == 0) {
            Log.e(TAG, "离线校验失败1");
        } else {
            if(mRoudingMode == 1 && tempDonateAmount.contains(".")){
                ToastUtils.show(getApplicationContext(), "转赠数量应为整数，请重新输入");
            } else {
                // Unlike simpleCheckPhoneAndAmount, the bounds compare the full decimal value, so
                // "10.5" is tested as 10.5.
                double donateAmount = CommonUtils.parseDouble(tempDonateAmount, 0d);
                if (((mMinDonate != -1) && (donateAmount < mMinDonate))
                        || ((mMaxDonate != -1) && (donateAmount > mMaxDonate))) {
                    ToastUtils.show(getApplicationContext(), "转赠金额应在[" + mMinDonate + " - "+ mMaxDonate +"]区间");
                    Log.e(TAG, "离线校验失败2");
                } else {
                    Log.e(TAG, "离线校验成功");
                    result = true;
                }
            }

        }

        return result;
    }

    // 在线预校验，通过后弹出短信验证码对话框
    private void preCheckWithRules(List<String> ruleList){
        // Each variable name becomes a bean of name and value on an io thread, the beans are
        // collected into one list, and a single precheck request carries the whole list.
        // Completion opens the SMS dialog; an error shows a toast and the dialog stays closed.
        disposables.add(
                Observable.fromIterable(ruleList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<String, VCoinPrecheckRequest.VCoinPrecheckBean>() {
                            @Override
                            public VCoinPrecheckRequest.VCoinPrecheckBean apply(String ruleString) {
                                Logger.d(TAG, "doPrecheck value: " + getPrecheckValueByVar(ruleString));
                                return new VCoinPrecheckRequest.VCoinPrecheckBean(ruleString, getPrecheckValueByVar(ruleString));
                            }
                        })
                        .toList()
                        .flatMapCompletable(new Function<List<VCoinPrecheckRequest.VCoinPrecheckBean>, Completable>() {
                            @Override
                            public Completable apply(List<VCoinPrecheckRequest.VCoinPrecheckBean> precheckList) {
                                return AccountRepository.instance.precheckVCoin(20003, 1, precheckList);
                            }
                        })
                        // the dialog and the toast below need the main thread
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            LoadingDialog loadingDialog = new LoadingDialog(FlowcoinDonateActivity.this);

                            @Override
                            protected void onStart() {
                                loadingDialog.show();
                                super.onStart();
                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();
                                mSMSDialog.showDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                // A null result means the error did not carry a server result, so
                                // it is only printed and the user sees neither a toast nor the SMS
                                // dialog.
                                HyhResult result = HyhResult.fromException(e);

                                if(result == null){
                                    e.printStackTrace();
                                } else {
                                    Logger.d(TAG, "9001 error: " + result.getMessage());
                                    ToastUtils.show(getApplicationContext(), "预校验失败，请检查输入");
                                }

                            }
                        })
        );
    }

    // 结果页（公共模块提供时）
    private void showResult(ConfigBuilder result) {
        // With no ModuleProvider registered no result page opens, but both donation callbacks
        // still finish the activity afterwards.
        ModuleProvider commonService = ModuleRegistry.getInstance().getService(ModuleProvider.class);
        if (commonService != null) {
            startActivity(commonService.buildIntent(this, result));
        }
    }

    /**
     * The amount is divided by 100 and then scaled by the ratio. Example: 300 with ratio 2 gives
     * 300 / 100 * 2 = 6.0.
     */
    private float getExchange(float amount){
        return (float) (amount / 100 * mExchangeRatio);
    }

    /**
     * Returns null for a null or unknown name, and that null is sent as the bean's value. Names
     * match regardless of case because of the lower-casing. The target-var value uses the same
     * formula as getExchange but stays in double, while the source value is the plain parsed
     * amount, with 0 for unparsable text.
     */
    private String getPrecheckValueByVar(String var){
        String value = null;
        if(var != null) {
            switch(var.toLowerCase()){
                case TOSOURCE:
                    value = String.valueOf(UserRepository.INSTANCE.getCurrentUser().getUserId());
                    break;
                case TOTARGET:
                    value = mPhoneNumberEditText.getText().toString().trim();
                    break;
                case TOTARGETVAR:
                    value = String.valueOf(CommonUtils.parseDouble(mDonateAmountEditText.getText().toString().trim(), 0d) / 100 * mExchangeRatio);
                    break;
                case TOSOURCEVAR:
                    value = String.valueOf(CommonUtils.parseDouble(mDonateAmountEditText.getText().toString().trim(), 0d));
                    break;
                default:
                    break;
            }
        }

        return value;
    }
}
