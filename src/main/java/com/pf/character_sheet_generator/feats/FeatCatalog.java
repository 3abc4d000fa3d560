/*
 * Builds the feat tables from FeatIndex when the class loads and answers whether a feat may be
 * chosen for a slot. Ids are sorted and cut into categories, then turned into LookupEntry objects.
 * The named constants, the repeatable list and the prerequisite map all reuse those same objects.
 * Static initializers run top to bottom, so each field must stay below the fields its builder
 * reads. canTake, countByName and addFeatLines only read these tables and the CharacterState
 * selections.
 */
package com.pf.character_sheet_generator.feats;

import com.pf.character_sheet_generator.choices.tree.options.OptionNode;
import com.pf.character_sheet_generator.layout.SheetValues;
import com.pf.character_sheet_generator.state.CharacterState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The feat catalogue: every feat FeatIndex names, as one LookupEntry each, grouped in categories,
 * and the checks the feat slots make against the character's selections. All state is static.
 */
public class FeatCatalog {

	/**
	 * The keys of FeatIndex in id order. FeatIndex.featIds iterates in hash order, so the ids are
	 * sorted here before anything is grouped.
	 */
	private static final TreeMap keysById = sortKeysById();

	/**
	 * The first id of each run of ids that FeatIndex's comments describe, and the category its
	 * feats are shown under. A run ends where the next one starts; the last ends at the highest id.
	 */
	private static final int[] runStarts = {1, 9, 11, 365, 741, 748, 760, 798, 826, 832, 883, 1094};
	/**
	 * Must hold one name per entry of runStarts, in the same order, because buildCategories
	 * indexes both arrays with one run counter.
	 */
	private static final String[] runNames = {"Channeling", "Poison", "Combat", "General", "Grit",
			"Item Creation", "Metamagic", "Monster", "Performance", "Style", "Racial", "Teamwork"};

	/**
	 * From 832 to 882 the ids come in threes, a *_STYLE key first. The second of each three needs
	 * the style and the third needs the second.
	 */
	private static final int firstStyleId = 832;
	private static final int lastStyleId = 882;

	/**
	 * Category name -> ArrayList of LookupEntry, in run order, each list in id order. Every entry
	 * has the display name from FeatIndex as its code and the category as its detail and source.
	 */
	public static final LinkedHashMap featsByCategory = buildCategories();

	/**
	 * find returns null when FeatIndex has no such key, so any of these constants may be null.
	 */
	public static final LookupEntry GREAT_FORTITUDE = find("GREAT_FORTITUDE");
	public static final LookupEntry lightningReflexes = find("LIGHTNING_REFLEXES");
	public static final LookupEntry ironWill = find("IRON_WILL");
	public static final LookupEntry FLEET = find("FLEET");
	public static final LookupEntry improvedInitiative = find("IMPROVED_INITIATIVE");

	/**
	 * Besides every EXTRA_ feat, these may be taken more than once: Fleet adds to the speed each
	 * time, the others apply to a new weapon, skill, school or element each time.
	 */
	private static final List takenAgainKeys = Arrays.asList("FLEET", "SKILL_FOCUS", "WEAPON_FOCUS",
			"WEAPON_FOCUS_GREATER", "WEAPON_SPECIALIZATION", "WEAPON_SPECIALIZATION_GREATER",
			"CRITICAL_IMPROVED", "EXOTIC_WEAPON_PROFICIENCY", "MARTIAL_WEAPON_PROFICIENCY",
			"SPELL_FOCUS", "SPELL_FOCUS_GREATER", "SPELL_SPECIALIZATION", "SPELL_MASTERY",
			"ELEMENTAL_FOCUS", "ELEMENTAL_FOCUS_GREATER", "ABILITY_FOCUS", "IMPROVED_NATURAL_ATTACK");

	/**
	 * The feats that may sit under several keys of the selections. An ArrayList, because
	 * LookupEntry overrides equals (by code) but not hashCode.
	 */
	public static final ArrayList repeatableFeats = buildTakenAgain();

	/**
	 * Feat key -> the LookupEntry it needs taken first. IMPROVED_X and X_IMPROVED need X, X_GREAT
	 * needs X, GREATER_X and X_GREATER need the improved X or else X, each only when that key is in
	 * FeatIndex; the second and third feat of a style need the one before.
	 */
	private static final HashMap prerequisites = buildPrerequisites();

	/**
	 * Inverts FeatIndex.featIds from key -> id to id -> key, and the TreeMap keeps the ids in
	 * ascending order; if two keys shared an id, only one of them would remain.
	 */
	private static TreeMap sortKeysById() {
		TreeMap sorted = new TreeMap();
		for (Map.Entry entry : (Set<Map.Entry>) FeatIndex.featIds.entrySet()) {
			sorted.put(entry.getValue(), entry.getKey());
		}
		return sorted;
	}

	private static LinkedHashMap buildCategories() {
		LinkedHashMap categories = new LinkedHashMap();
		for (String runName : runNames) {
			categories.put(runName, new ArrayList());
		}
		int run = 0;
		for (Map.Entry entry : (Set<Map.Entry>) keysById.entrySet()) {
			int id = (Integer) entry.getKey();
			// run only moves forward, which works because keysById yields ascending ids; ids below
			// runStarts[0] stay in run 0. Example: id 10 moves run from 0 to 1 (Poison, since 10
			// >= 9 but 10 < 11), and id 11 then moves it to 2 (Combat).
			while (run + 1 < runStarts.length && id >= runStarts[run + 1]) {
				run++;
			}
			String key = (String) entry.getValue();
			String name = (String) FeatIndex.featNames.get(key);
			((ArrayList) categories.get(runNames[run])).add(
					new LookupEntry(key, name, runNames[run], name, runNames[run]));
		}
		return categories;
	}

