/*
 * Supplies the half-orc race data for the character sheet generator. The constructor hands the
 * parent Race its fixed values: zero modifiers, a long description, name, speed, type and subtype.
 * It also passes two parallel trait lists, names and descriptions, and the subset of alternate
 * traits a player may pick. applyTraitSelections turns the parent's selection flags for the
 * current class choice into the list of racial trait ids kept in the character's ability scores.
 * visionState reads that same list, so it reflects new choices only after applyTraitSelections has
 * run. getArchetypeNotes and getRacialTraitSummary return fixed text built fresh on each call.
 */
package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.util.IntegerLists;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Half-orc race: twenty traits identified by their position in the trait list. Positions 0 to 4
 * are the standard traits and 5 to 19 are the alternate traits, each of which swaps out one
 * standard trait when chosen.
 */
public class HalfOrcRace extends Race {

    /**
     * These ids are boxed Integer, not int, and applyTraitSelections relies on that. With an
     * Integer argument, ArrayList.remove(id) resolves to remove(Object) and deletes the element
     * equal to the id. With an int it would resolve to remove(int) and delete by position instead.
     * For example, from [0, 2, 3, 4, 5], remove(WEAPON_FAMILIARITY) leaves [0, 3, 4, 5], while
     * remove(2) would drop the 3.
     */
    public static final Integer INTIMIDATING = 0;
    /**
     * Seven alternates remove this id: flags 1, 2, 3, 8, 10, 14 and 15, which give ids 5, 6, 7,
     * 12, 14, 18 and 19. It is the most often replaced standard trait.
     */
    public static final Integer ORC_FEROCITY = 1;
    /**
     * Removed only by flag 5 (Chain Fighter, id 9) and flag 6 (City-Raised, id 10).
     */
    public static final Integer WEAPON_FAMILIARITY = 2;
    /**
     * Removed by flag 7 (Forest Walker) and flag 13 (Skilled). visionState also tests for this id,
     * so removing it changes the vision result.
     */
    public static final Integer DARKVISION = 3;
    /**
     * No case in applyTraitSelections removes this id, so every list that method writes contains
     * it.
     */
    public static final Integer ORC_BLOOD = 4;
    /**
     * First alternate, mapped from flag 1. visionState tests for it before DARKVISION, so it
     * decides the vision state whenever present.
     */
    public static final Integer ACUTE_DARKVISION = 5;
    public static final Integer BEASTMASTER = 6;
    public static final Integer BESTIAL = 7;
    /**
     * One of four alternates that replace INTIMIDATING; the others are ROCK_CLIMBER, SCAVENGER and
     * SHAMANS_APPRENTICE.
     */
    public static final Integer CAVEWIGHT = 8;
    public static final Integer CHAIN_FIGHTER = 9;
    public static final Integer CITY_RAISED = 10;
    public static final Integer FOREST_WALKER = 11;
    public static final Integer GATECRASHER = 12;
    public static final Integer ROCK_CLIMBER = 13;
    public static final Integer SACRED_TATTOO = 14;
    public static final Integer SCAVENGER = 15;
    public static final Integer SHAMANS_APPRENTICE = 16;
    public static final Integer SKILLED = 17;
    public static final Integer SQUALID = 18;
    /**
     * The highest id, 19, is the last index of the twenty-entry name and description lists. Flag
     * 15 maps to it, and any flag past 15 has no case.
     */
    public static final Integer TOOTHY = 19;

