/*
 * Supplies the dwarf race's fixed data to the Race superclass: ability modifiers, speed, type, a
 * long description, per-class archetype notes, and twenty-five racial trait names and
 * descriptions. Each trait's position in those lists is its Integer id, declared below as
 * constants. applyTraitSelections reads the selection flags for the state's class choice and turns
 * them into trait ids, which it stores on the state's ability scores. visionState later reads
 * those ids to decide darkvision. The constants, the two trait lists, the selectable trait list
 * and the switch cases must therefore stay aligned.
 */
package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.util.IntegerLists;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no instance fields of its own; all state lives in Race or in the CharacterState passed to
 * a method. Every list and map returned here is built anew on each call, so a caller can change
 * what it receives without affecting later calls.
 */
public class DwarfRace extends Race {
    
    /**
     * Each class index gets at most one note, because a second put with the same key would replace
     * the first.
     */
    @Override
    public HashMap getArchetypeNotes () {
        // Raw map keyed by the CharacterData index constants, with the note text as the value.
        HashMap notes = new HashMap();
       
        notes.put(CharacterData.ALCHEMIST_INDEX, 
            "Add +1/4 to the alchemist's natural armor bonus when using his"
                + " mutagen.");
        
        notes.put(CharacterData.BARBARIAN_INDEX, "Add +1 to the barbarian's total number of "
            + "rage rounds per day.");
        
        notes.put(CharacterData.BARD_INDEX, "Reduce arcane spell failure chance for casting "
            + "bard spells when wearing medium armor by +1%. Once the total "
            + "reaches 10%, the bard also receives Medium Armor Proficiency, if"
            + " he does not already possess it.");

        notes.put(CharacterData.CAVALIER_INDEX, "Add +1/2 to the cavalier's bonus to damage "
            + "against targets of his challenge.");

        // The cleric and druid notes differ only in the class name, so a wording change normally
        // has to be made in both.
        notes.put(CharacterData.CLERIC_INDEX, "Select one domain power granted at 1st level "
            + "that is normally usable a number of times per day equal to 3 + "
            + "the cleric's Wisdom modifier. The cleric adds +1/2 to the number"
            + " of uses per day of that domain power.");
        
        notes.put(CharacterData.DRUID_INDEX, "Select one domain power granted at 1st level "
            + "that is normally usable a number of times per day equal to 3 + "
            + "the druid's Wisdom modifier. The druid adds +1/2 to the number "
            + "of uses per day of that domain power.");
       
        notes.put(CharacterData.FIGHTER_INDEX, "Add +1 to the Fighter's CMD when resisting a "
            + "bull rush or trip.");
          
        notes.put(CharacterData.GUNSLINGER_INDEX, "Reduce the misfire chance for one type of "
            + "firearm by 1/4. You cannot reduce the misfire chance of a "
            + "firearm below 1.");
       
        notes.put(CharacterData.INQUISITOR_INDEX, "Add +1/2 to the inquisitor's level for the"
            + " purpose of determining the effects of one type of judgment.");
      
        notes.put(CharacterData.MAGUS_INDEX, "Select one known magus arcana usable only once "
            + "per day. The magus adds +1/6 to the number of times it can be "
            + "used per day. Once that magus arcana is usable twice per day, "
            + "the magus must select a different magus arcana.");
        
        notes.put(CharacterData.MONK_INDEX, "Reduce the Hardness of any object made of clay"
            + ", stone, or metal by 1 whenever the object is struck by the "
            + "monk's unarmed strike (minimum of 0).");
    
        notes.put(CharacterData.ORACLE_INDEX, "Reduce the penalty for not being proficient "
            + "with one weapon by 1. When the nonproficiency penalty for a "
            + "weapon becomes 0 because of this ability, the oracle is treated "
            + "as having the appropriate Martial or Exotic Weapon Proficiency "
            + "feat with that weapon.");
       
        notes.put(CharacterData.PALADIN_INDEX, "Add a +1 bonus on concentration checks when "
            + "casting paladin spells.");
        
        notes.put(CharacterData.RANGER_INDEX, "Add a +1/2 bonus on wild empathy checks to "
            + "influence animals and magical beasts that live "
            + "underground.");

        notes.put(CharacterData.ROGUE_INDEX, "Add a +1/2 bonus on Disable Device checks "
            + "regarding stone traps and a +1/2 bonus to trap sense regarding "
            + "stone traps.");

        notes.put(CharacterData.SORCERER_INDEX, "Add +1/2 to acid and earth spell or spell-"
            + "like ability damage.");

        notes.put(CharacterData.SUMMONER_INDEX, "Add a +1/4 natural armor bonus to the AC of"
            + " the summoner's eidolon.");
        
        notes.put(CharacterData.WITCH_INDEX, "Add +1/4 natural armor bonus to the AC of the "
            + "witch's familiar.");
        
        notes.put(CharacterData.WIZARD_INDEX, "Select one item creation feat known by the "
            + "wizard. Whenever he crafts an item using that feat, the amount "
            + "of progress he makes in an 8-hour period increases by 200 gp (50"
            + " gp if crafting while adventuring). This does not reduce the cost "
            + "of the item; it just increases the rate at which the item is "
            + "crafted.");

        // A class index with no put above has no key, so HashMap.get returns null for it rather
        // than an empty note.
        return notes;
    }
    
