/*
 * Walks a fixed character through every screen to the PDF screen, then reads the written sheet
 * back with the PDF library. It compares that text with the character state and with the intents
 * the screen starts. pdfScreen builds the character, pick clicks rows by their adapter item, and
 * pages splits each page into trimmed lines. sheetFile names the file that both export buttons
 * write.
 */
package com.pf.character_sheet_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.SeekBar;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.pf.character_sheet_generator.activity.LevelUpActivity;
import com.pf.character_sheet_generator.activity.PDF_Activity;
import com.pf.character_sheet_generator.activity.RPG_ClassActivity;
import com.pf.character_sheet_generator.activity.RPG_SpecialSelectionsActivity;
import com.pf.character_sheet_generator.activity.RaceSelectionActivity;
import com.pf.character_sheet_generator.activity.SkillsActivity;
import com.pf.character_sheet_generator.feats.LookupEntry;
import com.pf.character_sheet_generator.state.CharacterState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 5: the PDF screen writes the filled four-page sheet, then opens or sends it. */
@RunWith(RobolectricTestRunner.class)
public class PdfExportTest {

	/** Every screen from the start: Human with a trait, level 5 with +2 STR, Armored Hulk,
	 * two Climb ranks, Alertness as the level 1 feat and Brawler as the level 2 rage power. */
	private static PDF_Activity pdfScreen() {
		Activity base = AppDriver.start();
		AppDriver.click(base, R.id.btnForward);
		Activity race = AppDriver.next(base, RaceSelectionActivity.class);
		pick(race, R.id.listViewRaces, "Human");
		pick(race, R.id.listViewAlternateTraits, "Adoptive Parentage ");
		AppDriver.click(race, R.id.btnForward);
		Activity level = AppDriver.next(race, LevelUpActivity.class);
		((SeekBar) level.findViewById(R.id.seekBar_SetLevel)).setProgress(4);
		// Progress 4 is level 5, and item 0 of the race bonus dialog is Strength.
		AppDriver.click(level, R.id.buttonRaceBonus);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AppDriver.idle();
		AppDriver.click(level, R.id.btnForward);
		Activity classes = AppDriver.next(level, RPG_ClassActivity.class);
		pick(classes, R.id.listViewArchType, "Armored Hulk");
		// After the archetype pick, Level Up opens the skills screen.
		AppDriver.click(classes, R.id.classBtnLvlUp);
		Activity skills = AppDriver.next(classes, SkillsActivity.class);
		pick(skills, R.id.ListViewSkills, "Climb (STR)");
		AppDriver.click(skills, R.id.upSkill);
		AppDriver.click(skills, R.id.upSkill);
		AppDriver.click(skills, R.id.btnSkillForward);
		Activity special = AppDriver.next(skills, RPG_SpecialSelectionsActivity.class);
		// The feat takes three picks down the lists, and the rage power takes two.
		pick(special, R.id.specialSelection, "Level 1 Feat");
		pick(special, R.id.specialSubSelection, "General");
		pick(special, R.id.specialSubSubSelection, "Alertness");
		pick(special, R.id.specialSelection, "Level 2 Rage Power");
		pick(special, R.id.specialSubSelection, "Brawler");
		AppDriver.click(special, R.id.btnSpecialForward);
		return AppDriver.next(special, PDF_Activity.class);
	}

