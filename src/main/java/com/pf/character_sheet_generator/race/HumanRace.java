/*
 * Defines the human race: a fixed name, speed, type, subtype and description, all-zero ability
 * modifiers, and a table of seventeen traits whose ids are their positions in the name and
 * description lists. The constructor fills those lists, then derives the sixteen selectable
 * choices through the base class's traitNamesFor: a "Default" entry followed by the fifteen
 * alternate traits. applyTraitSelections turns the entries chosen in the character's class choice
 * into trait ids stored on the character's ability scores. The base class's selectedTraitNames and
 * selectedTraitDescriptions map those ids back to text. getArchetypeNotes and
 * getRacialTraitSummary return fixed text, built fresh on each call.
 */
package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.util.IntegerLists;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.state.ClassChoice;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * All trait lists live in the base class; this subclass only fills them and decides which trait
 * ids a given selection stores.
 */
public class HumanRace extends Race {

	/**
	 * These ids must stay boxed Integer. In applyTraitSelections, values.remove(BONUS_FEAT) then
	 * resolves to List.remove(Object) and drops the id 0 by value. An int argument would resolve
	 * to remove(int) and drop by position instead.
	 */
	public static final Integer BONUS_FEAT = 0;
	/**
	 * Each constant equals its trait's id, which is the position of that trait in buildTraitNames.
	 */
	public static final Integer DUAL_TALENT = 3;
	
