/*
 * Validation makes two passes over the reflected field list. The first finds the text of the first
 * @VPassword field. The second uses check to collect each visible TextView's failed-rule messages
 * against that password. Fields are found afresh on every call, and the outcome goes to the
 * listener synchronously, with nothing returned.
 */
package com.framework.sdk.support.validator;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.framework.sdk.support.validator.annotation.VConfirmPassword;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.support.validator.annotation.VPassword;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Checks the annotated view fields of a controller (a screen). Fields are checked in @VOrder order
 * (fields without it come last), and each field's rules in their sequence order. The listener
 * hears onValidationSucceeded when every field passes, otherwise onValidationFailed with one
 * ValidationError per failing field, in field order.
 */
public class Validator {

	private static final String TAG = "Validator";

	/** What a screen does with the outcome of validate(). */
	public interface ValidationListener {

		void onValidationSucceeded();

		void onValidationFailed(List<ValidationError> errors);
	}

	private final Object mController;

	private ValidationListener mValidationListener;

	/**
	 * The controller is the object whose fields are read, normally the screen itself.
	 */
	public Validator(Object controller) {
		if (controller == null) {
			throw new IllegalArgumentException("controller must not be null");
		}
		mController = controller;
	}

	public void setValidationListener(ValidationListener validationListener) {
		mValidationListener = validationListener;
	}

	/**
	 * Reads the fields now and reports to the listener before returning.
	 */
	public void validate() {
		// Without a listener no result could be delivered, so validation is skipped entirely.
		if (mValidationListener == null) {
			Log.w(TAG, "validate() called without a ValidationListener");
			return;
		}
		List<Field> fields = annotatedFields();

		// The password comes from the first @VPassword field in field order, whatever its
		// visibility. With no such field, or no readable view, it is the empty string, so a
		// confirm field then passes only when empty.
		String password = "";
		for (Field field : fields) {
			if (field.getAnnotation(VPassword.class) != null) {
				String text = textOf(field);
				password = text == null ? "" : text;
				break;
			}
		}

		List<ValidationError> errors = new ArrayList<ValidationError>();
		for (Field field : fields) {
			// Fields whose value is not a TextView (null or another view type) are skipped like
			// hidden ones and never produce an error.
			View view = viewOf(field);
			// A field the screen has hidden (GONE) is not part of the form.
			if (!(view instanceof TextView) || view.getVisibility() == View.GONE) {
				continue;
			}
			CharSequence cs = ((TextView) view).getText();
			// A null text counts as "", so the rules never see null.
			String text = cs == null ? "" : cs.toString();
			List<String> failed = check(field, text, password);
			// Each failing field produces one ValidationError that holds all its failed messages,
			// not one error per rule.
			if (!failed.isEmpty()) {
				errors.add(new ValidationError(view, failed));
			}
		}

		if (errors.isEmpty()) {
			mValidationListener.onValidationSucceeded();
		} else {
			mValidationListener.onValidationFailed(errors);
		}
	}

	/** The messages of the field's failed rules, in sequence order. */
	private static List<String> check(Field field, String text, String password) {
		// Every rule is evaluated before failures are collected, so the result lists all failed
		// rules, not just the first.
		List<Rule> rules = new ArrayList<Rule>();

		VNotEmpty notEmpty = field.getAnnotation(VNotEmpty.class);
		// Blank text fails this rule, since "   " trims to length 0.
		if (notEmpty != null) {
			rules.add(new Rule(notEmpty.sequence(), notEmpty.message(),
					text.trim().length() > 0));
		}
		VLength length = field.getAnnotation(VLength.class);
		if (length != null) {
			// The length is the raw length, spaces included: with min 6 and max 12, "abc" (3)
			// fails and "abc   " (6) passes.
			int len = text.length();
			rules.add(new Rule(length.sequence(), length.message(),
					len >= length.min() && len <= length.max()));
		}
		VPassword pwd = field.getAnnotation(VPassword.class);
		if (pwd != null) {
			// The text, untrimmed, must reach min characters and satisfy the scheme.
			rules.add(new Rule(pwd.sequence(), pwd.message(),
					text.length() >= pwd.min() && matches(pwd.scheme(), text)));
		}
		VConfirmPassword confirm = field.getAnnotation(VConfirmPassword.class);
		if (confirm != null) {
			// An exact, case-sensitive comparison with the password read in validate.
			rules.add(new Rule(confirm.sequence(), confirm.message(), text.equals(password)));
		}

		// Collections.sort is stable, so rules with equal sequence (0 by default) keep the order
		// NotEmpty, Length, Password, Confirm. Comparing rather than subtracting keeps extreme
		// sequence values from overflowing.
		Collections.sort(rules, new Comparator<Rule>() {
			@Override
			public int compare(Rule a, Rule b) {
				return a.sequence < b.sequence ? -1 : (a.sequence == b.sequence ? 0 : 1);
			}
		});
		List<String> failed = new ArrayList<String>();
		for (Rule rule : rules) {
			if (!rule.passed) {
				failed.add(rule.message);
			}
		}
		return failed;
	}

	/**
	 * ANY is the only scheme and accepts every text.
	 */
	private static boolean matches(VPassword.Scheme scheme, String text) {
		switch (scheme) {
		case ANY:
		default:
			return true;
		}
	}

	/**
	 * Fields carrying a rule, from the controller's class and its superclasses, sorted by @VOrder
	 * (stable, so equal or missing orders keep declaration order, superclass fields first).
	 */
	private List<Field> annotatedFields() {
		List<Class<?>> chain = new ArrayList<Class<?>>();
		// Walks from the controller's class upward and stops at the first class in an android. or
		// java. package, so framework superclasses are never scanned.
		for (Class<?> c = mController.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			String name = c.getName();
			if (name.startsWith("android.") || name.startsWith("java.")) {
				break;
			}
			// Inserting at index 0 puts superclasses ahead of subclasses, so their fields are
			// collected first.
			chain.add(0, c);
		}
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c : chain) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getAnnotation(VNotEmpty.class) != null
						|| field.getAnnotation(VLength.class) != null
						|| field.getAnnotation(VPassword.class) != null
						|| field.getAnnotation(VConfirmPassword.class) != null) {
					// Private fields need setAccessible before field.get can read them.
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		// Compares rather than subtracts, because missing orders are Integer.MAX_VALUE and
		// subtracting a negative order from that would overflow.
		Collections.sort(fields, new Comparator<Field>() {
			@Override
			public int compare(Field a, Field b) {
				int oa = orderOf(a);
				int ob = orderOf(b);
				return oa < ob ? -1 : (oa == ob ? 0 : 1);
			}
		});
		return fields;
	}

	private static int orderOf(Field field) {
		VOrder order = field.getAnnotation(VOrder.class);
		return order == null ? Integer.MAX_VALUE : order.value();
	}

	private View viewOf(Field field) {
		try {
			Object value = field.get(mController);
			// Non-View values and unreadable fields both become null, which validate treats as a
			// field to skip.
			return value instanceof View ? (View) value : null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	private String textOf(Field field) {
		View view = viewOf(field);
		if (view instanceof TextView) {
			CharSequence cs = ((TextView) view).getText();
			return cs == null ? null : cs.toString();
		}
		return null;
	}

	/**
	 * One evaluated rule: its sort key, its message and whether the text met it.
	 */
	private static class Rule {
		final int sequence;
		final String message;
		final boolean passed;

		Rule(int sequence, String message, boolean passed) {
			this.sequence = sequence;
			this.message = message;
			this.passed = passed;
		}
	}

}