	private static void pick(Activity screen, int listId, String row) {
		ListView list = screen.findViewById(listId);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Matches on the adapter item's string form, not the drawn row, so names with a
			// trailing space must be given with it.
			if (row.equals(String.valueOf(list.getAdapter().getItem(i)))) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				AppDriver.idle();
				return;
			}
		}
		throw new AssertionError("no row " + row);
	}

	/** The text of each page of the written sheet, one trimmed line per entry. */
	private static List<List<String>> pages(String path) throws Exception {
		PdfReader reader = new PdfReader(path);
		List<List<String>> pages = new ArrayList<>();
		// PdfReader numbers pages from 1.
		for (int p = 1; p <= reader.getNumberOfPages(); p++) {
			List<String> lines = new ArrayList<>();
			for (String line : new PdfTextExtractor(reader).getTextFromPage(p).split("\n")) {
				// Trimmed, so an entry such as "Adoptive Parentage " compares without its trailing
				// space.
				lines.add(line.trim());
			}
			pages.add(lines);
		}
		reader.close();
		return pages;
	}

	private static File sheetFile() {
		return new File(AppDriver.app().getFilesDir(), "char_sheet.pdf");
	}

	@Test
	public void openWritesTheFourPageSheetAndViewsIt() throws Exception {
		PDF_Activity pdf = pdfScreen();
		AppDriver.click(pdf, R.id.openPDF);

		Intent view = shadowOf(pdf).getNextStartedActivity();
		// The view intent carries the sheet's file Uri and the PDF type, and the file at that path
		// is the one parsed.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(Uri.fromFile(sheetFile()), view.getData());
		List<List<String>> pages = pages(view.getData().getPath());
		assertEquals(4, pages.size());

		CharacterState character = AppDriver.app().getCharacter();
		List<String> one = pages.get(0);
		assertTrue(one.containsAll(Arrays.asList("Race Traits:", "Adoptive Parentage", "Class Features:")));
		// Every class feature line and selected trait name must appear on page one, trimmed to
		// match how pages stores lines.
		List<Object> lines = new ArrayList<>(character.getAbilityScores().progression.getClassFeatureLines());
		assertFalse(lines.isEmpty());
		lines.addAll(character.getAbilityScores().statRule.selectedTraitNames(character));
		for (Object line : lines) {
			assertTrue(String.valueOf(line), one.contains(String.valueOf(line).trim()));
		}
		assertTrue(pages.get(1).contains("Brawler"));
		assertTrue(pages.get(3).containsAll(Arrays.asList("Alertness", "General")));
		// Every feat code selected up to level 20 must be listed on page four.
		for (Object feat : character.getSelections().getFeats(20).values()) {
			assertTrue(pages.get(3).contains(((LookupEntry) feat).getCode()));
		}
	}

	@Test
	public void sendWritesTheSheetAndSharesItThenBackReturns() throws Exception {
		PDF_Activity pdf = pdfScreen();
		AppDriver.click(pdf, R.id.btnSendPDF);

		Intent send = shadowOf(pdf).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/pdf", send.getType());
		// Send shares the same file through EXTRA_STREAM with a fixed subject.
		assertEquals("PF - Character Sheet", send.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(sheetFile()), stream);
		List<List<String>> pages = pages(stream.getPath());
		assertEquals(4, pages.size());
		assertTrue(pages.get(1).contains("Brawler"));
		assertTrue(pages.get(3).contains("Alertness"));

		// Back finishes the PDF screen and leads to the special selections screen.
		AppDriver.click(pdf, R.id.btnBack);
		assertTrue(pdf.isFinishing());
		AppDriver.next(pdf, RPG_SpecialSelectionsActivity.class);
	}

	/** Page one's modifier beside each ability score, page two's save rows (total, ability
	 * modifier, base from the class table), and the toast when no app can show a PDF. */
	@Test
	public void sheetRowsMatchTheRulesAndAMissingViewerIsToldOf() throws Exception {
		PDF_Activity pdf = pdfScreen();
		// With activity checking on, Robolectric makes startActivity throw when nothing resolves
		// the view intent, so the screen shows its toast. The sheet is still written and is read
		// below.
		shadowOf(AppDriver.app()).checkActivities(true);
		AppDriver.click(pdf, R.id.openPDF);
		assertEquals("No Application available to view pdf", ShadowToast.getTextOfLatestToast());
		List<List<String>> pages = pages(sheetFile().getPath());

		List<String> one = pages.get(0);
		// Page one starts with the six scores, followed by their six modifiers: score / 2 - 5,
		// e.g. 12 gives 1 and 9 gives -1.
		for (int row = 0; row < 6; row++) {
			int score = Integer.parseInt(one.get(row));
			assertEquals("row " + row, score / 2 - 5, Integer.parseInt(one.get(6 + row)));
		}
		CharacterState character = AppDriver.app().getCharacter();
		int level = character.getAbilityScores().level;
		List<String> two = pages.get(1);
		// The three save rows are the three lines just above "Brawler", and each reads "total
		// ability base", e.g. "5 1 4" because 5 = 1 + 4.
		int saves = two.indexOf("Brawler") - 3;
		for (int row = 0; row < 3; row++) {
			String[] cells = two.get(saves + row).split(" ");
			assertEquals(two.get(saves + row), Integer.parseInt(cells[0]),
					Integer.parseInt(cells[1]) + Integer.parseInt(cells[2]));
		}
		// The first save row is Fortitude: its base cell must equal the class table's value at the
		// character's level.
		assertEquals(character.getAbilityScores().progression.getBaseFortitudeSave(level),
				Integer.valueOf(two.get(saves).split(" ")[2]));
	}
}
