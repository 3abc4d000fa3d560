/*
 * Walks the app from its first screen through base stats, race, level and class, then on to the
 * skills, special selections and PDF screens, checking what each list shows and how taps change
 * the stored character. classScreen, skillsScreen and specialScreen each extend the previous walk,
 * so every test starts a fresh chain from AppDriver.start(). The helpers read the adapters
 * directly rather than drawn views. Row colors are the signal for what may be chosen: white rows
 * are open, red rows are blocked, and blue marks a class skill.
 */
package com.pf.character_sheet_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pf.character_sheet_generator.activity.LevelUpActivity;
import com.pf.character_sheet_generator.activity.PDF_Activity;
import com.pf.character_sheet_generator.activity.RPG_ClassActivity;
import com.pf.character_sheet_generator.activity.RPG_SpecialSelectionsActivity;
import com.pf.character_sheet_generator.activity.RaceSelectionActivity;
import com.pf.character_sheet_generator.activity.SkillsActivity;
import com.pf.character_sheet_generator.classes.barbarian.RagePowers;
import com.pf.character_sheet_generator.feats.FeatCatalog;
import com.pf.character_sheet_generator.feats.LookupEntry;
import com.pf.character_sheet_generator.sections.Section;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/** Issue 4: the class, skills and special selections screens, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ClassSkillsSelectionsTest {

	/**
	 * View ids of the special screen's three nested lists, the class screen's archetype and info
	 * lists, and the skills list.
	 */
	private static final int SLOTS = R.id.specialSelection, SECOND = R.id.specialSubSelection,
			THIRD = R.id.specialSubSubSelection, ARCHETYPES = R.id.listViewArchType,
			CLASS_INFO = R.id.classExpandableListView, SKILLS = R.id.ListViewSkills;

	// ---- the walk from the start --------------------------------------------------------------

	/** Base stats (alignment steps up, INT steps up) -> race -> level -> class screen. */
	private static Activity classScreen(int level, int alignmentUps, int intUps) {
		// Each walk begins at a fresh launcher screen, and the base screen's counters change
		// before Forward. Every next() call fails the test unless the expected screen is the one
		// that was started.
		Activity base = AppDriver.start();
		for (int i = 0; i < alignmentUps; i++) {
			AppDriver.click(base, R.id.btnAlignmentUp);
		}
		for (int i = 0; i < intUps; i++) {
			AppDriver.click(base, R.id.upInt);
		}
		AppDriver.click(base, R.id.btnForward);
		Activity race = AppDriver.next(base, RaceSelectionActivity.class);
		AppDriver.click(race, R.id.btnForward);
		// The level screen's seek bar takes the level minus one, so level 2 is progress 1.
		Activity levelUp = AppDriver.next(race, LevelUpActivity.class);
		((SeekBar) levelUp.findViewById(R.id.seekBar_SetLevel)).setProgress(level - 1);
		AppDriver.click(levelUp, R.id.btnForward);
		return AppDriver.next(levelUp, RPG_ClassActivity.class);
	}

	private static Activity skillsScreen(int level, int intUps, String archetype) {
		Activity cls = classScreen(level, 0, intUps);
		// The archetype is chosen by its row text before leaving, so that choice reaches the
		// skills screen.
		tapRow(cls, ARCHETYPES, archetype);
		AppDriver.click(cls, R.id.classBtnLvlUp);
		return AppDriver.next(cls, SkillsActivity.class);
	}

	private static Activity specialScreen(int level, String archetype) {
		// Special screens are always reached with no Intelligence steps and no skill ranks spent.
		Activity skills = skillsScreen(level, 0, archetype);
		AppDriver.click(skills, R.id.btnSkillForward);
		return AppDriver.next(skills, RPG_SpecialSelectionsActivity.class);
	}

	// ---- reading and tapping what the screens show ----------------------------------------------

	private static List<String> rows(Activity a, int listId) {
		// Rows are compared as String.valueOf of each adapter item, so these helpers depend on the
		// items' text form, not on the drawn views.
		ListView list = a.findViewById(listId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return rows;
	}

	private static void tapRow(Activity a, int listId, String name) {
		// indexOf picks the first matching row. The click uses a freshly built row view with the
		// position as id, and idle afterwards lets the item listener finish before anything is
		// read.
		int position = rows(a, listId).indexOf(name);
		assertTrue(name + " not listed", position >= 0);
		ListView list = a.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppDriver.idle();
	}

	private static int textColor(Activity a, int listId, String name) {
		// The color comes from a row view the adapter builds now, so it reflects the current
		// selections rather than an earlier drawing.
		ListView list = a.findViewById(listId);
		int position = rows(a, listId).indexOf(name);
		assertTrue(name + " not listed", position >= 0);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txtExample))
				.getCurrentTextColor();
	}

	/** The texts under the expandable list's group with this title, one per entry. */
	private static List<String> section(Activity a, int listId, String title) {
		ExpandableListAdapter adapter = ((ExpandableListView) a.findViewById(listId)).getExpandableListAdapter();
		// Only the first group whose title matches exactly is read. A missing title throws
		// AssertionError, so the test fails with the title named.
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			if (((Section) adapter.getGroup(g)).title.equals(title)) {
				List<String> texts = new ArrayList<>();
				for (int c = 0; c < adapter.getChildrenCount(g); c++) {
					texts.add(String.valueOf(adapter.getChild(g, c)));
				}
				return texts;
			}
		}
		throw new AssertionError("no section " + title);
	}

	private static List<String> titles(Activity a, int listId) {
		ExpandableListAdapter adapter = ((ExpandableListView) a.findViewById(listId)).getExpandableListAdapter();
		List<String> titles = new ArrayList<>();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			titles.add(((Section) adapter.getGroup(g)).title);
		}
		return titles;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<String> currentSelections(Activity special) {
		// Entries here read as class name, slot label, a newline and two tabs, then the chosen
		// name, for example "BarbarianLevel 1 Feat\n\t\tFleet".
		return section(special, R.id.expandableListView, "Current Selections");
	}

	private static List<String> names(List<?> entries) {
		// Every entry must be a LookupEntry; its code is what the third list shows as a row.
		List<String> names = new ArrayList<>();
		for (Object entry : entries) {
			names.add(((LookupEntry) entry).getCode());
		}
		return names;
	}

	// ---- job 1: class screen --------------------------------------------------------------------

	@Test
	public void classScreenShowsTheChosenArchetypeKeepsItAndMovesOn() {
		Activity cls = classScreen(2, 0, 0);
		assertEquals(Arrays.asList("Barbarian"), rows(cls, R.id.ListViewClasses));
		List<String> archetypes = rows(cls, ARCHETYPES);
		assertEquals(20, archetypes.size());
		assertEquals("Standard", archetypes.get(0));
		assertEquals("Hateful Rager", archetypes.get(19));

		// Choosing Urban Barbarian adds its own group after the class group. Headings are matched
		// with the surrounding "\n\n" and "\n", so "\n\nRage (Ex)\n" does not match inside
		// "Controlled Rage (Ex)".
		tapRow(cls, ARCHETYPES, "Urban Barbarian");
		assertEquals(Arrays.asList("Barbarian", "Urban Barbarian", "Class Trained Skills", "Class Features"),
				titles(cls, CLASS_INFO));
		assertTrue(section(cls, CLASS_INFO, "Barbarian").get(0).startsWith("For some, there is only rage."));
		assertTrue(section(cls, CLASS_INFO, "Urban Barbarian").get(0).startsWith("Every barbarian knows that city life"));
		String trained = section(cls, CLASS_INFO, "Class Trained Skills").get(0);
		assertTrue(trained.contains("Diplomacy\n") && trained.contains("Knowledge (Nobility)\n"));
		assertFalse(trained.contains("Survival"));
		String features = section(cls, CLASS_INFO, "Class Features").get(0);
		assertTrue(features.contains("\n\nControlled Rage (Ex)\n") && features.contains("\n\nRage (Ex)\n"));
		assertFalse(features.contains("Fast Movement (Ex)") || features.contains("Ex-Barbarians"));

		// Respec goes back to the level screen. Coming forward again must still show Urban
		// Barbarian as the second group, along with its Diplomacy trained skill, so the archetype
		// choice is kept on the character.
		AppDriver.click(cls, R.id.classBtnRespec);
		Activity levelUp = AppDriver.next(cls, LevelUpActivity.class);
		AppDriver.click(levelUp, R.id.btnForward);
		Activity reopened = AppDriver.next(levelUp, RPG_ClassActivity.class);
		assertEquals("Urban Barbarian", titles(reopened, CLASS_INFO).get(1));
		assertTrue(section(reopened, CLASS_INFO, "Class Trained Skills").get(0).contains("Diplomacy\n"));
		AppDriver.click(reopened, R.id.classBtnLvlUp);
		AppDriver.next(reopened, SkillsActivity.class);
	}

	@Test
	public void classFeaturesFollowTheArchetypeAndALawfulAlignment() {
		// One alignment step up gives the lawful character. Under that alignment the standard
		// features gain Ex-Barbarians and lose the Rage heading, while Fast Movement and
		// Indomitable Will remain.
		Activity lawful = classScreen(2, 1, 0);
		String standard = section(lawful, CLASS_INFO, "Class Features").get(0);
		assertTrue(standard.contains("\n\nEx-Barbarians\n"));
		assertFalse(standard.contains("\n\nRage (Ex)\n"));
		assertTrue(standard.contains("\n\nFast Movement (Ex)\n") && standard.contains("\n\nIndomitable Will (Ex)\n"));
		assertTrue(section(lawful, CLASS_INFO, "Class Trained Skills").get(0).contains("Survival\n"));

		tapRow(lawful, ARCHETYPES, "Totem Warrior");
		String totem = section(lawful, CLASS_INFO, "Class Features").get(0);
		assertTrue(totem.contains("\n\nEx-Barbarians\n") && totem.contains("\n\nTotem warrior\n"));
		assertFalse(totem.contains("Indomitable Will (Ex)") || totem.contains("\n\nRage (Ex)\n"));
	}

	// ---- job 2: skills screen -------------------------------------------------------------------

	@Test
	public void skillsScreenSpendsRanksWithinLevelAndPoints() {
		Activity skills = skillsScreen(2, 0, "Urban Barbarian");
		List<String> labels = rows(skills, SKILLS);
		assertEquals(35, labels.size());
		// Urban Barbarian makes Diplomacy a class skill and keeps Climb, so both are blue.
		// Survival, a standard barbarian skill, is white here, like Bluff.
		assertEquals(Color.BLUE, textColor(skills, SKILLS, "Diplomacy (CHA)"));
		assertEquals(Color.BLUE, textColor(skills, SKILLS, "Climb (STR)"));
		assertEquals(Color.WHITE, textColor(skills, SKILLS, "Survival (WIS)"));
		assertEquals(Color.WHITE, textColor(skills, SKILLS, "Bluff (CHA)"));

		tapRow(skills, SKILLS, "Diplomacy (CHA)");
		assertTrue(text(skills, R.id.textSkillDescription).startsWith("Diplomacy"));
		String points = text(skills, R.id.textSkillPoints);
		// Level 2 with the starting Intelligence gives 8 points, 4 per level, and a rank cap equal
		// to the level; each rank costs one point.
		assertTrue(points, points.startsWith("0/2 Rank(s)"));
		assertTrue(points, points.endsWith("0/8 Skill Points Spent"));
		int before = bonus(points, "Diplomacy");

		// The third click is refused at the cap, so ranks and points both stop at 2. Diplomacy is
		// a class skill here, so the bonus gains 2 for the ranks plus 3, giving before + 5.
		for (int i = 0; i < 3; i++) {
			AppDriver.click(skills, R.id.upSkill);
		}
		points = text(skills, R.id.textSkillPoints);
		assertTrue(points, points.startsWith("2/2 Rank(s)") && points.endsWith("2/8 Skill Points Spent"));
		assertEquals(before + 5, bonus(points, "Diplomacy"));
		assertTrue(section(skills, R.id.expandableListView, "Skills").contains("Diplomacy " + (before + 5)));
		assertEquals(35, section(skills, R.id.expandableListView, "Skills").size());

		AppDriver.click(skills, R.id.downSkill);
		assertTrue(text(skills, R.id.textSkillPoints).startsWith("1/2 Rank(s)"));
		// A long click jumps straight to the cap, or back to zero, instead of moving one step.
		AppDriver.longClick(skills, R.id.upSkill);
		assertTrue(text(skills, R.id.textSkillPoints).startsWith("2/2 Rank(s)"));
		AppDriver.longClick(skills, R.id.downSkill);
		points = text(skills, R.id.textSkillPoints);
		assertTrue(points, points.startsWith("0/2 Rank(s)") && points.endsWith("0/8 Skill Points Spent"));
	}

	private static int bonus(String points, String skill) {
		// The second line of the points text holds the bonus. substring starts at 1 to skip the
		// first character and stops at the first space, so "+5 Bonus when rolling Diplomacy"
		// parses as 5.
		String line = points.split("\n")[1].trim();
		assertTrue(line, line.endsWith(" Bonus when rolling " + skill));
		return Integer.parseInt(line.substring(1, line.indexOf(' ')));
	}

	@Test
	public void skillPointsComeFromIntelligenceAndLevelAndClassSkillsAddThree() {
		// INT 12 (+1) at level 3: (4 + 1) * 3 = 15 points, at most 3 ranks a skill.
		Activity skills = skillsScreen(3, 2, "Standard");
		assertTrue(text(skills, R.id.textSkillPoints).endsWith("0/15 Skill Points Spent"));
		tapRow(skills, SKILLS, "Climb (STR)");
		int climb = bonus(text(skills, R.id.textSkillPoints), "Climb");
		tapRow(skills, SKILLS, "Bluff (CHA)");
		int bluff = bonus(text(skills, R.id.textSkillPoints), "Bluff");

		// Three ranks in each of five skills spends all 15 points. Climb, a class skill, ends at
		// its zero-rank bonus plus 3 for ranks plus 3; Bluff, not a class skill, gets only the 3
		// for ranks.
		for (String skill : new String[] {"Climb (STR)", "Bluff (CHA)", "Heal (WIS)", "Fly (DEX)", "Ride (DEX)"}) {
			tapRow(skills, SKILLS, skill);
			AppDriver.longClick(skills, R.id.upSkill);
		}
		assertTrue(text(skills, R.id.textSkillPoints).endsWith("15/15 Skill Points Spent"));
		List<String> totals = section(skills, R.id.expandableListView, "Skills");
		assertTrue(totals.contains("Climb " + (climb + 3 + 3)));
		assertTrue(totals.contains("Bluff " + (bluff + 3)));

		// With no points left, Swim cannot rise even by a long click. Lowering Ride by one frees
		// one point, so the next long click on Swim stops at 1 rank and spending returns to 15/15.
		tapRow(skills, SKILLS, "Swim (STR)");
		AppDriver.click(skills, R.id.upSkill);
		AppDriver.longClick(skills, R.id.upSkill);
		assertTrue(text(skills, R.id.textSkillPoints).startsWith("0/3 Rank(s)"));
		tapRow(skills, SKILLS, "Ride (DEX)");
		AppDriver.click(skills, R.id.downSkill);
		tapRow(skills, SKILLS, "Swim (STR)");
		AppDriver.longClick(skills, R.id.upSkill);
		String points = text(skills, R.id.textSkillPoints);
		assertTrue(points, points.startsWith("1/3 Rank(s)") && points.endsWith("15/15 Skill Points Spent"));
	}

	// ---- job 3: leaving the skills screen -------------------------------------------------------

	@Test
	public void skillsBackResetsRanksAndForwardOpensSpecialSelections() {
		// A rank is spent first so the reset can be seen. Back shows a toast, finishes the screen,
		// returns to the class screen and leaves every stored skill rank at 0.
		Activity skills = skillsScreen(2, 0, "Standard");
		AppDriver.click(skills, R.id.upSkill);
		assertTrue(text(skills, R.id.textSkillPoints).startsWith("1/2 Rank(s)"));
		AppDriver.click(skills, R.id.btnSkillBack);
		assertEquals("Skills Reset", ShadowToast.getTextOfLatestToast());
		assertTrue(skills.isFinishing());
		Activity cls = AppDriver.next(skills, RPG_ClassActivity.class);
		for (Object ranks : AppDriver.app().getCharacter().getAbilityScores().skillsList) {
			assertEquals(0, ((Integer) ranks).intValue());
		}
		AppDriver.click(cls, R.id.classBtnLvlUp);
		Activity again = AppDriver.next(cls, SkillsActivity.class);
		assertTrue(text(again, R.id.textSkillPoints).startsWith("0/2 Rank(s)"));
		AppDriver.click(again, R.id.btnSkillForward);
		AppDriver.next(again, RPG_SpecialSelectionsActivity.class);
	}

	// ---- job 4: the special selection lists -----------------------------------------------------

	@Test
	public void specialListsOfferTheSlotsCategoriesFeatsAndRagePowersOfTheLevel() {
		Activity special = specialScreen(2, "Standard");
		// At level 2 the slots are the race's bonus feat, the level 1 feat and the level 2 rage
		// power, in that order.
		assertEquals(Arrays.asList("Bonus Race Feat", "Level 1 Feat", "Level 2 Rage Power"), rows(special, SLOTS));

		tapRow(special, SLOTS, "Level 1 Feat");
		// A feat slot shows categories in FeatCatalog's key order and opens the third list. The
		// rage power slot below lists powers directly and hides the third list.
		assertEquals(new ArrayList<>(FeatCatalog.featsByCategory.keySet()), rows(special, SECOND));
		assertEquals(View.VISIBLE, special.findViewById(R.id.subSubLayout).getVisibility());
		tapRow(special, SECOND, "General");
		// A name FeatIndex gives two keys ("Improved Stonecunning") is one row.
		assertEquals(new ArrayList<>(new LinkedHashSet<>(names((List<?>) FeatCatalog.featsByCategory.get("General")))),
				rows(special, THIRD));
		assertTrue(rows(special, THIRD).contains("Great Fortitude"));

		tapRow(special, SLOTS, "Level 2 Rage Power");
		assertEquals(RagePowers.powerNames, rows(special, SECOND));
		assertEquals(View.GONE, special.findViewById(R.id.subSubLayout).getVisibility());
		assertEquals(Color.WHITE, textColor(special, SECOND, "Brawler"));
		assertEquals(Color.RED, textColor(special, SECOND, "Boasting Taunt (Ex)"));
		assertEquals(Color.RED, textColor(special, SECOND, "Body Bludgeon (Ex)"));
	}

	@Test
	public void ragePowersFollowTheSlotLevelPrerequisitesAndTotems() {
		Activity special = specialScreen(6, "Standard");
		assertEquals(Arrays.asList("Bonus Race Feat", "Level 1 Feat", "Level 3 Feat", "Level 5 Feat",
				"Level 2 Rage Power", "Level 4 Rage Power", "Level 6 Rage Power"), rows(special, SLOTS));
		tapRow(special, SLOTS, "Level 6 Rage Power");
		// Boasting Taunt is open in the level 6 slot but red in the level 2 slot, so a power's
		// level requirement is judged against the slot's level, not the character's.
		assertEquals(Color.WHITE, textColor(special, SECOND, "Boasting Taunt (Ex)"));
		assertEquals(Color.RED, textColor(special, SECOND, "Body Bludgeon (Ex)"));
		tapRow(special, SLOTS, "Level 2 Rage Power");
		assertEquals(Color.RED, textColor(special, SECOND, "Boasting Taunt (Ex)"));

		// Brawler, Greater stays red until Brawler is chosen in an earlier slot; after that it is
		// open in the level 4 slot.
		assertEquals(Color.RED, textColor(special, SECOND, "Brawler, Greater"));
		tapRow(special, SECOND, "Brawler");
		tapRow(special, SLOTS, "Level 4 Rage Power");
		assertEquals(Color.WHITE, textColor(special, SECOND, "Brawler, Greater"));

		// One totem line only, unless the archetype is Totem Warrior.
		tapRow(special, SECOND, "Beast Totem, Lesser (Su)");
		tapRow(special, SLOTS, "Level 6 Rage Power");
		assertEquals(Color.RED, textColor(special, SECOND, "Chaos Totem, Lesser (Su)"));
		// Ghost Rager needs level 6 and Superstition.
		assertEquals(Color.RED, textColor(special, SECOND, "Ghost Rager (Su)"));
		// Under Totem Warrior a second totem line opens at level 6. Ghost Rager stays red in the
		// level 2 slot even after Superstition is chosen there, and opens only in the level 6
		// slot.
		Activity totem = specialScreen(6, "Totem Warrior");
		tapRow(totem, SLOTS, "Level 2 Rage Power");
		tapRow(totem, SECOND, "Superstition (Ex)");
		assertEquals(Color.RED, textColor(totem, SECOND, "Ghost Rager (Su)"));
		tapRow(totem, SLOTS, "Level 4 Rage Power");
		tapRow(totem, SECOND, "Beast Totem, Lesser (Su)");
		tapRow(totem, SLOTS, "Level 6 Rage Power");
		assertEquals(Color.WHITE, textColor(totem, SECOND, "Chaos Totem, Lesser (Su)"));
		assertEquals(Color.WHITE, textColor(totem, SECOND, "Ghost Rager (Su)"));
	}

	@Test
	public void featsTakenElsewhereOrMissingAPrerequisiteAreRed() {
		Activity special = specialScreen(2, "Standard");
		tapRow(special, SLOTS, "Bonus Race Feat");
		tapRow(special, SECOND, "Combat");
		assertEquals(Color.RED, textColor(special, THIRD, "Greater Trip"));
		tapRow(special, THIRD, "Improved Trip");

		tapRow(special, SLOTS, "Level 1 Feat");
		tapRow(special, SECOND, "Combat");
		// Improved Trip, already taken in the bonus slot, is red here, while Greater Trip opens
		// because its prerequisite sits in another slot.
		assertEquals(Color.RED, textColor(special, THIRD, "Improved Trip"));
		assertEquals(Color.WHITE, textColor(special, THIRD, "Greater Trip"));
		tapRow(special, SECOND, "General");
		tapRow(special, THIRD, "Fleet");

		// Fleet may be taken again; taking it replaces the slot's Improved Trip.
		tapRow(special, SLOTS, "Bonus Race Feat");
		tapRow(special, SECOND, "General");
		assertEquals(Color.WHITE, textColor(special, THIRD, "Fleet"));
		tapRow(special, THIRD, "Fleet");
		// Choosing Fleet in the bonus slot replaces that slot's Improved Trip, so both slots list
		// Fleet and Improved Trip appears nowhere.
		assertEquals(Arrays.asList("BarbarianBonus Race Feat\n\t\tFleet", "BarbarianLevel 1 Feat\n\t\tFleet"),
				currentSelections(special).subList(0, 2));
		assertEquals(0, count(currentSelections(special), "Improved Trip"));
	}

	// ---- job 5: choosing ------------------------------------------------------------------------

	@Test
	public void choosingPutsTheChoiceUnderItsSlotOnceAndDescribesIt() {
		Activity special = specialScreen(4, "Standard");
		tapRow(special, SLOTS, "Level 2 Rage Power");
		tapRow(special, SECOND, "Brawler");
		assertTrue(currentSelections(special).contains("BarbarianLevel 2 Rage Power\n\t\tBrawler"));
		// The Description section starts with the chosen entry's name, then a blank line, then its
		// text.
		String description = section(special, R.id.expandableListView, "Description").get(0);
		assertTrue(description, description.startsWith("Brawler\n\nBenefit: While raging"));

		tapRow(special, SLOTS, "Level 4 Rage Power");
		assertEquals(Color.WHITE, textColor(special, SECOND, "Brawler"));
		// Brawler shows white in the level 4 slot, yet choosing it there adds no second entry: it
		// stays only under the level 2 slot.
		tapRow(special, SECOND, "Brawler");
		assertEquals(1, count(currentSelections(special), "Brawler"));
		assertTrue(currentSelections(special).contains("BarbarianLevel 2 Rage Power\n\t\tBrawler"));

		tapRow(special, SLOTS, "Level 1 Feat");
		tapRow(special, SECOND, "General");
		tapRow(special, THIRD, "Great Fortitude");
		assertTrue(currentSelections(special).contains("BarbarianLevel 1 Feat\n\t\tGreat Fortitude"));
		assertEquals(4, currentSelections(special).size());
		assertTrue(section(special, R.id.expandableListView, "Description").get(0).startsWith("Great Fortitude"));

		tapRow(special, SLOTS, "Bonus Race Feat");
		tapRow(special, SECOND, "General");
		// Great Fortitude, held by the level 1 feat slot, is red in the bonus slot, and tapping it
		// anyway still leaves a single entry.
		assertEquals(Color.RED, textColor(special, THIRD, "Great Fortitude"));
		tapRow(special, THIRD, "Great Fortitude");
		assertEquals(1, count(currentSelections(special), "Great Fortitude"));
	}

	private static int count(List<String> selections, String name) {
		// Counts entries whose text after the "\n\t\t" separator is exactly name. So "Brawler"
		// does not count "Brawler, Greater", and a slot label that contains the name is not
		// counted.
		int count = 0;
		for (String line : selections) {
			if (line.endsWith("\n\t\t" + name)) {
				count++;
			}
		}
		return count;
	}

	// ---- job 6: leaving the special selections screen -------------------------------------------

	@Test
	public void specialBackResetsSelectionsAndForwardOpensThePdfScreen() {
		Activity special = specialScreen(2, "Standard");
		tapRow(special, SLOTS, "Level 2 Rage Power");
		tapRow(special, SECOND, "Brawler");
		// Back clears every chosen entry on the character and removes the Current Selections
		// section from it before the skills screen returns.
		AppDriver.click(special, R.id.btnSpecialBack);
		assertEquals("Selections Reset", ShadowToast.getTextOfLatestToast());
		assertTrue(special.isFinishing());
		assertTrue(AppDriver.app().getCharacter().getSelections().getChosen().isEmpty());
		Activity skills = AppDriver.next(special, SkillsActivity.class);
		assertFalse(AppDriver.app().getCharacter().getModules().containsKey("Current Selections"));

		AppDriver.click(skills, R.id.btnSkillForward);
		Activity again = AppDriver.next(skills, RPG_SpecialSelectionsActivity.class);
		AppDriver.click(again, R.id.btnSpecialForward);
		assertTrue(again.isFinishing());
		AppDriver.next(again, PDF_Activity.class);

		// Leaving by the back key takes the screen's sections off the character too.
		Activity leaving = specialScreen(2, "Standard");
		// The back key asks for confirmation first. The dialog's positive button finishes the
		// screen and removes the Description section from the character.
		leaving.onBackPressed();
		AppDriver.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(leaving.isFinishing());
		assertFalse(AppDriver.app().getCharacter().getModules().containsKey("Description"));
	}
}