    /**
     * Fills in the fixed race data. Trait names and descriptions are set as two lists that must
     * stay aligned position by position with the trait ids.
     */
    public HalfOrcRace() {
        // All six fixed modifiers are zero. The +2 to a chosen score described in the summary text
        // is not expressed as a fixed modifier here.
        super(new AbilityModifiers(0, 0, 0, 0, 0, 0));
        // Sections are separated by a blank line, written as two newline escapes. Each section
        // opens with a label such as "Society:" inside the text rather than in a separate field.
        super.setDescription(
                "As seen by civilized races, half-orcs are monstrosities, the result of perversion and violence—whether" +
                        " or not this is actually true. Half-orcs are rarely the result of loving unions, and as such are " +
                        "usually forced to grow up hard and fast, constantly fighting for protection or to make names for " +
                        "themselves. Half-orcs as a whole resent this treatment, and rather than play the part of the victim," +
                        " they tend to lash out, unknowingly confirming the biases of those around them. A few feared, distrusted," +
                        " and spat-upon half-orcs manage to surprise their detractors with great deeds and unexpected wisdom—though" +
                        " sometimes it's easier just to crack a few skulls. Some half-orcs spend their entire lives proving to " +
                        "full-blooded orcs that they are just as fierce. Others opt for trying to blend into human society, " +
                        "constantly demonstrating that they aren't monsters. Their need to always prove themselves worthy " +
                        "encourages half-orcs to strive for power and greatness within the society around them.\n" +
                        "\n" +
                        "Physical Description: Half-orcs average around 6 feet tall, with powerful builds and greenish or " +
                        "grayish skin. Their canine teeth often grow long enough to protrude from their mouths, and these " +
                        "“tusks,” combined with heavy brows and slightly pointed ears, give them their notoriously bestial " +
                        "appearance. While half-orcs may be impressive, few ever describe them as beautiful. Despite these " +
                        "obvious orc traits, half-orcs are as varied as their human parents.\n" +
                        "\n" +
                        "Society: Unlike half-elves, where at least part of society's discrimination is born out of jealousy " +
                        "or attraction, half-orcs get the worst of both worlds: physically weaker than their orc kin, " +
                        "they also tend to be feared or attacked outright by humans who don't bother making the distinction " +
                        "between full orcs and half bloods. Even on the best of terms, half-orcs in civilized societies are " +
                        "not exactly accepted, and tend to be valued only for their physical abilities. On the other hand, " +
                        "orc leaders have been known to deliberately spawn half-orcs, as the half breeds make up for their " +
                        "lack of physical strength with increased cunning and aggression, making them natural leaders and " +
                        "strategic advisors. Within orc tribes, half-orcs find themselves constantly striving to prove " +
                        "their worth in battle and with feats of strength. Half-orcs raised within orc tribes are more likely " +
                        "to file their tusks and cover themselves in tribal tattoos. Tribal leaders quietly recognize that " +
                        "half-orcs are often more clever than their orc cousins and often apprentice them to the tribe's shaman, " +
                        "where their cunning might eventually strengthen the tribe. Apprenticeship to a shaman is a brutal " +
                        "and often short-lived distinction, however, and those half-orcs who survive it either become " +
                        "influential in the tribe or are eventually driven to leave.\n" +
                        "\n" +
                        "Half-orcs have a much more mixed experience in human society, where many cultures view them " +
                        "as little more than monsters. They often are unable even to get normal work, and are pressed into " +
                        "service in the military or sold into slavery. In these cultures, half-orcs often lead furtive lives, " +
                        "hiding their nature whenever possible. The dark underworld of society is often the most welcoming " +
                        "place, and many half-orcs wind up serving as enforcers for thieves guilds or other types of organized " +
                        "crime. Less commonly, human cities may allow half-orcs a more normal existence, even enabling them " +
                        "to develop small communities of their own. These communities are usually centered around the arena " +
                        "districts, the military, or mercenary organizations where their brute strength is valued and their " +
                        "appearance is more likely to be overlooked. Even surrounded by their own kind, half-orc life isn't " +
                        "easy. Bullying and physical confrontation comes easy to a people who have been raised with few other " +
                        "examples of behavior. It is, however, one of the best places for young half-orcs to grow up without " +
                        "prejudice, and these small enclaves are one of the few places where half-orc marriages and children " +
                        "are truly accepted and sometimes cherished.\n" +
                        "\n" +
                        "Even more rarely, certain human cultures come to embrace half-orcs for their strength. There " +
                        "are stories of places where people see half-orc children as a blessing and seek out half-orc or orc " +
                        "lovers. In these cultures, half-orcs lead lives not much different from full-blooded humans.\n" +
                        "\n" +
                        "Relations: Elves and dwarves tend to be the least accepting of half-orcs, seeing in them too great a " +
                        "resemblance to their racial enemies, and other races aren't much more understanding. A lifetime of " +
                        "persecution leaves the average half-orc wary and quick to anger, yet people who break through his " +
                        "savage exterior might find a well-hidden core of empathy. Human societies with few orc problems " +
                        "tend to be the most accommodating, and half-orcs dwelling there can often find work as mercenaries " +
                        "and enforcers. Even in places where there is a general tolerance for half-orcs, however, many humans " +
                        "mistreat them when they can get away with it.\n" +
                        "\n" +
                        "Half-orcs are envious of the measure of acceptance half-elves have within human and elven " +
                        "society and resent their physical beauty, which contrasts starkly to the half-orcs' brutish appearance. " +
                        "While half-orcs avoid antagonizing their half-breed cousins directly, they won't hesitate to undermine " +
                        "them if the opportunity presents itself.\n" +
                        "\n" +
                        "Of all the other races, half-orcs are most sympathetic with halflings, who often have an equally " +
                        "rough lot in life. Half-orcs respect the halfling's ability to blend in and disappear and admire their " +
                        "perpetually cheerful outlook on life in spite of hardships. Halflings fail to appreciate this fact " +
                        "because they usually are too busy avoiding the large, intimidating half-orcs.\n" +
                        "\n" +
                        "Alignment and Religion: Forced to live either among brutish orcs or as lonely outcasts in civilized " +
                        "lands, most half-orcs are bitter, violent, and reclusive. Evil comes easily to them, but they are not " +
                        "evil by nature—rather, most half-orcs are chaotic neutral, having been taught by long experience that " +
                        "there's no point doing anything but that which directly benefits themselves. Half-orcs worship the " +
                        "human or orc gods venerated in the area where they were raised. Those who live alongside humans most " +
                        "often worship human gods of war, freedom, or destruction. Half-orcs raised in orc tribes find themselves " +
                        "most drawn to the gods of blood, fire, and iron—depending more on what god the tribe worships rather " +
                        "than the half-orcs' personal preference. Many half-orcs are contrary about religion, either ignoring it " +
                        "entirely, or getting deeply involved in it and trying to find meaning in a life filled with hate and " +
                        "misunderstanding; even a half-orc divine spellcaster may wrestle with doubt and anger about religion " +
                        "and faith.\n" +
                        "\n" +
                        "Adventurers: Staunchly independent, many half-orcs take to lives of adventure out of necessity, " +
                        "seeking to escape their painful pasts or improve their lot through force of arms. Others, more " +
                        "optimistic or desperate for acceptance, take up the mantle of crusaders in order to prove their worth " +
                        "to the world. Half-orcs raised in orc societies often take up the brutish ways of those around them, " +
                        "becoming fighters, barbarians, or rangers. Half-orcs who survive their shaman training may eventually " +
                        "succeed their masters as tribal shamans, or flee the tribe and practice their magic as outcasts or " +
                        "explorers.\n" +
                        "\n" +
                        "Half-orcs are just as likely to have children that possess an innate talent for sorcery as any " +
                        "other race, with the abyssal, destined, and elemental (fire) bloodlines being the most common types " +
                        "of sorcerers. Half-orcs are fascinated by alchemy, and its destructive capabilities make its usefulness " +
                        "obvious in any orc tribe. Half-orc alchemists treat themselves as living experiments, even to the " +
                        "point of trying to separate their orc and human halves through alchemy. Other alchemists use their " +
                        "powers to enhance their physical abilities and thus increase their status within orc communities.\n" +
                        "\n" +
                        "In human societies, half-orcs have a few more options. Many find it easy to take advantage of " +
                        "the brute strength and work as mercenaries or caravan guards. Crime is another easy route for half-orcs, " +
                        "as there are plenty of criminals looking for a strong arm. Half-orc clerics in human communities are " +
                        "fairly rare; the more religious half-orcs more often turn to (or get pushed to) the martial aspects of " +
                        "religious service and become paladins or inquisitors. Half-orcs usually lack the patience and money " +
                        "required to become a wizard.\n" +
                        "\n" +
                        "Males names: Ausk, Davor, Hakak, Kizziar, Makoa, Nesteruk, Tsadok.\n" +
                        "\n" +
                        "Female names: Canan, Drogheda, Goruza, Mazon, Shirish, Tevaga, Zeljka.");
        // The name is stored on its own and is not tied to any trait id or list position.
        super.setName("Half-orc");
        // The value 30 is also written out in the summary's Base Speed line. The two are
        // independent, so changing one does not change the other.
        super.setSpeed(30);
        // This subtype text is also spelled out in the summary's Type line, which is not derived
        // from it.
        super.setSubtype("Human and Orc");
        // Like the subtype, this type string is repeated in the summary's Type line and has to be
        // kept in step by hand.
        super.setType("Humanoid");

        // Names and descriptions are matched by position, so index i of one list belongs to index
        // i of the other. Inserting, removing or reordering an entry in only one list shifts every
        // later pairing and every trait id that points past it.
        super.setTraitNames(getRacialTraits());
        // Both builders return twenty entries, so every id from 0 to 19 has a name and a
        // description at the same index.
        super.setTraitDescriptions(buildTraitDescriptions());
        // Only ids 5 through 19, the alternate traits, are offered for selection. The standard ids
        // 0 to 4 are never in this set.
        super.setSelectableTraitNames(traitNamesFor(ACUTE_DARKVISION, BEASTMASTER, BESTIAL,
                CAVEWIGHT, CHAIN_FIGHTER, CITY_RAISED, FOREST_WALKER, GATECRASHER, ROCK_CLIMBER,
                SACRED_TATTOO, SCAVENGER, SHAMANS_APPRENTICE, SKILLED, SQUALID, TOOTHY));
    }

