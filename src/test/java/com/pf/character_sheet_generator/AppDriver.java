/*
 * Test helper for Robolectric. start builds the launcher screen through its full lifecycle; click
 * and longClick press a view and then drain the main looper; next checks which screen the previous
 * one started and builds that screen from the intent. Tests chain these calls screen by screen, so
 * every action is followed by idle before its effects are read.
 */
package com.pf.character_sheet_generator;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user does: starts the launcher screen, clicks views, and follows each screen
 * to the one it starts.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** The launcher screen, after the manifest's application is created. */
	public static Activity start() {
		return Robolectric.buildActivity(StartExample.launcher()).setup().get();
	}

	public static PFCharacterSheetApplication app() {
		return (PFCharacterSheetApplication) RuntimeEnvironment.getApplication();
	}

	public static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	public static void click(View view) {
		view.performClick();
		idle();
	}

	public static void longClick(Activity activity, int id) {
		activity.findViewById(id).performLongClick();
		idle();
	}

	public static void idle() {
		// Runs every task queued on the main looper, so work posted by a click, such as list
		// updates or toasts, has happened before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the screen that from started last, as Android would show it. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building from the captured intent passes that intent's extras to the new screen.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
}
