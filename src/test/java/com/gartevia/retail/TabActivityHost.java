/*
 * Groups Robolectric shadows. Four are empty and only take the place of the default shadows for
 * TabHost, TabSpec, ActivityGroup and TabActivity, so the platform code runs. EmbeddedActivities
 * replaces LocalActivityManager and keeps one record per tab id, holding an ActivityController and
 * a lifecycle step. Records are moved step by step toward a target: startActivity creates or
 * reuses a record, the group's dispatch calls move all records, and the destroy calls remove them.
 */
package com.gartevia.retail;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets Robolectric, the app's host in tests and runs, embed activities the way a device does for
 * an android.app.TabActivity (SysMainActivity, whose four tabs are activities). Robolectric's own
 * TabActivity and TabHost shadows only keep the tab specs in a list and start nothing, and the
 * platform's LocalActivityManager launches through ActivityThread, which Robolectric does not run.
 * These shadows (listed in src/test/resources/robolectric.properties) put the platform's TabActivity,
 * ActivityGroup, TabHost and TabSpec code back, and run LocalActivityManager's embedded activities
 * through Robolectric's ActivityController: a tab's activity is created the first time its tab is
 * shown, with the group as its parent; its window's decor view goes into the tab content; it follows
 * the group's lifecycle, and in single mode (TabActivity) only the current one stays resumed.
 */
public final class TabActivityHost {

	private TabActivityHost() {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	@Implements(LocalActivityManager.class)
	public static class EmbeddedActivities {
		/**
		 * Lifecycle steps in rising order, so comparisons such as state < target give the
		 * direction to move.
		 */
		private static final int NONE = 0, CREATED = 1, STARTED = 2, RESUMED = 3, DESTROYED = 4;

		private static final class Embedded {
			final String id;
			final Intent intent;
			final ActivityController<? extends Activity> controller;
			int state = NONE;
			/**
			 * Once set, the next start goes through restart instead of start plus postCreate.
			 */
			boolean stopped;

			Embedded(String id, Intent intent, ActivityController<? extends Activity> controller) {
				this.id = id;
				this.intent = intent;
				this.controller = controller;
			}
		}

		private Activity parent;
		private boolean singleMode;
		/**
		 * The group's own step, set by the dispatch calls. Tabs started later are brought up to
		 * it.
		 */
		private int state = NONE;
		/**
		 * Kept in insertion order, so lifecycle moves and destroys go through tabs in the order
		 * they were started.
		 */
		private final Map<String, Embedded> records = new LinkedHashMap<String, Embedded>();
		private Embedded current;

		@Implementation
		protected void __constructor__(Activity parent, boolean singleMode) {
			this.parent = parent;
			this.singleMode = singleMode;
		}

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			Embedded r = records.get(id);
			// A differing intent by filterEquals (action, data, type, class, categories), or
			// CLEAR_TOP, destroys the old activity so a fresh one is built.
			if (r != null && (!r.intent.filterEquals(intent)
					|| (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
				destroyActivity(id, true);
				r = null;
			}
			if (r == null) {
				Class<? extends Activity> type;
				try {
					// The intent needs an explicit component, since the class is loaded by its
					// name.
					type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				} catch (ClassNotFoundException e) {
					throw new IllegalArgumentException("no activity for " + intent, e);
				}
				r = new Embedded(id, intent, Robolectric.buildActivity(type, intent));
				records.put(id, r);
			} else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
				// When an existing record is reused with SINGLE_TOP, the intent is delivered
				// through onNewIntent.
				r.controller.newIntent(intent);
			}
			// In single mode the previous tab is paused before the new one comes up, so at most
			// one tab is resumed.
			if (singleMode && current != null && current != r && state == RESUMED) {
				moveTo(current, STARTED);
			}
			current = r;
			// Brought to the group's step but at least created. Example: a tab started while the
			// group is resumed goes through create, start and resume here.
			moveTo(r, Math.max(state, CREATED));
			// The window is returned so that TabHost can place its decor view in the tab content.
			return r.controller.get().getWindow();
		}

		private void moveTo(Embedded r, int target) {
			ActivityController<? extends Activity> c = r.controller;
			// Walks down to CREATED first, so a resumed activity is paused and stopped before it
			// is destroyed.
			if (target == DESTROYED) {
				moveTo(r, CREATED);
				c.destroy();
				r.state = DESTROYED;
				return;
			}
			while (r.state < target) {
				if (r.state == NONE) {
					c.create();
					// Setting mParent and mEmbeddedID right after create makes getParent return
					// the group.
					ReflectionHelpers.setField(Activity.class, c.get(), "mParent", parent);
					ReflectionHelpers.setField(Activity.class, c.get(), "mEmbeddedID", r.id);
					r.state = CREATED;
				} else if (r.state == CREATED) {
					if (r.stopped) {
						c.restart();
					} else {
						// The first start also runs postCreate, as a fresh launch does.
						c.start().postCreate(null);
					}
					r.state = STARTED;
				} else {
					c.resume().postResume();
					r.state = RESUMED;
				}
			}
			while (r.state > target) {
				if (r.state == RESUMED) {
					c.pause();
					r.state = STARTED;
				} else {
					c.stop();
					r.stopped = true;
					r.state = CREATED;
				}
			}
		}

		private void moveAll(int target) {
			// The step is recorded before moving, so tabs started afterwards reach it.
			state = target;
			for (Embedded r : new ArrayList<Embedded>(records.values())) {
				// In single mode a tab other than the current one only ever moves down: on resume
				// only the current tab comes up, while pause and stop still reach every tab above
				// the target.
				if (!singleMode || r == current || target < r.state) {
					moveTo(r, target);
				}
			}
		}

		@Implementation
		protected Window destroyActivity(String id, boolean finish) {
			Embedded r = records.remove(id);
			if (r == null) {
				return null;
			}
			if (finish) {
				// Marks the activity finished so that isFinishing is true during its destroy.
				ReflectionHelpers.setField(Activity.class, r.controller.get(), "mFinished", true);
			}
			moveTo(r, DESTROYED);
			if (r == current) {
				current = null;
			}
			// Returns the destroyed activity's window, so the caller can take its view out.
			return r.controller.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : current.controller.get();
		}

		@Implementation
		protected String getCurrentId() {
			return current == null ? null : current.id;
		}

		@Implementation
		protected Activity getActivity(String id) {
			Embedded r = records.get(id);
			return r == null ? null : r.controller.get();
		}

		@Implementation
		protected void dispatchCreate(Bundle state) {
			// Only records the step. Tabs are created when first shown, not here.
			this.state = CREATED;
		}

		@Implementation
		protected Bundle saveInstanceState() {
			// Nothing is saved, so embedded activities are never restored from state.
			return null;
		}

		@Implementation
		protected void dispatchResume() {
			moveAll(RESUMED);
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			moveAll(STARTED);
		}

		@Implementation
		protected void dispatchStop() {
			moveAll(CREATED);
		}

		@Implementation
		protected HashMap<String, Object> dispatchRetainNonConfigurationInstance() {
			return null;
		}

		@Implementation
		protected void removeAllActivities() {
			dispatchDestroy(true);
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
			// Iterates over a copy of the keys because destroyActivity removes entries from
			// records.
			for (String id : new ArrayList<String>(records.keySet())) {
				destroyActivity(id, finishing);
			}
			state = DESTROYED;
		}
	}
}