    /**
     * The order here is the id scheme. 0 Intimidating, 1 Orc Ferocity, 2 Weapon Familiarity, 3
     * Darkvision and 4 Orc Blood are the standard traits, and 5 onward are the alternates in the
     * order applyTraitSelections assigns them. Add new traits at the end so existing ids keep
     * their meaning.
     */
    private ArrayList getRacialTraits() {
        // The method returns a raw ArrayList, so callers see an unchecked list even though only
        // String values are added.
        ArrayList traits = new ArrayList<String>();
        // Index 0 matches INTIMIDATING. Each following add takes the next id, so moving any line
        // changes which name a constant refers to.
        traits.add("Intimidating");
        traits.add("Orc Ferocity");
        traits.add("Weapon Familiarity");
        traits.add("Darkvision");
        traits.add("Orc Blood");
        // Index 5 begins the alternates. This is the first name that can appear in the selectable
        // set.
        traits.add("Acute Darkvision");
        traits.add("Beastmaster");
        traits.add("Beastial");
        traits.add("Cavewight");
        traits.add("Chain Fighter");
        traits.add("City-Raised ");
        traits.add("Forest Walker");
        traits.add("Gatecrasher");
        traits.add("Rock Climber");
        traits.add("Sacred Tattoo");
        traits.add("Scavenger");
        traits.add("Shaman's Apprentice");
        traits.add("Skilled");
        traits.add("Squalid");
        // Index 19, matching TOOTHY. After this add the list size is 20.
        traits.add("Toothy");
        return traits;
    }

