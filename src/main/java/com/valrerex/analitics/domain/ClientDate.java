/*
 * Key/value pair of client data that is set only through the constructor and read through getters.
 * The no-argument constructor leaves both key and value null.
 */
package com.valrerex.analitics.domain;

public class ClientDate implements AnalyticsPayload {

        private String key;
        private String value;

        public ClientDate() {
        }

        public ClientDate(String key, String value) {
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
            return "ClientDate{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
