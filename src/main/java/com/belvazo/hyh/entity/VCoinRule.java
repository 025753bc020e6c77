/*
 * Holds a named rule set (a name, a list of RuleItem entries, a long description and two int
 * counters that both start at 1) and keeps one of them in a static slot shared across the process.
 * getInstance(type) returns the slot's object when its name equals type. Otherwise it calls
 * FlowUtils.readObject with ApiConfig.KEY_PREFIX plus type, or creates an empty rule named type,
 * and puts the result in the slot. save() writes the slotted object back under the key built from
 * its name.
 */
package com.belvazo.hyh.entity;

import android.util.Log;

import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.utils.FlowUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class VCoinRule implements Serializable, Cloneable {
    public static final long serialVersionUID = 1L;

    public static VCoinRule mInstance = null;

    private String mRuleName;

    private int mTypeRuleTime = 1;
    private int mLongDescTime = 1;

    private ArrayList<RuleItem> mRuleList;
    private String mLongDesc;
    public static final String FLOW_DONATE = "flowdonate";
    public static final String FLOW_EXCHANGE = "flowexchange";

    public VCoinRule() {
    }

    public String getmRuleName() {
        return mRuleName;
    }

    public void setmRuleName(String mRuleName) {
        this.mRuleName = mRuleName;
    }

    public int getmTypeRuleTime() {
        return mTypeRuleTime;
    }

    public void setmTypeRuleTime(int typeRuleTime) {
        this.mTypeRuleTime = typeRuleTime;
    }

    public int getmLongDescTime() {
        return mLongDescTime;
    }

    public void setmLongDescTime(int longDescTime) {
        this.mLongDescTime = longDescTime;
    }

    public String getmLongDesc() {
        return mLongDesc;
    }

    public void setmLongDesc(String longDesc) {
        this.mLongDesc = longDesc;
    }

    public ArrayList<RuleItem> getmRuleList() {
        return mRuleList;
    }

    public void setmRuleList(ArrayList<RuleItem> ruleList) {
        this.mRuleList = ruleList;
    }

    /**
     * Only the first call, made while the slot is still null, saves its result right away. If the
     * slot holds "flowdonate" and "flowexchange" is asked for, the other rule is loaded or created
     * and replaces it without a save. A slotted rule whose name is null never matches, so it is
     * always replaced.
     */
    public static VCoinRule getInstance(String type) {
        if (mInstance == null) {
            Log.i("hk", "VCoinRule is null, new one");
            // The cast throws ClassCastException if the object read back is not a VCoinRule; a
            // null result falls through to a fresh rule.
            VCoinRule rule = (VCoinRule) FlowUtils.readObject(ApiConfig.KEY_PREFIX + type);
            if (rule == null) {
                rule = new VCoinRule();
                rule.setmRuleName(type);
            }
            mInstance = rule;
            mInstance.save();
            return mInstance;
        } else {
            if (mInstance.getmRuleName() != null && mInstance.getmRuleName().equals(type)) {
                Log.i("hk", "VCoinRule is not null, get the right one");
                return mInstance;
            } else {
                Log.i("hk", "VCoinRule is not null, get the wrong one");
                VCoinRule rule = (VCoinRule) FlowUtils.readObject(ApiConfig.KEY_PREFIX + type);
                if (rule == null) {
                    rule = new VCoinRule();
                    rule.setmRuleName(type);
                }
                mInstance = rule;
                return mInstance;
            }
        }
    }

    /**
     * Uses mInstance rather than this, so calling it on any VCoinRule stores the shared instance;
     * getInstance must have filled the slot first.
     */
    public void save() {
        FlowUtils.saveObject(ApiConfig.KEY_PREFIX + mInstance.getmRuleName(), mInstance);
    }
}