    /**
     * One description per trait, in exactly the same order as getRacialTraits. Each alternate's
     * text names the standard trait it replaces, and that must agree with the id removed for it in
     * applyTraitSelections.
     */
    private ArrayList buildTraitDescriptions() {
        // Built fresh on each call, like the name list, with nothing cached between calls.
        ArrayList traitDescriptions = new ArrayList<String>();
        // Entry 0 pairs with the name "Intimidating" and the id INTIMIDATING.
        traitDescriptions.add("Half-orcs receive a +2 racial bonus " +
                "on Intimidate checks due to their fearsome nature.");
        // Entry 1, ORC_FEROCITY. This is the text most alternates declare they replace.
        traitDescriptions.add("Once per day, when a half-orc is brought " +
                "below 0 hit points but not killed, he can fight " +
                "on for 1 more round as if disabled. At the end of his next " +
                "turn, unless brought to above 0 hit points, he immediately " +
                "falls unconscious and begins dying.");
        traitDescriptions.add("Half-orcs are proficient with greataxes " +
                "and falchions and treat any weapon with the word orc in " +
                "its name as a martial weapon.");
        // Entry 3, DARKVISION. visionState maps the presence of this id to VISION_DARKVISION.
        traitDescriptions.add("Half-orcs can see in the dark up to 60 feet.");
        traitDescriptions.add("Half-orcs count as both humans and " +
                "orcs for any effect related to race.");
        // Entry 5. Its stated replacement, orc ferocity, matches case 1's removal of ORC_FEROCITY.
        traitDescriptions.add("Some half-orcs have exceptionally sharp darkvision, gaining " +
                "darkvision 90 feet. This racial trait replaces orc ferocity.");
        traitDescriptions.add("Some half-orcs have a spiritual kinship " +
                "with fantastical beasts, capturing them for sport or living and " +
                "hunting with them. A half-orc with this trait treats whips and " +
                "nets as martial weapons and gains a +2 racial bonus on Handle " +
                "Animal checks. This racial trait replaces orc ferocity.");
        traitDescriptions.add("The orc blood of some half-orcs manifests " +
                "in the form of particularly prominent orc features, exacerbating " +
                "their bestial appearances but improving their already " +
                "keen senses. They gain a +2 racial bonus on Perception " +
                "checks. This racial trait replaces orc ferocity.");
        // Entry 8, Cavewight. It replaces the intimidating trait, and case 4 removes INTIMIDATING
        // to match.
        traitDescriptions.add("Some half-orcs live far below the surface, seeking freedom in " +
                "winding cave complexes. Half-orcs with this racial trait gain a " +
                "+1 racial bonus on Knowledge (dungeoneering) and Survival " +
                "checks made underground. This racial trait replaces the " +
                "intimidating trait.");
        // Entry 9, Chain Fighter. Case 5 removes WEAPON_FAMILIARITY to match the text.
        traitDescriptions.add("Some half-orcs have escaped from slavery " +
                "and reforged the chains of their imprisonment into deadly " +
                "weapons. Half-orcs with this racial trait are proficient with " +
                "flails and heavy flails, and treat dire flails and spiked chains " +
                "as martial weapons. This racial trait replaces weapon familiarity.");
        traitDescriptions.add("Half-orcs with this trait know little of " +
                "their orc ancestry and were raised among humans and other " +
                "half-orcs in a large city. City-raised half-orcs are proficient " +
                "with whips and longswords, and receive a +2 racial bonus on " +
                "Knowledge (local) checks. This racial trait replaces weapon " +
                "familiarity.");
        // Entry 11, Forest Walker. Case 7 removes DARKVISION, so with this trait alone visionState
        // returns VISION_NORMAL.
        traitDescriptions.add("More at home in the forests and jungles " +
                "of the world, these half-orcs are well adapted to their surroundings. " +
                "Half-orcs with this trait have low-light vision and " +
                "gain a +2 racial bonus on Climb checks. This racial trait replaces " +
                "darkvision.");
        traitDescriptions.add("Many half-orcs revel in acts of wanton " +
                "destruction. Half-orcs with this racial trait gain a +2 racial " +
                "bonus on Strength checks to break objects and on sunder combat " +
                "maneuver checks. This racial trait replaces orc ferocity.");
        traitDescriptions.add("Half-orcs from mountainous regions are " +
                "excellent climbers, and sometimes ambush prey by leaping down " +
                "from above. Half-orcs with this racial trait gain a +1 racial " +
                "bonus on Acrobatics and Climb checks. This racial trait replaces " +
                "the intimidating trait.");
        traitDescriptions.add("Many half-orcs decorate themselves with " +
                "tattoos, piercings, and ritual scarification, which they consider " +
                "sacred markings. Half-orcs with this racial trait gain a " +
                "+1 luck bonus on all saving throws. This racial trait replaces " +
                "orc ferocity.");
        traitDescriptions.add("Some half-orcs eke out a leaving picking " +
                "over the garbage heaps of society, and must learn to separate " +
                "rare finds from the inevitable dross. Half-orcs with this " +
                "racial trait receive a +2 racial bonus on Appraise checks and " +
                "on Perception checks to find hidden objects (including traps " +
                "and secret doors), determine whether food is spoiled, or identify " +
                "a potion by taste. This racial trait replaces the intimidating " +
                "trait.");
        traitDescriptions.add("Only the most stalwart survive the years " +
                "of harsh treatment that an apprenticeship to an orc shaman " +
                "entails. Half-orcs with this trait gain Endurance as a bonus feat. " +
                "This racial trait replaces the intimidating trait.");
        // Entry 17, Skilled. Like Forest Walker it replaces darkvision, through case 13.
        traitDescriptions.add("Second- and third-generation half-orcs often favor " +
                "their human heritage more than their orc heritage. Half-orcs " +
                "with this trait gain 1 additional skill rank per level. This " +
                "racial trait replaces darkvision.");
        traitDescriptions.add("Some half-orcs exist in surroundings so " +
                "filthy and pestilent that even orcs would have difficulty living " +
                "in them. Halforcs with this racial trait gain a +2 racial bonus on " +
                "saving throws made to resist nausea, the sickened condition, " +
                "and disease. This racial trait replaces orc ferocity.");
        // Entry 19, the last description. Its position must stay equal to TOOTHY.
        traitDescriptions.add("Some half-orcs' tusks are large and sharp, " +
                "granting a bite attack. This is a primary natural attack that " +
                "deals 1d4 points of piercing damage. This racial trait replaces " +
                "orc ferocity.");
        // The list has 20 entries here, one per name.
        return traitDescriptions;
    }

