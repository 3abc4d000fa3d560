/*
 * Defines the gnome race for the character sheet generator: its ability modifiers, speed, size,
 * type, long description, twenty racial traits with names and rule text, and per-class reward
 * notes. Traits are identified by integer ids that double as positions in the name and description
 * lists; ids 0 to 7 are the standard traits and 8 to 19 are alternates a player may select.
 * applyTraitSelections turns selection flags obtained from the Race superclass into the final set
 * of trait ids stored on the character's ability scores. visionState reads that same set, so its
 * answer depends on what was last stored there.
 */
package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.util.IntegerLists;
import com.pf.character_sheet_generator.rules.Limits;
import com.pf.character_sheet_generator.state.CharacterState;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * All fixed race data is set in the constructor, and the overrides that return lists or maps build
 * new ones on every call rather than caching them.
 */
public class GnomeRace extends Race {

   /**
    * These ids are boxed Integer on purpose. In applyTraitSelections, traits.remove(HATRED) then
    * resolves to List.remove(Object) and deletes the element with that value. If they were int,
    * the call would become remove(int index) and delete by position instead, taking out the wrong
    * trait or throwing once the list has shrunk. Each id also equals that trait's position in
    * racialTraitNames and traitDescriptions.
    */
   public static final Integer DEFENSIVE_TRAINING = 0;
   public static final Integer ILLUSION_RESISTANCE = 1;
   public static final Integer KEEN_SENSES = 2;
   public static final Integer OBSESSIVE = 3;
   public static final Integer GNOME_MAGIC = 4;
   /**
    * Six of the alternate traits remove this id in applyTraitSelections, more than any other
    * standard trait, so it is the standard trait most often missing from the final list.
    */
   public static final Integer HATRED = 5;
   public static final Integer WEAPON_FAMILIARITY = 6;
   public static final Integer LOW_LIGHT_VISION = 7;
   /**
    * Ids 8 through 19 are the alternate traits. Each one handled in applyTraitSelections replaces
    * one or two of the standard ids 0 through 7, and together they are exactly the ids passed to
    * setSelectableTraitNames in the constructor.
    */
   public static final Integer ACADEMICIAN = 8;
   public static final Integer BOND_TO_THE_LAND = 9;
   public static final Integer DARKVISION = 10;
   public static final Integer ETERNAL_HOPE = 11;
   public static final Integer EXPLORER = 12;
   public static final Integer FELL_MAGIC = 13;
   public static final Integer GIFT_OF_TONGUES = 14;
   public static final Integer KNACK_WITH_POISON = 15;
   public static final Integer MAGICAL_LINGUIST = 16;
   public static final Integer MASTER_TINKER = 17;
   public static final Integer PYROMANIAC = 18;
   public static final Integer WARDEN_OF_NATURE = 19;


