/*
 * Mutable holder for one user's billing snapshot: fee balance and preview, traffic totals and
 * usage, coupon count, energy score, and membership level and dates. There are five groups here:
 * fee, traffic, coupon, score and membership. Each group pairs an int field whose name begins with
 * boss with a long query time. Accessors only read and write fields, with no checks or derived
 * values, so every field reads back what was last set. Unset numbers read 0 and unset strings read
 * null.
 */
package com.belvazo.hyhcore.entity;

/**
 * 公共接口-簿记信息数据存储类
 */

public class CommProfile {

    /**
     * These explicit zeros equal Java's default, so all five boss fields start at 0 alike.
     */
    private int bossfeecounttime = 0 ;      //代付费
    private int bossflowcointime = 0 ;      //流量金券
    private int bossflowcounttime ;         //流量
    private int bossscoreinfotime ;         //能量
    private int bossstarinfotime ;          //NEXT标识

    /**
     * Stored independently; nothing ties flowbillleftday to flowbilltotalday.
     */
    private int flowbilltotalday ;          //本账期
    private int flowbillleftday ;           //账期剩余

    private long flowCoinTime ;             //流量金券查询时间
    private float flowcoincount ;           //流量金券数
    private long flowValidTime ;            //流量查询时间
    /**
     * None of the traffic floats is derived from another: leftflow and usageflow are stored as
     * given and are not computed from totalflow or overflow.
     */
    private float totalflow ;               //套餐总流量
    private float leftflow ;                //剩余流量(套餐剩余+结转+包赠剩余可用流量）
    private float usageflow ;               //主套使用流量(套餐使用+结转+包赠使用流量)
    private float overflow ;                //超出受控流量
    private String flowunit ;               //流量单位
    private long scoreValidTime ;           //动感能量数更新时间
    private float leftscore ;               //剩余能量
    private long feeValidTime ;             //即时话费查询时间
    /**
     * Fee amounts are floats, so values such as 0.1 are held only approximately.
     */
    private float feenow ;                  //消费预览
    private float feebalance ;              //账户余额
    private String feeunit ;                //话费的单位
    private long starValidTime ;            //NEXT标识有效期
    private int starenddate ;                    //星动会员截至日期，20160101，0：非星动会员
    private int starlevel ;                      //星动会员等级,1-5
    /**
     * Dates in this yyyyMMdd int form sort numerically in date order, e.g. 20150101 < 20160101, so
     * plain int comparison orders them.
     */
    private int starstartdate ;                  //星动会员开始日期,20150101

    /**
     * Getters return fields exactly as stored, with no conversion or fallback.
     */
    public int getBossfeecounttime() {
        return bossfeecounttime;
    }

    public int getBossflowcointime() {
        return bossflowcointime;
    }

    public int getBossflowcounttime() {
        return bossflowcounttime;
    }

    public int getBossscoreinfotime() {
        return bossscoreinfotime;
    }

    public int getBossstarinfotime() {
        return bossstarinfotime;
    }

    public int getFlowbillleftday() {
        return flowbillleftday;
    }

    public int getFlowbilltotalday() {
        return flowbilltotalday;
    }

    public long getFeeValidTime() {
        return feeValidTime;
    }

    public float getFeebalance() {
        return feebalance;
    }

    public float getFeenow() {
        return feenow;
    }

    public String getFeeunit() {
        return feeunit;
    }

    public long getFlowCoinTime() {
        return flowCoinTime;
    }

    public long getFlowValidTime() {
        return flowValidTime;
    }

    public float getFlowcoincount() {
        return flowcoincount;
    }

    public String getFlowunit() {
        return flowunit;
    }

    public float getLeftflow() {
        return leftflow;
    }

    public float getLeftscore() {
        return leftscore;
    }

    public long getScoreValidTime() {
        return scoreValidTime;
    }

    public long getStarValidTime() {
        return starValidTime;
    }

    public int getStarenddate() {
        return starenddate;
    }

    public int getStarlevel() {
        return starlevel;
    }

    public int getStarstartdate() {
        return starstartdate;
    }

    public float getTotalflow() {
        return totalflow;
    }

    public float getUsageflow() {
        return usageflow;
    }

    /**
     * Reads userId, which is declared further down the class.
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Setters assign directly with no validation or side effects, so fields can be set in any
     * order.
     */
    public void setBossfeecounttime(int bossfeecounttime) {
        this.bossfeecounttime = bossfeecounttime;
    }

    public void setBossflowcointime(int bossflowcointime) {
        this.bossflowcointime = bossflowcointime;
    }

    public void setBossflowcounttime(int bossflowcounttime) {
        this.bossflowcounttime = bossflowcounttime;
    }

    public void setBossscoreinfotime(int bossscoreinfotime) {
        this.bossscoreinfotime = bossscoreinfotime;
    }

    public void setBossstarinfotime(int bossstarinfotime) {
        this.bossstarinfotime = bossstarinfotime;
    }

    public void setFlowbillleftday(int flowbillleftday) {
        this.flowbillleftday = flowbillleftday;
    }

    public void setFlowbilltotalday(int flowbilltotalday) {
        this.flowbilltotalday = flowbilltotalday;
    }

    public void setFeeValidTime(long feeValidTime) {
        this.feeValidTime = feeValidTime;
    }

    public void setFeebalance(float feebalance) {
        this.feebalance = feebalance;
    }

    public void setFeenow(float feenow) {
        this.feenow = feenow;
    }

    public void setFeeunit(String feeunit) {
        this.feeunit = feeunit;
    }

    public void setFlowCoinTime(long flowCoinTime) {
        this.flowCoinTime = flowCoinTime;
    }

    public void setFlowValidTime(long flowValidTime) {
        this.flowValidTime = flowValidTime;
    }

    public void setFlowcoincount(float flowcoincount) {
        this.flowcoincount = flowcoincount;
    }

    public void setFlowunit(String flowunit) {
        this.flowunit = flowunit;
    }

    public void setLeftflow(float leftflow) {
        this.leftflow = leftflow;
    }

    public void setLeftscore(float leftscore) {
        this.leftscore = leftscore;
    }

    public void setScoreValidTime(long scoreValidTime) {
        this.scoreValidTime = scoreValidTime;
    }

    public void setStarValidTime(long starValidTime) {
        this.starValidTime = starValidTime;
    }

    public void setStarenddate(int starenddate) {
        this.starenddate = starenddate;
    }

    /**
     * Accepts any int; the 1 to 5 range noted on the field is not enforced here.
     */
    public void setStarlevel(int starlevel) {
        this.starlevel = starlevel;
    }

    public void setStarstartdate(int starstartdate) {
        this.starstartdate = starstartdate;
    }

    public void setTotalflow(float totalflow) {
        this.totalflow = totalflow;
    }

    public void setUsageflow(float usageflow) {
        this.usageflow = usageflow;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * The overflow and userId members sit apart from the others but work the same way.
     */
    public void setOverflow(float overflow) {
        this.overflow = overflow;
    }

    private int userId ;

    public float getOverflow() {
        return overflow;
    }

}
