/*
 * Caches account figures in five groups (fee, flow, score, star level and flow coin), each with
 * its own timestamp, and persists them in the private preferences file "AccountSummary". One
 * shared instance is created lazily and filled from preferences on the first request. Setters
 * return this so several values can be chained before saveSharePref writes the groups selected by
 * the bit flags FEE through FLOWCOIN. The timestamps decide freshness: fee, flow and flow coin
 * data count as valid for one minute, score and star data for thirty minutes, checked per group or
 * as a bit mask.
 */
package com.belvazo.hyh.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvazo.hyh.engine.HyhApplication;

import java.io.Serializable;

public class AccountSummary implements Serializable, Cloneable {
    public final static String TAG = "AccountSummary";
    /**
     * Assigned only by getInstance, on its first call.
     */
    private static AccountSummary instance;
    public final static String FILE_NAME = "AccountSummary";
    /**
     * Each group flag is a distinct power of two, so callers can combine flags with | and pass the
     * result to saveSharePref or isDataExpired; for example, FEE|SCORE is 5.
     */
    public final static int FEE = 1;
    public final static int FLOW = 2;
    public final static int SCORE = 4;
    public final static int STAR = 8;
    public final static int FLOWCOIN = 16;

    public final static long serialVersionUID = 1L;
    public final static String FEE_VALID_TIME = "feevalidtime";
    public final static String FLOW_VALID_TIME = "flowvalidtime";
    public final static String SCORE_VALID_TIME = "scorevalidtime";
    public final static String STAR_VALID_TIME = "starvalidtime";
    public final static String FLOW_COIN_TIME = "flowcointime";

    /**
     * These strings are the stored preference names; changing one makes values saved under the old
     * name unreachable.
     */
    public final static String FEE_BALANCE = "feeblance";
    public final static String FEE_NOW = "feenow";
    public final static String FEE_UNIT = "feeunit";

    public final static String TOTAL_FLOW = "totalflow";
    public final static String LEFT_FLOW = "leftflow";
    public final static String OVER_FLOW = "overflow";
    public final static String USAGE_FLOW = "usageflow";
    public final static String FLOW_UNIT = "flowunit";
    public final static String FLOW_BILL_LEFT_DAY = "flowbillleftday";
    public final static String FLOW_BILL_TOTAL_DAY = "flowbilltotalday";

    public final static String LEFT_SCORE = "leftscore";

    public final static String STAR_LEVEL = "starlevel";
    public final static String STAR_START_DATE = "starstartdate";
    public final static String STAR_END_DATE = "starenddate";

    public final static String FLOW_COIN_COUNT = "flowcoincount";

    /**
     * Refresh times in milliseconds, compared against System.currentTimeMillis; 0 means never
     * refreshed and reads as expired.
     */
    private long feeValidTime;
    private long flowValidTime;
    private long scoreValidTime;
    private long starValidTime;
    private long flowCoinTime;

    private float feeBalance;
    private float feeNow;
    private String feeUnit;

    private float totalFlow;
    private float leftFlow;
    private float overFlow;
    private float usageFlow;
    private String flowUnit;
    private int flowBillLeftday;
    private int flowBillTotalday;

    private float leftScore;

    private int starLevel;
    private int starStartDate;
    private int starEndDate;

    private float flowCoinCount;

    private boolean everSaved;

    /**
     * The context is used only on the first call, to restore saved values; later calls return the
     * same object and ignore their argument. If that first context is null, the instance keeps
     * Java defaults, so both unit strings are null instead of the fallbacks restoreFromSharePref
     * would give.
     */
    public static AccountSummary getInstance(Context context) {
        if (instance == null) {
            instance = new AccountSummary();
            instance.restoreFromSharePref(context);
        }
        return instance;
    }

    /**
     * Zeroes every group, including its timestamp, so all groups read as expired, then saves with
     * mask 0xFF, whose low five bits cover all five flags. The units become null in memory, but
     * putString with null removes the key, so a later restore falls back to the default units.
     * HyhApplication's context must already be set, since saveSharePref uses it without a check.
     */
    public void reset() {
        feeValidTime = 0;
        feeBalance = 0;
        feeNow = 0;
        feeUnit = null;
        flowValidTime = 0;
        totalFlow = 0;
        usageFlow = 0;
        leftFlow = 0;
        overFlow = 0;
        flowUnit = null;
        flowBillLeftday = 0;
        flowBillTotalday = 0;
        scoreValidTime = 0;
        leftScore = 0;
        starValidTime = 0;
        starLevel = 0;
        starStartDate = 0;
        starEndDate = 0;
        flowCoinTime = 0;
        flowCoinCount = 0;

        saveSharePref(HyhApplication.getAppContext(), 0xFF);
    }