    /**
     * Picks the vision state from the character's racial trait ids. The ACUTE_DARKVISION check
     * runs first and wins. Otherwise the result is VISION_NORMAL when DARKVISION is absent and
     * VISION_DARKVISION when it is present.
     */
    @Override
    public Integer visionState(CharacterState characterState) {
        // DARKVISION is the default because the standard list [0, 1, 2, 3, 4] contains id 3. For
        // example, the standard list gives VISION_DARKVISION, flag 1 alone gives [0, 2, 3, 4, 5]
        // and VISION_ACUTE_DARKVISION, and flag 7 alone gives [0, 1, 2, 4, 11] and VISION_NORMAL.
        Integer visionState = VISION_DARKVISION;
        // contains compares with equals, so the boxed ids match by value, not by identity.
        if (characterState.getAbilityScores().racialTraitIds.contains(ACUTE_DARKVISION)) {
            visionState = VISION_ACUTE_DARKVISION;
        } else if (!characterState.getAbilityScores().racialTraitIds.contains(DARKVISION)) {
            visionState = VISION_NORMAL;
        }
        // The result is one of the three vision constants the parent provides. Nothing here writes
        // back to the character state.
        return visionState;
    }

    /**
     * Builds a new map on every call, with nineteen entries each keyed by a CharacterData class
     * index. HashMap.get returns null for a class index that has no put here.
     */
    @Override
    public HashMap getArchetypeNotes() {
        // Keyed by class id, one note per class.
        HashMap archetypeNotes = new HashMap<Integer, String>();

        // Rates such as +1/2 are stored only as text. No arithmetic on them happens in this class.
        archetypeNotes.put(CharacterData.ALCHEMIST_INDEX, "Add +1/2 to " +
                "the alchemist's bomb damage.");
        archetypeNotes.put(CharacterData.BARBARIAN_INDEX, "Add +1 to " +
                "the barbarian's total number of rage rounds per day.");
        archetypeNotes.put(CharacterData.BARD_INDEX, "Add +1 to " +
                "the bard's total number of bardic performance rounds per day.");
        archetypeNotes.put(CharacterData.CAVALIER_INDEX, "Add +1 hit point to " +
                "the cavalier's mount companion. If the cavalier ever replaces his mount, the new mount gains these bonus hit points.");
        archetypeNotes.put(CharacterData.CLERIC_INDEX, "Select one " +
                "domain power granted at 1st level that is normally usable a " +
                "number of times per day equal to 3 + the cleric's Wisdom modifier. " +
                "The cleric adds +1/2 to the number of uses per day of that" +
                " domain power.");
        archetypeNotes.put(CharacterData.DRUID_INDEX, "Add +1/3 to the " +
                "druid's natural armor bonus when using wild shape.");
        // Unlike most entries, this note has no per-level rate in its wording.
        archetypeNotes.put(CharacterData.FIGHTER_INDEX, "Add a +2 bonus on rolls to stabilize when dying.");
        archetypeNotes.put(CharacterData.GUNSLINGER_INDEX, "Add a +1/3 bonus on attack rolls when using the pistol whip deed.");
        archetypeNotes.put(CharacterData.INQUISITOR_INDEX, "Add a +1/2 bonus on Intimidate checks and Knowledge checks to identify creatures.");
        archetypeNotes.put(CharacterData.MAGUS_INDEX, "Add +1/2 point of fire damage to spells that deal fire damage cast by the magus.");
        archetypeNotes.put(CharacterData.MONK_INDEX, "Add +1 to the monk's CMD when resisting a grapple and +1/2 to the number of stunning attacks he can attempt per day.");
        archetypeNotes.put(CharacterData.ORACLE_INDEX, "Add one spell known from the oracle spell list. " +
                "This spell must be at least one level below the highest spell level the oracle can cast.");
        archetypeNotes.put(CharacterData.PALADIN_INDEX, "Add +1/3 on critical hit confirmation rolls made " +
                "while using smite evil (maximum bonus of +5). This bonus does not stack with Critical Focus.");
        archetypeNotes.put(CharacterData.RANGER_INDEX, " Add +1 hit point to the ranger's animal companion. If the ranger ever replaces his animal companion, the new animal companion gains these bonus hit points.");
        archetypeNotes.put(CharacterData.ROGUE_INDEX, "Add +1/3 on critical hit confirmation rolls made " +
                "while using sneak attack (maximum bonus of +5). This bonus does not stack with Critical Focus.");
        archetypeNotes.put(CharacterData.SORCERER_INDEX, "Add +1/2 point of fire damage to spells that deal fire damage cast by the sorcerer.");
        archetypeNotes.put(CharacterData.SUMMONER_INDEX, "Add +1 hit point to the summoner's eidolon.");
        archetypeNotes.put(CharacterData.WITCH_INDEX, "Add +1 skill rank to the witch's familiar. If the half-orc ever replaces her familiar, the new familiar gains these bonus skill ranks.");
        archetypeNotes.put(CharacterData.WIZARD_INDEX, "Add a +1 bonus on concentration checks made due to taking damage while casting wizard spells.");


        // If two CharacterData indices shared a value, the later put would have replaced the
        // earlier note. The caller gets the map as it stands.
        return archetypeNotes;
    }

