package com.framework.sdk.app.prefs;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 可用于字段或方法的配置注释；
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD })
public @interface AxField {

	/**
	 * 属性名称
	 */
	public String name() default "";

	/**
	 * 默认值
	 */
	public String defaultValue() default "";

}
