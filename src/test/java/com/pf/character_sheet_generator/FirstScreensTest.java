/*
 * Drives the ability score, race and level screens through Robolectric, moving between them only
 * with the screens' own Forward and Back buttons, so each screen shows what earlier screens left.
 * The tests read only what a user would see: TextViews, list rows built by the adapters, dialogs,
 * and the Stats lines gathered by StartExample.screenLines. The helpers at the end turn those
 * views into plain strings and numbers. rolls also checks every displayed roll against its own
 * dice, so a wrong sum fails wherever rolls are read.
 */
package com.pf.character_sheet_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pf.character_sheet_generator.activity.BaseStatsActivity;
import com.pf.character_sheet_generator.activity.LevelUpActivity;
import com.pf.character_sheet_generator.activity.RPG_ClassActivity;
import com.pf.character_sheet_generator.activity.RaceSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issue 3: the ability score, race and level screens, each job run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

	/**
	 * The six roll lines in roll order: rolls reads index i as roll i + 1, and the roll tests
	 * compare index i with the score in SCORE_VIEWS at the same index.
	 */
	private static final int[] ROLL_VIEWS = {R.id.textView1, R.id.textView2, R.id.textView3,
			R.id.textView4, R.id.textView5, R.id.textView6};
	/**
	 * Score labels in STR, DEX, CON, INT, WIS, CHA order; score(a, i), the down-button array and
	 * the bonus dialog's item indices all rely on this order.
	 */
	private static final int[] SCORE_VIEWS = {R.id.strTXT, R.id.dexTXT, R.id.conTXT, R.id.intTXT,
			R.id.wisTXT, R.id.charTXT};
	/**
	 * Same order as the thresholds 4, 8, 12, 16, 20 in the level test, index for index.
	 */
	private static final int[] LEVEL_BONUS = {R.id.buttonBonusLvl4, R.id.buttonBonusLvl8,
			R.id.buttonBonusLvl12, R.id.buttonBonusLvl16, R.id.buttonBonusLvl20};
	/**
	 * The race list's rows from top to bottom, so a race index here is also its list position for
	 * tap; the modifier table and the checks on indices 3, 4 and 6 use the same order.
	 */
	private static final String[] RACES = {"Dwarf", "Elf", "Gnomes", "Half-Elf", "Half-orc",
			"Halfling", "Human"};

	@Test
	public void pointBuyStepsScoresBetweenSevenAndEighteenAndCountsTheirCost() {
		// Every score starts at 10 (WIS and CHA are never touched and still read 10), so four ups
		// give 14 STR for 5 points spent.
		Activity a = AppDriver.start();
		for (int i = 0; i < 4; i++) {
			AppDriver.click(a, R.id.upStr);
		}
		assertEquals("14 STR", text(a, R.id.strTXT));
		assertEquals("Points Spent: 5", text(a, R.id.textView1));
		// A long click followed by one click takes DEX up to 18 and CON down to 7; the spent total
		// then counts all four changed scores together.
		AppDriver.longClick(a, R.id.upDex);
		AppDriver.click(a, R.id.upDex);
		AppDriver.longClick(a, R.id.downCon);
		AppDriver.click(a, R.id.downCon);
		AppDriver.click(a, R.id.downInt);
		assertEquals(Arrays.asList("14 STR", "18 DEX", "7 CON", "9 INT", "10 WIS", "10 CHA"), scores(a));
		assertEquals("Points Spent: 17", text(a, R.id.textView1));
		// Modifiers follow score / 2 - 5 with integer division, e.g. 7 / 2 - 5 = -2 and 9 / 2 - 5
		// = -1.
		assertEquals("14 (2)", stat(a, "Strength"));
		assertEquals("18 (4)", stat(a, "Dexterity"));
		assertEquals("7 (-2)", stat(a, "Constitution"));
		assertEquals("9 (-1)", stat(a, "Intelligence"));

		// A score rolled below 7 and kept in Point Buy does not go lower on "-".
		choose(a, 2);
		// Method 2 rolls three dice per score; it rolls again until at least one roll is below 7,
		// so the kept score starts under the range the test name gives.
		while (Collections.min(rolls(a, 3)) >= 7) {
			AppDriver.click(a, R.id.rollSomeDice);
		}
		// low is the ability holding the smallest roll, because rolls are placed on the scores in
		// order, as the roll-method test checks.
		int low = rolls(a, 3).indexOf(Collections.min(rolls(a, 3)));
		List<String> kept = scores(a);
		// Switching back to point buy keeps the rolled scores, so kept and spent are exactly what
		// "-" must leave unchanged.
		choose(a, 0);
		String spent = text(a, R.id.textView1);
		int[] down = {R.id.downStr, R.id.downDex, R.id.downCon, R.id.downInt, R.id.downWis, R.id.downChar};
		// Five presses would lower any score inside the range; here neither the score nor the
		// spent total moves.
		for (int i = 0; i < 5; i++) {
			AppDriver.click(a, down[low]);
		}
		assertEquals(kept, scores(a));
		assertEquals(spent, text(a, R.id.textView1));
	}

	@Test
	public void eachRollMethodRollsItsDiceOntoTheSixScores() {
		Activity a = AppDriver.start();
		// Method 0, point buy, hides the roll button. Methods 1, 2 and 3 show it and roll 4, 3 and
		// 2 dice per score, which rolls uses to pick its line pattern and sum rule.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.rollSomeDice).getVisibility());
		int[] dice = {4, 3, 2};
		for (int method = 1; method <= 3; method++) {
			choose(a, method);
			assertEquals(View.VISIBLE, a.findViewById(R.id.rollSomeDice).getVisibility());
			List<Integer> rolls = rolls(a, dice[method - 1]);
			int total = 0;
			for (int i = 0; i < 6; i++) {
				int roll = rolls.get(i);
				// Methods 1 and 2 give 3 to 18; method 3 adds 6 to two dice, so its floor is 6 + 1
				// + 1 = 8.
				assertTrue(roll + "", roll >= (method == 3 ? 8 : 3) && roll <= 18);
				assertEquals(roll, score(a, i));
				assertEquals(Color.BLUE, ((TextView) a.findViewById(ROLL_VIEWS[i])).getCurrentTextColor());
				total += roll;
			}
			// 108 is six scores of at most 18 each.
			assertEquals("Total = " + total + " / 108", text(a, R.id.textView7));
		}
	}

	@Test
	public void rolledScoresMoveThroughTheSortedRollsAndAnUnusedRollShowsRed() {
		Activity a = AppDriver.start();
		// Method 3 lines show two dice; leaveOneRollUnused moves STR off the first roll, and only
		// that roll must then be red.
		choose(a, 3);
		int lost = leaveOneRollUnused(a, 2);
		List<Integer> red = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			if (((TextView) a.findViewById(ROLL_VIEWS[i])).getCurrentTextColor() == Color.RED) {
				red.add(rolls(a, 2).get(i));
			}
		}
		assertEquals(Collections.singletonList(lost), red);

		// A new roll puts roll i on ability i again and turns every line blue.
		AppDriver.click(a, R.id.rollSomeDice);
		List<Integer> sorted = rolls(a, 2);
		for (int i = 0; i < 6; i++) {
			assertEquals((int) sorted.get(i), score(a, i));
			assertEquals(Color.BLUE, ((TextView) a.findViewById(ROLL_VIEWS[i])).getCurrentTextColor());
		}
		Collections.sort(sorted);
		// With six rolls, five downs from any roll reach the lowest, and five ups from the lowest
		// reach the highest.
		for (int i = 0; i < 5; i++) {
			AppDriver.click(a, R.id.downDex);
		}
		assertEquals((int) sorted.get(0), score(a, 1));
		AppDriver.click(a, R.id.upDex);
		// One up moves to the smallest roll strictly above the lowest, so equal rolls are stepped
		// over, e.g. sorted 9, 9, 12 steps from 9 to 12. If all six are equal the score stays put.
		int next = sorted.stream().filter(roll -> roll > sorted.get(0)).findFirst().orElse(sorted.get(0));
		assertEquals(next, score(a, 1));
		for (int i = 0; i < 5; i++) {
			AppDriver.click(a, R.id.upDex);
		}
		assertEquals((int) sorted.get(5), score(a, 1));
	}

	@Test
	public void alignmentStepsThroughNineAndReachesTheBarbariansFeatures() {
		Activity a = AppDriver.start();
		// The default alignment is Neutral, and with it the barbarian's Class Features include
		// Rage (Ex) and not Ex-Barbarians.
		assertEquals("Neutral", text(a, R.id.textViewAlignment));
		Activity c = classScreen(a);
		assertTrue(classFeatures(c).contains("Rage (Ex)"));
		assertFalse(classFeatures(c).contains("Ex-Barbarians"));
		// Respec, then Back twice, walks from the class screen back to the ability scores without
		// starting the app over.
		AppDriver.click(c, R.id.classBtnRespec);
		Activity l = AppDriver.next(c, LevelUpActivity.class);
		AppDriver.click(l, R.id.btnBack);
		Activity r = AppDriver.next(l, RaceSelectionActivity.class);
		AppDriver.click(r, R.id.btnBack);
		a = AppDriver.next(r, BaseStatsActivity.class);

		// Up moves toward Lawful and Good, down toward Chaotic and Evil; a long click plus a click
		// lands on Chaotic Evil from Lawful Neutral and on Lawful Good from Neutral Evil.
		AppDriver.click(a, R.id.btnAlignmentUp);
		assertEquals("Lawful Neutral", text(a, R.id.textViewAlignment));
		AppDriver.longClick(a, R.id.btnAlignmentDown);
		AppDriver.click(a, R.id.btnAlignmentDown);
		assertEquals("Chaotic Evil", text(a, R.id.textViewAlignment));
		AppDriver.click(a, R.id.btnAlignmentUp);
		assertEquals("Neutral Evil", text(a, R.id.textViewAlignment));
		AppDriver.longClick(a, R.id.btnAlignmentUp);
		AppDriver.click(a, R.id.btnAlignmentUp);
		assertEquals("Lawful Good", text(a, R.id.textViewAlignment));
		// Going forward again with Lawful Good, the features text swaps Rage (Ex) for
		// Ex-Barbarians.
		c = classScreen(a);
		assertTrue(classFeatures(c).contains("Ex-Barbarians"));
		assertFalse(classFeatures(c).contains("Rage (Ex)"));
	}

	@Test
	public void forwardWarnsOfAnUnusedRollAndBackAsksBeforeExiting() {
		Activity a = AppDriver.start();
		// Method 2 lines show three dice, so leaveOneRollUnused must read them with a count of 3.
		choose(a, 2);
		leaveOneRollUnused(a, 3);
		// While a roll is unused, Forward shows the "Set Dice Rolls" dialog and starts no
		// activity.
		AppDriver.click(a, R.id.btnForward);
		assertEquals("Set Dice Rolls", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertNull(shadowOf(a).getNextStartedActivity());
		// Rolling again puts every roll on a score, so Forward now opens the race screen.
		AppDriver.click(a, R.id.rollSomeDice);
		AppDriver.click(a, R.id.btnForward);
		AppDriver.next(a, RaceSelectionActivity.class);

		// A fresh start for Back: No keeps the screen open, and Yes finishes it.
		Activity b = AppDriver.start();
		answerBack(b, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(b.isFinishing());
		answerBack(b, DialogInterface.BUTTON_POSITIVE);
		assertTrue(b.isFinishing());
	}

	@Test
	public void raceListShowsSevenRacesEachWithItsSectionsTraitsAndModifiers() {
		Activity r = raceScreen(AppDriver.start());
		assertEquals(Arrays.asList(RACES), rows(r, R.id.listViewRaces));
		// Human, the last row, is selected on arrival: its row is blue and it titles the first
		// section.
		assertEquals(Color.BLUE, background(r, R.id.listViewRaces, 6));
		assertEquals("Human", sections(r).keySet().iterator().next());
		// One row per race in RACES order: the modifier to STR, DEX, CON, INT, WIS and CHA,
		// applied to base scores of 10.
		int[][] modifiers = {{0, 0, 2, 0, 2, -2}, {0, 2, -2, 2, 0, 0}, {-2, 0, 2, 0, 0, 2},
				{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {-2, 2, 0, 0, 0, 2}, {0, 0, 0, 0, 0, 0}};
		String[] abilities = {"Strength", "Dexterity", "Constitution", "Intelligence", "Wisdom", "Charisma"};
		for (int race = 0; race < RACES.length; race++) {
			tap(r, R.id.listViewRaces, race);
			Map<String, String> sections = sections(r);
			assertEquals(Arrays.asList(RACES[race], "Standard Racial Traits", "Favored Class Options",
					"Racial Traits"), new ArrayList<>(sections.keySet()));
			for (String body : sections.values()) {
				assertTrue(RACES[race], body.trim().length() > 20);
			}
			// Each racial trait has its own text.
			Set<String> texts = new HashSet<>();
			// Each block reads "name\ntext"; the set is keyed on the text after the name, so two
			// traits sharing the same wording fail.
			for (String block : sections.get("Racial Traits").trim().split("\n\n")) {
				assertTrue(RACES[race] + " " + block, texts.add(block.split("\n", 2)[1]));
			}
			// Row 0 is Default, and every other row is an alternate that is not already one of the
			// shown standard traits.
			List<String> traits = rows(r, R.id.listViewAlternateTraits);
			assertEquals("Default", traits.get(0));
			assertTrue(traits.size() > 1);
			for (String alternate : traits.subList(1, traits.size())) {
				assertFalse(names(sections.get("Racial Traits")).contains(alternate));
			}
			// Each favored class note that names a class sits under that class.
			String[] blocks = sections.get("Favored Class Options").split("\n\n");
			// One "class\nnote" block for each of the 19 classes; a note containing e.g.
			// "wizard's" must have wizard as its first line.
			assertEquals(19, blocks.length);
			for (String block : blocks) {
				String[] lines = block.split("\n", 2);
				String note = lines[1].toLowerCase();
				for (String other : new String[] {"alchemist", "barbarian", "bard", "cavalier", "cleric",
						"druid", "fighter", "gunslinger", "inquisitor", "magus", "monk", "oracle",
						"paladin", "ranger", "rogue", "sorcerer", "summoner", "witch", "wizard"}) {
					if (note.contains(other + "'s")) {
						assertEquals(RACES[race] + ": " + note, other, lines[0].toLowerCase());
					}
				}
			}
			for (int i = 0; i < 6; i++) {
				// E.g. Dwarf CHA: 10 - 2 = 8, shown as "8 (-1)" because 8 / 2 - 5 = -1.
				int score = 10 + modifiers[race][i];
				assertEquals(RACES[race], score + " (" + (score / 2 - 5) + ")", stat(r, abilities[i]));
			}
		}
	}

	@Test
	public void alternateTraitsToggleAndEachRaceStartsFromItsStandardTraits() {
		Activity r = raceScreen(AppDriver.start());
		// Human is selected on arrival, so its standard traits are read without tapping a race.
		List<String> standard = names(sections(r).get("Racial Traits"));
		assertEquals(Arrays.asList("Bonus Feat", "Skills"), standard);
		int dualTalent = rows(r, R.id.listViewAlternateTraits).indexOf("Dual Talent");
		// Alternate rows toggle: the first tap swaps Dual Talent in for both standard traits,
		// turns its row blue and Default black, and the second tap brings the standard pair back.
		tap(r, R.id.listViewAlternateTraits, dualTalent);
		assertEquals(Collections.singletonList("Dual Talent"), names(sections(r).get("Racial Traits")));
		assertEquals(Color.BLUE, background(r, R.id.listViewAlternateTraits, dualTalent));
		assertEquals(Color.BLACK, background(r, R.id.listViewAlternateTraits, 0));
		tap(r, R.id.listViewAlternateTraits, dualTalent);
		assertEquals(standard, names(sections(r).get("Racial Traits")));
		// Two alternates can be on at once; "Adoptive Parentage " keeps the trailing space of its
		// row text.
		tap(r, R.id.listViewAlternateTraits, 1);
		tap(r, R.id.listViewAlternateTraits, 5);
		assertEquals(Arrays.asList("Adoptive Parentage ", "Heart of the Fields"),
				names(sections(r).get("Racial Traits")));
		// Default clears every alternate and becomes the highlighted row again.
		tap(r, R.id.listViewAlternateTraits, 0);
		assertEquals(standard, names(sections(r).get("Racial Traits")));
		assertEquals(Color.BLUE, background(r, R.id.listViewAlternateTraits, 0));
		// Choosing a race drops the alternate picked for the one before: Elf shows its own
		// standard traits with Default highlighted.
		tap(r, R.id.listViewAlternateTraits, 2);
		tap(r, R.id.listViewRaces, 1);
		assertEquals(Arrays.asList("Elven Immunities", "Keen Senses", "Elven Magic", "Weapon Familiarity",
				"Low-Light Vision"), names(sections(r).get("Racial Traits")));
		assertEquals(Color.BLUE, background(r, R.id.listViewAlternateTraits, 0));
	}

	@Test
	public void everyAlternateTakesThePlaceOfTheStandardTraitsItsTextNames() {
		Activity r = raceScreen(AppDriver.start());
		for (int race = 0; race < RACES.length; race++) {
			tap(r, R.id.listViewRaces, race);
			// standard is read right after the race tap, which clears any alternate, as the test
			// above checks.
			List<String> standard = names(sections(r).get("Racial Traits"));
			List<String> alternates = rows(r, R.id.listViewAlternateTraits);
			for (int i = 1; i < alternates.size(); i++) {
				tap(r, R.id.listViewAlternateTraits, i);
				String shown = sections(r).get("Racial Traits");
				List<String> names = names(shown);
				String alternate = alternates.get(i);
				assertTrue(RACES[race] + " " + alternate, names.contains(alternate));
				// Takes the alternate's text from its name line to the next blank line and keeps
				// only what follows the last "replaces", so traits named earlier in the text don't
				// count as replaced.
				String text = shown.split(Pattern.quote(alternate + "\n"))[1].split("\n\n")[0].toLowerCase();
				String replaced = text.contains("replaces") ? text.substring(text.lastIndexOf("replaces")) : "";
				for (String trait : standard) {
					if (replaced.contains(trait.toLowerCase())) {
						assertFalse(RACES[race] + " " + alternate + " " + trait, names.contains(trait));
					}
				}
				// A second tap turns the alternate off again, so each one is checked against the
				// standard traits alone.
				tap(r, R.id.listViewAlternateTraits, i);
			}
		}
		// Drow-Blooded replaces Low-Light Vision and keeps Keen Senses.
		tap(r, R.id.listViewRaces, 3);
		// Race 3 is Half-Elf in RACES order.
		tap(r, R.id.listViewAlternateTraits, rows(r, R.id.listViewAlternateTraits).indexOf("Drow-Blooded"));
		List<String> halfElf = names(sections(r).get("Racial Traits"));
		assertTrue(halfElf.toString(), halfElf.contains("Keen Senses") && !halfElf.contains("Low-Light Vision"));
	}

	@Test
	public void raceForwardOpensTheLevelScreenAndBackTheAbilityScores() {
		Activity r = raceScreen(AppDriver.start());
		// Back finishes the race screen and returns to the ability scores, which can then go
		// forward again.
		AppDriver.click(r, R.id.btnBack);
		Activity a = AppDriver.next(r, BaseStatsActivity.class);
		assertTrue(r.isFinishing());
		// The level screen opens at Level 1.
		assertEquals("Level 1", text(levelScreen(raceScreen(a)), R.id.textLevel));
	}

	@Test
	public void levelSeekBarShowsTheBonusButtonsOfItsLevelAndTheRaceBonusOnlyForThreeRaces() {
		Activity l = levelScreen(raceScreen(AppDriver.start()));
		// Progress is level - 1, so progress 0 to 19 stands for levels 1 to 20.
		SeekBar bar = l.findViewById(R.id.seekBar_SetLevel);
		int[] thresholds = {4, 8, 12, 16, 20};
		for (int level = 1; level <= 20; level++) {
			bar.setProgress(level - 1);
			// Lets the screen react to the new progress before the label and buttons are read.
			AppDriver.idle();
			assertEquals("Level " + level, text(l, R.id.textLevel));
			// Button b shows once the level reaches thresholds[b], e.g. level 11 shows only the 4
			// and 8 buttons.
			for (int b = 0; b < 5; b++) {
				assertEquals(level + "/" + thresholds[b], level >= thresholds[b],
						l.findViewById(LEVEL_BONUS[b]).getVisibility() == View.VISIBLE);
			}
		}
		for (int race = 0; race < RACES.length; race++) {
			AppDriver.click(l, R.id.btnBack);
			Activity r = AppDriver.next(l, RaceSelectionActivity.class);
			tap(r, R.id.listViewRaces, race);
			l = levelScreen(r);
			// Only Half-Elf, Half-orc and Human (indices 3, 4, 6) show the race bonus button.
			boolean choice = race == 3 || race == 4 || race == 6;
			assertEquals(RACES[race], choice, l.findViewById(R.id.buttonRaceBonus).getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void bonusChoiceLabelsItsButtonAndRaisesTheStatWhileItsSlotIsOpen() {
		Activity r = raceScreen(AppDriver.start());
		AppDriver.click(r, R.id.btnForward);
		Activity l = AppDriver.next(r, LevelUpActivity.class);
		((SeekBar) l.findViewById(R.id.seekBar_SetLevel)).setProgress(3);
		// Progress 3 is level 4, which opens the level 4 slot; the race is still the default
		// Human, so the race bonus button is shown too.
		AppDriver.idle();
		assertEquals("10 (0)", stat(l, "Strength"));
		// The dialog lists the six abilities in score order, so item 0 is Strength and item 5 is
		// Charisma.
		AlertDialog dialog = chooseBonus(l, R.id.buttonRaceBonus, 0);
		assertEquals(Arrays.asList("Strength", "Dexterity", "Constitution", "Intelligence", "Wisdom",
				"Charisma"), Arrays.asList(shadowOf(dialog).getItems()));
		assertEquals("+2 Bonus Strength", text(l, R.id.buttonRaceBonus));
		assertEquals("12 (1)", stat(l, "Strength"));
		chooseBonus(l, R.id.buttonBonusLvl4, 0);
		assertEquals("+1 Bonus Strength", text(l, R.id.buttonBonusLvl4));
		assertEquals("13 (1)", stat(l, "Strength"));
		// Choosing a filled slot again moves its +1: Strength drops from 13 to 12 and Charisma
		// rises from 10 to 11.
		chooseBonus(l, R.id.buttonBonusLvl4, 5);
		assertEquals("+1 Bonus Charisma", text(l, R.id.buttonBonusLvl4));
		assertEquals("12 (1)", stat(l, "Strength"));
		assertEquals("11 (0)", stat(l, "Charisma"));
		((SeekBar) l.findViewById(R.id.seekBar_SetLevel)).setProgress(2);
		// Level 3 (progress 2) closes the level 4 slot, so its +1 to Charisma no longer counts.
		AppDriver.idle();
		assertEquals("10 (0)", stat(l, "Charisma"));

		// The level survives a round trip through the race screen, and Forward then opens the
		// class screen.
		AppDriver.click(l, R.id.btnBack);
		Activity back = AppDriver.next(l, RaceSelectionActivity.class);
		AppDriver.click(back, R.id.btnForward);
		l = AppDriver.next(back, LevelUpActivity.class);
		assertEquals("Level 3", text(l, R.id.textLevel));
		AppDriver.click(l, R.id.btnForward);
		AppDriver.next(l, RPG_ClassActivity.class);
	}

	// ---- helpers: what the screens show, and how a user moves between them ----

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<String> scores(Activity a) {
		List<String> scores = new ArrayList<>();
		for (int id : SCORE_VIEWS) {
			scores.add(text(a, id));
		}
		return scores;
	}

	private static int score(Activity a, int ability) {
		// Takes the number before the space, e.g. "14 STR" gives 14.
		return Integer.parseInt(text(a, SCORE_VIEWS[ability]).split(" ")[0]);
	}

	/** The Stats section's "score (modifier)" for an ability, on any of the three screens. */
	private static String stat(Activity a, String ability) {
		// Stats lines read like "  - Strength 14 (2)"; skipping the four-character prefix, the
		// name and one space leaves "14 (2)".
		for (String line : StartExample.screenLines(a)) {
			if (line.startsWith("  - " + ability + " ")) {
				return line.substring(ability.length() + 5);
			}
		}
		throw new AssertionError("no Stats line for " + ability);
	}

	private static void choose(Activity a, int method) {
		((Spinner) a.findViewById(R.id.whatToRoll)).setSelection(method);
		// Lets the screen react to the new selection before the caller reads it.
		AppDriver.idle();
	}

	/** The six "Roll #k -- dice = n" lines: n checked against its dice, which must number count. */
	private static List<Integer> rolls(Activity a, int count) {
		// The roll number is a single digit, and the middle group must hold exactly count dice
		// from 1 to 6, each followed by a space.
		Pattern line = Pattern.compile("Roll #(\\d) -- ((?:[1-6] ){" + count + "})= (\\d+)");
		List<Integer> rolls = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			Matcher m = line.matcher(text(a, ROLL_VIEWS[i]));
			assertTrue(text(a, ROLL_VIEWS[i]), m.matches());
			assertEquals(i + 1, Integer.parseInt(m.group(1)));
			List<Integer> dice = new ArrayList<>();
			for (String die : m.group(2).trim().split(" ")) {
				dice.add(Integer.parseInt(die));
			}
			Collections.sort(dice);
			// Sum rule by dice count: four dice drop the lowest and two dice add 6. E.g. "5 2 6 3"
			// sorts to 2 3 5 6 and sums to 3 + 5 + 6 = 14, while "4 1" gives 6 + 1 + 4 = 11.
			int sum = count == 2 ? 6 : 0;
			for (int d = count == 4 ? 1 : 0; d < count; d++) {
				sum += dice.get(d);
			}
			assertEquals(sum, Integer.parseInt(m.group(3)));
			rolls.add(sum);
		}
		return rolls;
	}

	/** Moves STR to another roll (rolling again while all six are equal); returns the roll it left. */
	private static int leaveOneRollUnused(Activity a, int dice) {
		// When all six rolls are equal STR cannot move to another value, so roll again first.
		while (new HashSet<>(rolls(a, dice)).size() == 1) {
			AppDriver.click(a, R.id.rollSomeDice);
		}
		int first = rolls(a, dice).get(0);
		// Five steps go toward the far end of the rolls, down from the highest and up otherwise,
		// so STR always ends on a different value.
		boolean highest = first == Collections.max(rolls(a, dice));
		for (int i = 0; i < 5; i++) {
			AppDriver.click(a, highest ? R.id.downStr : R.id.upStr);
		}
		assertTrue(score(a, 0) != first);
		return first;
	}

	private static void answerBack(Activity a, int button) {
		// Back must raise the exit question; the chosen button then decides whether the activity
		// finishes.
		a.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		AppDriver.idle();
	}

	private static Activity raceScreen(Activity stats) {
		AppDriver.click(stats, R.id.btnForward);
		return AppDriver.next(stats, RaceSelectionActivity.class);
	}

	private static Activity levelScreen(Activity race) {
		AppDriver.click(race, R.id.btnForward);
		return AppDriver.next(race, LevelUpActivity.class);
	}

	private static Activity classScreen(Activity stats) {
		Activity l = levelScreen(raceScreen(stats));
		AppDriver.click(l, R.id.btnForward);
		return AppDriver.next(l, RPG_ClassActivity.class);
	}

	/** The lines of the class screen's "Class Features" (the barbarian's). */
	private static List<String> classFeatures(Activity c) {
		ExpandableListView list = c.findViewById(R.id.classExpandableListView);
		// Group 3's only child holds the whole features text in one TextView, built fresh from the
		// adapter's current state.
		return Arrays.asList(shown(list.getExpandableListAdapter().getChildView(3, 0, true, null, list))
				.split("\n"));
	}

	private static AlertDialog chooseBonus(Activity l, int button, int ability) {
		// The button opens a list dialog, and the item index picks the ability in score order.
		AppDriver.click(l, button);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(ability);
		AppDriver.idle();
		return dialog;
	}

	private static void tap(Activity a, int listId, int position) {
		ListView list = a.findViewById(listId);
		// Builds the row from the adapter and clicks it with position as both position and id, as
		// a user's tap would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppDriver.idle();
	}

	private static List<String> rows(Activity a, int listId) {
		ListView list = a.findViewById(listId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built fresh from the adapter, so rows off the screen are read too; each row
			// must be a plain TextView.
			rows.add(shown(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	private static int background(Activity a, int listId, int position) {
		ListView list = a.findViewById(listId);
		// Reads the background of a freshly built row, which carries the adapter's current
		// highlight.
		return ((ColorDrawable) list.getAdapter().getView(position, null, list).getBackground()).getColor();
	}

	/** The race screen's upper sections: title to the text shown under it. */
	private static Map<String, String> sections(Activity r) {
		ExpandableListView list = r.findViewById(R.id.expandableListView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// LinkedHashMap keeps group order, which the tests compare as an ordered list of titles.
		Map<String, String> sections = new LinkedHashMap<>();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			sections.put(shown(adapter.getGroupView(g, false, null, list)),
					shown(adapter.getChildView(g, 0, true, null, list)));
		}
		return sections;
	}

	/** The trait names of a "Racial Traits" text: the first line of each "name\ntext" block. */
	private static List<String> names(String traits) {
		List<String> names = new ArrayList<>();
		for (String block : traits.split("\n\n")) {
			// Blocks of whitespace only add no name.
			if (!block.trim().isEmpty()) {
				names.add(block.split("\n")[0]);
			}
		}
		return names;
	}

	private static String shown(View row) {
		return ((TextView) row).getText().toString();
	}
}
