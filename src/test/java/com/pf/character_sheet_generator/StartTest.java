/*
 * Checks that the app opens on BaseStatsActivity showing default scores of 10, no points spent, a
 * Neutral selection and an expanded Stats list.
 */
package com.pf.character_sheet_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pf.character_sheet_generator.activity.BaseStatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheBaseStatsScreen() {
		Activity first = AppDriver.start();
		assertTrue(first instanceof BaseStatsActivity);
		List<String> lines = StartExample.screenLines(first);
		// The score is the assertion message, so a failure names the missing line.
		for (String score : new String[] {"10 STR", "10 DEX", "10 CON", "10 INT", "10 WIS", "10 CHA"}) {
			assertTrue(score, lines.contains(score));
		}
		assertTrue(lines.contains("Points Spent: 0"));
		assertTrue(lines.contains("Neutral"));
		// This holds only because collect keeps depth-first layout order.
		assertEquals("Point Buy", lines.get(0));
		assertTrue(lines.contains("- Stats"));
		assertTrue(lines.contains("  - Strength 10 (0)"));
	}
}
