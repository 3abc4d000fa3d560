/*
 * Runs the screen where the six ability scores and the alignment are set, either by point buy or
 * by rolling dice. onCreate takes the character and its AbilityScores from the application, then
 * binds seven roll text views, six stat text views, the spinner and the buttons, all wired to one
 * BaseStatsListener built with this activity. rollStats fills rolls and their descriptions and
 * writes the sums straight into the shared AbilityScores. refreshDisplay then redraws the scores,
 * the point cost or the roll colours, and rebuilds the sheet list. The screen also registers a
 * StatsSection on the character, so the sheet carries a stats block.
 */
package com.pf.character_sheet_generator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.activity.listener.BaseStatsListener;
import com.pf.character_sheet_generator.adapters.ThinExpandableSectionAdapter;
import com.pf.character_sheet_generator.sections.StatsSection;
import com.pf.character_sheet_generator.sections.ViewTag;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.rules.Abilities;
import com.pf.character_sheet_generator.rules.Alignments;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

public class BaseStatsActivity extends Activity {
	private PFCharacterSheetApplication application;
	private CharacterState character;
	private AbilityScores abilityScores;
	/**
	 * Number of six-sided dice per roll. rollStats sums 4 dice by dropping the lowest, sums all of
	 * 3, and adds a fixed 6 to 2; any other count gives a sum of 0.
	 */
	private int diceCount = 4;
	private BaseStatsListener listener;
	/**
	 * Seven roll views in screen order; the first six show the rolls and the seventh shows the
	 * total line.
	 */
	private ArrayList rollTextViews;
	/**
	 * Six stat views in strength to charisma order; a view's position here is the ability index
	 * passed to getScore.
	 */
	private ArrayList statTextViews;
	/**
	 * Seven texts, one per roll view, copied into those views by refreshDisplay.
	 */
	private ArrayList rollDescriptions;
	/**
	 * Point-buy cost of each score from 3 to 18. refreshDisplay sums these, so a score outside
	 * that range has no entry and the unboxing there would throw.
	 */
	private HashMap pointCosts = createPointCostMap();
	private static ArrayList rollMethods = createRollMethods();
	/**
	 * Sums of the latest six rolls in roll order; empty until the first rollStats and after
	 * clearRolls.
	 */
	private ArrayList rolls;
	/**
	 * Ascending copy of rolls, replaced on each rollStats.
	 */
	private ArrayList sortedRolls;
	private Button upStrButton, downStrButton,
			upDexButton, downDexButton, upConButton, downConButton,
			upIntButton, downIntButton, upWisButton, downWisButton,
			upCharButton, downCharButton, alignmentUpButton,
			alignmentDownButton, rollButton, forwardButton;
	private Spinner rollMethodSpinner;
	private ExpandableListView skillsList;
	private TextView strText, dexText, conText, intText,
			wisText, charText, alignmentText, rollText1, rollText2, rollText3,
			rollText4, rollText5, rollText6, rollText7;

	/**
	 * Must run before the bind methods add views to these lists. The seven blank descriptions let
	 * refreshDisplay read one text per roll view before any dice are rolled.
	 */
	private void initLists() {
		rolls = new ArrayList();

		rollTextViews = new ArrayList();
		statTextViews = new ArrayList();
		rollDescriptions = new ArrayList();

		for (int i = 0; i < 7; i++) {
			rollDescriptions.add("");
		}
	}

	/**
	 * The order of adding fixes each roll view's index, which getUnusedRolls positions and
	 * rollDescriptions entries map onto.
	 */
	private void bindAbilityViews() {
		rollText1 = (TextView) findViewById(R.id.textView1);
		rollTextViews.add(rollText1);
		rollText2 = (TextView) findViewById(R.id.textView2);
		rollTextViews.add(rollText2);
		rollText3 = (TextView) findViewById(R.id.textView3);
		rollTextViews.add(rollText3);
		rollText4 = (TextView) findViewById(R.id.textView4);
		rollTextViews.add(rollText4);
		rollText5 = (TextView) findViewById(R.id.textView5);
		rollTextViews.add(rollText5);
		rollText6 = (TextView) findViewById(R.id.textView6);
		rollTextViews.add(rollText6);
		rollText7 = (TextView) findViewById(R.id.textView7);
		rollTextViews.add(rollText7);
	}