   public GnomeRace() {
      // getRacialTraitSummary states these adjustments in words, but that text is separate and not
      // derived from these values, so a change here needs a matching edit there.
      super(new AbilityModifiers(-2, 0, 2, 0, 0, 2));

      // One string joined with "\n" line breaks, where a blank line separates paragraphs; it is
      // stored as given.
      setDescription("Gnomes are distant relatives of the fey, and their history tells of a time when they lived in the fey's mysterious realm, a place where colors are brighter, the wildlands wilder, and emotions more primal. Unknown forces drove the ancient gnomes from that realm long ago, forcing them to seek refuge in this world; despite this, the gnomes have never completely abandoned their fey roots or adapted to mortal culture. Though gnomes are no longer truly fey, their fey heritage can be seen in their innate magic powers, their oft-capricious natures, and their outlooks on life and the world.\n" +
            "\n" +
            "Gnomes can have the same concerns and motivations as members of other races, but just as often they are driven by passions and desires that non-gnomes see as eccentric at best, and nonsensical at worst. A gnome may risk his life to taste the food at a giant's table, to reach the bottom of a pit just because it would be the lowest place he's ever been, or to tell jokes to a dragon—and to the gnome those goals are as worthy as researching a new spell, gaining vast wealth, or putting down a powerful evil force. While such apparently fickle and impulsive acts are not universal among gnomes, they are common enough for the race as a whole to have earned a reputation for being impetuous and at least a little mad.\n" +
            "\n" +
            "Combined with their diminutive sizes, vibrant coloration, and lack of concern for the opinions of others, these attitudes have caused gnomes to be widely regarded by the other races as alien and strange. Gnomes, in turn, are often amazed how alike other common, civilized races are. It seems stranger to a gnome that humans and elves share so many similarities than that the gnomes do not. Indeed, gnomes often confound their allies by treating everyone who is not a gnome as part of a single, vast non-gnome collective race.\n" +
            "\n" +
            "Physical Description: Gnomes are one of the smallest of the common races, generally standing just over 3 feet in height. Despite their small frames, however, gnomes are extremely resilient, and not as weak as many of their foes assume. Though their diminutive stature reduces their ability to move quickly, gnomes often train to take advantage of their size, especially when fighting foes much larger than themselves.\n" +
            "\n" +
            "The coloration of gnomes varies so wildly that many outsiders assume gnomes commonly use dyes and illusions to change their skin and hair tones. While gnomes are certainly not above cosmetic enhancement (and may wish to change their appearance just to see how outlandish they can look), their natural hues truly range over a rainbow of coloration. Their hair tends toward vibrant colors such as the fiery orange of autumn leaves, the verdant green of forests at springtime, or the deep reds and purples of wildflowers in bloom. Similarly, their flesh tones range from earthy browns to floral pinks, and gnomes with black, pastel blue, or even green skin are not unknown. Gnomes' coloration has little regard for heredity, with the color of a gnome's parents and other kin having no apparent bearing on the gnome's appearance. Gnomes possess highly mutable facial characteristics, and their proportions often don't match the norm of other humanoid races. Many have overly large mouths and eyes, an effect which can be both disturbing and stunning, depending on the individual. Others may have extremely small features spread over an otherwise blank expanse of face, or may mix shockingly large eyes with a tiny, pursed mouth and a pert button of a nose. Gnomes rarely take pride in or show embarrassment about their features, but members of other races often fixate on a gnome's most prominent feature and attempt to use it as the focus of insults or endearments.\n" +
            "\n" +
            "Society: Unlike most races, gnomes do not generally organize themselves within classic societal structures. Gnome cities are unusual and gnome kingdoms almost unknown. Further, gnomes have no particular tendency to gather in specific neighborhoods even when a large number of them live among other races. While specific laws meant to contain the potential impact of gnomes on a society may require a “gnome quarter,” and societal pressure sometimes causes all non-gnomes to move away from areas with high gnome populations, left to their own devices, gnomes tend to spread evenly throughout communities that allow them.\n" +
            "\n" +
            "However, even when gnomes are common within a community as a group, individual gnomes tend to be always on the move. Whimsical creatures at heart, they typically travel alone or with temporary companions, ever seeking new and more exciting experiences. They rarely form enduring relationships among themselves or with members of other races, instead pursuing crafts, professions, or collections with a passion that borders on zealotry. If a gnome does settle in an area or stay with a group for a longer period, it is almost always the result of some benefit that area gives to a vocation or obsession to which the gnome had dedicated himself.\n" +
            "\n" +
            "Despite their extremely varied backgrounds and lack of a unifying homeland, gnomes do possess some common cultural traits. Male gnomes have a strange fondness for unusual hats and headgear, often wearing the most expensive and ostentatious head-covering they can afford (and that their chosen careers will allow them to wear without causing problems). Females rarely cover their heads, but proudly wear elaborate and eccentric hairstyles that often include intricate jeweled combs and headpieces.\n" +
            "\n" +
            "Relations: Gnomes have difficulty interacting with the other races, on both emotional and physical levels. In many ways the very fact other races see gnomes as odd is itself the thing gnomes find most odd about other races, and this leads to a strong lack of common ground upon which understanding and relationships can be built. When two gnomes encounter one another, they generally assume some mutually beneficial arrangement can be reached, no matter how different their beliefs and traditions may be. Even if this turns out not to be the case, the gnomes continue to look for commonalities in their dealings with each other. The inability or unwillingness of members of other races to make the same effort when dealing with gnomes is both frustrating and confusing to most gnomes.\n" +
            "\n" +
            "In many ways, it is gnomes' strong connection to a wide range of apparently unconnected ideas that makes it difficult for other races to build relationships with them. Gnome humor, for example, is often focused on physical pranks, nonsensical rhyming nicknames, and efforts to convince others of outrageous lies that strain all credibility. Gnomes find such efforts hysterically funny, but their pranks often come across as malicious or senseless to other races, while gnomes in turn tend to think of the taller races as dull and lumbering giants. Gnomes get along reasonably well with halflings and humans, who at least have some traditions of bizarre, gnome-like humor. Gnomes generally feel dwarves and half-orcs need to lighten up, and attempt to bring levity into their lives with tricks, jokes, and outrageous tales the more dour races simply cannot see the sense of. Gnomes respect elves, but often grow frustrated with the slow pace at which members of the long-lived race make decisions. To gnomes, action is always better than inaction, and many gnomes carry several highly involved projects with them at all times to keep themselves entertained during rest periods.\n" +
            "\n" +
            "Alignment and Religion: Although gnomes are impulsive tricksters, with sometimes inscrutable motives and equally confusing methods, their hearts are generally in the right place. What may seem a malicious act to a non-gnome is more likely an effort to introduce new acquaintances to new experiences, however unpleasant the experiences may be. Gnomes are prone to powerful fits of emotion, and find themselves most at peace within the natural world. They are usually neutral good, and prefer to worship deities who value individuality and nature, such as Cayden Cailean, Desna, Gozreh, and Shelyn.\n" +
            "\n" +
            "Adventurers: Gnomes' propensity for wanderlust, deep curiosity, and desire to master odd or esoteric skills and languages make them natural adventurers. They often become wanderers to experience new aspects of life, for nothing is as novel as the uncounted dangers facing adventurers. Many gnomes see adventuring as the only worthwhile purpose in life, and seek out adventures for no other motive than to experience them. Other gnomes desire to find some lost lore or material that has ties to their chosen vocation and believe only dragon hoards and ancient ruins can contain the lore they need, which can result in gnomes who think of themselves as bakers or weavers being just as accomplished adventurers as those who declare themselves to be mages or scouts.\n" +
            "\n" +
            "Gnomes are physically weak compared to many races, and see this as a simple fact of life to be planned for accordingly. Most adventuring gnomes make up for their weakness with a proclivity for sorcery or bardic music, while others turn to alchemy or exotic weapons to grant them an edge in conflicts.\n" +
            "\n" +
            "Male Names: Abroshtor, Bastargre, Halungalom, Krolmnite, Poshment, Zarzuket, Zatqualmie.\n" +
            "\n" +
            "Female Names: Besh, Fijit, Lini, Majet, Neji, Pai, Queck, Trig.");
      setName("Gnomes");
      // Speed 20 and Small size match the Base Speed and Size lines in getRacialTraitSummary, but
      // both are kept by hand in two places.
      setSpeed(20);
      setSize(Limits.SMALL);
      setSubtype("Gnomes");
      setType("Humanoids");
      // The names and descriptions are parallel lists indexed by trait id. Adding, removing or
      // reordering an entry in one list without the other pairs names with the wrong descriptions
      // and breaks the trait id constants.
      setTraitNames(racialTraitNames());
      setTraitDescriptions(traitDescriptions());
      // Only the twelve alternate ids 8 through 19 are offered for selection, and the eight
      // standard traits are never passed here. The ids run in the same order as flag indexes 1
      // through 12 handled in applyTraitSelections.
      setSelectableTraitNames(traitNamesFor(ACADEMICIAN,BOND_TO_THE_LAND,DARKVISION,ETERNAL_HOPE,EXPLORER,
            FELL_MAGIC,GIFT_OF_TONGUES,KNACK_WITH_POISON,MAGICAL_LINGUIST,MASTER_TINKER,PYROMANIAC,
            WARDEN_OF_NATURE));
   }