    /**
     * Each value is the trait's position in getRacialTraitNames and traitDescriptions: 0 is
     * "Defensive Training", 5 is "Darkvision" and 24 is "Wyrmscourged". Adding, removing or
     * reordering a trait means changing all three together. These must stay Integer rather than
     * int, because applyTraitSelections relies on ArrayList.remove(Object).
     */
    public static final Integer defensiveTraining = 0;
    /**
     * Ids 0 to 7 are the standard traits that applyTraitSelections starts from.
     */
    public static final Integer hardy = 1;
    public static final Integer stability = 2;
    public static final Integer greed = 3;
    public static final Integer stonecunning = 4;
    public static final Integer darkvision = 5;
    public static final Integer hatred = 6;
    /**
     * Last standard id; every id from 8 onward is an alternate trait that is offered through
     * setSelectableTraitNames.
     */
    public static final Integer weaponFamiliarity = 7;
    /**
     * First alternate; an alternate with id k is switched on by flag index k minus 7, so this id 8
     * maps to case 1 and id 24 maps to case 17.
     */
    public static final Integer ancientEnmity = 8;
    public static final Integer craftsman = 9;
    public static final Integer deepWarrior = 10;
    public static final Integer giantHunter = 11;
    public static final Integer lorekeeper = 12;
    public static final Integer magicResistant = 13;
    public static final Integer minesight = 14;
    public static final Integer mountaineer = 15;
    public static final Integer relentless = 16;
    public static final Integer rockStepper = 17;
    public static final Integer saltbeard = 18;
    public static final Integer skySentinel = 19;
    public static final Integer stonesinger = 20;
    public static final Integer stubborn = 21;
    public static final Integer surfaceSurvivalist = 22;
    public static final Integer xenophobic = 23;
    public static final Integer wyrmscourged = 24;
    