	public HumanRace() {
		// All six modifiers are zero, so a human's AbilityModifiers totals are the base scores
		// plus any enabled ability bonuses.
		super(new AbilityModifiers(0,0,0,0,0,0));
		
		// The paragraphs are kept in one string, separated by blank lines ("\n\n"), and
		// getDescription returns it as stored.
		setDescription("Humans possess exceptional drive and a great capacity to endure and expand, and as such are currently the dominant race in the world. Their empires and nations are vast, sprawling things, and the citizens of these societies carve names for themselves with the strength of their sword arms and the power of their spells. Humanity is best characterized by its tumultuousness and diversity, and human cultures run the gamut from savage but honorable tribes to decadent, devil-worshiping noble families in the most cosmopolitan cities. Humans' curiosity and ambition often triumph over their predilection for a sedentary lifestyle, and many leave their homes to explore the innumerable forgotten corners of the world or lead mighty armies to conquer their neighbors, simply because they can.\n"
				+ "\n"
				+ "Human society is a strange amalgam of nostalgia and futurism, being enamored of past glories and wistfully remembered “golden ages,” yet at the same time quick to discard tradition and history and strike off into new ventures. Relics of the past are kept as prized antiques and museum pieces, as humans love to collect things—not only inanimate relics but also living creatures—to display for their amusement or to serve by their side. Other races suggest this behavior is due to a deep-rooted urge to dominate and assert power in the human psyche, an urge to take, till, or tame the wild things and places of the world. Those with a more charitable view believe humans are simply collectors of experiences, and the things they take and keep, whether living, dead, or never alive, are just tokens to remind themselves of the places they have gone, the things they have seen, and the deeds they have accomplished. Their present and future value is just a bonus; their real value is as an ongoing reminder of the inevitable progress of humanity.\n"
				+ "\n"
				+ "Humans in many places are fascinated by older races and cultures, though at times they grow frustrated or even contemptuous of ancient and (to their mind) outmoded traditions. Their attitudes toward other races are thus a curious mix of exoticism and even fetishism, though usually with a very superficial level of understanding and appreciation of those cultures, alongside a deeply rooted arrogance that means most humans have a hard time regarding themselves as anything other than the default standard of society. Human scholars engaged in the study of other races—who might be assumed to be the most cosmopolitan and well versed in their nature and culture—have often proved no better than the less-learned members of their race when it comes to genuine closing of the social distance. Humans are gregarious, often friendly, and willing to mix and interact with others, but their sheer obliviousness to their off handed marginalization of others is what so chagrins other races when dealing with them.\n"
				+ "\n"
				+ "Of course, well-meaning, blundering ignorance and numerical superiority are not the only things that make other races suspicious of humans. Entirely too many examples can be found throughout history wherein human xenophobia and intolerance has led to social isolationism, civil oppression, bloody purges, inquisitions, mob violence, and open war. Humans are not the only race to hate what is different among them, but they seem to have a susceptibility to fear-mongering and suspicion, whether about race, language, religion, class, gender, or another difference. More moderate human citizens often sit idly by while their more extreme compatriots dominate the political and cultural conversation, yet there are also many who stand in opposition to extremists and embody a spirit of unity across the bounds of difference, transcending barriers and forming alliances and relationships both large and small across every color, creed, country, or species.\n"
				+ "\n"
				+ "Physical Description: The physical characteristics of humans are as varied as the world's climes. From the dark-skinned tribesmen of the southern continents to the pale and barbaric raiders of the northern lands, humans possess a wide variety of skin colors, body types, and facial features. Generally speaking, humans' skin color assumes a darker hue the closer to the equator they live. At the same time, bone structure, hair color and texture, eye color, and a host of facial and bodily phenotypic characteristics vary immensely from one locale to another. Cheekbones may be high or broad, noses aquiline or flat, and lips full or thin; eyes range wildly in hue, some deep set in their sockets, and others with full epicanthic folds. Appearance is hardly random, of course, and familial, tribal, or national commonalities often allow the knowledgeable to identify a human's place of origin on sight, or at least to hazard a good guess. Humans' origins are also indicated through their traditional styles of bodily decoration, not only in the clothing or jewelry worn, but also in elaborate hairstyles, piercing, tattooing, and even scarification.\n"
				+ "\n"
				+ "Society: Human society comprises a multitude of governments, attitudes, and lifestyles. Though the oldest human cultures trace their histories thousands of years into the past, when compared to the societies of other races like elves and dwarves, human society seems to be in a state of constant flux as empires fragment and new kingdoms subsume the old. In general, humans are known for their flexibility, ingenuity, and ambition. Other races sometimes envy humans their seemingly limitless adaptability, not so much biologically speaking but in their willingness to step beyond the known and press on to whatever might await them. While many or even most humans as individuals are content to stay within their comfortable routine, there is a dauntless spirit of discovery endemic to humans as a species that drives them in striving toward possibilities beyond every horizon.\n"
				+ "\n"
				+ "Relations: Humans are fecund, and their drive and numbers often spur them into contact with other races during bouts of territorial expansion and colonization. In many cases, this tendency leads to violence and war, yet humans are also swift to forgive and forge alliances with races who do not try to match or exceed them in violence. Proud, sometimes to the point of arrogance, humans might look upon dwarves as miserly drunkards, elves as flighty fops, halflings as craven thieves, gnomes as twisted maniacs, and half-elves and half-orcs as embarrassments—but the race's diversity among its own members also makes many humans quite adept at accepting others for what they are. Humans may become so absorbed in their own affairs that they remain ignorant of the language and culture of others, and some take this ignorance to a hateful extreme of intolerance, oppression, and rarely even extermination of others they perceive as dangerous, strange, or “impure.” Thankfully, while such incidents and movements may taint all of humanity in the eyes of some, they are more often the exception than the rule.\n"
				+ "\n"
				+ "Alignment and Religion: Humanity is perhaps the most diverse of all the common races, with a capacity for both great evil and boundless good. Some humans assemble into vast barbaric hordes, while others build sprawling cities that cover miles. Taken as a whole, most humans are neutral, yet they generally tend to congregate in nations and civilizations with specific alignments. Humans also have the widest range of gods and religions, lacking other races' ties to tradition and eager to turn to anyone offering them glory or protection.\n"
				+ "\n"
				+ "Adventurers: Ambition alone drives countless humans, and for many, adventuring serves as a means to an end, whether it be wealth, acclaim, social status, or arcane knowledge. A few pursue adventuring careers simply for the thrill of danger. Humans hail from myriad regions and backgrounds, and as such can fill any role within an adventuring party.\n"
				+ "\n"
				+ "Names: Unlike other races, which generally cleave to specific traditions and shared histories, humanity's diversity has resulted in a nearly infinite set of names. The humans of a northern barbarian tribe have much different names than those hailing from a subtropical nation of sailors and traders. Even humans who speak the same language may have names that are as varied as their beliefs and appearances, depending on their origins.");
		setName("Human");
		setSpeed(30);
		setSubtype("Human");
		setType("Humanoid");
		
		// The name list has to be set before the selectable names are built, because traitNamesFor
		// looks each id up through getTraitNames(); in the other order that list is still null and
		// the lookup throws a NullPointerException.
		setTraitNames(buildTraitNames());
		setTraitDescriptions(buildTraitDescriptions());
		// Builds 16 entries: position 0 is "Default" and positions 1 through 15 hold these traits
		// in argument order. This is the order that the index i in applyTraitSelections relies on;
		// for example, position 2 is "Dual Talent".
		setSelectableTraitNames(traitNamesFor(ADOPTIVE_PARENTAGE, DUAL_TALENT, EYE_FOR_TALENT,
				FOCUSED_STUDY, HEART_OF_THE_FIELDS, HEART_OF_THE_MOUNTAINS, HEART_OF_THE_SEA,
				HEART_OF_THE_SLUMS, HEART_OF_THE_SNOWS, HEART_OF_THE_STREETS, HEART_OF_THE_SUN,
				HEART_OF_THE_WILDERNESS, HEROIC, MIXED_HERITAGE, SILVER_TONGUED));
	}
	