   /**
    * Names are added in id order, so index i of the returned list is the name of trait id i, with
    * twenty entries for ids 0 through 19. A new list is built on every call.
    */
   private ArrayList racialTraitNames(){
      ArrayList retVal = new ArrayList();
      retVal.add("Defensive Training");
      retVal.add("Illusion Resistance");
      retVal.add("Keen Senses");
      retVal.add("Obsessive");
      retVal.add("Gnome Magic");
      retVal.add("Hatred");
      retVal.add("Weapon Familiarity");
      retVal.add("Low-Light Vision");
      retVal.add("Academician");
      retVal.add("Bond to the Land");
      retVal.add("Darkvision");
      retVal.add("Eternal Hope");
      retVal.add("Explorer");
      retVal.add("Fell Magic");
      retVal.add("Gift of Tongues ");
      retVal.add("Knack with Poison ");
      retVal.add("Magical Linguist");
      retVal.add("Master Tinker");
      retVal.add("Pyromaniac");
      retVal.add("Warden of Nature");
      return retVal;
   }

   /**
    * Holds one rule text per trait id, in the same order as racialTraitNames, twenty entries in
    * all. Each alternate-trait text names the standard traits it replaces, and those are exactly
    * the ids applyTraitSelections removes for it, so editing one side without the other lets the
    * shown text disagree with the stored ids.
    */
   private ArrayList traitDescriptions(){
      ArrayList retVal = new ArrayList();
      retVal.add("Gnomes gain a +4 dodge bonus to AC against monsters of the giant subtype.");
      retVal.add("Gnomes gain a +2 racial saving throw bonus against illusion spells and effects.");
      retVal.add("Gnomes receive a +2 racial bonus on Perception checks.");
      retVal.add("Gnomes receive a +2 racial bonus on a Craft or Profession skill of their choice.");
      retVal.add("Gnomes add +1 to the DC of any saving throws against illusion spells that they cast. Gnomes with Charisma scores of 11 or higher also gain the following spell-like abilities: 1/day dancing lights, ghost sound, prestidigitation, and speak with animals. The caster level for these effects is equal to the gnome's level. The DC for these spells is equal to 10 + the spell's level + the gnome's Charisma modifier.");
      retVal.add("Gnomes receive a +1 bonus on attack rolls against humanoid creatures of the reptilian and goblinoid subtypes because of their special training against these hated foes.");
      retVal.add("Gnomes treat any weapon with the word gnome in its name as a martial weapon.");
      retVal.add("Gnomes can see twice as far as humans in conditions of dim light.");
      retVal.add("Some gnomes are more academically inclined than their kin. Gnomes with this racial trait gain a +2 bonus on any single Knowledge skill. This racial trait replaces the obsessive racial trait.");
      retVal.add("Some gnomes have strong ties to specific kinds of terrain, as a holdover from their fey origins. These gnomes gain a +2 dodge bonus to AC when in a specific terrain type selected from the ranger list of favored terrains. This choice is made at character creation, and cannot be changed. This racial trait replaces defensive training and hatred.");
      retVal.add("Some gnome strains have lived in the underground depths for so long they have given up on light entirely and gained darkvision with a range of 60 feet. This racial trait replaces low-light vision and keen senses.");
      retVal.add("Gnomes rarely lose hope and are always confident that even hopeless situations will work out. Gnomes with this racial trait receive a +2 racial bonus on saving throws against fear and despair effects. Once per day, after rolling a 1 on a d20, the gnome may reroll and use the second result. This racial trait replaces defensive training and hatred.");
      retVal.add("Many gnomes are obsessed with seeing as much of the world as possible, rather than perfecting some specific talent or vocation. These gnomes gain a +2 racial bonus on Climb checks and checks for one Knowledge skill of their choice. This racial trait replaces hatred and obsessive.");
      retVal.add("Gnomes add +1 to the DC of any saving throws against necromancy spells that they cast. Gnomes with Wisdom scores of 11 or higher also gain the following spell-like abilities 1/day—bleed, chill touch, detect poison, and touch of fatigue. The caster level for these effects is equal to the gnome's level. The DC for these spells is equal to 10 + the spell's level + the gnome's Wisdom modifier. This racial trait replaces gnome magic.");
      retVal.add("Gnomes love languages and learning about those they meet. Gnomes with this racial trait gain a +1 bonus on Bluff and Diplomacy checks, and they learn one additional language every time they put a rank in the Linguistics skill. This racial trait replaces defensive training and hatred.");
      retVal.add("Some gnomes have an instinctive understanding of poisons and their uses. Gnomes gain a +2 racial bonus on Fortitude saves against poison and a +2 bonus on Craft (alchemy) checks to make poison. The bonus on Fortitude saving throws against poisons increases to +4 if the gnome accidentally poisons himself when applying or readying the substance. This racial trait replaces illusion resistance and obsessive.");
      retVal.add("Gnomes study languages in both their mundane and supernatural manifestations. Gnomes with this racial trait add +1 to the DC of spells they cast with the language-dependent descriptor or those that create glyphs, symbols, or other magical writings. They gain a +2 racial bonus on saving throws against such spells. Gnomes with Charisma scores of 11 or higher also gain the following spell-like abilities 1/day—arcane mark, comprehend languages, message, read magic. The caster level for these effects is equal to the gnome's level. This racial trait replaces gnome magic and illusion resistance.");
      retVal.add("Gnomes experiment with all manner of mechanical devices. Gnomes with this racial trait gain a +1 bonus on Disable Device and Knowledge (engineering) checks. They are treated as proficient with any weapon they have personally crafted. This racial trait replaces defensive training and hatred.");
      retVal.add("Gnomes with this racial trait are treated as one level higher when casting spells with the fire descriptor, using granted powers of the Fire domain, using the bloodline powers of the fire elemental bloodline or the revelations of the oracle's flame mystery, and determining the damage of alchemist bombs that deal fire damage (this ability does not give gnomes early access to level-based powers; it only affects the powers they could use without this ability). Gnomes with Charisma scores of 11 or higher also gain the following spell-like abilities 1/day—dancing lights, flare, prestidigitation, produce flame. The caster level for these effects is equal to the gnome's level; the DCs are Charisma-based. This racial trait replaces gnome magic and illusion resistance.");
      retVal.add("Gnomes must often protect their homes against unnatural or pestilential infestations. Gnomes with this racial trait gain a +2 dodge bonus to AC against aberrations, oozes, and vermin, and a +1 bonus on attack rolls against them because of their special training. This racial trait replaces defensive training and hatred.");
      return retVal;
   }

