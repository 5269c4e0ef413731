/*
 * A runtime field rule read by Validator; the first field in order that carries it also supplies
 * the text that @VConfirmPassword fields must match.
 */
package com.framework.sdk.support.validator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The password field: at least min characters, made as the scheme requires. A @VConfirmPassword
 * field of the same screen must repeat it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface VPassword {

	/** What characters a password is made of. */
	enum Scheme {
		/** any characters */
		ANY
	}

	/**
	 * With the default 0, every text passes the length part, empty text included.
	 */
	int min() default 0;

	/**
	 * ANY puts no limit on the characters.
	 */
	Scheme scheme() default Scheme.ANY;

	/** order of this rule among the field's rules */
	int sequence() default 0;

	String message() default "";

}