	/**
	 * A trait's position in this list is its id. The id constants, such as HEROIC = 14, index into
	 * it, and selectedTraitNames reads it with the stored ids. A trait inserted anywhere but the
	 * end shifts every later id, so the constants and the description list would have to move with
	 * it.
	 */
	private ArrayList buildTraitNames() {
		ArrayList n = new ArrayList();
		n.add("Bonus Feat");
		n.add("Skills");
		n.add("Adoptive Parentage ");
		n.add("Dual Talent");
		n.add("Eye for Talent");
		n.add("Focused Study");
		n.add("Heart of the Fields");
		n.add("Heart of the Mountains");
		n.add("Heart of the Sea");
		n.add("Heart of the Slums ");
		n.add("Heart of the Snows");
		n.add("Heart of the Streets");
		n.add("Heart of the Sun");
		n.add("Heart of the Wilderness ");
		n.add("Heroic");
		n.add("Mixed Heritage ");
		n.add("Silver Tongued");
		return n;
	}
	
	/**
	 * Must stay parallel to buildTraitNames, with one description per id in the same order,
	 * because selectedTraitDescriptions indexes it with the same stored ids; 17 entries, positions
	 * 0 to 16.
	 */
	private ArrayList buildTraitDescriptions() {
		ArrayList d = new ArrayList();
		d.add("Humans select one extra feat at 1st level.");
		d.add("Humans gain an additional skill rank at first level and one additional rank whenever they gain a level.");
		d.add("Humans are sometimes orphaned and adopted by other races. Choose one humanoid race "
				+ "without the human subtype. You start play with that race's languages and gain "
				+ "that race's weapon familiarity racial trait (if any). If the race does not have weapon "
				+ "familiarity, you gain either Skill Focus or Weapon Focus as a bonus feat that is "
				+ "appropriate for that race instead. This racial trait replaces the bonus feat trait.");
		d.add("Some humans are uniquely skilled at maximizing their natural gifts. These humans "
				+ "pick two ability scores and gain a +2 racial bonus in each of those scores. This "
				+ "racial trait replaces the +2 bonus to any one ability score, the bonus feat, and "
				+ "the skilled traits.");
		d.add("Humans have great intuition for hidden potential. They gain a +2 racial bonus on "
				+ "Sense Motive checks. In addition, when they acquire an animal companion, bonded "
				+ "mount, cohort, or familiar, that creature gains a +2 bonus to one ability score of "
				+ "the character's choice. This racial trait replaces the bonus feat trait.");
		d.add("All humans are skillful, but some, rather than being generalists, tend to specialize in "
				+ "a handful of skills. At 1st, 8th, and 16th level, such humans gain Skill Focus in "
				+ "a skill of their choice as a bonus feat. This racial trait replaces the bonus feat trait.");
		d.add("Humans born in rural areas are used to hard labor. They gain a racial bonus equal "
				+ "to half their character level to any one Craft or Profession skill, and once per day "
				+ "they may ignore an effect that would cause them to become fatigued or exhausted. This racial trait replaces skilled.");
		d.add("Humans born in the mountains are skilled at negotiating heights and precipices. "
				+ "They gain a +2 racial bonus on Climb checks and Acrobatics checks to move on "
				+ "narrow surfaces and uneven ground. Furthermore, they are considered acclimated "
				+ "to the effects of high altitude. This racial trait replaces skilled.");
		d.add("Humans born near the sea are always drawn to it. They gain a +2 racial bonus on "
				+ "Profession (sailor) and Swim checks, and these are always class skills for them. "
				+ "They can hold their breath twice as long as normal, and spellcasters gain a +4 "
				+ "racial bonus on concentration checks when attempting to cast spells underwater. This racial trait replaces skilled.");
		d.add("Humans who eke out a life in a city's teeming slums must be quick and clever. They "
				+ "gain a +2 racial bonus on Sleight of Hand and Stealth checks, and a +4 racial bonus "
				+ "on Survival checks in urban and underground settings. In addition, they may roll "
				+ "twice when saving against disease, taking the better roll. This racial trait replaces skilled.");
		d.add("Humans born in chilly climes treat cold climates as one category less severe. "
				+ "They gain a +2 racial bonus on Fortitude saving throws against the effects of cold "
				+ "climates, on any check or saving throw to avoid slipping and falling, and to CMD "
				+ "against trip combat maneuvers. This bonus applies on Acrobatics and Climb checks "
				+ "made in slippery conditions. This racial trait replaces skilled.");
		d.add("Humans from bustling cities are skilled with crowds. They gain a +1 racial bonus "
				+ "on Reflex saves and a +1 dodge bonus to Armor Class when adjacent to at least "
				+ "two other allies. Crowds do not count as difficult terrain for them. This racial trait replaces skilled.");
		d.add("Humans born in tropical climates treat hot climates as one category less severe. "
				+ "They also gain a +2 racial bonus on Fortitude saving throws against the effects of "
				+ "a hot climate, as well as against the poison and distraction ability of swarms and "
				+ "vermin. This racial trait replaces skilled.");
		d.add("Humans raised in the wild learn the hard way that only the strong survive. They "
				+ "gain a racial bonus equal to half their character level on Survival checks. They also "
				+ "gain a +5 racial bonus on Constitution checks to stabilize when dying and add half "
				+ "their character level to their Constitution score when determining the negative hit "
				+ "point total necessary to kill them. This racial trait replaces skilled.");
		d.add("Some humans are born heroes. In campaigns that use the optional hero point system, "
				+ "each time these humans gain a level, they gain 2 hero points instead of 1. If they "
				+ "take the Blood of Heroes feat, they gain 3 hero points each level instead of 2. "
				+ "This racial trait replaces the bonus feat trait.");
		d.add("Often human civilization is defined by more than one characteristic. A human "
				+ "with this trait may select a second “Heart of the” racial trait. This replaces the "
				+ "bonus feat racial trait.");
		d.add("Human are often adept at subtle manipulation and putting even sworn foes at "
				+ "ease. Humans with this trait gain a +2 bonus on Diplomacy and Bluff checks. "
				+ "In addition, when they use Diplomacy to shift a creature's attitude, they can shift "
				+ "up to three steps up rather than just two. This racial trait replaces skilled.");
		return d;
	}

