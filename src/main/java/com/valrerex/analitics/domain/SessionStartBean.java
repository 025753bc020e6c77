/*
 * Key/value pair marking a session start, set only through the constructor and read through
 * getters. The no-argument form leaves key and value null.
 */
package com.valrerex.analitics.domain;

public class SessionStartBean implements AnalyticsPayload {

        private String key;
        private String value;

        public SessionStartBean() {
        }

        public SessionStartBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "SessionStartBean{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