    /**
     * Missing keys fall back to 0, or to the default currency and "MB" for the two unit strings; a
     * null context leaves every field unchanged.
     */
    public void restoreFromSharePref(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

            this.feeValidTime = preferences.getLong(FEE_VALID_TIME, 0);
            this.feeBalance = preferences.getFloat(FEE_BALANCE, 0);
            this.feeNow = preferences.getFloat(FEE_NOW, 0);
            this.feeUnit = preferences.getString(FEE_UNIT, "元");

            this.flowValidTime = preferences.getLong(FLOW_VALID_TIME, 0);
            this.totalFlow = preferences.getFloat(TOTAL_FLOW, 0);
            this.leftFlow = preferences.getFloat(LEFT_FLOW, 0);
            this.usageFlow = preferences.getFloat(USAGE_FLOW, 0);
            this.overFlow = preferences.getFloat(OVER_FLOW, 0);
            this.flowUnit = preferences.getString(FLOW_UNIT, "MB");
            this.flowBillLeftday = preferences.getInt(FLOW_BILL_LEFT_DAY, 0);
            this.flowBillTotalday = preferences.getInt(FLOW_BILL_TOTAL_DAY, 0);

            this.leftScore = preferences.getFloat(LEFT_SCORE, 0);
            this.scoreValidTime = preferences.getLong(SCORE_VALID_TIME, 0);

            this.starValidTime = preferences.getLong(STAR_VALID_TIME, 0);
            this.starLevel = preferences.getInt(STAR_LEVEL, 0);
            this.starStartDate = preferences.getInt(STAR_START_DATE, 0);
            this.starEndDate = preferences.getInt(STAR_END_DATE, 0);

            this.flowCoinTime = preferences.getLong(FLOW_COIN_TIME, 0);
            this.flowCoinCount = preferences.getFloat(FLOW_COIN_COUNT, 0);
        }
    }

    /**
     * Only groups whose bit is set in recordType are written; stored values of other groups are
     * kept. For example, recordType 3 writes fee and flow, and 0 applies an empty edit. The
     * context must not be null, and apply writes to disk asynchronously.
     */
    public void saveSharePref(Context context, int recordType) {
        SharedPreferences.Editor preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if ((recordType & FEE) == FEE) {
            preferences.putLong(FEE_VALID_TIME, feeValidTime)
                    .putFloat(FEE_BALANCE, feeBalance)
                    .putFloat(FEE_NOW, feeNow)
                    .putString(FEE_UNIT, this.feeUnit);
        }
        if ((recordType & FLOW) == FLOW) {
            preferences.putLong(FLOW_VALID_TIME, flowValidTime)
                    .putFloat(TOTAL_FLOW, totalFlow)
                    .putFloat(USAGE_FLOW, usageFlow)
                    .putFloat(OVER_FLOW, overFlow)
                    .putFloat(LEFT_FLOW, leftFlow)
                    .putString(FLOW_UNIT, flowUnit)
                    .putInt(FLOW_BILL_TOTAL_DAY, flowBillTotalday)
                    .putInt(FLOW_BILL_LEFT_DAY, flowBillLeftday);
        }
        if ((recordType & SCORE) == SCORE) {
            preferences.putFloat(LEFT_SCORE, leftScore)
                    .putLong(SCORE_VALID_TIME, scoreValidTime);
        }
        if ((recordType & STAR) == STAR) {
            preferences.putLong(STAR_VALID_TIME, starValidTime)
                    .putInt(STAR_START_DATE, starStartDate)
                    .putInt(STAR_END_DATE, starEndDate)
                    .putInt(STAR_LEVEL, starLevel);
        }
        if ((recordType & FLOWCOIN) == FLOWCOIN) {
            preferences.putLong(FLOW_COIN_TIME, flowCoinTime)
                    .putFloat(FLOW_COIN_COUNT, flowCoinCount);
        }
        preferences.apply();
    }

    public long getFeeValidTime() {
        return feeValidTime;
    }

    public AccountSummary setFeeValidTime(long feeValidTime) {
        this.feeValidTime = feeValidTime;
        return this;
    }

    public long getFlowValidTime() {
        return flowValidTime;
    }

    public AccountSummary setFlowValidTime(long flowValidTime) {
        this.flowValidTime = flowValidTime;
        return this;
    }

    public long getScoreValidTime() {
        return scoreValidTime;
    }

    public AccountSummary setScoreValidTime(long scoreValidTime) {
        this.scoreValidTime = scoreValidTime;
        return this;
    }

    public long getStarValidTime() {
        return starValidTime;
    }

    public AccountSummary setStarValidTime(long starValidTime) {
        this.starValidTime = starValidTime;
        return this;
    }

    public long getFlowCoinTime() {
        return flowCoinTime;
    }

    public AccountSummary setFlowCoinTime(long flowCoinTime) {
        this.flowCoinTime = flowCoinTime;
        return this;
    }

    public float getFeeBalance() {
        return feeBalance;
    }

    public AccountSummary setFeeBalance(float feeBalance) {
        this.feeBalance = feeBalance;
        return this;
    }

    public float getFeeNow() {
        return feeNow;
    }

    public AccountSummary setFeeNow(float feeNow) {
        this.feeNow = feeNow;
        return this;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    public AccountSummary setFeeUnit(String feeUnit) {
        this.feeUnit = feeUnit;
        return this;
    }

    public float getTotalFlow() {
        return totalFlow;
    }

    public AccountSummary setTotalFlow(float totalFlow) {
        this.totalFlow = totalFlow;
        return this;
    }

    public float getUsageFlow() {
        return usageFlow;
    }

    public AccountSummary setUsageFlow(float usageFlow) {
        this.usageFlow = usageFlow;
        return this;
    }

    public float getLeftFlow() {
        return leftFlow;
    }

    public AccountSummary setLeftFlow(float leftFlow) {
        this.leftFlow = leftFlow;
        return this;
    }

    public float getOverFlow() {
        return overFlow;
    }

    public AccountSummary setOverFlow(float overFlow) {
        this.overFlow = overFlow;
        return this;
    }

    public String getFlowUnit() {
        return flowUnit;
    }

    public AccountSummary setFlowUnit(String flowUnit) {
        this.flowUnit = flowUnit;
        return this;
    }

    public int getFlowBillLeftday() {
        return flowBillLeftday;
    }

    public AccountSummary setFlowBillLeftday(int flowBillLeftday) {
        this.flowBillLeftday = flowBillLeftday;
        return this;
    }

    public int getFlowBillTotalday() {
        return flowBillTotalday;
    }

    public AccountSummary setFlowBillTotalday(int flowBillTotalday) {
        this.flowBillTotalday = flowBillTotalday;
        return this;
    }

    public float getLeftScore() {
        return leftScore;
    }

    public AccountSummary setLeftScore(float leftScore) {
        this.leftScore = leftScore;
        return this;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public AccountSummary setStarLevel(int starLevel) {
        this.starLevel = starLevel;
        return this;
    }

    public int getStarStartDate() {
        return starStartDate;
    }

    public AccountSummary setStarStartDate(int starStartDate) {
        this.starStartDate = starStartDate;
        return this;
    }

    public int getStarEndDate() {
        return starEndDate;
    }

    public AccountSummary setStarEndDate(int starEndDate) {
        this.starEndDate = starEndDate;
        return this;
    }

    public float getFlowCoinCount() {
        return flowCoinCount;
    }

    public AccountSummary setFlowCoinCount(float flowCoinCount) {
        this.flowCoinCount = flowCoinCount;
        return this;
    }

    /**
     * @return the bits of type whose data has expired; 0 if all requested data is still valid
     */
    public int isDataExpired(int type) {
        // A requested group adds its bit when its time plus its window is not after now. Example:
        // with type 5 (FEE|SCORE), a fee time 90 s old exceeds the 60 s window, while a score time
        // 10 minutes old is within 30 minutes, so the result is 1. Each bit is added at most once,
        // so the sum equals a bitwise OR.
        int result = 0;
        if ((type & FEE) == FEE) {
            // The <= here makes a group expired exactly when the matching isXxxValid method, which
            // uses >, returns false.
            if (feeValidTime + 60 * 1000 <= System.currentTimeMillis()) {
                result += FEE;
            }
        }

        if ((type & FLOW) == FLOW) {
            if (flowValidTime + 60 * 1000 <= System.currentTimeMillis()) {
                result += FLOW;
            }
        }

        if ((type & SCORE) == SCORE) {
            // Score and star use 30 * 60 * 1000 = 1,800,000 ms, against 60,000 ms for fee, flow
            // and flow coin.
            if (scoreValidTime + 30 * 60 * 1000 <= System.currentTimeMillis()) {
                result += SCORE;
            }
        }

        if ((type & STAR) == STAR) {
            if (starValidTime + 30 * 60 * 1000 <= System.currentTimeMillis()) {
                result += STAR;
            }
        }

        if ((type & FLOWCOIN) == FLOWCOIN) {
            if (flowCoinTime + 1 * 60 * 1000 <= System.currentTimeMillis()) {
                result += FLOWCOIN;
            }
        }

        return result;
    }

    /**
     * True while less than 60 s have passed since feeValidTime; a timestamp later than now also
     * counts as valid.
     */
    public boolean isFeeValid() {
        if (getFeeValidTime() + 60 * 1000 > System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFlowValid() {
        if (getFlowValidTime() + 60 * 1000 > System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same 30-minute window as the SCORE check in isDataExpired; isStarValid below uses
     * the same test.
     */
    public boolean isScoreValid() {
        if (getScoreValidTime() + 30 * 60 * 1000 > System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isStarValid() {
        if (getStarValidTime() + 30 * 60 * 1000 > System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFlowCoinValid() {
        if (getFlowCoinTime() + 1 * 60 * 1000 > System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

}
