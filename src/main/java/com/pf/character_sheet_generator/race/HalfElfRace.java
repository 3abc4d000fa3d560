/*
 * Defines the half-elf race: the constructor fills the inherited fields with name, speed, type,
 * lore text and two parallel lists of trait names and descriptions, and marks nine alternate
 * traits as selectable. The integer constants are trait ids that also serve as positions in those
 * two lists. applyTraitSelections turns per-option flags from the superclass into the character's
 * racialTraitIds, starting from the six standard traits and swapping in each chosen alternate.
 * visionState then reads those same ids to pick a vision mode, so it reflects a selection only
 * after applyTraitSelections has written it. The other methods return fixed text: per-class notes
 * keyed by class index and a short summary of the race's general rules.
 */
package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.util.IntegerLists;
import java.util.ArrayList;
import java.util.HashMap;

import static com.pf.character_sheet_generator.character_data.CharacterData.*;

/**
 * Holds the race's rule data; shared behaviour such as selectionFlags and traitNamesFor comes from
 * Race.
 */
public class HalfElfRace extends Race
{
    /**
     * Ids 0 to 14 are the values stored in racialTraitIds and match the positions of the same
     * traits in traitNames and traitDescriptions, so the three must be kept in the same order. Ids
     * 0 to 5 are the standard traits and 6 to 14 the alternates. They are declared as Integer, not
     * int, which makes the list removals in applyTraitSelections remove by value.
     */
    public static final Integer ELVEN_IMMUNITIES = 0;
    public static final Integer ADAPTABILITY = 1;
    public static final Integer KEEN_SENSES = 2;
    public static final Integer LOW_LIGHT_VISION = 3;
    public static final Integer ELF_BLOOD = 4;
    public static final Integer MULTITALENTED = 5;
    public static final Integer ANCESTRAL_ARMS = 6;
    public static final Integer ARCANE_TRAINING = 7;
    public static final Integer DROW_BLOODED = 8;
    public static final Integer DROW_MAGIC = 9;
    public static final Integer DUAL_MINDED = 10;
    public static final Integer INTEGRATED = 11;
    public static final Integer SOCIABLE = 12;
    public static final Integer WARY = 13;
    public static final Integer WATER_CHILD = 14;
    /**
     * Sets every inherited field once, with all six ability modifiers at zero and a base speed of
     * 30. The trait lists are built from the private helpers below, so their order must follow the
     * id constants.
     */
    public HalfElfRace()
    {
        super(new AbilityModifiers(0,0,0,0,0,0));
        super.setDescription("Elves have long drawn the covetous gazes of other races. Their generous lifespans, magical affinity, and inherent grace each contribute to the admiration or bitter envy of their neighbors. Of all their traits, however, none so entrance their human associates as their beauty. Since the two races first came into contact with each other, humans have held up elves as models of physical perfection, seeing in these fair folk idealized versions of themselves. For their part, many elves find humans attractive despite their comparatively barbaric ways, and are drawn to the passion and impetuosity with which members of the younger race play out their brief lives.\n" +
                "\n" +
                "Sometimes this mutual infatuation leads to romantic relationships. Though usually short-lived, even by human standards, such trysts may lead to the birth of half-elves, a race descended from two cultures yet inheritor of neither. Half-elves can breed with one another, but even these “pureblood” half-elves tend to be viewed as bastards by humans and elves alike. Caught between destiny and derision, half-elves often view themselves as the middle children of the world.\n" +
                "\n" +
                "Physical Description: Half-elves stand taller than humans but shorter than elves. They inherit the lean build and comely features of their elven lineage, but their skin color is normally dictated by their human side. While half-elves retain the pointed ears of elves, theirs are more rounded and less pronounced. Their eyes tend to be human-like in shape, but feature an exotic range of colors from amber or violet to emerald green and deep blue. This pattern changes for half-elves of drow descent, however. Such elves are almost unfailingly marked with the white or silver hair of the drow parent, and more often than not have dusky gray skin that takes on a purplish or bluish tinge in the right light, while their eye color usually favors that of the human parent.\n" +
                "\n" +
                "Society: Their lack of a unified homeland and culture forces half-elves to remain versatile, able to conform to nearly any environment. While often considered attractive to both races for the same reasons as their parents, half-elves rarely fit in with either humans or elves, as both races see too much evidence of the other in them. This lack of acceptance weighs heavily on many half-elves, yet others are bolstered by their unique status, seeing in their lack of a formalized culture the ultimate freedom. As a result, half-elves are incredibly adaptable, capable of adjusting their mind-sets and talents to whatever societies they find themselves in. Even half-elves welcomed by one side of their heritage often find themselves caught between cultures, as they are encouraged, cajoled, or even forced into taking on diplomatic responsibilities between human and elven kind. Many half-elves rise to the occasion of such service, seeing it as a chance to prove their worth to both races. Others, however, come to resent the pressures and presumptions foisted upon them by both races and turn any opportunity to broker power, make peace, or advance trade between humans and elves into an exercise in personal profit.\n" +
                "\n" +
                "Relations: Half-elves understand loneliness, and know that character is often less a product of race than of life experience. As such, they are often open to friendships and alliances with other races, and less likely than most to rely on first impressions when forming opinions of new acquaintances. While many races join together to produce mixed offspring of notable power, such as half-orcs, half-dragons, and half-fiends, half-elves seem to have a unique position in the eyes of their progenitors and the rest of the world. Those humans who admire elvenkind see half-elves as a living link or bridge between the two races. But this attitude often foists unfair expectations and elevated standards upon half-elves, and quickly turns to derision when they do not live up to the grand destinies that others set for them. Additionally, those half-elves raised by or in the company of elves often have the human half of their parentage dubbed a mere obstacle, something to be overcome with proper immersion and schooling in the elven ways, and even the most well-meaning elven mentors often push their half-elven charges to reject a full half of themselves in order to “better” themselves. The exception is those few half-elves born of humans and drow. Not unlike most half-orcs, such unions are commonly born out of violence and savagery that leaves the child unwanted by its mother if not killed outright. Moreover, as the physical features of half-drow clearly mark their parentage, crafting a reputation founded on deeds and character instead of heritage is more challenging for them. Even the most empathetic of other half-elves balk at the sight of a half-drow. Among other races, half-elves form unique and often unexpected bonds. Dwarves, despite their traditional mistrust of elves, see a half-elf's human parentage as something hopeful, and treat them as half-humans rather than half-elves. Additionally, while dwarves are long-lived, the lifespan of the stout folk is closer to a half-elf's own than that of either of her parents. As a result, half-elves and dwarves often form lasting bonds, be they ones of friendship, business, or even competitive rivalry.\n" +
                "\n" +
                "Gnomes and halflings often see half-elves as a curiosity. Those half-elves who have seen themselves pushed to the edges of society, truly without a home, typically find gnomes and halflings frivolous and worthy of disdain, but secretly envy their seemingly carefree ways. Clever and enterprising gnomes and halflings sometimes partner with a half-elf for adventures or even business ventures, using the half-elf's participation to lend their own endeavors an air of legitimacy that they cannot acquire on their own.\n" +
                "\n" +
                "Perhaps the most peculiar and dichotomous relations exist between half-elves and half-orcs. Those half-orcs and half-elves who were raised among their non-human kin normally see one another as hated and ancient foes. However, half-elves who have been marginalized by society feel a deep, almost instant kinship with half-orcs, knowing their burdens are often that much harder because of their appearance and somewhat brutish nature. Not all half-orcs are inclined or able to understand such empathy, but those who do often find themselves with a dedicated diplomat, liaison, and apologist. For their own part, half-orcs usually return the favor by acting as bodyguards or intimidators, and take on other roles uniquely suited to their brawny forms.\n" +
                "\n" +
                "Alignment and Religion: Half-elves' isolation strongly influences their characters and philosophies. Cruelty does not come naturally to them, nor does blending in or bending to societal convention—as a result, most half-elves are chaotic good. Half-elves' lack of a unified culture makes them less likely to turn to religion, but those who do generally follow the common faiths of their homeland. Others come to religion and worship later in their lives, especially if they have been made to feel part of a community through faith or the work of clerical figures. Some half-elves feel the pull of the divine but live beyond the formal religious instruction of society. Such individuals often worship ideas and concepts like freedom, harmony, or balance, or the primal forces of the world. Still others gravitate toward long-forgotten gods, finding comfort and kinship in the idea that even deities can be overlooked.\n" +
                "\n" +
                "Adventurers: Half-elves tend to be itinerants, wandering the lands in search of a place they might finally call home. The desire to prove themselves to the community and establish a personal identity—or even a legacy—drives many half-elf adventurers to lives of bravery. Some half-elves claim that despite their longevity, they perceive the passage of time more like humans than elves, and are driven to amass wealth, power, or fame early on in life so they may spend the rest of their years enjoying it.\n" +
                "\n" +
                "Males Names: Calathes, Encinal, Iradli, Kyras, Narciso, Quinray, Seltyiel, Zirul.\n" +
                "\n" +
                "Female Names: Cathran, Elsbeth, Iandoli, Kieyanna, Lialda, Maddela, Reda, Tamarie.");
        super.setName("Half-Elf");
        super.setSpeed(30);
        super.setSubtype("Human and Elf");
        super.setType("Humanoids");
        // The names list and the descriptions list are parallel: entry n of each belongs to trait
        // id n.
        super.setTraitNames(traitNames());
        super.setTraitDescriptions(traitDescriptions());
        // Passes ids 6 to 14 in the same order that switch cases 1 to 9 in applyTraitSelections
        // add them. The six standard traits, ids 0 to 5, are not offered as selections.
        super.setSelectableTraitNames(traitNamesFor(
                ANCESTRAL_ARMS,ARCANE_TRAINING,DROW_BLOODED,DROW_MAGIC,DUAL_MINDED,
                INTEGRATED,SOCIABLE,WARY,WATER_CHILD));
    }
    /**
     * Returns a raw ArrayList with one name per id constant. The entry at index n is the trait
     * whose constant equals n, for example index 3 is Low-Light Vision.
     */
    private ArrayList traitNames()
    {
        ArrayList<String> ret = new ArrayList<>();
        ret.add("Elven Immunities");
        ret.add("Adaptability");
        ret.add("Keen Senses");
        ret.add("Low-Light Vision");
        ret.add("Elf Blood");
        ret.add("Multitalented");
        ret.add("Ancestral Arms ");
        ret.add("Arcane Training");
        ret.add("Drow-Blooded");
        ret.add("Drow Magic");
        ret.add("Dual Minded");
        ret.add("Integrated");
        ret.add("Sociable");
        ret.add("Wary");
        ret.add("Water Child");
        return ret;
    }
    /**
     * Returns one rules text per trait, in the same order as traitNames. Each alternate's text
     * names the standard traits it replaces, and applyTraitSelections removes those same ids.
     */
    private ArrayList traitDescriptions()
    {
        ArrayList<String> ret = new ArrayList<String>();
        ret.add("Half-elves are immune to magic sleep effects and gain a +2 racial saving throw bonus against enchantment spells and effects.");
        ret.add("Half-elves receive Skill Focus as a bonus feat at 1st level.");
        ret.add("Half-elves receive a +2 racial bonus on Perception checks.");
        ret.add("Half-elves can see twice as far as humans in conditions of dim light.");
        ret.add("Half-elves count as both elves and humans for any effect related to race.");
        ret.add("Half-elves choose two favored classes at first level and gain +1 hit point or +1 skill point whenever they take a level in either one of those classes.");
        ret.add("Some half-elves receive training in an unusual weapon. Half-elves with this racial trait receive Exotic Weapon Proficiency or Martial Weapon Proficiency with one weapon as a bonus feat at 1st level. This racial trait replaces the adaptability racial trait.");
        ret.add("Half-elves occasionally seek tutoring to help them master the magic in their blood. Half-elves with this racial trait have only one favored class, and it must be an arcane spellcasting class. They can use spell trigger and spell completion items for their favored class as if one level higher (or as a 1st-level character if they have no levels in that class). This racial trait replaces the multitalented racial trait.");
        ret.add("Some half-elves born of drow parents exhibit more drow traits than others—particularly many of the physical features of the drow—and have darkvision 60 feet and light blindness. This racial trait replaces the low-light vision racial trait.");
        ret.add("A few half-elves with drow ancestry exhibit the innate magic of that race. Half-elves with this trait have drow blood somewhere in their background, and can cast dancing lights, darkness, and faerie fire each once per day, using the half-elf's character level as the caster level for these spell-like abilities. This racial trait replaces the adaptability and multitalented racial traits.");
        ret.add("The mixed ancestry of some half-elves makes them resistant to mental attacks. Half-elves with this racial trait gain a +2 bonus on all Will saving throws. This racial trait replaces the adaptability racial trait.");
        ret.add("Many half-elves are skilled in the art of ingratiating themselves into a community as if they were natives. Half-elves with this racial trait gain a +1 bonus on Bluff, Disguise, and Knowledge (local) checks. This racial trait replaces the adaptability racial trait.");
        ret.add("Half-elves are skilled at charming others and recovering from faux pas. If half-elves with this racial trait attempt to change a creature's attitude with a Diplomacy check and fail by 5 or more, they can try to influence the creature a second time even if 24 hours have not passed. This racial trait replaces the adaptability racial trait.");
        ret.add("Many half-elves have spent their long lives moving from place to place, often driven out by the hostility of others. Such experiences have made them wary of others' motivations. Half-elves with this trait gain a +1 racial bonus on Sense Motive and Bluff checks. This racial trait replaces the keen senses racial trait.");
        ret.add("Some half-elves are born of elves adapted to life on or near the water. These half-elves gain a +4 racial bonus on Swim checks, can always take 10 while swimming, and may choose Aquan as a bonus language. This racial trait replaces the adaptability and multitalented racial traits.");
        return ret;
    }
    /**
     * Chooses the starting state from the character's racial trait ids. Drow-Blooded is checked
     * first, so its presence wins even when Low-Light Vision is also held.
     */
    @Override
    public Integer visionState(CharacterState characterState)
    {
        // Low-light vision is the default when neither test below changes it. Traced cases: ids
        // [0,1,2,4,5,8] hold Drow-Blooded and give darkvision. The standard ids [0,1,2,3,4,5] keep
        // low-light. An empty list, for example before any selection has been applied, lacks id 3
        // and gives normal vision.
        Integer ret = VISION_LOW_LIGHT;
        // contains compares by equals, so the Integer id 8 matches any stored Integer with value
        // 8.
        if(characterState.getAbilityScores().racialTraitIds.contains(DROW_BLOODED))
        {
            ret = VISION_DARKVISION;
        }
        else if(!characterState.getAbilityScores().racialTraitIds.contains(LOW_LIGHT_VISION))
        {
            // Reached only when id 8 is absent and id 3 has also been removed from the list.
            ret = VISION_NORMAL;
        }
        return ret;
    }
    @Override
    public HashMap getArchetypeNotes()
    {
        // Stores one fixed note per class index constant from CharacterData, nineteen puts in all.
        // The notes are plain text and nothing here applies their bonuses. A class index with no
        // entry makes get on the returned map yield null.
        HashMap<Integer,String> ret = new HashMap<>();
        // The fractional and per-foot bonuses in these texts, such as the 24-foot example, are
        // only described for the reader. No arithmetic is done on them.
        ret.put(ALCHEMIST_INDEX,"Add +1 foot to the range increment "
                + "of the alchemist's thrown splash weapons (including the "
                + "alchemist's bombs). This option has no effect unless the "
                + "alchemist has selected it 5 times (or another increment "
                + "of 5); a range increment of 24 feet is effectively the "
                + "same as a range increment of 20 feet, for example.");
        ret.put(BARBARIAN_INDEX, "Add +1/4 to the bonus on Reflex saves "
                + "and dodge bonus to AC against attacks made by traps granted by "
                + "trap sense.");
        ret.put(BARD_INDEX, "Add +1 to the bard's total number of bardic "
                + "performance rounds per day.");
        ret.put(CAVALIER_INDEX, "Add +1 foot to the cavalier's mount's base "
                + "speed. This option has no effect unless the cavalier has "
                + "selected it 5 times (or another increment of 5); a speed of "
                + "54 feet is effectively a speed of 50 feet, for example. If the "
                + "cavalier ever replaces his mount, the new companion gains this "
                + "base speed bonus.");
        ret.put(CLERIC_INDEX, "Add +1/3 to the amount of damage dealt or "
                + "damage healed when the cleric uses channel energy.");
        ret.put(DRUID_INDEX, "Select one cleric domain power at 1st level that "
                + "is normally usable a number of times per day equal to 3 + the "
                + "druid's Wisdom modifier. The druid adds +1/2 to the number of "
                + "uses per day of that domain power. For druids whose nature "
                + "bond gives them an animal companion, add +1 skill rank to "
                + "the animal companion. If the druid ever replaces her animal "
                + "companion, the new companion gains these bonus skill ranks.");
        ret.put(FIGHTER_INDEX, "Add +1 to the fighter's CMD when resisting "
                + "a disarm or overrun combat maneuver.");
        ret.put(GUNSLINGER_INDEX, "Add +1/4 to the number of grit points in "
                + "the gunslinger's grit pool.");
        ret.put(INQUISITOR_INDEX, "Add +1/4 to the number of times per "
                + "day the inquisitor can change her most recent teamwork feat.");
        ret.put(MAGUS_INDEX, "Add +1/4 to the magus's arcane pool.");
        ret.put(MONK_INDEX, "Add +1/2 on Escape Artist checks and on "
                + "Acrobatics checks to cross narrow surfaces.");
        ret.put(ORACLE_INDEX, "Add one spell known from the oracle "
                + "spell list. This spell must be at least one level below the "
                + "highest spell level the oracle can cast.");
        ret.put(PALADIN_INDEX, "Add +1 foot to the size of all the paladin's "
                + "aura class features. This option has no effect unless the "
                + "paladin has selected it 5 times (or another increment of 5); "
                + "an aura of 14 feet is effectively the same as a 10-foot aura, "
                + "for example.");
        ret.put(RANGER_INDEX, "Add +1 skill rank to the ranger's animal "
                + "companion. If the ranger ever replaces his companion, the "
                + "new companion gains these bonus skill ranks.");
        ret.put(ROGUE_INDEX, "Add a +1/2 bonus on Bluff checks to "
                + "feint and Diplomacy checks to gather information.");
        ret.put(SORCERER_INDEX, "Select one bloodline power at 1st level "
                + "that is normally usable a number of times per day equal to "
                + "3 + the sorcerer's Charisma modifier. The sorcerer adds "
                + "+1/2 to the number of uses per day of that bloodline power.");
        ret.put(SUMMONER_INDEX, "Add +1/4 to the eidolon's evolution pool.");
        ret.put(WITCH_INDEX, "Add one spell from the witch spell list to the "
                + "witch's familiar. This spell must be at least one level below "
                + "the highest spell level she can cast. If the witch ever "
                + "replaces her familiar, the new familiar knows these bonus spells.");
        ret.put(WIZARD_INDEX, "When casting wizard enchantment spells, add "
                + "+1/3 to the effective caster level of the spell, but only to "
                + "determine the spell's duration.");
        return ret;
    }
    @Override
    public void applyTraitSelections(CharacterState characterState)
    {
        // The working list starts as the six standard ids in order 0 to 5. Each chosen alternate
        // appends its own id and removes the standard ids it replaces.
        ArrayList<Integer> traitNames = IntegerLists.toList(
                ELVEN_IMMUNITIES,ADAPTABILITY,KEEN_SENSES,
                LOW_LIGHT_VISION,ELF_BLOOD,MULTITALENTED);
        // Returns one flag per option position. Position 0 means keep the standard traits, and
        // positions 1 to 9 map to alternate ids 6 to 14, so position k adds id k + 5.
        ArrayList<Boolean> booleanList = super.selectionFlags(characterState.getClassChoice());
        // i counts positions. It is advanced for every flag, including false ones, so each flag
        // stays paired with its switch case.
        int i = 0;
        // each selected alternate trait is added and the standard traits it replaces are removed
        for(Boolean b : booleanList)
        {
            // Each Boolean is unboxed here, and only true flags change the working list.
            if(b)
            {
                switch (i)
                {
                    // Position 0 wins outright. The standard six ids are written and the method
                    // returns at once, so later flags are never read. For flags [true, true] the
                    // result is [0,1,2,3,4,5] and Ancestral Arms is not applied.
                    case 0:
                        characterState.getAbilityScores().racialTraitIds.clear();
                        characterState.getAbilityScores().racialTraitIds.addAll(traitNames);
                        // Returning here skips the final write at the end of the method, which is
                        // why the write is repeated just above.
                        return;
                    case 1:
                        traitNames.add(ANCESTRAL_ARMS);
                        // Because ADAPTABILITY is an Integer, remove(Object) is chosen and the
                        // value 1 is removed wherever it sits. With an int argument the element at
                        // position 1 would be removed instead, which is the wrong trait once
                        // earlier cases have changed the list.
                        traitNames.remove(ADAPTABILITY);
                        break;
                    case 2:
                        traitNames.add(ARCANE_TRAINING);
                        traitNames.remove(MULTITALENTED);
                        break;
                    case 3:
                        traitNames.add(DROW_BLOODED);
                        // This alternate replaces Low-Light Vision only.
                        traitNames.remove(LOW_LIGHT_VISION);
                        break;
                    case 4:
                        traitNames.add(DROW_MAGIC);
                        // Several alternates replace Adaptability. Removing an id that is already
                        // gone returns false and changes nothing, so combined choices still work.
                        // Flags at positions 1 and 4 trace as [0,1,2,3,4,5] to [0,2,3,4,5,6] and
                        // then to [0,2,3,4,6,9].
                        traitNames.remove(ADAPTABILITY);
                        traitNames.remove(MULTITALENTED);
                        break;
                    case 5:
                        traitNames.add(DUAL_MINDED);
                        traitNames.remove(ADAPTABILITY);
                        break;
                    case 6:
                        traitNames.add(INTEGRATED);
                        traitNames.remove(ADAPTABILITY);
                        break;
                    case 7:
                        traitNames.add(SOCIABLE);
                        traitNames.remove(ADAPTABILITY);
                        break;
                    case 8:
                        traitNames.add(WARY);
                        // Wary replaces only Keen Senses, so it leaves the vision ids alone. Flag
                        // 8 alone gives [0,1,3,4,5,13].
                        traitNames.remove(KEEN_SENSES);
                        break;
                    case 9:
                        traitNames.add(WATER_CHILD);
                        traitNames.remove(ADAPTABILITY);
                        traitNames.remove(MULTITALENTED);
                        break;
                    // Flags at positions beyond 9 have no case and are ignored. Because i is still
                    // advanced, they do not shift the earlier mapping.
                    default:
                        break;
                }
            }
            // Incremented after the switch so that every case, including the default, sees the
            // position of its own flag.
            i++;
        }
        // Clearing first replaces whatever ids the character held before, so running the method
        // again with the same flags gives the same list instead of adding to it. Standard ids that
        // survive keep their order, and alternates follow in flag order. An empty flag list leaves
        // just the six standard ids.
        characterState.getAbilityScores().racialTraitIds.clear();
        characterState.getAbilityScores().racialTraitIds.addAll(traitNames);
    }
    /**
     * Returns five fixed summary lines as a raw ArrayList, built anew on each call.
     */
    @Override
    public ArrayList getRacialTraitSummary()
    {
        ArrayList<String> ret = new ArrayList<>();
        ret.add("Ability Score Racial Traits: Half-elf characters gain a +2 bonus "
                + "to one ability score of their choice at creation to represent their varied nature.");
        ret.add("Type: Half-elves are Humanoid creatures with both the human "
                + "and the elf subtypes.");
        ret.add("Size: Half-elves are Medium creatures and have no bonuses "
                + "or penalties due to their size.");
        ret.add("Base Speed: Half-elves have a base speed of 30 feet.");
        ret.add("Languages: Half-elves begin play speaking Common and "
                + "Elven. Half-elves with high Intelligence scores can choose "
                + "any languages they want (except secret languages, such as "
                + "Druidic). See the Linguistics skill page for more "
                + "information about these languages.");
        return ret;
    }
}
