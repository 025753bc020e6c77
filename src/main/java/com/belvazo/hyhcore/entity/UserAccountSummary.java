package com.belvazo.hyhcore.entity;

/**
 * Holds a snapshot of a user's account figures: fee balance and quota with a unit, traffic totals
 * (used, left, over) with their own unit, billing-cycle days, score, star level with its start and
 * end dates, flow coin balance, a user id and per-item time values. It is a plain bean: each field
 * has a getter and a setter that store and return the value as given, with no validation. No
 * relation between fields is maintained. Fee and traffic amounts carry separate unit strings, so
 * figures from the two groups are only comparable together with their units.
 */
public class UserAccountSummary {
    /** 花费剩余时间 */
    private int bossfeecounttime;
    /** 账户余额 */
    private float feebalance;
    /** 话费额度 */
    private float feenow;
    /** 话费单位 */
    private String feeunit;
    /** 流量剩余时间 */
    private int bossflowcounttime;
    /** 总流量 */
    private float totalflow;
    /** 已用流量 */
    private float usageflow;
    /** 剩余流量 */
    private float leftflow;
    /** 超出流量 */
    private float overflow;
    /** 流量单位 */
    private String flowunit;
    /** 流量账务周期剩余时间 */
    private int flowbillleftday;
    /** 流量账务周期总时间 */
    private int flowbilltotalday;
    /** 积分剩余时间 */
    private int bossscoreinfotime;
    /** 剩余积分 */
    private float leftscore;
    /** 星级剩余时间 */
    private int bossstarinfotime;
    /** 星级 */
    private int starlevel;
    /** 会员标识开始日期 */
    private int starstartdate;
    /** 会员标识结束日期 */
    private int starenddate;
    /** 流量币剩余时间 */
    private int bossflowcointime;
    /** 流量币余额 */
    private float flowcoincount;
    /** 服务密码用户id */
    private int userId;
    /** 花费过期时间 */
    private long feeValidTime;
    /** 流量过期时间 */
    private long flowValidTime;
    /** 流量币过期时间 */
    private long flowCoinTime;
    /** 积分过期时间 */
    private long scoreValidTime;
    /** 会员标识过期时间 */
    private long starValidTime;

    public int getBossfeecounttime() {
        return bossfeecounttime;
    }

    public void setBossfeecounttime(int bossfeecounttime) {
        this.bossfeecounttime = bossfeecounttime;
    }

    public float getFeebalance() {
        return feebalance;
    }

    public void setFeebalance(float feebalance) {
        this.feebalance = feebalance;
    }

    public float getFeenow() {
        return feenow;
    }

    public void setFeenow(float feenow) {
        this.feenow = feenow;
    }

    public String getFeeunit() {
        return feeunit;
    }

    public void setFeeunit(String feeunit) {
        this.feeunit = feeunit;
    }

    public int getBossflowcounttime() {
        return bossflowcounttime;
    }

    public void setBossflowcounttime(int bossflowcounttime) {
        this.bossflowcounttime = bossflowcounttime;
    }

    public float getTotalflow() {
        return totalflow;
    }

    /**
     * The traffic figures are stored independently: setting the total or the used amount does not
     * update left or over, so the caller must keep the four consistent.
     */
    public void setTotalflow(float totalflow) {
        this.totalflow = totalflow;
    }

    public float getUsageflow() {
        return usageflow;
    }

    public void setUsageflow(float usageflow) {
        this.usageflow = usageflow;
    }

    public float getLeftflow() {
        return leftflow;
    }

    public void setLeftflow(float leftflow) {
        this.leftflow = leftflow;
    }

    public float getOverflow() {
        return overflow;
    }

    public void setOverflow(float overflow) {
        this.overflow = overflow;
    }

    public String getFlowunit() {
        return flowunit;
    }

    /**
     * One unit string covers all four traffic amounts; changing it does not convert any stored
     * value.
     */
    public void setFlowunit(String flowunit) {
        this.flowunit = flowunit;
    }

    public int getFlowbillleftday() {
        return flowbillleftday;
    }

    /**
     * Left and total cycle days are separate ints; nothing checks that the left days stay within
     * the total.
     */
    public void setFlowbillleftday(int flowbillleftday) {
        this.flowbillleftday = flowbillleftday;
    }

    public int getFlowbilltotalday() {
        return flowbilltotalday;
    }

    public void setFlowbilltotalday(int flowbilltotalday) {
        this.flowbilltotalday = flowbilltotalday;
    }

    public int getBossscoreinfotime() {
        return bossscoreinfotime;
    }

    public void setBossscoreinfotime(int bossscoreinfotime) {
        this.bossscoreinfotime = bossscoreinfotime;
    }

    public float getLeftscore() {
        return leftscore;
    }

    public void setLeftscore(float leftscore) {
        this.leftscore = leftscore;
    }

    public int getBossstarinfotime() {
        return bossstarinfotime;
    }

    public void setBossstarinfotime(int bossstarinfotime) {
        this.bossstarinfotime = bossstarinfotime;
    }

    public int getStarlevel() {
        return starlevel;
    }

    public void setStarlevel(int starlevel) {
        this.starlevel = starlevel;
    }

    public int getStarstartdate() {
        return starstartdate;
    }

    /**
     * Star start and end dates are held as int, while the *ValidTime fields are long; the class
     * does not convert between the two forms.
     */
    public void setStarstartdate(int starstartdate) {
        this.starstartdate = starstartdate;
    }

    public int getStarenddate() {
        return starenddate;
    }

    public void setStarenddate(int starenddate) {
        this.starenddate = starenddate;
    }

    public int getBossflowcointime() {
        return bossflowcointime;
    }

    public void setBossflowcointime(int bossflowcointime) {
        this.bossflowcointime = bossflowcointime;
    }

    public float getFlowcoincount() {
        return flowcoincount;
    }

    public void setFlowcoincount(float flowcoincount) {
        this.flowcoincount = flowcoincount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getFeeValidTime() {
        return feeValidTime;
    }

    /**
     * The *ValidTime values are stored as given; unlike Member, nothing here compares them with
     * the clock or reports expiry.
     */
    public void setFeeValidTime(long feeValidTime) {
        this.feeValidTime = feeValidTime;
    }

    public long getFlowValidTime() {
        return flowValidTime;
    }

    public void setFlowValidTime(long flowValidTime) {
        this.flowValidTime = flowValidTime;
    }

    public long getFlowCoinTime() {
        return flowCoinTime;
    }

    public void setFlowCoinTime(long flowCoinTime) {
        this.flowCoinTime = flowCoinTime;
    }

    public long getScoreValidTime() {
        return scoreValidTime;
    }

    /**
     * Like every other setter here, accepts zero or negative values unchanged; zero is also the
     * default before any set.
     */
    public void setScoreValidTime(long scoreValidTime) {
        this.scoreValidTime = scoreValidTime;
    }

    public long getStarValidTime() {
        return starValidTime;
    }

    public void setStarValidTime(long starValidTime) {
        this.starValidTime = starValidTime;
    }
}