	/**
	 * Tags each ability view with its abbreviation and adds it in strength, dexterity,
	 * constitution, intelligence, wisdom, charisma order. The label and the score shown on a view
	 * agree only while this order matches getScore's indices.
	 */
	private void bindStatViews() {
		final ViewTag str = new ViewTag();
		str.label = (String) Abilities.abilityAbbreviations
				.get(Abilities.strengthIndex);
		this.strText = (TextView) findViewById(R.id.strTXT);
		this.strText.setTag(str);
		statTextViews.add(strText);
		final ViewTag dex = new ViewTag();
		dex.label = (String) Abilities.abilityAbbreviations
				.get(Abilities.dexterityIndex);
		this.dexText = (TextView) findViewById(R.id.dexTXT);
		this.dexText.setTag(dex);
		statTextViews.add(dexText);
		final ViewTag con = new ViewTag();
		con.label = (String) Abilities.abilityAbbreviations
				.get(Abilities.constitutionIndex);
		this.conText = (TextView) findViewById(R.id.conTXT);
		this.conText.setTag(con);
		statTextViews.add(conText);
		final ViewTag intel = new ViewTag();
		intel.label = (String) Abilities.abilityAbbreviations
				.get(Abilities.intelligenceIndex);
		this.intText = (TextView) findViewById(R.id.intTXT);
		this.intText.setTag(intel);
		statTextViews.add(intText);
		final ViewTag wis = new ViewTag();
		wis.label = (String) Abilities.abilityAbbreviations.get(Abilities.wisdomIndex);
		this.wisText = (TextView) findViewById(R.id.wisTXT);
		this.wisText.setTag(wis);
		statTextViews.add(wisText);
		final ViewTag charisma = new ViewTag();
		charisma.label = (String) Abilities.abilityAbbreviations
				.get(Abilities.charismaIndex);
		this.charText = (TextView) findViewById(R.id.charTXT);
		this.charText.setTag(charisma);
		statTextViews.add(charText);
		this.alignmentText = (TextView) findViewById(R.id.textViewAlignment);
	}

	/**
	 * Scores 3 to 7 all cost -4 and 10 costs 0. Example: 15, 14, 13, 12, 10, 8 costs 7 + 5 + 3 + 2
	 * + 0 - 2 = 15 points.
	 */
	private static HashMap createPointCostMap() {
		final HashMap map = new HashMap();
		map.put(3, -4);
		map.put(4, -4);
		map.put(5, -4);
		map.put(6, -4);
		map.put(7, -4);
		map.put(8, -2);
		map.put(9, -1);
		map.put(10, 0);
		map.put(11, 1);
		map.put(12, 2);
		map.put(13, 3);
		map.put(14, 5);
		map.put(15, 7);
		map.put(16, 10);
		map.put(17, 13);
		map.put(18, 17);
		return map;
	}

	/**
	 * Spinner entries; refreshDisplay treats position 0, point buy, differently from the three
	 * roll methods.
	 */
	private static ArrayList createRollMethods() {
		final ArrayList list = new ArrayList();
		list.add("Point Buy");
		list.add("Standard");
		list.add("Classic");
		list.add("Heroic");
		return list;
	}

	/**
	 * Starts on point buy and hands selection changes to the listener. rollMethodSpinner and
	 * listener must already be set, which bindButtons and onCreate arrange.
	 */
	private void setupSpinner() {
		final ArrayAdapter adapter = new ArrayAdapter(this,
				R.layout.blackmylist, rollMethods);
		this.rollMethodSpinner.setAdapter(adapter);
		this.rollMethodSpinner.setSelection(0);
		adapter.setDropDownViewResource(R.layout.mediumtextview);
		this.rollMethodSpinner.setOnItemSelectedListener(this.listener);
	}

	/**
	 * Builds a new adapter over the character's current sheet rows on every call and opens the
	 * first group, so the list shows what refreshSheetRows last produced.
	 */
	private void setupSkillsList() {
		this.skillsList = (ExpandableListView) findViewById(R.id.expandableListView);
		this.skillsList.setAdapter(new ThinExpandableSectionAdapter(this,
				this.skillsList, this.character.getSheetRows()));
		this.skillsList.expandGroup(0);
		this.skillsList.invalidate();
	}