    /**
     * Rebuilds the character's racial trait ids from the selection flags. Flag k, for k from 1 to
     * 15, adds trait id k + 4 and removes the standard id that trait replaces. The result always
     * overwrites racialTraitIds.
     */
    @Override
    public void applyTraitSelections(CharacterState s) {
        // Starts from the five standard ids 0 to 4. Every selected alternate is appended and its
        // replaced standard id is taken out.
        ArrayList<Integer> traits = IntegerLists.toList(INTIMIDATING, ORC_FEROCITY,
                WEAPON_FAMILIARITY, DARKVISION, ORC_BLOOD);
        // Flags are read by position, so the flag order must match the case numbers below.
        // Positions with no case, 16 and above, are passed over without changing the list.
        ArrayList<Boolean> selectionFlags = super.selectionFlags(s.getClassChoice());
        // A separate counter runs alongside the for-each loop because the switch needs each flag's
        // position and the loop does not supply it.
        int index = 0;
        // An empty flag list skips the loop, and the method falls through to writing the five
        // standard ids.
        for (Boolean selected : selectionFlags) {
            // Each Boolean flag is unboxed here, so a null element throws NullPointerException
            // before any case runs.
            if (selected) {
                // Each selected alternate trait is added in place of the standard trait it replaces.
                switch (index) {
                    // Flag 0 overrides everything. It writes the list as it stands and returns at
                    // once, so no later flag is applied. If it is the only selected flag, that
                    // list is the five standard ids.
                    case 0:
                        // Position 0 is read before every other flag, so the traits list is still
                        // the five standard ids at this point. Whenever flag 0 is set, the result
                        // is therefore [0, 1, 2, 3, 4], whatever the other flags say.
                        s.getAbilityScores().racialTraitIds.clear();
                        s.getAbilityScores().racialTraitIds.addAll(traits);
                        // Because of this return, the clear and addAll at the end of the method
                        // are skipped. This branch does its own write instead.
                        return;
                    case 1:
                        // Worked mapping: flag 1 gives id 5, Acute Darkvision, in place of id 1,
                        // Orc Ferocity. Each later case follows the same k + 4 rule with its own
                        // replaced id.
                        traits.add(ACUTE_DARKVISION);
                        // remove(Object) returns false and changes nothing when the id is already
                        // gone. If two selected alternates replace the same standard trait, both
                        // alternates stay in the list and the standard id is removed once. For
                        // example, flags 1 and 2 give [0, 2, 3, 4, 5, 6].
                        traits.remove(ORC_FEROCITY);
                        break;
                    // Same replaced id as cases 1 and 3. For example, flags 2 and 3 together give
                    // [0, 2, 3, 4, 6, 7].
                    case 2:
                        traits.add(BEASTMASTER);
                        traits.remove(ORC_FEROCITY);
                        break;
                    case 3:
                        traits.add(BESTIAL);
                        traits.remove(ORC_FEROCITY);
                        break;
                    // For example, flag 4 alone turns [0, 1, 2, 3, 4] into [1, 2, 3, 4, 8].
                    case 4:
                        traits.add(CAVEWIGHT);
                        traits.remove(INTIMIDATING);
                        break;
                    // Cases 5 and 6 both remove WEAPON_FAMILIARITY. Selecting both keeps ids 9 and
                    // 10 and removes id 2 once.
                    case 5:
                        traits.add(CHAIN_FIGHTER);
                        traits.remove(WEAPON_FAMILIARITY);
                        break;
                    case 6:
                        traits.add(CITY_RAISED);
                        traits.remove(WEAPON_FAMILIARITY);
                        break;
                    // Removing DARKVISION here is what makes visionState return VISION_NORMAL,
                    // unless Acute Darkvision is also selected.
                    case 7:
                        traits.add(FOREST_WALKER);
                        traits.remove(DARKVISION);
                        break;
                    // Flag 8 gives id 12, following the k + 4 rule.
                    case 8:
                        traits.add(GATECRASHER);
                        traits.remove(ORC_FEROCITY);
                        break;
                    case 9:
                        traits.add(ROCK_CLIMBER);
                        traits.remove(INTIMIDATING);
                        break;
                    // Flag 10 gives id 14, Sacred Tattoo, also in place of Orc Ferocity.
                    case 10:
                        traits.add(SACRED_TATTOO);
                        traits.remove(ORC_FEROCITY);
                        break;
                    case 11:
                        traits.add(SCAVENGER);
                        traits.remove(INTIMIDATING);
                        break;
                    // Flag 12 gives id 16. Together with cases 4, 9 and 11 it is one of four cases
                    // that remove INTIMIDATING.
                    case 12:
                        traits.add(SHAMANS_APPRENTICE);
                        traits.remove(INTIMIDATING);
                        break;
                    // Shares its removal with case 7. For example, flags 7 and 13 together give
                    // [0, 1, 2, 4, 11, 17].
                    case 13:
                        traits.add(SKILLED);
                        traits.remove(DARKVISION);
                        break;
                    case 14:
                        traits.add(SQUALID);
                        traits.remove(ORC_FEROCITY);
                        break;
                    // The last mapped flag. Ids 5 to 19 are reached by flags 1 to 15, and every
                    // later position falls through the switch.
                    case 15:
                        traits.add(TOOTHY);
                        traits.remove(ORC_FEROCITY);
                        break;
                }
            }
            // Counts every flag, selected or not, so the index always equals the flag's position
            // in the list.
            index++;
        }

        // Clear before addAll, so earlier racial trait ids never survive a new selection. The
        // order is the remaining standard ids, then the alternates in flag order. For example,
        // flags 1 and 5 give [0, 3, 4, 5, 9].
        s.getAbilityScores().racialTraitIds.clear();
        // Copies the ids in list order into the character's shared racial trait list. visionState
        // and any other reader see the new selection only from this point on.
        s.getAbilityScores().racialTraitIds.addAll(traits);
    }

