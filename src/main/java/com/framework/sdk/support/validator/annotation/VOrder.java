/*
 * A runtime field annotation used only to sort fields; fields without it sort as
 * Integer.MAX_VALUE.
 */
package com.framework.sdk.support.validator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Position of the field in validation; lower values are checked (and reported) first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface VOrder {

	int value();

}