	/**
	 * Stores a StatsSection built from this activity in the character's modules, under this
	 * class's simple name as the key.
	 */
	private void registerSection() {
		this.character.getModules().put(
				this.getClass().getSimpleName(),
				new StatsSection(this));
	}

	final void exitScreen() {
		finish();
	}

	/**
	 * Each button is wired to the single listener. The twelve ability buttons and the two
	 * alignment buttons also get long clicks, while the roll and forward buttons take plain clicks
	 * only. The spinner is set up here as well, so listener must already exist.
	 */
	private void bindButtons() {
		this.upStrButton = (Button) findViewById(R.id.upStr);
		this.upStrButton.setOnClickListener(this.listener);
		this.upStrButton.setOnLongClickListener(this.listener);
		this.downStrButton = (Button) findViewById(R.id.downStr);
		this.downStrButton.setOnClickListener(this.listener);
		this.downStrButton.setOnLongClickListener(this.listener);
		this.upDexButton = (Button) findViewById(R.id.upDex);
		this.upDexButton.setOnClickListener(this.listener);
		this.upDexButton.setOnLongClickListener(this.listener);
		this.downDexButton = (Button) findViewById(R.id.downDex);
		this.downDexButton.setOnClickListener(this.listener);
		this.downDexButton.setOnLongClickListener(this.listener);
		this.upConButton = (Button) findViewById(R.id.upCon);
		this.upConButton.setOnClickListener(this.listener);
		this.upConButton.setOnLongClickListener(this.listener);
		this.downConButton = (Button) findViewById(R.id.downCon);
		this.downConButton.setOnClickListener(this.listener);
		this.downConButton.setOnLongClickListener(this.listener);
		this.upIntButton = (Button) findViewById(R.id.upInt);
		this.upIntButton.setOnClickListener(this.listener);
		this.upIntButton.setOnLongClickListener(this.listener);
		this.downIntButton = (Button) findViewById(R.id.downInt);
		this.downIntButton.setOnClickListener(this.listener);
		this.downIntButton.setOnLongClickListener(this.listener);
		this.upWisButton = (Button) findViewById(R.id.upWis);
		this.upWisButton.setOnClickListener(this.listener);
		this.upWisButton.setOnLongClickListener(this.listener);
		this.downWisButton = (Button) findViewById(R.id.downWis);
		this.downWisButton.setOnClickListener(this.listener);
		this.downWisButton.setOnLongClickListener(this.listener);
		this.upCharButton = (Button) findViewById(R.id.upChar);
		this.upCharButton.setOnClickListener(this.listener);
		this.upCharButton.setOnLongClickListener(this.listener);
		this.downCharButton = (Button) findViewById(R.id.downChar);
		this.downCharButton.setOnClickListener(this.listener);
		this.downCharButton.setOnLongClickListener(this.listener);
		this.alignmentUpButton = (Button) findViewById(R.id.btnAlignmentUp);
		this.alignmentUpButton.setOnClickListener(this.listener);
		this.alignmentUpButton.setOnLongClickListener(this.listener);
		this.alignmentDownButton = (Button) findViewById(R.id.btnAlignmentDown);
		this.alignmentDownButton.setOnClickListener(this.listener);
		this.alignmentDownButton.setOnLongClickListener(this.listener);
		this.rollMethodSpinner = (Spinner) findViewById(R.id.whatToRoll);
		this.setupSpinner();
		this.rollButton = (Button) findViewById(R.id.rollSomeDice);
		this.rollButton.setOnClickListener(this.listener);
		this.forwardButton = (Button) findViewById(R.id.btnForward);
		this.forwardButton.setOnClickListener(this.listener);
	}

	/**
	 * With no rolls, refreshDisplay in a roll mode finds nothing to match and colours every roll
	 * and stat view red.
	 */
	public void clearRolls() {
		this.rolls.clear();
	}