   // Picks the state from whether Darkvision or Low-Light Vision is among the character's traits
   @Override
   public Integer visionState(final CharacterState characterState){
      // Darkvision takes precedence. If id 10 is present the result is VISION_DARKVISION, even
      // when id 7 is there too. Id 7 alone leaves VISION_LOW_LIGHT, and neither gives VISION_NORMAL.
      Integer visionState = VISION_LOW_LIGHT;
      // contains compares by equals, so the Integer constant matches a stored id of the same value
      // whichever object holds it. For example, after the Darkvision alternate is applied, id 7
      // has been removed and id 10 added, so the first test succeeds.
      if (characterState.getAbilityScores().racialTraitIds.contains(DARKVISION))
         visionState = VISION_DARKVISION;
      else if (!characterState.getAbilityScores().racialTraitIds.contains(LOW_LIGHT_VISION))
         visionState = VISION_NORMAL;
      return visionState;
   }

   @Override
   public HashMap getArchetypeNotes(){
      // Maps each class index constant from CharacterData to that class's reward text for a gnome.
      // Nineteen classes have an entry, and HashMap.get returns null for any other index. The raw
      // map is new on every call, so a caller can change it without affecting later calls.
      HashMap rewardNotes = new HashMap();
      rewardNotes.put(CharacterData.ALCHEMIST_INDEX,"Add +1/2 to the number of bombs per day the alchemist can create.");
      rewardNotes.put(CharacterData.BARBARIAN_INDEX,"Add a +1/2 bonus to the barbarian's trap sense.");
      rewardNotes.put(CharacterData.BARD_INDEX,"Add +1 to the bard's total number of bardic performance rounds per day.");
      rewardNotes.put(CharacterData.CAVALIER_INDEX,"Add +1 to the cavalier's mounted base speed. In combat this has no effect unless the cavalier has selected this reward five times (or another increment of five). If the cavalier ever replaces his mount, the new mount gains this bonus to its speed.");
      rewardNotes.put(CharacterData.CLERIC_INDEX,"Add +1/2 to the cleric's channeled energy total when healing creatures of the animal, fey, and plant types.");
      rewardNotes.put(CharacterData.DRUID_INDEX,"The druid gains energy resistance 1 against acid, cold, electricity, or fire. Each time the druid selects this reward, increase her resistance to one of these energy types by +1 (maximum 10 for any one type).");
      rewardNotes.put(CharacterData.FIGHTER_INDEX,"Add +1 to the fighter's CMD when resisting a dirty trick or steal attempt.");
      rewardNotes.put(CharacterData.GUNSLINGER_INDEX,"The gunslinger reduces the amount of time needed to restore a broken firearm using the Gunsmithing feat by 5 minutes (maximum reduction of 50 minutes).");
      rewardNotes.put(CharacterData.INQUISITOR_INDEX,"Add a +1 bonus on concentration checks when casting inquisitor spells.");
      rewardNotes.put(CharacterData.MAGUS_INDEX,"Add one of the following weapon special abilities to the list of weapon special abilities the magus may add to his weapon using his arcane pool: defending, ghost touch, merciful, mighty cleaving, vicious; allying, conductive, corrosive, corrosive burst, menacing. Once an ability has been selected with this reward, it cannot be changed.");
      rewardNotes.put(CharacterData.MONK_INDEX,"Add +1 to the monk's Acrobatics check bonus gained by spending a point from his ki pool. A monk must be at least 5th level to select this benefit.");
      rewardNotes.put(CharacterData.ORACLE_INDEX,"Add +1/2 to the oracle's level for the purpose of determining the effects of the oracle's curse ability.");
      rewardNotes.put(CharacterData.PALADIN_INDEX,"Add +1/2 hit point to the paladin's lay on hands ability (whether using it to heal or harm).");
      rewardNotes.put(CharacterData.RANGER_INDEX,"Add DR 1/magic to the ranger's animal companion. Each additional time the ranger selects this benefit, the DR/magic increases by +1/2 (maximum DR 10/magic). If the ranger ever replaces his animal companion, the new companion gains this DR.");
      rewardNotes.put(CharacterData.ROGUE_INDEX,"The rogue gains a +1/2 bonus on Disable Device and Use Magic Device checks related to glyphs, symbols, scrolls, and other magical writings.");
      rewardNotes.put(CharacterData.SORCERER_INDEX,"Select one bloodline power at 1st level that is normally usable a number of times per day equal to 3 + the sorcerer's Charisma modifier. The sorcerer adds +1/2 to the number of uses per day of that bloodline power.");
      rewardNotes.put(CharacterData.SUMMONER_INDEX,"Add +1 hit point to the summoner's eidolon.");
      rewardNotes.put(CharacterData.WITCH_INDEX,"The witch gains 1/6 of a new witch hex.");
      rewardNotes.put(CharacterData.WIZARD_INDEX,"Select one arcane school power at 1st level that is normally usable a number of times per day equal to 3 + the wizard's Intelligence modifier. The wizard adds +1/2 to the number of uses per day of that arcane school power.");
      return rewardNotes;
   }