    /**
     * Fixed summary lines for race-wide rules, separate from the per-trait descriptions and not
     * tied to any trait id.
     */
    @Override
    public ArrayList getRacialTraitSummary() {
        // A new list is built on each call. Its five lines are fixed and are not affected by the
        // character's selections.
        ArrayList rst = new ArrayList<String>();
        // This +2 is stated only in text. The constructor's modifiers are all zero, so no score
        // changes in this class.
        rst.add("Ability Score Racial Traits: Half-orc characters gain " +
                "a +2 bonus to one ability score of their choice at creation to " +
                "represent their varied nature.");
        // Repeats the values passed to setType and setSubtype. Editing one does not update the
        // other.
        rst.add("Type: Half-orcs are Humanoid creatures with both " +
                "the human and orc subtypes.");
        rst.add("Size: Half-orcs are Medium creatures and thus have no " +
                "bonuses or penalties due to their size.");
        // Mirrors setSpeed(30) in the constructor. The number appears in two places and must agree
        // by hand.
        rst.add("Base Speed: Half-orcs have a base speed of 30 feet.");
        // The language choices are only described here. This class keeps no language list or
        // selection.
        rst.add("Languages: Half-orcs begin play speaking Common " +
                "and Orc. Half-orcs with high Intelligence scores can choose " +
                "from the following: Abyssal, Draconic, Giant, Gnoll, and Goblin. " +
                "See the Linguistics skill page for more information about these languages.");
        // Returned as a raw ArrayList of the five lines, in the order they were added.
        return rst;
    }

}
