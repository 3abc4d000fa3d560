/*
 * Starts the app's launcher activity under Robolectric and turns its window into text lines.
 * launcher asks the package manager which activity answers a main launcher intent for this
 * package. start builds that activity and prints screenLines, which walks the view tree depth
 * first through collect. Lists are read from their adapters rather than from their child views,
 * and rowText reuses collect to join the texts inside one row.
 */
package com.pf.character_sheet_generator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, the application and then the manifest's launcher activity, and
 * prints what its first screen shows: one line per visible text, button and list row.
 * Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		// setup moves the activity through create, start and resume, so the screen is read in its
		// first visible state.
		for (String line : screenLines(Robolectric.buildActivity(launcher()).setup().get())) {
			System.out.println(line);
		}
	}

	/** The launcher activity that the manifest names. */
	static Class<? extends Activity> launcher() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first match wins; with no launcher activity, get(0) throws instead of returning
		// null.
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		try {
			// asSubclass throws ClassCastException if the named class is not an Activity.
			return Class.forName(name).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The texts of the visible views, in layout order; list rows as "- row". */
	static List<String> screenLines(Activity activity) {
		List<String> lines = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), lines);
		return lines;
	}

	private static String rowText(View row) {
		List<String> texts = new ArrayList<>();
		collect(row, texts);
		return String.join(" ", texts);
	}

	private static void collect(View view, List<String> lines) {
		// A hidden view stops the walk, so a whole subtree under a GONE or INVISIBLE parent is
		// skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// ExpandableListView is also an AdapterView, so it must be tested before the generic list
		// branch; child rows appear only under expanded groups.
		if (view instanceof ExpandableListView) {
			ExpandableListView list = (ExpandableListView) view;
			ExpandableListAdapter adapter = list.getExpandableListAdapter();
			for (int g = 0; g < adapter.getGroupCount(); g++) {
				boolean open = list.isGroupExpanded(g);
				lines.add("- " + rowText(adapter.getGroupView(g, open, null, list)));
				for (int c = 0; open && c < adapter.getChildrenCount(g); c++) {
					lines.add("  - " + rowText(adapter.getChildView(g, c, false, null, list)));
				}
			}
		} else if (view instanceof AdapterView && !(view instanceof android.widget.Spinner)) {
			AdapterView<?> list = (AdapterView<?>) view;
			// Rows are built by getView with a null convertView, so rows outside the visible area
			// are listed too; a null adapter adds nothing.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				lines.add("- " + rowText(list.getAdapter().getView(i, null, list)));
			}
		} else if (view instanceof android.widget.Spinner) {
			// A Spinner's adapter holds every choice, so only the selected item is printed, or
			// "null" when none is selected.
			lines.add(String.valueOf(((android.widget.Spinner) view).getSelectedItem()));
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Empty texts are dropped; buttons also land here because they are TextView
			// subclasses.
			if (text.length() > 0) {
				lines.add(text.toString());
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), lines);
			}
		}
	}
}
