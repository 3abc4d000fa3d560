/*
 * Checks that launching the app starts RPG_CharacterGeneratorService, and that a client bound to
 * it receives rising counts until the service is destroyed. The test runs the service's lifecycle
 * itself through Robolectric, registers a reply Messenger on the main looper, and idles that
 * looper so replies are handled while the service ticks.
 */
package com.pf.character_sheet_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.pf.character_sheet_generator.process.RPG_CharacterGeneratorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeneratorServiceTest {

	/**
	 * Filled by the reply handler on the main thread; JUnit makes a new instance for each test, so
	 * each starts empty.
	 */
	private final List<Integer> counts = new ArrayList<>();
	private final List<String> texts = new ArrayList<>();

	@Test
	public void theAppStartsTheServiceAndAClientReadsItsTicks() throws Exception {
		AppDriver.start();
		Intent started = shadowOf(AppDriver.app()).getNextStartedService();
		assertNotNull("the app starts no service", started);
		assertEquals(RPG_CharacterGeneratorService.class.getName(), started.getComponent().getClassName());

		// The service is built from the very intent the app sent, and create must add "On Create"
		// to the app's items.
		ServiceController<RPG_CharacterGeneratorService> controller =
				Robolectric.buildService(RPG_CharacterGeneratorService.class, started).create().startCommand(0, 1);
		assertTrue(AppDriver.app().items.contains("On Create"));

		Messenger service = new Messenger(controller.get().onBind(started));
		// Code 5 carries the reply Messenger; replies with code 3 carry a count in arg1, and
		// replies with code 4 carry a text under "str1".
		Message register = Message.obtain(null, 5);
		register.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 3) {
					counts.add(msg.arg1);
				} else if (msg.what == 4) {
					texts.add(msg.getData().getString("str1"));
				}
			}
		});
		service.send(register);
		waitForTicks(3);

		assertTrue("ticks " + counts, counts.size() >= 2);
		for (int i = 1; i < counts.size(); i++) {
			assertTrue("counts grow " + counts, counts.get(i) > counts.get(i - 1));
		}
		// The first two texts are built from the first two counts, in the same order.
		assertEquals("ab" + counts.get(0) + "cd", texts.get(0));
		assertEquals("ab" + counts.get(1) + "cd", texts.get(1));

		controller.destroy();
		AppDriver.idle();
		int afterDestroy = counts.size();
		// No new count during 350 ms after destroy shows the ticks stop with the service.
		Thread.sleep(350);
		AppDriver.idle();
		assertEquals("no ticks after onDestroy", afterDestroy, counts.size());
	}

	private void waitForTicks(int wanted) throws InterruptedException {
		// Waits at most 50 × 100 ms, idling the main looper each time so queued replies reach the
		// handler.
		for (int i = 0; i < 50 && counts.size() < wanted; i++) {
			Thread.sleep(100);
			AppDriver.idle();
		}
	}
}