	private static LookupEntry find(String key) {
		for (Object feats : featsByCategory.values()) {
			for (Object feat : (ArrayList) feats) {
				if (((LookupEntry) feat).getKey().equals(key)) {
					return (LookupEntry) feat;
				}
			}
		}
		return null;
	}

	private static ArrayList buildTakenAgain() {
		ArrayList takenAgain = new ArrayList();
		for (Object feats : featsByCategory.values()) {
			for (Object feat : (ArrayList) feats) {
				String key = ((LookupEntry) feat).getKey();
				// A key listed in takenAgainKeys that FeatIndex lacks simply adds nothing, because
				// only entries already in the catalogue are tested.
				if (key.startsWith("EXTRA_") || takenAgainKeys.contains(key)) {
					takenAgain.add(feat);
				}
			}
		}
		return takenAgain;
	}

	private static HashMap buildPrerequisites() {
		// byKey maps every feat key to its LookupEntry so that a derived base key can be looked
		// up; a base key absent from FeatIndex gives null, and no prerequisite is recorded.
		HashMap byKey = new HashMap();
		for (Object feats : featsByCategory.values()) {
			for (Object feat : (ArrayList) feats) {
				byKey.put(((LookupEntry) feat).getKey(), feat);
			}
		}
		HashMap needed = new HashMap();
		for (Map.Entry entry : (Set<Map.Entry>) keysById.entrySet()) {
			int id = (Integer) entry.getKey();
			String key = (String) entry.getValue();
			Object prerequisite = null;
			// Style ids are tested first, so a style feat whose key starts with IMPROVED_ or ends
			// with _GREATER follows the style rule, not the name rules. Offsets divisible by 3
			// need nothing; id 833 (offset 1) needs the key at id 832.
			if (id >= firstStyleId && id <= lastStyleId) {
				if ((id - firstStyleId) % 3 != 0) {
					// If no feat has id - 1, keysById.get returns null and byKey.get(null) also
					// returns null, so nothing is recorded.
					prerequisite = byKey.get(keysById.get(id - 1));
				}
			} else if (key.startsWith("IMPROVED_")) {
				prerequisite = byKey.get(key.substring("IMPROVED_".length()));
			} else if (key.endsWith("_IMPROVED")) {
				prerequisite = byKey.get(key.substring(0, key.length() - "_IMPROVED".length()));
			} else if (key.endsWith("_GREAT")) {
				prerequisite = byKey.get(key.substring(0, key.length() - "_GREAT".length()));
			} else if (key.startsWith("GREATER_") || key.endsWith("_GREATER")) {
				String base = key.startsWith("GREATER_")
						? key.substring("GREATER_".length())
						: key.substring(0, key.length() - "_GREATER".length());
				prerequisite = byKey.get("IMPROVED_" + base);
				if (prerequisite == null) {
					prerequisite = byKey.get(base + "_IMPROVED");
				}
				if (prerequisite == null) {
					prerequisite = byKey.get(base);
				}
			}
			if (prerequisite != null) {
				needed.put(key, prerequisite);
			}
		}
		return needed;
	}

	/**
	 * True when the feat is among the chosen feats under a key other than ownKey.
	 */
	private static boolean chosenElsewhere(Map chosenFeats, String ownKey, LookupEntry feat) {
		for (Map.Entry entry : (Set<Map.Entry>) chosenFeats.entrySet()) {
			if (!ownKey.equals(entry.getKey()) && feat.equals(entry.getValue())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the option's feat may be taken in the option's slot, from the feats chosen for the
	 * given level (SelectionState.getFeats, keyed by the slot's plain key). A feat chosen
	 * under another key is refused unless it is in repeatableFeats; the feat already held under the
	 * option's own key stays available. A feat with a prerequisite needs it chosen under another
	 * key.
	 */
	public static boolean canTake(CharacterState state, OptionNode option, int level) {
		Map chosenFeats = state.getSelections().getFeats(level);
		String ownKey = option.getKey().getPlainKey();
		LookupEntry feat = option.getSource();

		// Example: FLEET already chosen under another key stays selectable because it is
		// repeatable, while a non-repeatable feat chosen elsewhere is refused here before any
		// prerequisite is checked.
		boolean canSelect = !chosenElsewhere(chosenFeats, ownKey, feat) || repeatableFeats.contains(feat);
		// A feat with no entry in prerequisites gets null here and is judged only by the repeat
		// check above.
		LookupEntry prerequisite = (LookupEntry) prerequisites.get(feat.getKey());
		if (canSelect && prerequisite != null) {
			// Reached only when the repeat check passed; the result then depends on the
			// prerequisite alone.
			canSelect = chosenElsewhere(chosenFeats, ownKey, prerequisite);
		}
		return canSelect;
	}

	/**
	 * How many of the feats have the given code, ignoring case, as LookupEntry.equals compares.
	 */
	public static Integer countByName(String name, Collection feats) {
		// Counts every match instead of stopping at the first, so copies of a repeatable feat are
		// each counted; an empty collection gives 0.
		int count = 0;
		for (Object feat : feats) {
			if (((LookupEntry) feat).getCode().equalsIgnoreCase(name)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Adds one line per chosen feat, its code, to the sheet's special abilities, taking the feats
	 * the way page four does (getFeats(20)).
	 */
	public static void addFeatLines(SheetValues values, CharacterState state) {
		// Lines follow the map's iteration order, one per chosen entry, so a repeatable feat held
		// under two keys appears twice.
		for (Object feat : state.getSelections().getFeats(20).values()) {
			values.getSpecialAbilities().add(((LookupEntry) feat).getCode());
		}
	}
}