	/**
	 * Keys are the class index constants from CharacterData, and each value is the human note for
	 * that class. A new map is built on every call, so a caller that changes it does not affect
	 * later calls.
	 */
	@Override
	public HashMap getArchetypeNotes() {
		HashMap notes = new HashMap();
		notes.put(CharacterData.ALCHEMIST_INDEX,
				"Add one extract formula from the alchemist formula list to the character's formula book. " + 
						"This formula must be at least one level below the highest formula level the alchemist can create.");
		notes.put(CharacterData.BARBARIAN_INDEX,
				"Add a +1/2 bonus to trap sense or +1/3 to the bonus from the superstitious rage power.");
		notes.put(CharacterData.BARD_INDEX,
				"Add one spell known from the bard spell list. This spell must be at least one level below the highest spell level the bard can cast.");
		notes.put(CharacterData.CAVALIER_INDEX,
				"Add +1/4 to the cavalier's banner bonus.");
		notes.put(CharacterData.CLERIC_INDEX,
				"Add a +1 bonus on caster level checks made to overcome the spell resistance of outsiders.");
		notes.put(CharacterData.DRUID_INDEX,
				"Add a +1/2 bonus on Diplomacy and Intimidate checks to change a creature's attitude.");
		notes.put(CharacterData.FIGHTER_INDEX,
				"Add +1 to the Fighter's CMD when resisting two combat maneuvers of the character's choice.");
		notes.put(CharacterData.GUNSLINGER_INDEX,
				"Add +1/4 point to the gunslinger's grit points.");
		notes.put(CharacterData.INQUISITOR_INDEX,
				"Add one spell known from the inquisitor spell list. This spell must be at least one level below the highest spell level the inquisitor can cast.");
		notes.put(CharacterData.MAGUS_INDEX,
				"Add +1/4 point to the magus' arcane pool.");
		notes.put(CharacterData.MONK_INDEX,
				"Add +1/4 point to the monk's ki pool.");
		notes.put(CharacterData.ORACLE_INDEX,
				"Add one spell known from the oracle spell list. This spell must be at least one level below the highest spell level the oracle can cast.");
		notes.put(CharacterData.PALADIN_INDEX,
				"Add +1 to the paladin's energy resistance to one kind of energy (maximum +10).");
		notes.put(CharacterData.RANGER_INDEX,
				"Add +1 hit point or +1 skill rank to the ranger's animal companion. If the ranger ever replaces his companion, the new companion gains these bonus hit points or skill ranks.");
		notes.put(CharacterData.ROGUE_INDEX,
				"The rogue gains +1/6 of a new rogue talent.");
		notes.put(CharacterData.SORCERER_INDEX,
				"Add one spell known from the sorcerer spell list. This spell must be at least one level below the highest spell level the sorcerer can cast.");
		notes.put(CharacterData.SUMMONER_INDEX,
				" Add +1 hit point or +1 skill rank to the summoner's eidolon.");
		notes.put(CharacterData.WITCH_INDEX,
				"Add one spell from the witch spell list to the witch's familiar. This spell must be at least one level below the highest spell level she can cast. If the witch ever replaces her familiar, the new familiar knows these bonus spells.");
		notes.put(CharacterData.WIZARD_INDEX,
				"Add one spell from the wizard spell list to the wizard's spellbook. This spell must be at least one level below the highest spell level the wizard can cast.");
		return notes;
	}