    /**
     * All race data is set once, here, and no method in this class changes it afterward.
     */
    public DwarfRace () {
          // The three non-zero values must agree with the ability line in getRacialTraitSummary
          // (+2 Constitution, +2 Wisdom, -2 Charisma), because that text is not derived from these
          // numbers.
          super(new AbilityModifiers(0, 0, 2, 0, 2, -2) );
          
          super.setDescription("Dwarves are a stoic but stern race, ensconced "
              + "in cities carved from the hearts of mountains and fiercely "
              + "determined to repel the depredations of savage races like orcs"
              + " and goblins. More than any other race, dwarves have acquired"
              + " a reputation as dour and humorless artisans of the earth. It "
              + "could be said that their history shapes the dark disposition of"
              + " many dwarves, for they reside in high mountains and dangerous"
              + " realms below the earth, constantly at war with giants, "
              + "goblins, and other such horrors.\n\n"
              + "Dwarves are lovers of history and tradition, and their long "
              + "lifespan leads to far less in the way of generational shifts "
              + "in attitudes, styles, fashions, and trends than shorter-lived "
              + "races exhibit. If a thing is not broken, they do not fix it or"
              + " change it; and if it is broken, they fix it rather than "
              + "replace it. Thrifty as a rule, dwarves are loath to discard "
              + "anything unless it is truly ruined and unable to be fixed. At "
              + "the same time, dwarves' meticulous, near-obsessive attention to"
              + " detail and durability in their craftsmanship makes that a "
              + "rare occurrence, as the things they make are built to last. As"
              + " a result, buildings, artwork, tools, housewares, garments, "
              + "weapons, and virtually everything else made by dwarves still "
              + "sees regular use at an age when such items would be relegated "
              + "to museum pieces, dusty antique shelves, or junkyard fodder by"
              + " other races. Taken together, these traits create the "
              + "impression that dwarves are a race frozen in time.\n\n "
              + "Nothing could be further from the truth, however, as dwarves "
              + "are both thoughtful and imaginative, willing to experiment, if"
              + " always keen to refine and perfect a new technique or product "
              + "before moving on to the next one. Dwarves have achieved feats "
              + "of metallurgy, stonework, and engineering that have "
              + "consistently outpaced the technological advances of other "
              + "races, though some non-dwarven races have used magic to "
              + "supplement and perfect their own creations to achieve the same"
              + " ends through mystical rather than mundane means. They are "
              + "also a race typified by stubborn courage and dedication to "
              + "seeing tasks through to completion, whatever the risks. These "
              + "traits have led dwarves to explore and settle in extreme "
              + "environments that would cause other races to quail and "
              + "retreat. From the darkest depths of the underworld to the "
              + "highest mountain peaks, from rusting iron citadels along "
              + "desolate rocky coasts to squat jungle ziggurats, dwarves have "
              + "established their enclaves and redoubts, holding them against"
              + " all comers or perishing to the last and leaving only their "
              + "enduring monuments to stand as their legacy. While it is said "
              + "that dwarves are not venturesome or inventive, it would be "
              + "more accurate to say that they maintain a focus on and "
              + "dedication to each task they undertake and every change they "
              + "adopt, vetting such changes thoroughly before adopting them "
              + "wholeheartedly. When faced with new circumstances and new "
              + "needs, they react by applying tried and true tools and "
              + "techniques systematically, using existing methods whenever "
              + "possible rather than trying to invent novel solutions for "
              + "every situation. If necessity requires, however, they throw "
              + "themselves with equal vigor into developing the next perfect "
              + "procedure for demolishing the obstacles that get in their way."
              + " Once their desired goal is obtained, they focus on "
              + "consolidating each new piece of territory or conceptual "
              + "advance. Dwarves thus rarely overextend themselves, but they "
              + "also may miss opportunities to seize the initiative and "
              + "maximize the advantages they create.\n\nPhysical "
              + "Description: Dwarves are a short and stocky race, and stand "
              + "about a foot shorter than most humans, with wide, compact "
              + "bodies that account for their burly appearance. Male and "
              + "female dwarves pride themselves on the long length of their "
              + "hair, and men often decorate their beards with a variety of "
              + "clasps and intricate braids. Clean-shavenness on a male dwarf "
              + "is a sure sign of madness, or worse—no one familiar with "
              + "their race trusts a beardless dwarven man.\n\n"
              + "Society: The great distances between dwarves' mountain "
              + "citadels account for many of the cultural differences that "
              + "exist within their society. Despite these schisms, dwarves "
              + "throughout the world are characterized by their love of stone"
              + "work, their passion for stone- and metal-based craftsmanship "
              + "and architecture, and their fierce hatred of giants, orcs, and"
              + " goblinoids. In some remote enclaves, such as those areas "
              + "where these races are uncommon or unheard of, dwarves' "
              + "fixation on security and safety combined with their rather "
              + "pugnacious nature leads them to find enemies or at least "
              + "rivals wherever they settle. While they are not precisely "
              + "militaristic, they learned long ago that those without axes "
              + "can be hewn apart by them, and thus dwarves everywhere are "
              + "schooled to be ready to enforce their rights and claims "
              + "by force of arms. When their patience with diplomacy is "
              + "exhausted, dwarves do not hesitate to adopt what they call "
              + "“aggressive negotiations.”\n\nRelations: Dwarves and orcs "
              + "have long dwelt in proximity to one another, and share a "
              + "history of violence as old as both races. Dwarves generally "
              + "distrust and shun half-orcs. They find elves, gnomes, and "
              + "halflings to be too frail, flighty, or “pretty” to be worthy "
              + "of proper respect. It is with humans that dwarves share the "
              + "strongest link, for humans' industrious nature and hearty "
              + "appetites come closest to matching those of the dwarven ideal.\n\n"
                  
              + "Alignment and Religion: Dwarves are driven by honor and "
              + "tradition. While they are often stereotyped as standoffish, "
              + "they have a strong sense of friendship and justice, and those "
              + "who win their trust understand that while they work hard, "
              + "they play even harder—especially when good ale is involved. "
              + "Most dwarves are lawful good.\n\n"
              + "Adventurers: Although dwarven adventurers are rare compared to"
              + " humans, they can be found in most regions of the world. "
              + "Dwarves often leave the confines of their redoubts to seek "
              + "glory for their clans, to find wealth with which to enrich the"
              + " fortress-homes of their birth, or to reclaim fallen dwarven "
              + "citadels from racial enemies. Dwarven warfare is often "
              + "characterized by tunnel fighting and melee combat, and as such"
              + " most dwarves tend toward classes such as fighters and "
              + "barbarians.\n\nMale Names: Dolgrin, Grunyar, Harsk, Kazmuk, "
              + "Morgrym, Rogar.\n\nFemale Names: Agna, Bodill, Ingra, Kotri, "
              + "Rusilka, Yangrit.");
          
          super.setName("Dwarf");

          // The 20 feet must agree with the Base Speed line in getRacialTraitSummary, which is
          // fixed text.
          super.setSpeed(20);

          super.setSubtype("Dwarf");
          super.setType("Humanoids");
          // The names and descriptions come from two separate methods, and nothing here checks
          // that both still hold 25 entries in the same order.
          super.setTraitNames(getRacialTraitNames());
          super.setTraitDescriptions(traitDescriptions());
          
          // Passed in ascending id order from 8 to 24, the same order as cases 1 to 17 in
          // applyTraitSelections, so the k-th name here belongs with flag index k.
          super.setSelectableTraitNames( traitNamesFor(
                  ancientEnmity, craftsman, deepWarrior, giantHunter,
                  lorekeeper, magicResistant, minesight, mountaineer,
                  relentless, rockStepper, saltbeard, skySentinel,
                  stonesinger, stubborn, surfaceSurvivalist, xenophobic,
                  wyrmscourged )
          );
    }
 
