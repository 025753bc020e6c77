package com.ixvevik.player.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that the native player calls back; it must keep its name and signature. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NativeCallback {
}