	/**
	 * Rebuilds the character's racialTraitIds from its current class choice. The list starts as
	 * the two default traits, and each selected alternate appends its own id and removes, by
	 * value, the default or defaults it replaces. With nothing selected, [0, 1] is stored.
	 */
	@Override
	public void applyTraitSelections(CharacterState data) {
		
		// The loop adds ids to and removes ids from this list, so it has to be mutable; it begins
		// as bonus feat (0) and skilled (1).
		ArrayList values = IntegerLists.toList(BONUS_FEAT,SKILLED);
		ClassChoice choice = data.getClassChoice();
		// Gets the race's shared cache list, with one Boolean per selectable name (16 here), TRUE
		// where the choice's selected ids contain that position. Another call to selectionFlags
		// during this loop would clear and refill the list being iterated.
		ArrayList flags = selectionFlags(choice);
		// i tracks the position in the selectable list. Example with selected ids {2, 5}: Dual
		// Talent adds 3 and removes 0 and 1, leaving [3]; then Heart of the Fields adds 6, and its
		// removal of 1 finds nothing, leaving [3, 6].
		int i = 0;
		// each chosen alternate trait takes the place of the bonus feat (0) and/or skilled (1) trait
		for (Iterator iterator = flags.iterator(); iterator.hasNext();) {
			Boolean trait = (Boolean) iterator.next();
			// Unselected positions change nothing and fall through to the increment.
			if (trait) {
				// Position 0 is the "Default" entry and is checked first, so values is still [0,
				// 1] at this point. Selecting it stores the default pair and returns, ignoring
				// every other selection.
				if (i == 0) {
					// clear followed by addAll replaces the contents of the character's existing
					// list in place instead of swapping in the values list.
					data.getAbilityScores().racialTraitIds.clear();
					data.getAbilityScores().racialTraitIds.addAll(values);
					return;
				} else {
					if (i == 1) {
						values.add(ADOPTIVE_PARENTAGE);
						// remove on an id that is already gone returns false and leaves the list
						// unchanged. So two alternates that both replace the bonus feat, such as
						// Adoptive Parentage and Heroic, end as [1, 2, 14].
						values.remove(BONUS_FEAT);
					} else if (i == 2) {
						// Dual Talent is the only choice that replaces both defaults, so after it
						// neither 0 nor 1 can remain.
						values.add(DUAL_TALENT);
						values.remove(BONUS_FEAT);
						values.remove(SKILLED);
					} else if (i == 3) {
						// Eye for Talent and Focused Study, like Adoptive Parentage, keep skilled
						// and drop only the bonus feat.
						values.add(EYE_FOR_TALENT);
						values.remove(BONUS_FEAT);
					} else if (i == 4) {
						values.add(FOCUSED_STUDY);
						values.remove(BONUS_FEAT);
					} else if (i == 5) {
						// Positions 5 through 12, the "Heart of the" traits, and Silver Tongued at
						// position 15 replace only skilled (1), keeping the bonus feat.
						values.add(HEART_OF_THE_FIELDS);
						values.remove(SKILLED);
					} else if (i == 6) {
						values.add(HEART_OF_THE_MOUNTAINS);
						values.remove(SKILLED);
					} else if (i == 7) {
						values.add(HEART_OF_THE_SEA);
						values.remove(SKILLED);
					} else if (i == 8) {
						values.add(HEART_OF_THE_SLUMS);
						values.remove(SKILLED);
					} else if (i == 9) {
						values.add(HEART_OF_THE_SNOWS);
						values.remove(SKILLED);
					} else if (i == 10) {
						values.add(HEART_OF_THE_STREETS);
						values.remove(SKILLED);
					} else if (i == 11) {
						values.add(HEART_OF_THE_SUN);
						values.remove(SKILLED);
					} else if (i == 12) {
						values.add(HEART_OF_THE_WILDERNESS);
						values.remove(SKILLED);
					} else if (i == 13) {
						// Heroic and Mixed Heritage, at positions 13 and 14, replace only the
						// bonus feat (0).
						values.add(HEROIC);
						values.remove(BONUS_FEAT);
					} else if (i == 14) {
						values.add(MIXED_HERITAGE);
						values.remove(BONUS_FEAT);
					} else if (i == 15) {
						values.add(SILVER_TONGUED);
						values.remove(SKILLED);
					}
				}
			}
			// i advances for every flag, selected or not, so it stays equal to the position in the
			// selectable list.
			i++;
		}
		
		// Ids end up with any remaining defaults first and the alternates in position order. For
		// example, Silver Tongued alone (position 15) gives [0, 1, 16] and then [0, 16] once
		// skilled is removed.
		data.getAbilityScores().racialTraitIds.clear();
		data.getAbilityScores().racialTraitIds.addAll(values);
	}
	
