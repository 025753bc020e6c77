/*
 * Plain data holder for one sub-phone entry: six string fields and three fixed power-timing slots,
 * each slot being a nested record of a date, an on-time, an off-time and a status. There is no
 * logic beyond getters and setters. Nothing is validated or converted, and every field starts as
 * null until it is set.
 */
package com.belvazo.hdh.entity;

public class HdhSubPhoneInfoItem {

    private String subphone;
    private String business;
    private String order;
    private String state;
    private String type;
    private String alias;
    /**
     * The three timing slots are separate fields rather than a list, so there are always exactly
     * three slots. Any slot that has not been set stays null, and readers must check for that.
     */
    private PowerTimingEntity powertiming1;
    private PowerTimingEntity powertiming2;
    private PowerTimingEntity powertiming3;

    public String getAlias() {
        return alias;
    }

    public String getBusiness() {
        return business;
    }

    public String getOrder() {
        return order;
    }

    public PowerTimingEntity getPowertiming1() {
        return powertiming1;
    }

    public PowerTimingEntity getPowertiming2() {
        return powertiming2;
    }

    public PowerTimingEntity getPowertiming3() {
        return powertiming3;
    }

    public String getState() {
        return state;
    }

    public String getSubphone() {
        return subphone;
    }

    public String getType() {
        return type;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPowertiming1(PowerTimingEntity powertiming1) {
        this.powertiming1 = powertiming1;
    }

    public void setPowertiming2(PowerTimingEntity powertiming2) {
        this.powertiming2 = powertiming2;
    }

    public void setPowertiming3(PowerTimingEntity powertiming3) {
        this.powertiming3 = powertiming3;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubphone(String subphone) {
        this.subphone = subphone;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * This class is static, so instances can be built and filled without an enclosing sub-phone
     * item.
     */
    public static class PowerTimingEntity {

        /**
         * All four values are kept as raw strings. No date or time format is parsed or checked
         * here.
         */
        private String date;
        private String ontime;
        private String offtime;
        private String status;

        public String getDate() {
            return date;
        }

        public String getOfftime() {
            return offtime;
        }

        public String getOntime() {
            return ontime;
        }

        public String getStatus() {
            return status;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setOfftime(String offtime) {
            this.offtime = offtime;
        }

        public void setOntime(String ontime) {
            this.ontime = ontime;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