    /**
     * Private and called only from the constructor; the position of each add is the trait id, so
     * inserting or removing a name shifts every later id.
     */
    private ArrayList getRacialTraitNames () {
        ArrayList names = new ArrayList();
        
        // Position 0, matching defensiveTraining.
        names.add("Defensive Training");
        names.add("Hardy");
        names.add("Stability");
        names.add("Greed");
        names.add("Stonecunning");
        names.add("Darkvision");
        names.add("Hatred");
        names.add("Weapon Familiarity");
        // Position 8, the first alternate; from here to the end the order must match the arguments
        // to setSelectableTraitNames and the case numbers in applyTraitSelections.
        names.add("Ancient Enmity");
        names.add("Craftsman");
        names.add("Deep Warrior");
        names.add("Giant Hunter");
        names.add("Lorekeeper");
        names.add("Magic Resistant");
        names.add("Minesight");
        names.add("Mountaineer");
        names.add("Relentless");
        names.add("Rock Stepper");
        names.add("Saltbeard");
        names.add("Sky Sentinel");
        names.add("Stonesinger");
        names.add("Stubborn");
        names.add("Surface Survivalist");
        names.add("Xenophobic");
        names.add("Wyrmscourged");
           
        return names;
    }

    /**
     * Rebuilds the character's selected racial traits from scratch. It starts from the eight
     * standard traits. Then each set flag adds one alternate trait and drops the standard trait or
     * traits it replaces. The result overwrites racialTraitIds entirely, so earlier selections
     * never carry over.
     */
    @Override
    public void applyTraitSelections (CharacterState state) {        
        // A new list on every call, so earlier selections cannot leak in; the standard ids go in
        // ascending order, and any alternates are appended after them.
        ArrayList added = IntegerLists.toList(
                defensiveTraining, hardy, stability, greed, stonecunning, 
                darkvision, hatred, weaponFamiliarity );
                
        // The flags are read purely by position. Index 0 keeps the standard set, and indexes 1 to
        // 17 switch on the alternates in id order from 8 to 24.
        ArrayList<Boolean> flags = super.selectionFlags(
                state.getClassChoice() );
        
        // Incremented after every element, whether or not it is set, so it always equals the
        // position of the current flag.
        int index = 0;
     
        // An empty list skips the loop and stores the standard eight; a null element throws
        // NullPointerException when the if unboxes it.
        for (Boolean flag : flags) {
            if ( flag ) {
             // Indexes above 17 match no case, so any extra flags are ignored.
             switch(index) {
                 // Index 0 is the first element, so when it is set no other case has run yet and
                 // added still holds ids 0 to 7; returning here skips every later flag.
                 case 0:
                     state.getAbilityScores().racialTraitIds.clear();
                     state.getAbilityScores().racialTraitIds.addAll(added);
                     return;
                 // For flags [false, true, false, false, true], case 1 gives [0,1,2,3,4,5,7,8].
                 // Case 4 then appends 11, and its removal of hatred does nothing, giving
                 // [0,1,2,3,4,5,7,8,11].
                 case 1://Ancient Enmity
                     added.add(ancientEnmity);
                     // If an earlier flag already removed hatred, remove finds nothing, returns
                     // false and leaves the list unchanged, so stacking two hatred replacements
                     // never fails.
                     added.remove(hatred);
                     break;
                 
                 // Craftsman and Lorekeeper both replace greed; choosing both keeps both
                 // alternates, and greed is gone after the first removal.
                 case 2://Craftsman
                     added.add(craftsman);
                     added.remove(greed);
                     break;
                 
                 case 3://Deep Warrior
                     added.add(deepWarrior);
                     added.remove(defensiveTraining);
                     break;
                 
                 case 4://Giant Hunter
                     added.add(giantHunter);
                     added.remove(hatred);
                     break;
                 // Second replacement for greed, alongside case 2.
                 case 5://Lorekeeper
                     added.add(lorekeeper);
                     added.remove(greed);
                     break;
                 case 6://Magic Resistant
                     added.add(magicResistant);
                     added.remove(hardy);
                     break;
                 case 7://Minesight
                     added.add(minesight);
                     added.remove(darkvision);
                     break;
                 // Mountaineer and Relentless both replace stability, so either one or both leave
                 // stability out.
                 case 8://Mountaineer
                     added.add(mountaineer);
                     added.remove(stability);
                     break;
                 case 9://Relentless
                     added.add(relentless);
                     added.remove(stability);
                     break;
                 // Rock Stepper, Saltbeard, Sky Sentinel, Stonesinger and Wyrmscourged all remove
                 // stonecunning, so it survives only if none of them is set.
                 case 10://Rock Stepper
                     added.add(rockStepper);
                     added.remove(stonecunning);
                     break;
                 // Worked case with only this flag set: start from [0..7], append 18, and remove
                 // 0, 6 and 4 to get [1,2,3,5,7,18]. Greed stays, because Saltbeard only narrows
                 // it.
                 case 11://Saltbeard
                     added.add(saltbeard);
                     added.remove(defensiveTraining);
                     added.remove(hatred);
                     added.remove(stonecunning);
                     break;
                 // Removes the same three standard traits as Saltbeard and Wyrmscourged.
                 case 12://Sky Sentinel
                     added.add(skySentinel);
                     added.remove(defensiveTraining);
                     added.remove(hatred);
                     added.remove(stonecunning);
                     break;
                 // Stonecunning alone is replaced here.
                 case 13://Stonesinger
                     added.add(stonesinger);
                     added.remove(stonecunning);
                     break;
                 // Shares hardy with Magic Resistant in case 6.
                 case 14://Stubborn
                     added.add(stubborn);
                     added.remove(hardy);
                     break;
                 // Removes darkvision, so visionState returns VISION_NORMAL when this is the only
                 // vision change.
                 case 15://Surface Survivalist
                     added.add(surfaceSurvivalist);
                     added.remove(darkvision);
                     break;
                 // Its description replaces the dwarf's normal languages, which are not a trait
                 // id, so nothing is removed from the list here.
                 case 16://Xenophobic
                     added.add(xenophobic);
                     
                     break;
                 // Same three removals as cases 11 and 12.
                 case 17://Wyrmscourged
                     added.add(wyrmscourged);
                     added.remove(defensiveTraining);
                     added.remove(hatred);
                     added.remove(stonecunning);
                     
                     break;
             }
            }
            
            ++index;
        }
        
        
        // Reached whenever flag 0 is unset. Clearing first makes the stored ids exactly equal to
        // added: surviving standard ids in ascending order, then alternates in flag order.
        state.getAbilityScores().racialTraitIds.clear();
        state.getAbilityScores().racialTraitIds.addAll(added);
    }

