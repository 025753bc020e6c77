/*
 * Session-end payload that is also a String-to-String HashMap. Its own fields (end timestamp,
 * duration, suspend flag and passby duration) are separate from the map's entries. equals and
 * hashCode come from HashMap and compare only the entries, while the overridden toString prints
 * only the fields.
 */
package com.valrerex.analitics.domain;

import java.util.HashMap;

public class SessionEndBean extends HashMap<String,String> implements AnalyticsPayload{

        private String endTs;
        private String duration;
        /**
         * Defaults to 0 when it is not set.
         */
        private int sessionSuspend = 0;

        /**
         * Defaults to the string "0", not null, so getPassbyDuration returns "0" on an object
         * where it was never set.
         */
        private String passbyDuration = "0";

        public SessionEndBean() {
        }

        /**
         * Sets only the end timestamp and duration; sessionSuspend and passbyDuration keep their
         * defaults.
         */
        public SessionEndBean(String endTs, String duration) {
            this.endTs = endTs;
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

        public String getEndTs() {
            return endTs;
        }

    public String getPassbyDuration() {
        return passbyDuration;
    }

    public int getSessionSuspend() {
        return sessionSuspend;
    }

    public void setPassbyDuration(String passbyDuration) {
        this.passbyDuration = passbyDuration;
    }

    public void setSessionSuspend(int sessionSuspend) {
        this.sessionSuspend = sessionSuspend;
    }

    @Override
        public String toString() {
            return "SessionEndBean{" +
                    "endTs='" + endTs + '\'' +
                    ", duration='" + duration + '\'' +
                    "sessionSuspend='" + sessionSuspend + '\'' +
                    "passbyDuration='" + passbyDuration + '\'' +
                    '}';
        }
    }