   @Override
   public void applyTraitSelections(final CharacterState characterState){
      // Starts from the eight standard ids 0 through 7 in order. Each selected alternate then
      // appends its own id and removes the standard ids it replaces.
      ArrayList traits = IntegerLists.toList(DEFENSIVE_TRAINING, ILLUSION_RESISTANCE, KEEN_SENSES,
            OBSESSIVE, GNOME_MAGIC, HATRED, WEAPON_FAMILIARITY, LOW_LIGHT_VISION);
      // Flags are read by position. Index 0 means the standard set with no alternates, and index n
      // from 1 to 12 means alternate trait id n + 7; for example, index 3 is Darkvision (id 10).
      // Which flags are set depends on the class choice passed to selectionFlags.
      ArrayList flags = super.selectionFlags(characterState.getClassChoice());
      for (int x = 0; x < flags.size(); x++) {
         // The cast unboxes the element, so a null flag would throw NullPointerException. An index
         // above 12 matches no case and is skipped.
         if ((Boolean)flags.get(x) == true){
            switch (x){
               case 0:
                  // Index 0 is the first one checked and returns at once, so when it is set every
                  // other flag is ignored and the character gets exactly ids 0 through 7.
                  characterState.getAbilityScores().racialTraitIds.clear();
                  // clear followed by addAll changes the existing racialTraitIds collection in
                  // place rather than replacing it, so anything else holding that collection sees
                  // the new ids.
                  characterState.getAbilityScores().racialTraitIds.addAll(traits);
                  return;
               case 1:
                  traits.add(ACADEMICIAN);
                  // Academician swaps out only Obsessive. Fell Magic in case 6 also removes a
                  // single trait, while every other case removes two.
                  traits.remove(OBSESSIVE);
                  break;
               case 2:
                  traits.add(BOND_TO_THE_LAND);
                  // remove with an id that an earlier case already took out just returns false.
                  // This means two alternates that replace the same standard traits, such as this
                  // one and Eternal Hope, can both be applied, and both stay in the list.
                  traits.remove(DEFENSIVE_TRAINING);
                  traits.remove(HATRED);
                  break;
               case 3:
                  // Worked example with flags 3 and 5 set: here [0,1,2,3,4,5,6,7] becomes
                  // [0,1,3,4,5,6,10]. Case 5 then adds 12 and drops 5 and 3, leaving
                  // [0,1,4,6,10,12], and visionState finds 10 and reports Darkvision.
                  traits.add(DARKVISION);
                  traits.remove(LOW_LIGHT_VISION);
                  traits.remove(KEEN_SENSES);
                  break;
               case 4:
                  traits.add(ETERNAL_HOPE);
                  traits.remove(DEFENSIVE_TRAINING);
                  traits.remove(HATRED);
                  break;
               case 5:
                  traits.add(EXPLORER);
                  traits.remove(HATRED);
                  traits.remove(OBSESSIVE);
                  break;
               case 6:
                  traits.add(FELL_MAGIC);
                  traits.remove(GNOME_MAGIC);
                  break;
               case 7:
                  traits.add(GIFT_OF_TONGUES);
                  traits.remove(DEFENSIVE_TRAINING);
                  traits.remove(HATRED);
                  break;
               case 8:
                  traits.add(KNACK_WITH_POISON);
                  traits.remove(ILLUSION_RESISTANCE);
                  traits.remove(OBSESSIVE);
                  break;
               case 9:
                  traits.add(MAGICAL_LINGUIST);
                  traits.remove(GNOME_MAGIC);
                  traits.remove(ILLUSION_RESISTANCE);
                  break;
               case 10:
                  traits.add(MASTER_TINKER);
                  traits.remove(DEFENSIVE_TRAINING);
                  traits.remove(HATRED);
                  break;
               case 11:
                  traits.add(PYROMANIAC);
                  traits.remove(GNOME_MAGIC);
                  traits.remove(ILLUSION_RESISTANCE);
                  break;
               case 12:
                  traits.add(WARDEN_OF_NATURE);
                  traits.remove(DEFENSIVE_TRAINING);
                  traits.remove(HATRED);
                  break;
            }
         }
      }
      // This is reached only when flag 0 was not set. The stored order is the surviving standard
      // ids followed by the alternates in flag order, and when no flag is set at all the result is
      // the same standard set case 0 stores.
      characterState.getAbilityScores().racialTraitIds.clear();
      characterState.getAbilityScores().racialTraitIds.addAll(traits);
   }

   @Override
   public ArrayList getRacialTraitSummary() {
      // Returns five fixed summary lines, covering ability scores, type, size, speed and
      // languages, in a new list on each call. The ability, size and speed lines restate
      // constructor values as text and are not computed from them.
      ArrayList retVal = new ArrayList();
      retVal.add("Ability Score Racial Traits: Gnomes are physically weak but surprisingly hardy, and their attitude makes them naturally agreeable. They gain +2 Constitution, +2 Charisma, and –2 Strength.");
      retVal.add("Type: Gnomes are Humanoid creatures with the gnome subtype.");
      retVal.add("Size: Gnomes are Small creatures and thus gain a +1 size bonus to their AC, a +1 size bonus on attack rolls, a –1 penalty to their Combat Maneuver Bonus and Combat Maneuver Defense, and a +4 size bonus on Stealth checks.");
      retVal.add("Base Speed: (Slow Speed) Gnomes have a base speed of 20 feet.");
      retVal.add("Languages: Gnomes begin play speaking Common, Gnome, and Sylvan. Gnomes with high Intelligence scores can choose from the following: Draconic, Dwarven, Elven, Giant, Goblin, and Orc. See the Linguistics skill page for more information about these languages.");
      return retVal;
   }

}
