/*
 * Holds a response record: an int appupdate, an operation type, a record time, a list of jump URL
 * strings, an SNS object, and lists of RANDCODES and uuids entries. Accessors pass values straight
 * through. Lists are kept by reference, so changes made to a list after it is passed to a setter
 * show through the getter.
 */
package com.belvazo.hyhcore.entity;

import java.util.List;

    public class ErrorNextEntity {
        private int appupdate ;
        /**
         * Accessor names differ from field names here: NEXTOPERTYPE is read by getNextopertype and
         * recordtime by getRecordTime.
         */
        private int NEXTOPERTYPE ;
        private int recordtime ;
        private List<String> jumpurl ;
        private SNS sns ;
        /**
         * The field has the same name as its element type. The accessors write that type fully
         * qualified, and it is the same RANDCODES class.
         */
        private List<RANDCODES> RANDCODES ;
        private List<uuids> uuids ;

        public int getAppupdate() {
            return appupdate;
        }

        public List<String> getJumpurl() {
            return jumpurl;
        }

        public int getNextopertype() {
            return NEXTOPERTYPE;
        }

        public List<com.belvazo.hyhcore.entity.RANDCODES> getRANDCODES() {
            return RANDCODES;
        }

        public int getRecordTime() {
            return recordtime;
        }

        public SNS getSns() {
            return sns;
        }

        public List<uuids> getUuids() {
            return uuids;
        }

        public void setAppupdate(int appupdate) {
            this.appupdate = appupdate;
        }

        public void setJumpurl(List<String> jumpurl) {
            this.jumpurl = jumpurl;
        }

        public void setNextopertype(int NEXTOPERTYPE) {
            this.NEXTOPERTYPE = NEXTOPERTYPE;
        }

        public void setRANDCODES(List<com.belvazo.hyhcore.entity.RANDCODES> RANDCODES) {
            this.RANDCODES = RANDCODES;
        }

        public void setRecordTime(int recordTime) {
            this.recordtime = recordTime;
        }

        public void setSns(SNS sns) {
            this.sns = sns;
        }

        public void setUuids(List<uuids> uuids) {
            this.uuids = uuids;
        }
    }
