/*
 * A runtime field rule read by Validator; spaces count toward the length, so min 2 and max 4
 * accepts "ab" through "abcd".
 */
package com.framework.sdk.support.validator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The length of the view's text must lie between min and max, both included.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface VLength {

	int min() default 0;

	/**
	 * With this default upper bound, only min matters.
	 */
	int max() default Integer.MAX_VALUE;

	/** order of this rule among the field's rules */
	int sequence() default 0;

	String message() default "";

}