	/**
	 * Takes effect on the next rollStats; there is no range check, so see diceCount for the counts
	 * that give a sum.
	 */
	public void setDiceCount(final int i) {
		this.diceCount = i;
	}

	/**
	 * Blanks each view and sets it blue, so every refreshDisplay pass starts from the same state;
	 * the list must hold only TextViews or the cast throws.
	 */
	public void resetTextViews(final ArrayList list) {
		final ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			final TextView next = (TextView) iterator.next();
			next.setText("");
			next.setTextColor(Color.BLUE);
		}
	}

	/**
	 * Opens race selection and finishes this activity, so this screen is removed and going back
	 * from race selection does not return here.
	 */
	@SuppressLint("NewApi")
	public void goToRaceSelection() {
		this.startActivity(new Intent(this, RaceSelectionActivity.class));
		this.finish();
	}

	public void setSortedRolls(final ArrayList list) {
		this.sortedRolls = list;
	}

	/**
	 * Redraws everything from the shared ability scores. Each stat view shows the score and its
	 * label, the alignment name is shown in white, and then either the point cost or the roll
	 * colouring is applied. Finally the sheet rows and the list are rebuilt. It reads rolls and
	 * rollDescriptions, so initLists or rollStats must have filled them.
	 */
	public void refreshDisplay() {
		final int blue = Color.BLUE;
		resetTextViews(this.rollTextViews);
		resetTextViews(this.statTextViews);
		int statIndex = 0;
		for (final TextView abilityScoreDisplay : (ArrayList<TextView>) this.statTextViews) {
			final ViewTag tag = (ViewTag) abilityScoreDisplay.getTag();
			final int score = this.abilityScores.getScore(statIndex);
			abilityScoreDisplay.setText(score + " " + tag.label);
			abilityScoreDisplay.setTextColor(blue);
			statIndex++;
		}
		this.alignmentText.setText((CharSequence) Alignments.getAlignmentNames().get(
				this.abilityScores.alignment.intValue()));
		this.alignmentText.setTextColor(Color.WHITE);
		// Point buy shows the summed cost only in the first roll view; the others stay blank from
		// the reset. Example: all six scores at 10 show Points Spent: 0.
		if (this.rollMethodSpinner.getSelectedItemPosition() == 0) {
			int pointsTotal = 0;
			for (int i = 0; i < 6; i++) {
				pointsTotal += (int) this.pointCosts.get(this.abilityScores
						.getScore(i));
			}
			this.rollText1.setText("Points Spent: " + pointsTotal);
		} else {
			// The local abilityScores shadows the field and holds the six scores as a list.
			final HashMap map = this.getUnusedRolls();
			final ArrayList abilityScores = this.abilityScores.getScores();
			final boolean unusedRollsOnScreen = !map.isEmpty();
			final boolean noRollsYet = this.rolls.isEmpty();
			// No unused rolls means either every roll is matched to a score, and everything turns
			// blue, or no rolls exist yet, and everything turns red, since an empty roll list
			// gives an empty map.
			if (!unusedRollsOnScreen) {
				int color = blue;
				if (noRollsYet) {
					color = Color.RED;
				}
				for (final TextView textView : (ArrayList<TextView>) this.rollTextViews) {
					textView.setTextColor(color);
				}
				for (final TextView textView : (ArrayList<TextView>) this.statTextViews) {
					textView.setTextColor(color);
				}
			} else {
				// Rolls that no score uses turn red, found by their position in rolls, which is
				// also their position in rollTextViews.
				for (final int index : (Set<Integer>)map.keySet()) {
					((TextView) this.rollTextViews.get(index))
							.setTextColor(Color.RED);
				}
				// the colour of the last tier is kept for any later tiers
				int highlight = blue;
				boolean statFound = false;
				int tier = 0;
				// For each roll value that appears more often among the scores than among the
				// rolls, every stat view holding that value gets the current tier colour: white
				// for the first such value, green for the second, yellow for the third. Example:
				// with 14 and 12 each rolled once but each present twice in the scores, both 14s
				// turn white and both 12s turn green. A value rolled twice is visited twice and
				// recoloured with the next tier.
				for (final int rollValue : (ArrayList<Integer>) this.rolls) {
					if (Collections.frequency(abilityScores, rollValue) > Collections
							.frequency(this.rolls, rollValue)) {
						int statPosition = 0;
						final Iterator scoreIterator = abilityScores.iterator();
						while (scoreIterator.hasNext()) {
							if (rollValue == (int) scoreIterator.next()) {
								if (tier == 0) {
									highlight = Color.WHITE;
								} else if (tier == 1) {
									highlight = Color.GREEN;
								} else if (tier == 2) {
									highlight = Color.YELLOW;
								}
								((TextView) this.statTextViews.get(statPosition))
										.setTextColor(highlight);
								statFound = true;
							}
							statPosition++;
						}
					}
					// tier moves on only when this value coloured a view, so values that match
					// nothing don't use up a colour.
					if (statFound) {
						statFound = false;
						tier++;
					}
				}
			}
			// Copies the seven descriptions into the seven roll views; after rollStats the seventh
			// is the total line.
			int rollIndex = 0;
			for (final TextView textView : (ArrayList<TextView>) this.rollTextViews) {
				textView.setText((CharSequence) this.rollDescriptions
						.get(rollIndex));
				rollIndex++;
			}

		}
		// The scores may have changed, so the sheet rows are recomputed before a fresh list
		// adapter is built over them.
		character.refreshSheetRows();
		setupSkillsList();
	}

	// Maps the position of each roll that no ability score uses to its value.
	public HashMap getUnusedRolls() {
		final HashMap map = new HashMap();
		// Works on a copy of the six scores and removes the first score equal to each roll, so
		// each score accounts for one roll only. Example: rolls 15, 12, 12, 10, 9, 8 against
		// scores 15, 12, 14, 10, 9, 8 leave the second 12 unmatched and give {2=12}. With no rolls
		// the map is empty.
		final ArrayList list = new ArrayList();
		for (int i = 0; i < 6; i++) {
			list.add(this.abilityScores.getScore(i));
		}
		int rollIndex = 0;
		for (final int roll : (ArrayList<Integer>) this.rolls) {
			final Iterator scoreIterator = list.iterator();
			boolean found = false;
			int scoreIndex = 0;
			while (scoreIterator.hasNext()) {
				if (roll == (int) scoreIterator.next()) {
					found = true;
					// Removing by index changes the list under the iterator, which is why the loop
					// breaks at once and each roll starts a new iterator.
					list.remove(scoreIndex);
					break;
				}
				scoreIndex++;
			}
			if (!found) {
				map.put(rollIndex, roll);
			}
			rollIndex++;
		}
		return map;
	}

	/**
	 * Rolls six times with diceCount d6 each from SecureRandom. Each description lists the dice in
	 * the order rolled, before sorting, then the sum. A seventh total line follows, and the sums
	 * are written into strength through charisma in roll order.
	 */
	public void rollStats() {
		this.rolls.clear();
		this.rollDescriptions.clear();
		final SecureRandom generator = new SecureRandom();
		int sum = 0;
		for (int i = 0; i < 6; i++) {
			final StringBuilder builder = new StringBuilder();
			final ArrayList list = new ArrayList();
			builder.append("Roll #").append(i + 1).append(" -- ");
			for (int j = 0; j < this.diceCount; j++) {
				list.add(generator.nextInt(6) + 1);
				builder.append(list.get(j)).append(" ");
			}
			builder.append("= ");
			// Ascending order puts the lowest die at index 0, which the four-dice case leaves out.
			Collections.sort(list);

			// four dice drop the lowest, three count all, two get a fixed 6 added
			int sumRoll = 0;
			// Example: dice 2, 5, 3, 6 sort to 2, 3, 5, 6 and give 3 + 5 + 6 = 14.
			if (list.size() == 4) {
				final int checkSum = (int) list.get(1) + (int) list.get(2);
				sumRoll = (int) list.get(3) + checkSum;
				builder.append(sumRoll);
			} else if (list.size() == 3) {
				final int checkSum = (int) list.get(1) + (int) list.get(2);
				sumRoll = (int) list.get(0) + checkSum;
				builder.append(sumRoll);
			} else if (list.size() == 2) {
				sumRoll = (int) list.get(1) + (int) list.get(0) + 6;
				builder.append(sumRoll);
			}
			this.rolls.add(sumRoll);
			this.rollDescriptions.add(builder.toString());
			sum += sumRoll;
		}
		// 108 is six times 18, the highest sum per roll for every dice count handled above.
		this.rollDescriptions.add("Total = " + sum + " / 108");
		// Overwrites all six scores at once, discarding any earlier adjustments.
		this.saveRollsToCharacter();
		// Sorting after each insert leaves the same ascending list as sorting the rolls once.
		final ArrayList sortedList = new ArrayList();
		for (final int number : (ArrayList<Integer>) this.rolls) {
			sortedList.add(number);
			Collections.sort(sortedList);
			sortedList.trimToSize();
		}
		this.setSortedRolls(sortedList);
	}

	/**
	 * Needs at least six rolls, or get throws IndexOutOfBoundsException; positions 0 to 5 go to
	 * strength, dexterity, constitution, intelligence, wisdom and charisma.
	 */
	public void saveRollsToCharacter() {
		this.abilityScores.strength = (Integer) this.rolls.get(0);
		this.abilityScores.dexterity = (Integer) this.rolls.get(1);
		this.abilityScores.constitution = (Integer) this.rolls
				.get(2);
		this.abilityScores.intelligence = (Integer) this.rolls
				.get(3);
		this.abilityScores.wisdom = (Integer) this.rolls.get(4);
		this.abilityScores.charisma = (Integer) this.rolls.get(5);
	}

	public Spinner getRollMethodSpinner() {
		return this.rollMethodSpinner;
	}

	public Button getUpStrButton() {
		return this.upStrButton;
	}

	public Button getDownStrButton() {
		return this.downStrButton;
	}

	public Button getUpDexButton() {
		return this.upDexButton;
	}

	public Button getDownDexButton() {
		return this.downDexButton;
	}

	public Button getUpConButton() {
		return this.upConButton;
	}

	public Button getDownConButton() {
		return this.downConButton;
	}

	public Button getUpIntButton() {
		return this.upIntButton;
	}

	public Button getDownIntButton() {
		return this.downIntButton;
	}

	/**
	 * Asks before leaving. Both answers go to one BaseStatsExitListener built with this activity,
	 * which is told which button was chosen.
	 */
	@Override
	public void onBackPressed() {
		final BaseStatsExitListener exitListener = new BaseStatsExitListener(
				this);
		new AlertDialog.Builder(this).setMessage("Do you want to exit?")
				.setPositiveButton("Yes", exitListener)
				.setNegativeButton("No", exitListener).show();
	}

	/**
	 * The character and its scores are read before registerSection builds its StatsSection.
	 * initLists runs before the bind methods fill the lists, and the listener exists before
	 * bindButtons wires it. rolls starts empty, so the first refreshDisplay in a roll mode shows
	 * everything red.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.application = (PFCharacterSheetApplication) this.getApplication();
		this.character = this.application.getCharacter();
		this.abilityScores = character.getAbilityScores();
		this.setContentView(R.layout.base_stats_ui);
		this.registerSection();
		this.listener = new BaseStatsListener(this);
		this.initLists();
		this.bindStatViews();
		this.bindAbilityViews();
		this.bindButtons();
		this.sortedRolls = new ArrayList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		final View view = this.getLayoutInflater().inflate(
				R.layout.base_stats_ui, null);
		view.setBackgroundColor(0);
		view.invalidate();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public Button getUpWisButton() {
		return this.upWisButton;
	}

	public Button getDownWisButton() {
		return this.downWisButton;
	}

	public Button getUpCharButton() {
		return this.upCharButton;
	}

	public Button getDownCharButton() {
		return this.downCharButton;
	}

	public Button getRollButton() {
		return this.rollButton;
	}

	/**
	 * Empty after onCreate until rollStats replaces it.
	 */
	public ArrayList getSortedRolls() {
		return this.sortedRolls;
	}

	public Button getAlignmentUpButton() {
		return this.alignmentUpButton;
	}

	public Button getAlignmentDownButton() {
		return this.alignmentDownButton;
	}

	public Button getForwardButton() {
		return this.forwardButton;
	}
}