	/**
	 * Returns four fixed summary lines in a new list on each call; they do not depend on any
	 * selection or on the character.
	 */
	@Override
	public ArrayList getRacialTraitSummary() {
		ArrayList traits = new ArrayList();
		traits.add("Ability Score Racial Traits: Human characters gain a +2 racial bonus to one ability score of "
				+ "their choice at creation to represent their varied nature.");
		traits.add("Size: Humans are Medium creatures and thus receive no bonuses or "
				+ "penalties due to their size.");
		traits.add("Base Speed: Humans have a base speed of 30 feet.");
		traits.add("Languages: Humans begin play speaking Common. Humans with high Intelligence scores "
				+ "can choose any languages they want (except secret languages, "
				+ "such as Druidic). See the Linguistics skill page for more information "
				+ "about these languages.");
		return traits;
	}

	/**
	 * These static ids are set when the class is initialized, before any constructor runs, so the
	 * constructor can pass them to traitNamesFor even though they are declared after it.
	 */
	public static final Integer EYE_FOR_TALENT = 4;

	public static final Integer HEART_OF_THE_SUN = 12;

	public static final Integer HEROIC = 14;

	public static final Integer HEART_OF_THE_SEA = 8;

	public static final Integer FOCUSED_STUDY = 5;

	public static final Integer HEART_OF_THE_SNOWS = 10;

	public static final Integer HEART_OF_THE_FIELDS = 6;

	public static final Integer SILVER_TONGUED = 16;

	public static final Integer HEART_OF_THE_STREETS = 11;

	public static final Integer HEART_OF_THE_MOUNTAINS = 7;

	public static final Integer MIXED_HERITAGE = 15;

	public static final Integer HEART_OF_THE_WILDERNESS = 13;

	public static final Integer HEART_OF_THE_SLUMS = 9;

	public static final Integer ADOPTIVE_PARENTAGE = 2;

	/**
	 * Like BONUS_FEAT, SKILLED must stay a boxed Integer. values.remove(SKILLED) then removes the
	 * id 1 by value; an int argument would remove whatever sits at position 1.
	 */
	public static final Integer SKILLED = 1;

}
