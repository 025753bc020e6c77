/*
 * Keeps one rule set per rule name, stored in ObjectCache under CacheKeys.PREFIX plus that name.
 * The static mInstance holds the most recently requested set. getInstance returns that held
 * object, loads one from ObjectCache, or creates an empty one named after the request. save writes
 * the current mInstance back to the cache.
 */
package com.belvazo.hyhcore.entity;

import android.util.Log;

import com.belvazo.hyhcore.CacheKeys;
import com.belvazo.hyhlibrary.util.ObjectCache;

import java.io.Serializable;
import java.util.List;

public class VCoinRule implements Serializable, Cloneable {

    public static final long serialVersionUID = 1L;

    public static final String FLOW_DONATE = "flowdonate";
    public static final String FLOW_EXCHANGE = "flowexchange";

    private String mRuleName;
    private int mTypeRuleTime = 1;
    private String mLongDesc;
    private int mLongDescTime = 1;
    private List<RuleItem> mRuleList;

    public static VCoinRule mInstance;


    public String getmRuleName() {
        return mRuleName;
    }

    public void setmRuleName(String mRuleName) {
        this.mRuleName = mRuleName;
    }

    public int getmTypeRuleTime() {
        return mTypeRuleTime;
    }

    public void setmTypeRuleTime(int mTypeRuleTime) {
        this.mTypeRuleTime = mTypeRuleTime;
    }

    public int getmLongDescTime() {
        return mLongDescTime;
    }

    public void setmLongDescTime(int mLongDescTime) {
        this.mLongDescTime = mLongDescTime;
    }

    public String getmLongDesc() {
        return mLongDesc;
    }

    public void setmLongDesc(String mLongDesc) {
        this.mLongDesc = mLongDesc;
    }

    public List<RuleItem> getmRuleList() {
        return mRuleList;
    }

    public void setmRuleList(List<RuleItem> mRuleList) {
        this.mRuleList = mRuleList;
    }

    /**
     * Three cases. With no instance yet, it loads or creates the rule and saves it at once. When
     * the held rule has the requested name, it is returned unchanged. For another name, e.g.
     * holding flowdonate and asking for flowexchange, it loads or creates flowexchange and
     * replaces mInstance without saving.
     */
    public static VCoinRule getInstance(String ruleName) {
        VCoinRule rule;
        if (mInstance == null) {
            Log.i("hk", "VCoinRule is null, new one");
            rule = (VCoinRule) ObjectCache.get(CacheKeys.PREFIX + ruleName);

            if (rule == null) {
                rule = new VCoinRule();
                rule.setmRuleName(ruleName);
            }
            mInstance = rule;
            mInstance.save();
        } else if (mInstance.getmRuleName() != null && mInstance.getmRuleName().equals(ruleName)) {
            Log.i("hk", "VCoinRule is not null, get the right one");
            rule = mInstance;
        } else {
            Log.i("hk", "VCoinRule is not null, get the wrong one");
            rule = (VCoinRule) ObjectCache.get(CacheKeys.PREFIX + ruleName);
            if (rule == null) {
                rule = new VCoinRule();
                rule.setmRuleName(ruleName);
            }
            mInstance = rule;
        }

        return mInstance;
    }

    /**
     * Stores the static mInstance rather than the receiver, keyed by its name, so calling save on
     * an older object writes whichever rule was requested last.
     */
    public void save() {
        ObjectCache.put(CacheKeys.PREFIX + mInstance.getmRuleName(), mInstance);
    }

}