    /**
     * Five fixed lines with no trait id, so applyTraitSelections never changes them; the ability
     * and speed lines restate constructor values and must be edited together with them.
     */
    @Override
    public ArrayList getRacialTraitSummary () {
        ArrayList names = new ArrayList();
        
        names.add("Ability Score Racial Traits: Dwarves are both tough and "
            + "wise, but also a bit gruff. They gain +2 Constitution, +2 "
            + "Wisdom, and –2 Charisma.");
        
        names.add("Size: Dwarves are Medium creatures and thus receive no "
                + "bonuses or penalties due to their size.");
        
        names.add("Type: Dwarves are humanoids with the dwarf subtype.");
        
        names.add("Base Speed: (Slow and Steady) Dwarves have a base speed of"
            + " 20 feet, but their speed is never modified by armor or "
            + "encumbrance.");
        
        names.add("Languages: Dwarves begin play speaking Common and "
            + "Dwarven. Dwarves with high Intelligence scores can choose from "
            + "the following: Giant, Gnome, Goblin, Orc, Terran, and "
            + "Undercommon. See the Linguistics skill page for more "
            + "information about these languages.");
           
        // A new list each call, with this method's five entries in the order shown above.
        return names;
    }
    
    /**
     * Position k describes trait id k. Each alternate's text names the standard traits it
     * replaces, and those names must match the removals in the matching case of
     * applyTraitSelections.
     */
    public ArrayList traitDescriptions () {
        ArrayList traits = new ArrayList();
        
        // Position 0, defensive training, which cases 3, 11, 12 and 17 remove.
        traits.add("Dwarves gain a +4 dodge bonus to AC against monsters of the"
            + " giant subtype.");
        
        traits.add("Dwarves gain a +2 racial bonus on saving throws against "
            + "poison, spells, and spell-like abilities.");
        
        traits.add("Dwarves gain a +4 racial bonus to their Combat Maneuver "
            + "Defense when resisting a bull rush or trip attempt while "
            + "standing on the ground.");
        
        traits.add("Dwarves gain a +2 racial bonus on Appraise checks made to "
            + "determine the price of non-magical goods that contain precious "
            + "metals or gemstones.");
        
        traits.add("Dwarves gain a +2 bonus on Perception checks to notice "
            + "unusual stonework, such as traps and hidden doors in stone walls "
            + "or floors. They get a check whenever they pass within 10 feet of "
            + "such a feature, whether or not they are actively looking.");
        
        // Only the presence of id 5 reaches visionState; the 60-foot range is text and is not
        // stored as a number anywhere here.
        traits.add("Dwarves can see perfectly in the dark up to 60 feet.");
        
        traits.add("Dwarves gain a +1 racial bonus on attack rolls against "
            + "humanoid creatures of the orc and goblinoid subtypes because of"
            + " their special training against these hated foes.");
        
        traits.add("Dwarves are proficient with battleaxes, heavy picks, and "
            + "warhammers, and treat any weapon with the word dwarven in its "
            + "name as a martial weapon.");
        
        // Position 8; the hatred named at the end is removed by case 1.
        traits.add("Dwarves have long been in conflict with elves, especially "
            + "the hated drow. Dwarves with this racial trait receive a +1 "
            + "racial bonus on attack rolls against humanoid creatures of the "
            + "elf subtype. This racial trait replaces hatred.");
              
        traits.add("Dwarves are known for their superior craftsmanship when it "
            + "comes to metallurgy and stonework. Dwarves with this racial "
            + "trait receive a +2 racial bonus on all Craft or Profession "
            + "checks related to metal or stone. This racial trait replaces "
            + "greed.");
        
        traits.add("Dwarves with this racial trait grew up facing the "
            + "abominations that live deep beneath the surface. They receive "
            + "a +2 dodge bonus to AC against monsters of the aberration type "
            + "and a +2 racial bonus on combat maneuver checks made to grapple"
            + " such creatures (or to continue a grapple). This racial trait "
            + "replaces defensive training.");
        
        traits.add("Dwarves with this racial trait gain a +1 bonus on attack "
            + "rolls against humanoids with the giant subtype. Furthermore, "
            + "they gain a +2 bonus on Survival checks to find and follow "
            + "tracks made by humanoids with the giant subtype. This racial "
            + "trait replaces the hatred racial trait.");
        
        traits.add("Dwarves keep extensive records about their history and "
            + "the world around them. Dwarves with this racial trait receive "
            + "a +2 racial bonus on Knowledge (history) checks that pertain "
            + "to dwarves or their enemies. They can make such skill checks "
            + "untrained. This racial trait replaces greed.");
        
        // The spell resistance formula is description only; nothing in this class computes it.
        traits.add("Some of the older dwarven clans are particularly resistant"
            + " to magic. Dwarves with this racial trait gain spell resistance"
            + " equal to 5 + their character level. This resistance can be "
            + "lowered for 1 round as a standard action. Dwarves with this "
            + "racial trait take a –2 penalty on all concentration checks made"
            + " in relation to arcane spells. This racial trait replaces "
            + "hardy.");
        
        traits.add("Dwarves with this racial trait increase the range of "
            + "their darkvision to 90 feet; however, they are automatically "
            + "dazzled in bright light and take a –2 penalty on saving throws "
            + "against effects with the light descriptor. This racial trait "
            + "replaces darkvision.");
        
        traits.add("Mountain dwarves are skilled at climbing and navigating "
            + "narrow ledges. Dwarves with this racial trait are immune to "
            + "altitude sickness and do not lose their Dexterity bonus to AC "
            + "when making Climb or Acrobatics checks to cross narrow or "
            + "slippery surfaces. This racial trait replaces stability.");
        
        traits.add("Dwarves are skilled at pushing their way through a "
            + "battlefield, tossing aside lesser foes with ease. Dwarves with "
            + "this racial trait receive a +2 bonus on combat maneuver checks "
            + "made to bull rush or overrun an opponent. This bonus only "
            + "applies while both the dwarf and his opponent are standing on "
            + "the ground. This racial trait replaces stability.");
        
        traits.add("Dwarves with this racial trait can skillfully negotiate "
            + "rocky terrain. They can ignore difficult terrain created by "
            + "rubble, broken ground, or steep stairs when they take a 5-foot "
            + "step. This racial trait replaces stonecunning.");
        
        // Position 18. The change to greed here is a narrowing, not a replacement, which is why
        // case 11 keeps id 3 while removing the three traits named last.
        traits.add("Dwarves occasionally found iron cities along rugged "
            + "seacoasts, and natives of such cities gain a +2 bonus on "
            + "Profession (sailor) and Survival checks while at sea. They "
            + "gain a +1 racial bonus on attack rolls and a +2 dodge bonus to "
            + "AC against creatures with the aquatic or water subtype. Their "
            + "greed racial trait applies only to treasure found in or under "
            + "the water, but applies to all such treasure regardless of "
            + "whether or not it contains metal or gemstones. This racial "
            + "trait replaces defensive training, hatred, and stonecunning.");
        
        traits.add("As creatures with a deep affinity for the ground, dwarves"
            + " are wary of attacks from above. Enemies on higher ground gain "
            + "no attack roll bonus against dwarves with this racial trait, and"
            + " they gain a +1 racial bonus on attack rolls, a +2 dodge bonus "
            + "to AC, and a +2 bonus on Perception checks against flying "
            + "creatures. This racial trait replaces defensive training, "
            + "hatred, and stonecunning.");
        
        traits.add("Some dwarves' affinity for the earth grants them greater "
            + "powers. Dwarves with this racial trait are treated as one level"
            + " higher when casting spells with the earth descriptor or using "
            + "granted powers of the Earth domain, the bloodline powers of the"
            + " earth elemental bloodline, and revelations of the oracle's "
            + "stone mystery. This ability does not give them early access to "
            + "level-based powers; it only affects the powers they could use "
            + "without this ability. This racial trait replaces stonecunning.");
        
        traits.add("Dwarves are renowned for their stubbornness. Dwarves with "
            + "this racial trait receive a +2 racial bonus on Will saves to "
            + "resist spells and spell-like abilities of the enchantment "
            + "(charm) and enchantment (compulsion) schools. In addition, if "
            + "they fail such a save, they receive another save 1 round later"
            + " to prematurely end the effect (assuming it has a duration "
            + "greater than 1 round). This second save is made at the same DC "
            + "as the first. If the dwarf has a similar ability from another "
            + "source (such as a rogue's slippery mind), he can only use one "
            + "of these abilities per round, but he can try the other on the "
            + "second round if the first reroll ability fails. This racial "
            + "trait replaces hardy.");
        
        // Position 22; the darkvision named at the end is removed by case 15.
        traits.add("Some dwarves have dwelt so long above ground they have "
            + "lost their ability to see at night. However, their adaptation "
            + "to extreme environments allows them to treat wind conditions "
            + "(when determining whether or not they are checked or blown "
            + "away) and either hot or cold climates (choose one) as one step"
            + " less severe. This racial trait replaces darkvision.");
        
        // Position 23; this is the only alternate whose replaced feature is not in the trait list,
        // which matches the empty removal in case 16.
        traits.add("Isolationist dwarves despise non-dwarven humanoids. They "
            + "speak only Dwarven and do not gain any bonus languages from "
            + "possessing a high Intelligence score. In addition, they learn "
            + "only one language per 2 ranks of Linguistics they possess. "
            + "However, their untrusting nature gives them a +1 bonus against"
            + " mind-affecting effects, except for fear affects. This racial "
            + "trait replaces a dwarf's normal languages.");
        
        // Position 24, last; the three replaced traits match the removals in case 17.
        traits.add("Dwarves with this racial trait gain a +1 bonus on attack "
            + "rolls and a +2 dodge bonus to AC and on saving throws against "
            + "the extraordinary, supernatural, and spell-like abilities of "
            + "dragons. They also gain a +2 racial bonus on Knowledge "
            + "(arcana) checks to identify dragons and can make such checks "
            + "untrained. This racial trait replaces defensive training, "
            + "hatred, and stonecunning.");
                       
        // A new list each call, in the same order as getRacialTraitNames.
        return traits;
    }

    /**
     * Returns VISION_DARKVISION or VISION_NORMAL depending on the character's racial trait ids.
     */
    @Override
    public Integer visionState (CharacterState state) {
        // contains compares with Integer.equals, so any Integer with value 5 matches. The answer
        // depends on racialTraitIds having been filled, which in this class happens only in
        // applyTraitSelections.
        if ( state.getAbilityScores().racialTraitIds.contains(darkvision) ) {
            return VISION_DARKVISION;
        }
        
        // Also returned when the ids are empty, for example before any trait selection has been
        // stored on the state.
        return VISION_NORMAL;
    }
    
}
