/*
 * Checks the framework pieces the screens rely on, each test standing on its own over
 * BackendTestBase. A Validator is run over an annotated form, JSONRest parses a reply into
 * UserResponse, and that user model makes a round trip through AxConfigImpl. The QGData loaders
 * are then checked for filling AxCache. The first two tests read their results straight away. The
 * QGData test must call logIn first and then poll the cache with waitFor, because the loader calls
 * may return before their keys are written.
 */
package com.gartevia.retail.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.framework.sdk.app.prefs.AxConfigImpl;
import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator;
import com.framework.sdk.support.validator.annotation.VConfirmPassword;
import com.framework.sdk.support.validator.annotation.VLength;
import com.framework.sdk.support.validator.annotation.VNotEmpty;
import com.framework.sdk.support.validator.annotation.VOrder;
import com.framework.sdk.support.validator.annotation.VPassword;
import com.gartevia.retail.BackendTestBase;
import com.gartevia.retail.app.data.QGData;
import com.gartevia.retail.entity.response.UserResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Seeds;

/** The rules the screens rest on: the validator, JSONRest, the stored config and QGData's caches. */
public class InfrastructureTest extends BackendTestBase {

	/**
	 * The VOrder values, not declaration order, put pwd first, phone second and confirm third.
	 * Phone carries two rules with sequence 1 and 2, so both of its failures can land in a single
	 * error.
	 */
	static class Form {
		@VOrder(2)
		@VNotEmpty(message = "phone empty", sequence = 1)
		@VLength(min = 11, max = 11, message = "phone 11", sequence = 2)
		EditText phone;
		@VOrder(1)
		@VPassword(min = 6, message = "pwd short", sequence = 1, scheme = VPassword.Scheme.ANY)
		EditText pwd;
		@VOrder(3)
		@VConfirmPassword(message = "pwd differs", sequence = 1)
		EditText confirm;
	}

	/**
	 * Gathers every error passed to onValidationFailed, so an empty list means the form passed;
	 * onValidationSucceeded adds nothing. The callers read the list as soon as validate returns,
	 * so they rely on the listener having run by then.
	 */
	private static List<ValidationError> validate(Form form) {
		final List<ValidationError> failed = new ArrayList<ValidationError>();
		Validator validator = new Validator(form);
		validator.setValidationListener(new Validator.ValidationListener() {
			@Override
			public void onValidationSucceeded() {
			}

			@Override
			public void onValidationFailed(List<ValidationError> errors) {
				failed.addAll(errors);
			}
		});
		validator.validate();
		return failed;
	}

	@Test
	public void validatorChecksFieldsInOrderAndRulesInSequence() {
		Form form = new Form();
		form.phone = new EditText(RuntimeEnvironment.getApplication());
		form.pwd = new EditText(RuntimeEnvironment.getApplication());
		form.confirm = new EditText(RuntimeEnvironment.getApplication());
		// The two-space phone fails both VNotEmpty and VLength, since 2 is not 11. The 3-character
		// password is below min 6, and 123 against 124 fails the confirm rule. That gives three
		// errors, one per field.
		form.phone.setText("  ");
		form.pwd.setText("123");
		form.confirm.setText("124");
		List<ValidationError> errors = validate(form);
		assertEquals(3, errors.size());
		// Errors arrive in VOrder order: pwd (1), then phone (2), then confirm (3).
		assertSame(form.pwd, errors.get(0).getView());
		assertEquals("pwd short", errors.get(0).getMessage());
		assertSame(form.phone, errors.get(1).getView());
		// getCollatedErrorMessage joins one field's failures with a newline, in sequence order.
		assertEquals("phone empty\nphone 11", errors.get(1).getCollatedErrorMessage(form.phone.getContext()));
		assertEquals("pwd differs", errors.get(2).getMessage());

		form.phone.setText("13800138000");
		form.pwd.setText("123456");
		form.confirm.setText("123456");
		assertTrue(validate(form).isEmpty());
		// A field set to GONE is skipped, so the empty phone that would fail now passes.
		form.phone.setText("");
		form.phone.setVisibility(View.GONE);
		assertTrue(validate(form).isEmpty());
	}

	@Test
	public void jsonRestReadsAReplyAndConfigStoresItByFieldName() {
		// The unknown key extra is ignored, and result maps into the nested user model.
		UserResponse reply = JSONRest.parseAs(UserResponse.class,
				"{\"status\":0,\"message\":\"ok\",\"extra\":1,\"result\":{\"uid\":\"7\",\"auto_token\":\"t7\"}}");
		assertEquals(0, reply.status);
		assertEquals("7", reply.result.uid);
		assertEquals("t7", reply.result.auto_token);

		// setConfig stores each field of the model under its own field name. That is why
		// contain("uid") turns true, and why getConfig can rebuild the model from those keys.
		AxConfigImpl config = GarteViaApp.getInstance().getAxConfig();
		assertFalse(config.contain("uid"));
		config.setConfig(reply.result);
		assertTrue(config.contain("uid"));
		UserResponse.UserMoudel back = config.getConfig(UserResponse.UserMoudel.class);
		assertEquals("7", back.uid);
		assertEquals("t7", back.auto_token);
		// remove takes several keys at once. Afterwards getConfig still returns an object, with
		// the removed fields null.
		config.remove("uid", "auto_token");
		assertFalse(config.contain("uid"));
		assertNull(config.getConfig(UserResponse.UserMoudel.class).auto_token);
	}

	@Test
	public void qgDataFillsTheCachesTheScreensRead() {
		logIn();
		QGData.doGetBankListTask();
		QGData.doGetCategoryTask();
		QGData.doGetDanweiTypeTask();
		QGData.doGetUserAddressListTask();
		// Five keys are awaited: the category task should fill both group_category and
		// child_category.
		for (final String key : new String[] { "bank_list", "group_category", "child_category",
				"retailinfo_type_unit", "address_list" }) {
			waitFor(key, () -> GarteViaApp.getInstance().getAxCache().getAsString(key) != null);
		}
		assertTrue(GarteViaApp.getInstance().getAxCache().getAsString("address_list").contains(Seeds.MOBILE));
		assertNotNull(GarteViaApp.getInstance().getAxCache().getAsString("bank_list"));
	}
}
