/*
 * Holds a pair of ints, D1 and D2, with plain accessors. Both read 0 until set, and both are
 * package-private, so classes in this package can read them directly.
 */
package com.belvazo.hyhcore.entity;

    public class RANDCODES {
        int D1 ;
        int D2 ;

        public int getD1() {
            return D1;
        }

        public int getD2() {
            return D2;
        }

        public void setD1(int D1) {
            this.D1 = D1;
        }

        public void setD2(int D2) {
            this.D2 = D2;
        }
    }
