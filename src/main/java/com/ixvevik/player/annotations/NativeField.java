package com.ixvevik.player.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that the native player reads or writes; it must keep its name. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface NativeField {
}
