/*
 * Holds process-wide static state that any code can read or change: two boolean flags, a set of
 * int values and a boxed stateTime. None has an initializer, so the ints start at 0, the flags at
 * false and stateTime at null.
 */
package com.belvazo.hyhcore;

public class AppState {

    public static int bossInfoTime ;

    public static int bossCertifyTime ;

    public static int bossFeeCountTime ;

    public static int nicknameTime ;

    public static boolean loggedIn ;

    public static int faceTime ;

    public static int birthdayTime ;

    public static int hyhExpTime ;

    public static int hyhLevelTime ;

    public static int hyhScoreTime ;

    public static boolean dataSynced ;

    public static Long stateTime ;

}
