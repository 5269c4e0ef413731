/*
 * A runtime field rule read by Validator, which compares the field's text exactly with that of the
 * first @VPassword field.
 */
package com.framework.sdk.support.validator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The view's text must equal the text of the screen's @VPassword field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface VConfirmPassword {

	/** order of this rule among the field's rules */
	int sequence() default 0;

	/**
	 * Reported when the texts differ.
	 */
	String message() default "";

}
