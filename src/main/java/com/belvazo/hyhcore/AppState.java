package com.belvazo.hyhcore;

public class AppState {

    public static int stateA ;

    public static int stateB ;

    public static int stateC ;

    public static int stateD ;

    public static boolean stateFlag ;

    public static int stateE ;

    /**
     * Boxed Long, so it is null until assigned, unlike the int fields, which start at 0.
     */
    public static Long stateTime ;

}
