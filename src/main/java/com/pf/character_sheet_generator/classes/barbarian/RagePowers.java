/*
 * Keeps the barbarian rage power catalogue as three parallel static lists (display names, full
 * rules text and one-line summaries) indexed by the Integer constants 0 to 107, and decides
 * whether a given power may be picked at a given level. canTakePower turns an ItemNode's name into
 * an index through powerNames. It reads the indexes already recorded for that level from the
 * character's selections, checks whether the power is already recorded, and then applies a
 * per-index rule built from level thresholds and earlier powers. Totem entry points also get a
 * one-totem-line limit through hasNoneOf, which the archetype read from the character's points can
 * lift. All three lists are built once during class initialization, and entry n of each one
 * describes the power whose constant is n, so the constants, the three builders and the case
 * labels must stay in the same order.
 */
package com.pf.character_sheet_generator.classes.barbarian;

import com.pf.character_sheet_generator.choices.tree.ItemNode;
import com.pf.character_sheet_generator.choices.tree.Node;
import com.pf.character_sheet_generator.state.CharacterState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Instances hold nothing: every constant, list and check is static, and static fields are not part
 * of Java serialization, so a serialized instance carries no power data.
 */
public class RagePowers implements Serializable
{

    /**
     * The index constants run from 0 to 107 without gaps, in the same order as the entries added
     * by createNames, createDescriptions and createSummaries. canTakePower compares indexes both
     * against these constants and against the same numbers written as case literals, so
     * renumbering means changing all of those places together.
     */
    public static final Integer animalFury = 0;
    public static final Integer auspiciousMark = 1;
    public static final Integer beastTotem = 2;
    public static final Integer beastTotemGreater = 3;
    /**
     * One of the seven totem entry points listed in hasNoneOf. It is passed there as an Integer,
     * which decides which List.remove overload runs.
     */
    public static final Integer beastTotemLesser = 4;
    public static final Integer beastialClimber = 5;
    public static final Integer beastialLeaper = 6;
    public static final Integer beastialSwimmer = 7;
    public static final Integer bleedingBlow = 8;
    public static final Integer boastingTaunt = 9;
    public static final Integer bodyBludgeon = 10;
    public static final Integer brawler = 11;
    public static final Integer brawlerGreater = 12;
    public static final Integer chaosTotem = 13;
    public static final Integer chaosTotemGreater = 14;
    public static final Integer chaosTotemLesser = 15;
    public static final Integer clearMind = 16;
    public static final Integer comeAndGetMe = 17;
    public static final Integer cripplingBlow = 18;
    public static final Integer deadlyAccuracy = 19;
    public static final Integer disruptive = 20;
    /**
     * Dragon totem is itself an entry point in hasNoneOf's list, unlike the lesser-named entries
     * of the other totem lines.
     */
    public static final Integer dragonTotem = 21;
    public static final Integer dragonTotemResilience = 22;
    public static final Integer dragonTotemWings = 23;
    public static final Integer eaterOfMagic = 24;
    public static final Integer elementalRage = 25;
    public static final Integer elementalRageGreater = 26;
    public static final Integer elementalRageLesser = 27;
    public static final Integer energyAbsorption = 28;
    public static final Integer energyEruption = 29;
    public static final Integer energyResistance = 30;
    public static final Integer energyResistanceGreater = 31;
    public static final Integer fearlessRage = 32;
    public static final Integer ferociousMount = 33;
    public static final Integer ferociousMountGreater = 34;
    public static final Integer ferociousTrample = 35;
    public static final Integer ferociousTrampleGreater = 36;
    public static final Integer fiendTotem = 37;
    public static final Integer fiendTotemGreater = 38;
    public static final Integer fiendTotemLesser = 39;
    public static final Integer fleshWound = 40;
    public static final Integer ghostRager = 41;
    public static final Integer goodForWhatAilsYou = 42;
    public static final Integer groundBreaker = 43;
    public static final Integer groundBreakerGreater = 44;
    public static final Integer guardedLife = 45;
    public static final Integer guardedLifeGreater = 46;
    public static final Integer guardedStance = 47;
    /**
     * Hive totem is likewise a totem entry point, with no lesser tier.
     */
    public static final Integer hiveTotem = 48;
    public static final Integer hiveTotemResilience = 49;
    public static final Integer hiveTotemToxicity = 50;
    public static final Integer hurling = 51;
    public static final Integer hurlingGreater = 52;
    public static final Integer hurlingLesser = 53;
    public static final Integer hurlingCharge = 54;
    public static final Integer increasedDamageReduction = 55;
    public static final Integer inspireFerocity = 56;
    public static final Integer internalFortitude = 57;
    public static final Integer intimidatingGlare = 58;
    public static final Integer knockback = 59;
    public static final Integer knockdown = 60;
    public static final Integer lethalAccuracy = 61;
    public static final Integer liquidCourage = 62;
    public static final Integer lowLightVision = 63;
    public static final Integer mightySwing = 64;
    public static final Integer momentOfClarity = 65;
    public static final Integer nightVision = 66;
    public static final Integer noEscape = 67;
    public static final Integer overbearingAdvance = 68;
    public static final Integer overbearingOnslaught = 69;
    public static final Integer perfectClarity = 70;
    /**
     * Powerful blow is the prerequisite that both bleeding blow (8) and crippling blow (18) check
     * for.
     */
    public static final Integer powerfulBlow = 71;
    public static final Integer primalScent = 72;
    public static final Integer quickReflexes = 73;
    public static final Integer ragingClimber = 74;
    public static final Integer ragingLeaper = 75;
    public static final Integer ragingSwimmer = 76;
    public static final Integer recklessAbandon = 77;
    public static final Integer reflexiveDodge = 78;
    public static final Integer regenerativeVigor = 79;
    public static final Integer renewedLife = 80;
    public static final Integer renewedVigor = 81;
    public static final Integer renewedVitality = 82;
    public static final Integer roaringDrunk = 83;
    public static final Integer rollingDodge = 84;
    public static final Integer rousedAnger = 85;
    public static final Integer scent = 86;
    public static final Integer sharpenedAccuracy = 87;
    public static final Integer smasher = 88;
    public static final Integer spellSunder = 89;
    public static final Integer spellbreaker = 90;
    public static final Integer spiritSteed = 91;
    public static final Integer spiritTotem = 92;
    public static final Integer spiritTotemGreater = 93;
    public static final Integer spiritTotemLesser = 94;
    public static final Integer sprint = 95;
    public static final Integer staggeringDrunk = 96;
    public static final Integer strengthSurge = 97;
    public static final Integer sunderEnchantment = 98;
    /**
     * Superstition is the root of the spell-fighting powers: disruptive (20), eater of magic (24),
     * ghost rager (41) and witch hunter (104) each check for it.
     */
    public static final Integer superstition = 99;
    /**
     * Surprise accuracy is required by deadly accuracy (19), lethal accuracy (61) and sharpened
     * accuracy (87).
     */
    public static final Integer surpriseAccuracy = 100;
    public static final Integer swiftFoot = 101;
    public static final Integer terrifyingHowl = 102;
    public static final Integer unexpectedStrike = 103;
    public static final Integer witchHunter = 104;
    /**
     * World serpent totem is the last of the seven entry points and the base for indexes 106 and
     * 107.
     */
    public static final Integer worldSerpentTotem = 105;
    public static final Integer worldSerpentSpirit = 106;
    public static final Integer worldSerpentTotemUnity = 107;


    /**
     * Full rules text, one string per index. Static initializers run in textual order, so this
     * list is built before powerSummaries and powerNames, but createDescriptions reads neither of
     * them. The final modifier fixes only the reference; entries can still be added or removed
     * through it, and any such change shifts every later index.
     */
    public static final ArrayList powerDescriptions = createDescriptions();

    /**
     * Short summaries in the same index order as powerDescriptions. A caller can read the summary
     * of a power with powerSummaries.get(index).
     */
    public static final ArrayList powerSummaries = createSummaries();



    /**
     * canTakePower maps an ItemNode's name to an index with indexOf on this list. A node name that
     * differs by even one character, such as a missing " (Ex)" suffix, gives -1 instead of a real
     * index.
     */
    public static final ArrayList powerNames = createNames();

    /**
     * Takes a CharacterState but stores nothing from it; all lookups and checks go through the
     * static members, so creating an instance has no effect.
     */
    public RagePowers(CharacterState state)
    {
    }


    /**
     * Builds the rules text in index order. Each string keeps a printed layout: an optional
     * Prerequisite paragraph, a Benefit paragraph and an optional Special paragraph, separated by
     * blank lines written as \n\n. The prerequisite wording is display text only; canTakePower
     * enforces requirements in its own switch, so a changed requirement has to be edited in both
     * places.
     */
    private static ArrayList createDescriptions()
    {
        // Raw ArrayList: it accepts any object, and readers get Object back and must cast each
        // entry to String.
        ArrayList arrayList = new ArrayList();

        // Index 0, animal fury. The switch in canTakePower allows it with no conditions, and
        // dragon totem (21) and hive totem (48) both require it.
        arrayList.add("Benefit: While raging, the barbarian gains a bite attack. If used as part of a full attack " +
                "action, the bite attack is made at the barbarian's full base attack bonus –5. If the bite hits, it deals 1d4 " +
                "points of damage (assuming the barbarian is Medium; 1d3 points of damage if Small) plus half the " +
                "barbarian's Strength modifier. A barbarian can make a bite attack as part of the action to maintain " +
                "or break free from a grapple. This attack is resolved before the grapple check is made. If the bite attack " +
                "hits, any grapple checks made by the barbarian against the target this round are at a +2 bonus.");

        // Index 1, auspicious mark. The switch accepts it without any level or prerequisite check.
        arrayList.add("Benefit: The barbarian has been marked by the spirits, as indicated by an impressive tattoo, " +
                "scar, or birthmark she possesses. Once per rage, as a swift action that costs 2 rounds of rage, " +
                "the barbarian can call upon the spirits’ favor. Using auspicious mark grants her a +1d6 bonus on one d20 " +
                "roll she has just made. She can call on the auspicious mark after seeing the result of the d20 roll.");

        // Index 2, beast totem. canTakePower asks for level 6 and index 4 among the recorded
        // powers.
        arrayList.add("Prerequisite: Barbarian 6, lesser beast totem rage power\n\n" +
                "Benefit: While raging, the barbarian gains a +1 natural armor bonus. This bonus increases by +1 for " +
                "every four levels the barbarian has attained. ");

        arrayList.add("Prerequisite: Barbarian 10, beast totem rage power\n\n" +
                "Benefit: While raging, the barbarian gains the pounce special ability, allowing her to make a full " +
                "attack at the end of a charge. In addition, the damage from her claws increases to 1d8 (1d6 if Small) and " +
                "the claws deal x 3 damage on a critical hit. ");

        // Index 4, lesser beast totem, opens the beast line. It has no level check and is one of
        // the totem entry points that hasNoneOf keeps mutually exclusive unless the archetype
        // matches totemWarrior.
        arrayList.add("Benefit: While raging, the barbarian gains two claw attacks. These attacks are considered " +
                "primary attacks and are made at the barbarian’s full base attack bonus. The claws deal 1d6 points " +
                "of slashing damage (1d4 if Small) plus the barbarian’s Strength modifier.");

        // Index 5 needs level 6 and raging climber (74). Indexes 6 and 7 follow the same pattern
        // with raging leaper (75) and raging swimmer (76).
        arrayList.add("Prerequisite: Barbarian 6, raging climber rage power\n\n" +
                "Benefit: While raging, the barbarian gains a natural climb speed equal to her land speed. ");

        arrayList.add("Prerequisite: Barbarian 6, raging leaper rage power\n\n" +
                "Benefit: While raging, the barbarian can take a move action to move and can take her normal standard " +
                "action at any point during the move.");

        arrayList.add("Prerequisite: Barbarian 6, raging swimmer rage power\n\n" +
                "Benefit: While raging, the barbarian gains a natural swim speed equal to her normal land speed.");

        // Index 8, bleeding blow: level 8 and powerful blow (71), the same rule used for crippling
        // blow (18).
        arrayList.add("Prerequisite: Barbarian 8, powerful blow rage power\n\n" +
                "Benefit: When she uses her powerful blow rage power, the barbarian also deals bleed damage equal " +
                "to her bonus damage with the powerful blow. This bleed damage bypasses damage reduction. ");

        // Index 9, boasting taunt, is level-gated only: level 6 and nothing else.
        arrayList.add("Prerequisite: Barbarian 6\n\n" +
                "Benefit: While raging, the barbarian can incite a creature to attack her by making an Intimidate " +
                "check to demoralize. If the check succeeds, the target is also shaken as long as the barbarian " +
                "is visible and raging or until it makes a melee attack against the barbarian. The barbarian receives a +2 " +
                "circumstance bonus on this check for every alcoholic drink she has consumed during this rage. This " +
                "is a language-dependent mind-affecting effect, and it relies on audible components.");

        // Index 10, body bludgeon: level 10 only, with no other power needed.
        arrayList.add("Prerequisite: Barbarian 10\n\n" +
                "Benefit: While raging, if the barbarian pins an opponent that is smaller than her, she can then use " +
                "that opponent as a two-handed improvised weapon that deals 1d8 points of bludgeoning damage, " +
                "assuming the opponent is sized Small. Larger or smaller creatures used as a bludgeon deal damage based " +
                "on their size using this base damage. A size Tiny creature deals 1d6 points of damage, a size Medium " +
                "creature deals 1d10 points of damage, and so on. The barbarian can make a single attack using the " +
                "pinned opponent as part of the action she uses to maintain the grapple, using her highest attack " +
                "bonus. Whenever the barbarian hits using the pinned opponent as a weapon, she deals damage to " +
                "her target normally, and the grappled opponent used as a bludgeon also takes the same damage she dealt " +
                "to the target. If the pinned opponent is unable to resist being pinned for any reason, the barbarian " +
                "can use that opponent as an improvised weapon without grappling or pinning the opponent, until the " +
                "creature is reduced to 0 or fewer hit points, at which point the creature becomes useless as an " +
                "improvised weapon. ");

        // Index 11, brawler, is unconditional and is the only requirement of greater brawler (12).
        arrayList.add("Benefit: While raging, the barbarian is treated as if she has Improved Unarmed Strike. If she " +
                "already has the feat, her unarmed strikes deal 1d6 points of damage (1d4 if she is Small).");

        // Index 12 checks only that brawler is recorded. The switch applies no level threshold to
        // it.
        arrayList.add("Prerequisite: Brawler rage power\n\n" +
                "Benefit: While raging, the barbarian is treated as if she has Two-Weapon Fighting when making unarmed " +
                "strike attacks. ");

        // Index 13, chaos totem: level 6 and lesser chaos totem (15).
        arrayList.add("Prerequisite: Barbarian 6, lesser chaos totem rage power\n\n" +
                "Benefit: While raging, the barbarian’s form becomes infused with chaos. She gains a +4 bonus on Escape " +
                "Artist checks and has a 25% chance to ignore extra damage from critical hits and sneak attacks. ");

        // Index 14, greater chaos totem: level 10 and chaos totem (13).
        arrayList.add("Prerequisite: Barbarian 10, chaos totem rage powerBenefit: While raging, the barbarian gains " +
                "DR/lawful equal to 1/2 her barbarian level. Her weapons and natural weapons are considered chaotic for " +
                "the purpose of overcoming damage reduction. ");

        // Index 15, lesser chaos totem, is a totem entry point with no level check, gated only by
        // the one-totem test in canTakePower.
        arrayList.add("Benefit: While raging, the barbarian gains a +1 deflection bonus to AC against the attacks " +
                "of lawful creatures and a +1 resistance bonus on saving throws against confusion, insanity, polymorph, " +
                "and effects with the lawful descriptor. This bonus increases by +1 for each chaos totem rage power " +
                "she possesses.");

        // Index 16, clear mind: level 8 only.
        arrayList.add("Prerequisite: Barbarian 8\n\n" +
                "Benefit: A barbarian may reroll a failed Will save. This power is used as an immediate action after " +
                "the first save is attempted, but before the results are revealed by the GM. The barbarian must take " +
                "the second result, even if it is worse. \n\nSpecial: This power can only be used once per rage.");

        // Index 17, come and get me: level 12 only.
        arrayList.add("Prerequisite: Barbarian 12\n\n" +
                "Benefit: While raging, as a free action the barbarian may leave herself open to attack while preparing " +
                "devastating counterattacks. Enemies gain a +4 bonus on attack and damage rolls against the barbarian " +
                "until the beginning of her next turn, but every attack against the barbarian provokes an attack " +
                "of opportunity from her, which is resolved prior to resolving each enemy attack.");

        // Index 18, crippling blow: level 8 and powerful blow (71).
        arrayList.add("Prerequisite: Barbarian 8, powerful blow\n\n" +
                "Benefit: When using her powerful blow rage power, the barbarian can forgo the normal bonus to damage " +
                "(including any bleed damage granted by the bleeding blow rage power or similar boosts to the damage " +
                "of the powerful blow rage power) and instead deals 1 point of ability damage to the target’s Strength " +
                "or Dexterity score for every four class levels the barbarian has attained. The target can attempt " +
                "a Fortitude saving throw (DC 10 + 1/2 the barbarian’s level + the barbarian’s Strength modifier) to " +
                "halve this ability damage.");

        // Index 19, deadly accuracy: level 4 and surprise accuracy (100). Lethal accuracy (61) in
        // turn requires it.
        arrayList.add("Prerequisite: Barbarian 4, surprise accuracy rage power\n\n" +
                "Benefit: If the barbarian scores a critical threat when using her surprise accuracy rage power, " +
                "she applies double the surprise accuracy bonus when rolling to confirm the critical. ");

        // Index 20, disruptive: level 8 and superstition (99). Spellbreaker (90) builds on it.
        arrayList.add("Prerequisite: Barbarian 8, superstition rage power\n\n" +
                "Benefit: When raging, the barbarian gains Disruptive as a bonus feat. ");

        // Index 21, dragon totem. It is both a totem entry point and a power with requirements:
        // level 6, animal fury (0) and intimidating glare (58), checked before the one-totem test.
        arrayList.add("Prerequisite: Barbarian 6, animal fury rage power, intimidating glare rage power\n\n" +
                "Benefit: The barbarian must select a single color of dragon (black, blue, brass, bronze, copper, " +
                "gold, green, red, silver, or white) as her totem. While raging, she gains a +1 bonus on Perception " +
                "checks and a +1 morale bonus on saving throws against fear, paralysis, and sleep effects. This bonus " +
                "increases by +1 for each additional dragon totem rage power (such as dragon totem resilience and dragon " +
                "totem wings) the barbarian possesses. ");

        // Index 22, dragon totem resilience: level 8 and dragon totem (21).
        arrayList.add("Prerequisite: Barbarian 8, dragon totem rage power\n\n" +
                "Benefit: While raging, the barbarian gains resistance to the energy type that is associated with her " +
                "dragon totem—acid (black, copper, green), cold (silver, white), electricity (blue, bronze), or " +
                "fire (brass, gold, red). This resistance equals double her current DR/— from her barbarian damage " +
                "reduction class feature; this DR increases by 2 for each dragon totem rage power she possesses, " +
                "including this one. ");

        // Index 23, dragon totem wings: level 10, with dragon totem (21) and resilience (22) each
        // checked explicitly.
        arrayList.add("Prerequisite: Barbarian 10, dragon totem rage power, dragon totem resilience rage power\n\n" +
                "Benefit: When a barbarian selects this rage power, the Fly (Dex) skill becomes a class skill for " +
                "her. While raging and wearing medium or lighter armor, the barbarian can spend a standard action to " +
                "manifest a pair of spiritual dragon wings that grant her a fly speed equal to her base speed (average " +
                "maneuverability). She can expend 2 rounds of her rage to instead spend an immediate action to gain " +
                "this fly speed. She can end her fly speed at any time, even when it is not her turn. Each round she " +
                "spends raging and flying counts as 2 rounds of rage. Her ability to fly ends automatically when she " +
                "ceases raging. ");

        // Index 24, eater of magic: level 10 and superstition (99).
        arrayList.add("Prerequisite: Barbarian 10, superstition rage power\n\n" +
                "Benefit: Once per rage, when a barbarian fails a saving throw against a spell, supernatural ability, " +
                "or spell-like ability, she can reroll the saving throw against the effect (this is not an action). " +
                "If she succeeds at the second saving throw, she is not affected by the spell, supernatural ability, " +
                "or spell-like ability and gains a number of temporary hit points equal to the effect’s caster level " +
                "(in the case of spell or spell-like abilities) or the CR of the effect’s creator (in the case of " +
                "supernatural abilities). These temporary hit points last until damage is applied to them or 1 minute, " +
                "whichever occurs first. ");

        // Index 25, elemental rage: level 8 and lesser elemental rage (27).
        arrayList.add("Prerequisite: Barbarian 8, lesser elemental rage power\n\n" +
                "Benefit: While raging, all of the barbarian’s melee attacks deal an additional 1d6 points of energy " +
                "damage (acid, cold, electricity, or fire). The type is chosen when the barbarian begins her rage. " +
                "\n\nSpecial: Note that the barbarian can still use her lesser elemental rage power while using this " +
                "rage power, but she must select a different energy type.");

        // Index 26, greater elemental rage: level 12 and elemental rage (25).
        arrayList.add("Prerequisite: Barbarian 12, elemental rage power\n\n" +
                "Benefit: While raging, all of the barbarian’s critical hits made with melee weapons deal an additional " +
                "1d10 points of energy damage (2d10 if the weapon deals ×3 damage on a critical hit, 3d10 if the " +
                "weapon deals ×4 on a critical hit). The type of this damage is the same as the type chosen for the " +
                "elemental rage power. ");

        // Index 27, lesser elemental rage: level 4 only. It is the root of the elemental chain 27,
        // 25, 26.
        arrayList.add("Prerequisite: Barbarian 4\n\n" +
                "Benefit: As a swift action, the barbarian can cause her melee attacks to deal an additional 1d6 " +
                "points of energy damage (acid, cold, electricity, or fire) for 1 round. \n\nSpecial: This power " +
                "can only be used once per rage.");

        // Index 28, energy absorption: level 12 and greater energy resistance (31).
        arrayList.add("Prerequisite: Barbarian 12, greater energy resistance rage power\n\n" +
                "Benefit: While raging, the barbarian can absorb energy from a single attack of her chosen energy " +
                "type once per rage. She does not make a saving throw against the effect but takes no damage from it, " +
                "instead gaining 1 temporary hit point per 3 points of damage the attack would have inflicted. These " +
                "temporary hit points last until the end of the barbarian’s rage. ");

        // Index 29, energy eruption: level 16 and energy absorption (28). It ends the energy chain
        // 30, 31, 28, 29.
        arrayList.add("Prerequisite: Barbarian 16, energy absorption rage power\n\n" +
                "Benefit: While raging, the barbarian can absorb energy from a single attack and unleash it upon her " +
                "enemies once per rage. She does not make a saving throw against the effect but takes no damage " +
                "from it. At any point during the remainder of her rage she can unleash the stored energy as a breath " +
                "weapon in either a 60-foot line or 30-foot cone. The breath weapon inflicts damage equal to the " +
                "damage from the attack absorbed by the barbarian, but creatures within the area may make a " +
                "Reflex save (DC 10 + 1/2 the barbarian’s level + the barbarian’s Constitution modifier) for half " +
                "damage even if the original effect did not allow a save. ");

        // Index 30, energy resistance. The switch accepts it unconditionally; the switch itself
        // has no count limit.
        arrayList.add("Benefit: While raging, the barbarian gains resistance to one energy type (acid, cold, " +
                "electricity, fire, or sonic) equal to 1/2 her barbarian level (minimum 1). The energy type is " +
                "chosen when this rage power is selected and it cannot be changed. \n\nSpecial: This rage power " +
                "can be selected more than once. Its effects do not stack. Each time is applies to a different energy " +
                "type.");

        // Index 31, greater energy resistance: level 8 and energy resistance (30).
        arrayList.add("Prerequisite: Barbarian 8, energy resistance rage power\n\n" +
                "Benefit: Once per rage, a barbarian can reduce damage by half from a single attack against which she " +
                "has energy resistance (halve the damage, then apply resistance). ");

        // Index 32, fearless rage: level 12 only.
        arrayList.add("Prerequisite: Barbarian 12\n\n" +
                "Benefit: While raging, the barbarian is immune to the shaken and frightened conditions. ");

        // Index 33, ferocious mount, is unconditional. Greater ferocious mount (34), ferocious
        // trample (35) and spirit steed (91) all depend on it.
        arrayList.add("Benefit: While raging and mounted, the barbarian’s mount also gains the benefits of rage " +
                "(including greater rage and mighty rage) as long as the barbarian is mounted or adjacent to it. While " +
                "her mount is raging in this way, she must spend one additional round of rage per round. She can " +
                "elect not to pay this cost, in which case her mount does not rage.");

        // Index 34: level 8 and ferocious mount (33).
        arrayList.add("Prerequisite: Barbarian 8, ferocious mount rage power\n\n" +
                "Benefit: While raging and mounted, the barbarian’s mount gains the benefits of any rage powers " +
                "that are constant in effect when the barbarian is raging. It does not gain the benefit of any rage " +
                "powers that require actions to activate, even if they are free actions.");

        // Index 35, ferocious trample: level 8 and ferocious mount (33). It is required by greater
        // trample (36).
        arrayList.add("Prerequisite: Barbarian 8, ferocious mount rage power\n\n" +
                "Benefit: While raging and mounted, the barbarian’s mount gains the trample special attack. This " +
                "attack inflicts 1d8 points of damage for a Medium mount, 2d6 for a Large mount, or 2d8 for a Huge " +
                "mount, plus 1–1/2 times the mount’s Strength modifier. A successful Reflex save (DC 10 + 1/2 the " +
                "barbarian’s level + the mount’s Strength modifier) halves this damage. Creatures in the mount’s " +
                "path or that threaten squares it passes through may make attacks of opportunity against either " +
                "the barbarian or the mount, but not both. ");

        // Index 36: level 12 and ferocious trample (35).
        arrayList.add("Prerequisite: Barbarian 12, ferocious trample rage power\n\n" +
                "Benefit: A barbarian’s mount can affect creatures up to its own size with its ferocious trample. " +
                "In addition, it can make an overrun combat maneuver check as a free action against a creature " +
                "that fails its Reflex save (or chooses not to save in order to take an attack of opportunity) against " +
                "its trample. ");

        // Index 37, fiend totem: level 6 and lesser fiend totem (39).
        arrayList.add("Prerequisite: Barbarian 6, lesser fiend totem rage power\n\nBenefit: While raging, the " +
                "barbarian sprouts dozens of wicked barbs from her body. Anyone striking the barbarian with a melee " +
                "weapon, an unarmed strike, or a natural weapon takes 1d6 points of piercing damage.");

        // Index 38, greater fiend totem: level 10 and fiend totem (37).
        arrayList.add("Prerequisite: Barbarian 10, fiend totem rage power\n\n" +
                "Benefit: While raging, the barbarian is surrounded by an aura of menace. Good creatures adjacent " +
                "to the barbarian are shaken and take 2d6 points of slashing damage at the beginning of the " +
                "barbarian’s turn as dozens of small cuts open across their flesh. Neutral creatures that are adjacent " +
                "to the barbarian are shaken, but do not take any damage. Evil creatures are unaffected. ");

        arrayList.add("Benefit: While raging, the barbarian grows a pair of large horns, gaining a gore attack. " +
                "This attack is a primary attack (unless she is also attacking with weapons, in which case it is " +
                "a secondary attack) and is made at the barbarian’s full base attack bonus (\u20135 if it is a " +
                "secondary attack). The gore attack deals 1d8 points of piercing damage (1d6 if Small) plus the " +
                "barbarian’s Strength modifier (1/2 if it is a secondary attack).");

        // Index 40, flesh wound: level 10 only.
        arrayList.add("Prerequisite: Barbarian 10\n\n" +
                "Benefit: Once per rage, the barbarian can try to avoid serious harm from an attack. The " +
                "barbarian must make a Fortitude save with a DC equal to the damage that would be dealt by the " +
                "attack. The barbarian’s armor check penalty applies on this saving throw. If the save succeeds, " +
                "the barbarian takes half damage from the attack and the damage is nonlethal. The barbarian must " +
                "elect to use this ability after the attack roll is made, but before the damage is rolled. ");

        // Index 41, ghost rager: level 6 and superstition (99).
        arrayList.add("Prerequisite: Barbarian 6, superstition rage power\n\n" +
                "Benefit: While raging, the barbarian deals normal damage to incorporeal creatures even when using " +
                "nonmagical weapons. She also gains a morale bonus to touch AC equal to her saving throw bonus from " +
                "her superstition rage power.");

        // Index 42, good for what ails you: unconditional.
        arrayList.add("Benefit: While raging, the barbarian who takes a drink of alcohol may attempt a new saving " +
                "throw against one of the following conditions that may be affecting her: blinded, confused, dazzled, " +
                "deafened, exhausted, fatigued, frightened, nauseated, panicked, shaken, or sickened. If she succeeds " +
                "at the save, the effect is suppressed for the duration of the rage. She also may attempt a new " +
                "saving throw if poisoned; a successful save counts against those required for a cure, but a failed " +
                "save has no ill effect.");

        // Index 43, ground breaker: level 6 only. It is the prerequisite for index 44.
        arrayList.add("Prerequisite: Barbarian 6\n\n" +
                "Benefit: Once per rage, the barbarian can attack the floor around her as a standard action. This " +
                "attack automatically hits and deals damage normally. If the barbarian manages to deal more damage " +
                "than the floor’s hardness, the space she occupies and all of the squares adjacent to her become " +
                "difficult terrain. Creatures in these squares, except the barbarian, must make a DC 15 Reflex " +
                "save or be knocked prone. ");

        // Index 44, greater ground breaker: level 8 and ground breaker (43).
        arrayList.add("Prerequisite: Barbarian 8, ground breaker rage power\n\n" +
                "Benefit: When using the ground breaker rage power, the barbarian can extend the radius of the " +
                "effect by 5 feet.\n\nSpecial: This rage power can be selected up to three times, and its effects stack.");

        // Index 45, guarded life: unconditional, and the prerequisite for greater guarded life
        // (46).
        arrayList.add("Benefit: While raging, if the barbarian is reduced below 0 hit points, 1 hit point of lethal " +
                "damage per barbarian level is converted to nonlethal damage. If the barbarian is at negative hit " +
                "points due to lethal damage, she immediately stabilizes.");

        // Index 46: level 6 and guarded life (45).
        arrayList.add("Prerequisite: Barbarian 6, guarded life rage power\n\n" +
                "Benefit: When using the guarded life rage power, 1 additional hit point of lethal damage per " +
                "barbarian level is converted to nonlethal damage. ");

        // Index 47, guarded stance: unconditional.
        arrayList.add("Benefit: The barbarian gains a +1 dodge bonus to her Armor Class against melee attacks for " +
                "a number of rounds equal to the barbarian's current Constitution modifier (minimum 1). This bonus " +
                "increases by +1 for every 6 levels the barbarian has attained. Activating this ability is a move " +
                "action that does not provoke an attack of opportunity.");

        // Index 48, hive totem. It is a totem entry point with requirements: level 4 and animal
        // fury (0), then the one-totem test.
        arrayList.add("Prerequisite: Barbarian 4, animal fury rage power\n\n" +
                "Benefit: While raging, the barbarian takes half damage from attacks by swarms of vermin, including " +
                "spells and effects that act like a swarm of vermin (like summon swarm used to summon spiders " +
                "or insect plague). She also gains a +1 bonus on Strength ability checks and to CMD against bull rush, " +
                "drag, and trip attacks for every four barbarian levels she has (maximum +5). ");

        // Index 49, hive totem resilience: level 6 and hive totem (48).
        arrayList.add("Prerequisite: Barbarian 6, hive totem rage power\n\n" +
                "Benefit: While raging, the barbarian takes no damage from attacks by swarms of vermin, preventing " +
                "harmful secondary effects of such attacks like poison or bleed. She also gains a +1 bonus on combat " +
                "maneuver checks and to CMD when grappling for every four barbarian levels she has (maximum +5). ");

        // Index 50, hive totem toxicity: level 8, with both resilience (49) and hive totem (48)
        // checked.
        arrayList.add("Prerequisite: Barbarian 8, hive totem rage power, hive totem resilience rage power\n\n" +
                "Benefit: While raging, the barbarian increases her bite damage die type with the animal fury " +
                "rage power by one die type and decreases the penalty on attack rolls with that bite to –2. Once per " +
                "rage, a bite that hits can deliver an injury toxin that has a frequency of once per round for 4 rounds, " +
                "deals 1d3 points of Constitution damage, and has a cure of one save. The saving throw has a Fortitude " +
                "save DC of 10 + 1/2 the barbarian’s level + the barbarian’s Constitution modifier. ");

        // Index 51, hurling: level 8 and lesser hurling (53). The index order puts hurling,
        // greater and lesser before hurling charge.
        arrayList.add("Prerequisite: Barbarian 8, lesser hurling rage power\n\n" +
                "Benefit: As lesser hurling, but the barbarian can increase the range increment to 20 feet or increase " +
                "the size of a hurled object by one size category. ");

        // Index 52, greater hurling: level 12 and hurling (51).
        arrayList.add("Prerequisite: Barbarian 12, hurling rage power\n\n" +
                "Benefit: As hurling, but the barbarian can increase the range increment to 30 feet or increase the " +
                "size of a hurled object by two size categories. ");

        // Index 53, lesser hurling, is unconditional and unlocks both hurling (51) and hurling
        // charge (54).
        arrayList.add("Benefit: As a full-round action while raging, the barbarian can lift and hurl an object " +
                "up to one size category smaller than herself with both hands or two size categories smaller with one " +
                "hand as an improvised weapon with a range increment of 10 feet. This inflicts damage as a falling " +
                "object plus the barbarian’s Strength bonus. This damage is halved if the object is not made of " +
                "stone, metal, or similar material. This is a ranged touch attack, and the target may attempt " +
                "a Reflex save (DC 10 + 1/2 the barbarian’s level + the barbarian’s Strength modifier) for half " +
                "damage. The barbarian may apply Power Attack to this attack as a one- or two-handed weapon, " +
                "as appropriate.");

        // Index 54, hurling charge: level 6 and lesser hurling (53).
        arrayList.add("Prerequisite: Barbarian 6, lesser hurling rage power\n\n" +
                "Benefit: While raging and making a charge attack, the barbarian may draw and throw a hurled weapon " +
                "during her charge, gaining the normal +2 attack roll bonus on the thrown weapon attack as well " +
                "as on the melee attack at the end of the charge. The barbarian must move at least 10 feet before " +
                "using a thrown weapon and at least 10 additional feet before making a melee attack at the end of " +
                "her charge. The barbarian must have a thrown weapon in hand or have one hand free at the beginning " +
                "of her charge. ");

        // Index 55, increased damage reduction: level 8 only.
        arrayList.add("Prerequisite: Barbarian 8\n\n" +
                "Benefit: The barbarian's damage reduction increases by 1/—. This increase is always active while " +
                "the barbarian is raging. \n\nSpecial: A barbarian can select this rage power up to three times. Its " +
                "effects stack.");

        // Index 56, inspire ferocity, requires reckless abandon (77) and has no level check.
        arrayList.add("Prerequisite: Reckless abandon rage power\n\n" +
                "Benefit: While raging, the barbarian can use a move action to impart her reckless abandon " +
                "modifier to all willing allies within 30 feet for a number of rounds equal to her Charisma modifier " +
                "(minimum 1). ");

        // Index 57, internal fortitude: level 8 only.
        arrayList.add("Prerequisite: Barbarian 8\n\n" +
                "Benefit: While raging, the barbarian is immune to the sickened and nauseated conditions. ");

        // Index 58, intimidating glare, is unconditional. Dragon totem (21) and terrifying howl
        // (102) both require it.
        arrayList.add("Benefit: The barbarian can make an Intimidate check against one adjacent foe as a move " +
                "action. If the barbarian successfully demoralizes her opponent, the foe is shaken for 1d4 rounds " +
                "+ 1 round for every 5 points by which the barbarian's check exceeds the DC.");

        // Indexes 59 and 60, knockback and knockdown, are both unconditional.
        arrayList.add("Benefit: Once per round, the barbarian can make a bull rush attempt against one target in " +
                "place of a melee attack. If successful, the target takes damage equal to the barbarian's Strength " +
                "modifier and is moved back as normal. The barbarian does not need to move with the target if " +
                "successful. This does not provoke an attack of opportunity.");

        arrayList.add("Benefit: Once per rage, the barbarian can make a trip attack against one target in place of " +
                "a melee attack. If successful, the target takes damage equal to the barbarian’s Strength modifier " +
                "and is knocked prone. This does not provoke an attack of opportunity.");

        // Index 61, lethal accuracy: level 16, with deadly accuracy (19) and surprise accuracy
        // (100) both checked.
        arrayList.add("Prerequisite: Barbarian 16, deadly accuracy rage power, surprise accuracy rage power\n\n" +
                "Benefit: When using her surprise accuracy rage power, the barbarian’s critical multiplier for " +
                "damage increases by 1 (a ×2 multiplier becomes ×3, a 19–20/×2 multiplier becomes 19–20/×3, " +
                "a ×3 multiplier becomes ×4, and a ×4 multiplier becomes ×5). A barbarian must have the " +
                "surprise accuracy and deadly accuracy rage powers and be 16th level before selecting this rage " +
                "power.");

        // Index 62, liquid courage: unconditional.
        arrayList.add("Benefit: While raging, the barbarian increases her morale bonus on saving throws against " +
                "mind-affecting effects by +1 for each alcoholic drink she consumes during her rage, to a maximum " +
                "of +1 increase per four barbarian levels.");

        // Index 63, low-light vision, is unconditional and is one of the two ways to unlock night
        // vision (66).
        arrayList.add("Benefit: The barbarian's senses sharpen and she gains low-light vision while raging.");

        // Index 64, mighty swing: level 12 only.
        arrayList.add("Prerequisite: Barbarian 12\n\n" +
                "Benefit: The barbarian automatically confirms a critical hit. This power is used as an immediate " +
                "action once a critical threat has been determined. \n\nSpecial: This power can only be used once " +
                "per rage.");

        // Index 65, moment of clarity, is unconditional and is the only requirement of perfect
        // clarity (70).
        arrayList.add("Benefit: The barbarian does not gain any benefits or take any of the penalties from rage " +
                "for 1 round. Activating this power is a swift action. This includes the penalty to Armor Class and " +
                "the restriction on what actions can be performed. This round still counts against her total " +
                "number of rounds of rage per day. \n\nSpecial: This power can only be used once per rage.");

        // Index 66, night vision. It is accepted with index 63 recorded or when the race vision
        // check in canTakePower returns more than 0.
        arrayList.add("Prerequisite: low-light vision rage power or racial low-light vision\n\n" +
                "Benefit: The barbarian's senses grow incredibly sharp while raging and she gains darkvision " +
                "60 feet.");

        // Index 67, no escape: unconditional.
        arrayList.add("Benefit: The barbarian can move up to double her normal speed as an immediate action but " +
                "she can only use this ability when an adjacent foe uses a withdraw action to move away from " +
                "her. She must end her movement adjacent to the enemy that used the withdraw action. The barbarian " +
                "provokes attacks of opportunity as normal during this movement. \n\n" +
                "Special: This power can only be used once per rage.");

        // Index 68, overbearing advance, is unconditional and unlocks overbearing onslaught (69).
        arrayList.add("Benefit: While raging, the barbarian inflicts damage equal to her Strength bonus " +
                "whenever she succeeds at an overrun combat maneuver.");

        // Index 69: level 6 and overbearing advance (68).
        arrayList.add("Prerequisite: Barbarian 6, overbearing advance rage power\n\n" +
                "Benefit: While raging, the barbarian may overrun more than one target per round, with a –2 penalty " +
                "on her CMB for each overrun check after the first. ");

        // Index 70, perfect clarity, requires moment of clarity (65) and has no level check.
        arrayList.add("Prerequisite: Moment of clarity rage power\n\n" +
                "Benefit: While using her moment of clarity rage power, the barbarian can roll twice for any " +
                "miss chance or Will saving throws to disbelieve illusions, taking the better result.");

        // Index 71, powerful blow, is unconditional. Bleeding blow (8) and crippling blow (18)
        // depend on it.
        arrayList.add("Benefit: The barbarian gains a +1 bonus on a single damage roll. This bonus increases " +
                "by +1 for every 4 levels the barbarian has attained. This power is used as a swift " +
                "action before the roll to hit is made. \n\nSpecial: This power can only be used once per rage.");

        // Index 72, primal scent: level 8 and scent (86).
        arrayList.add("Prerequisite: Barbarian 8, scent rage power\n\n" +
                "Benefit: When using her scent rage power, the barbarian adds half her barbarian level on Survival " +
                "checks made to track by scent and on Perception checks to pinpoint the location of creatures she " +
                "cannot see. If she pinpoints the location of a creature that has total concealment, she treats " +
                "it as having concealment.");

        // Index 73, quick reflexes: unconditional.
        arrayList.add("Benefit: While raging, the barbarian can make one additional attack of opportunity per round.");

        // Indexes 74, 75 and 76, the raging climber, leaper and swimmer, are unconditional and
        // unlock the beastial powers 5, 6 and 7 in turn.
        arrayList.add("Benefit: When raging, the barbarian adds her level as an enhancement bonus on all " +
                "Climb skill checks.");

        arrayList.add("Benefit: When raging, the barbarian adds her level as an enhancement bonus on all " +
                "Acrobatics skill checks made to jump. When making a jump in this way, the barbarian is always " +
                "considered to have a running start.");

        arrayList.add("Benefit: When raging, the barbarian adds her level as an enhancement bonus on all " +
                "Swim skill checks.");

        // Index 77, reckless abandon, is unconditional and unlocks inspire ferocity (56).
        arrayList.add("Benefit: While raging, the barbarian can take a –1 penalty to AC to gain a +1 bonus on " +
                "attack rolls. The AC penalty increases by –1 and the attack roll bonus increases by +1 at " +
                "4th level and every four levels thereafter.");

        // Index 78, reflexive dodge: level 6 and rolling dodge (84).
        arrayList.add("Prerequisite: Barbarian 6, rolling dodge rage power\n\n" +
                "Benefit: While using her rolling dodge rage power, the barbarian may apply her dodge bonus to " +
                "AC as a bonus on Reflex saving throws. ");

        // Index 79, regenerative vigor: level 6 and renewed vigor (81).
        arrayList.add("Prerequisite: Barbarian 6, renewed vigor rage power\n\n" +
                "Benefit: After using her renewed vigor rage power until her current rage ends, the barbarian " +
                "gains fast healing 1 for every 6 barbarian levels she has (maximum fast healing 3). She regains " +
                "hit points from fast healing at the start of each of her turns. ");

        // Index 80, renewed life: level 6 and renewed vitality (82).
        arrayList.add("Prerequisite: Barbarian 6, renewed vitality rage power\n\n" +
                "Benefit: While raging, the barbarian ignores the effect of one temporary negative level per four " +
                "barbarian levels she has (maximum 5). Once per day, when a barbarian with temporary negative " +
                "levels ends her rage, she can attempt saving throws to remove a number of negative levels equal " +
                "to the number of levels she could ignore while raging. ");

        // Index 81, renewed vigor: level 4 only. It is the root of 79 and 82, and through 82 of
        // 80.
        arrayList.add("Prerequisite: Barbarian 4\n\n" +
                "Benefit: As a standard action, the barbarian heals 1d8 points of damage + her Constitution " +
                "modifier. For every four levels the barbarian has attained above 4th, this amount of damage " +
                "healed increases by 1d8, to a maximum of 5d8 at 20th level. \n\nSpecial: This power can be used " +
                "only once per day and only while raging.");

        // Index 82, renewed vitality: level 4 and renewed vigor (81).
        arrayList.add("Prerequisite: Barbarian 4, renewed vigor rage power\n\n" +
                "Benefit: While raging, the barbarian ignores the effect of 1 point of ability penalty or damage per " +
                "two barbarian levels she has (maximum 10). Once per day, when a barbarian with ability penalties or " +
                "damage ends her rage, she can reroll a saving throw, if any, against an effect that imposed an ability " +
                "penalty or dealt her ability damage. If successful, she removes an amount of ability penalty or " +
                "damage equal to the amount she can ignore while raging. ");

        // Index 83, roaring drunk: unconditional.
        arrayList.add("Benefit: While raging, the barbarian gains a +1 morale bonus on Intimidate checks and to " +
                "the save DC of any fear effects she creates for each alcoholic drink she has consumed during her " +
                "rage, to a maximum of +1 per four barbarian levels.");

        // Index 84, rolling dodge, is unconditional and unlocks reflexive dodge (78).
        arrayList.add("Benefit: The barbarian gains a +1 dodge bonus to her Armor Class against ranged attacks for " +
                "a number of rounds equal to the barbarian's current Constitution modifier (minimum 1). This bonus " +
                "increases by +1 for every 6 levels the barbarian has attained. Activating this ability is a move " +
                "action that does not provoke an attack of opportunity.");

        // Index 85, roused anger: unconditional.
        arrayList.add("Benefit: The barbarian may enter a rage even if fatigued. While raging after using this " +
                "ability, the barbarian is immune to the fatigued condition. Once this rage ends, the barbarian " +
                "is exhausted for 10 minutes per round spent raging.");

        // Index 86, scent, is unconditional and unlocks primal scent (72).
        arrayList.add("Benefit: The barbarian gains the scent ability while raging and can use this ability to " +
                "locate unseen foes (see Special Abilities for rules on the scent ability).");

        // Index 87, sharpened accuracy: level 8 and surprise accuracy (100).
        arrayList.add("Prerequisite: Barbarian 8, surprise accuracy rage power\n\n" +
                "Benefit: When using her surprise accuracy rage power, the barbarian ignores the miss chance for " +
                "concealment and treats total concealment as concealment. She also ignores cover penalties except " +
                "those from total cover. ");

        // Index 88, smasher: unconditional.
        arrayList.add("Benefit: Once per rage, whenever the barbarian makes an attack against an unattended object " +
                "or a sunder combat maneuver, she can ignore the object’s hardness. This ability must be used " +
                "before the attack roll or sunder check is made.");

        // Index 89, spell sunder: level 6 and witch hunter (104). It is required by sunder
        // enchantment (98).
        arrayList.add("Prerequisite: Barbarian 6, witch hunter rage power\n\n" +
                "Benefit: Once per rage, the barbarian can attempt to sunder an ongoing spell effect by succeeding " +
                "at a combat maneuver check. For any effect other than one on a creature, the barbarian must make " +
                "her combat maneuver check against a CMD of 15 plus the effect’s caster level. To sunder an effect " +
                "on a creature, the barbarian must succeed at a normal sunder combat maneuver against the " +
                "creature’s CMD + 5, ignoring any miss chance caused by a spell or spell-like ability. If successful, " +
                "the barbarian suppresses the effect for 1 round, or 2 rounds if she exceeded the CMD by 5 to 9. If " +
                "she exceeds the CMD by 10 or more, the effect is dispelled. ");

        // Index 90, spellbreaker: level 12 and disruptive (20), which itself needs superstition.
        arrayList.add("Prerequisite: Barbarian 12, disruptive rage power\n\nBenefit: When raging, the barbarian " +
                "gains Spellbreaker as a bonus feat. A barbarian must have the Disruptive rage power and be at " +
                "least 12th level to select this rage power.");

        // Index 91, spirit steed: level 6 and ferocious mount (33).
        arrayList.add("Prerequisite: Barbarian 6, ferocious mount rage power\n\n" +
                "Benefit: While raging and mounted, the barbarian’s mount gains DR/magic equal to 1/2 the " +
                "barbarian’s level. The mount’s natural weapons count as magical for the purpose of overcoming " +
                "damage reduction. ");

        // Index 92, spirit totem: level 6 and lesser spirit totem (94).
        arrayList.add("Prerequisite: Barbarian 6, lesser spirit totem rage power\n\n" +
                "Benefit: While raging, the spirits that surround the barbarian make it difficult for her enemies to " +
                "see her. The spirits grant the barbarian a 20% miss chance against ranged attacks and melee attacks " +
                "made by creatures that are not adjacent to the barbarian (typically due to reach). ");

        // Index 93, greater spirit totem: level 10 and spirit totem (92).
        arrayList.add("Prerequisite: Barbarian 10, spirit totem rage power\n\n" +
                "Benefit: While raging, the spirits that surround the barbarian become dangerous to any enemy " +
                "adjacent to the barbarian. Living enemies adjacent to the barbarian at the start of her turn " +
                "take 1d8 points of negative energy damage. In addition, the spirit wisps can now attack " +
                "foes that are up to 15 feet away from the barbarian and the slam attack deals 1d6 points " +
                "of negative energy damage. ");

        // Index 94, lesser spirit totem, is a totem entry point with no level check.
        arrayList.add("Benefit: While raging, the barbarian is surrounded by spirit wisps that harass her " +
                "foes. These spirits make one slam attack each round against a living foe that is adjacent " +
                "to the barbarian. This slam attack is made using the barbarian’s full base attack bonus, plus the " +
                "barbarian’s Charisma modifier. The slam deals 1d4 points of negative energy damage, plus the " +
                "barbarian’s Charisma modifier.");

        // Index 95, sprint: level 4 and swift foot (101).
        arrayList.add("Prerequisite: Barbarian 4, swift foot rage power\n\n" +
                "Benefit: Once per rage, the barbarian can use a single full-round run action to move up to 6 times " +
                "her speed or a single full-round charge action to move up to 3 times her speed. ");

        // Index 96, staggering drunk: unconditional.
        arrayList.add("Benefit: While raging, a barbarian gains a +1 dodge bonus to AC against attacks " +
                "of opportunity for each alcoholic drink she has consumed during her rage, to a maximum of " +
                "+1 per four barbarian levels.");

        // Index 97, strength surge: unconditional.
        arrayList.add("Benefit: The barbarian adds her barbarian level on one Strength check or combat maneuver " +
                "check, or to her Combat Maneuver Defense when an opponent attempts a maneuver against her. This " +
                "power is used as an immediate action. \n\nSpecial: This power can only be used once per rage.");

        // Index 98, sunder enchantment: level 8 and spell sunder (89).
        arrayList.add("Prerequisite: Barbarian 8, spell sunder rage power\n\n" +
                "Benefit: While raging, whenever the barbarian succeeds at a sunder combat maneuver on a magical " +
                "item, that item’s magical abilities are suppressed for 1 round, plus 1 round for every 5 points " +
                "by which her combat maneuver check exceeded the target’s CMD. ");

        // Index 99, superstition, is unconditional. Indexes 20, 24, 41 and 104 each check for it.
        arrayList.add("Benefit: The barbarian gains a +2 morale bonus on saving throws made to resist spells, " +
                "supernatural abilities, and spell-like abilities. This bonus increases by +1 for every 4 levels " +
                "the barbarian has attained. While raging, the barbarian cannot be a willing target of any spell " +
                "and must make saving throws to resist all spells, even those cast by allies.");

        // Index 100, surprise accuracy, is unconditional. Indexes 19, 61 and 87 each check for it.
        arrayList.add("Benefit: The barbarian gains a +1 morale bonus on one attack roll. This bonus " +
                "increases by +1 for every 4 levels the barbarian has attained. This power is used as a " +
                "swift action before the roll to hit is made. \n\nSpecial: This power can only be used once per " +
                "rage.");

        // Index 101, swift foot, is unconditional and unlocks sprint (95).
        arrayList.add("Benefit: The barbarian gains a 5-foot enhancement bonus to her speed. This increase " +
                "is always active while the barbarian is raging. \n\nSpecial: A barbarian can select this " +
                "rage power up to three times. Its effects stack.");

        // Index 102, terrifying howl: level 8 and intimidating glare (58).
        arrayList.add("Prerequisite: Barbarian 8, intimidating glare rage power\n\n" +
                "Benefit: The barbarian unleashes a terrifying howl as a standard action. All shaken enemies " +
                "within 30 feet must make a Will save (DC equal to 10 + 1/2 the barbarian's level + the " +
                "barbarian's Strength modifier) or be panicked for 1d4+1 rounds. \n\nSpecial: Once an enemy " +
                "has made a save versus terrifying howl (successful or not), it is immune to " +
                "this power for 24 hours. ");

        // Index 103, unexpected strike: level 8 only.
        arrayList.add("Prerequisite: Barbarian 8\n\n" +
                "Benefit: The barbarian can make an attack of opportunity against a foe that moves into " +
                "any square threatened by the barbarian, regardless of whether or not that movement would normally " +
                "provoke an attack of opportunity. \n\nSpecial: This power can only be used once per rage.");

        // Index 104, witch hunter, requires superstition (99) with no level check, and opens the
        // sunder chain 104, 89, 98.
        arrayList.add("Prerequisite: Superstition rage power\n\n" +
                "Benefit: While raging, the barbarian gains a +1 bonus on damage rolls against creatures possessing " +
                "spells or spell-like abilities. This damage bonus increases by +1 for every four levels the " +
                "barbarian has obtained. ");

        // Index 105, world serpent totem, is a totem entry point with no level check.
        arrayList.add("Benefit: While raging, the barbarian gains a +1 insight bonus to AC against outsiders " +
                "and aberrations. This bonus increases by +1 for each world serpent rage power the barbarian " +
                "possesses, excluding this one.");

        // Index 106, world serpent spirit: level 6 and world serpent totem (105).
        arrayList.add("Prerequisite: Barbarian 6, world serpent totem rage power\n\n" +
                "Benefit: While raging, the barbarian considers her weapons to be chaotic-, evil-, good-, and " +
                "lawful-aligned for the purposes of overcoming damage reduction. She also gains a +1 resistance " +
                "bonus on saving throws against spells and effects that have an alignment descriptor or " +
                "come from an outsider or aberration. This bonus increases by +1 for each world serpent " +
                "rage power the barbarian possesses, excluding this one. ");

        // Index 107, world serpent totem unity: level 6 with both 105 and 106. It is the last
        // entry, so the list ends with 108 strings.
        arrayList.add("Prerequisite: Barbarian 6, world serpent spirit rage power, world serpent totem rage " +
                "power\n\nBenefit: While raging, the barbarian doubles her fast movement bonus to land speed " +
                "and cannot be knocked prone. She also doubles her world serpent totem insight bonus to AC " +
                "against attack rolls made by an outsider or aberration to confirm a critical hit against her.");

        // The caller receives the list itself; powerDescriptions keeps this same instance.
        return arrayList;
    }

    /**
     * Decides whether the power named by itemNode may be offered at this level. The name becomes
     * an index through powerNames, and the recorded indexes for that level are fetched once and
     * shared by every test. If the index is already recorded, the method returns false when
     * nothing is chosen under the item's key or the chosen node's index is lower than the item's.
     * Otherwise it falls through to the prerequisite switch. An index that is not recorded always
     * goes to the switch.
     */
    public static boolean canTakePower(ItemNode itemNode, int level, CharacterState state)
    {
        // First holds the result of the already-recorded test. If that result is false, each
        // switch case overwrites it with the prerequisite result.
        boolean canSelect;
        // The archetype index is used only to compare against BarbarianClass.totemWarrior. When they are
        // equal, the one-totem restriction in hasNoneOf is bypassed for every totem case.
        Integer archetype = state.getPoints().archetypeIndex;
        // Only the map's values matter and its keys are ignored. contains compares with equals, so
        // these values match the Integer constants only if they are stored as Integer; a Long or
        // String with the same number never matches.
        Collection collection = state.getSelections().getRagePowerIndexes(level).values();

        // indexOf returns the first exact, case-sensitive match, or -1. For example "Brawler"
        // gives 11, while "Brawler (Ex)" gives -1, which reaches the default case and is accepted,
        // as long as -1 is not among the recorded values.
        int index = powerNames.indexOf(itemNode.getName());
        // The int index is autoboxed to Integer here, so it compares equal to recorded Integer
        // values of the same number.
        canSelect = collection.contains(index);
        if (canSelect)
        {
            // Reads the chosen entry stored under the item's plain key and casts it to Node; any
            // other stored type throws ClassCastException. A missing key gives null.
            Node node = (Node)state.getSelections().getChosen().get(itemNode.getKey().getPlainKey());
            // Worked example: item index 3 with a chosen node of index 1 gives true, so the else
            // branch returns false. A chosen node of index 3 or 5 gives false, and the switch
            // decides instead. Both index fields must be non-null, because intValue is called on
            // them.
            canSelect = node == null || node.index.intValue() < itemNode.index.intValue();
        }
        // Prerequisites are evaluated only when the test above did not produce true.
        if (!canSelect)
        {
            // Case labels are literal numbers equal to the index constants and in the same order,
            // while the conditions use the named constants. Each case assigns canSelect outright,
            // so the earlier value never carries into a case.
            switch (index)
            {
                // Cases that set true with no condition, like this one, accept the power at any
                // level and whatever else is recorded.
                case 0:
                    canSelect = true;
                    break;
                case 1:
                    canSelect = true;
                    break;
                case 2:
                    // Worked example: level 6 with index 4 recorded gives true. Level 5 with the
                    // same record gives false, and so does level 10 without index 4.
                    canSelect = level >= 6 && collection.contains(beastTotemLesser);
                    break;
                case 3:
                    // At level 10 the greater beast totem still needs index 2 to be recorded.
                    // Having only index 4 is not enough.
                    canSelect = level >= 10 && collection.contains(beastTotem);
                    break;
                case 4:
                    // Lesser/base totem entry point. Allowed either when the archetype index equals
                    // BarbarianClass.totemWarrior, or when no other totem line from hasNoneOf's list is
                    // already recorded. There is no level requirement.
                    canSelect = BarbarianClass.totemWarrior.equals(archetype) || hasNoneOf(beastTotemLesser, collection);
                    break;
                case 5:
                    // Each beastial power looks for its matching raging power (74, 75, 76), and
                    // those three are accepted unconditionally by their own cases.
                    canSelect = level >= 6 && collection.contains(ragingClimber);
                    break;
                case 6:
                    canSelect = level >= 6 && collection.contains(ragingLeaper);
                    break;
                case 7:
                    canSelect = level >= 6 && collection.contains(ragingSwimmer);
                    break;
                case 8:
                    // Same rule as case 18: level 8 with powerful blow recorded.
                    canSelect = level >= 8 && collection.contains(powerfulBlow);
                    break;
                case 9:
                    // Level-only cases like this one compare level alone and ignore the recorded
                    // powers.
                    canSelect = level >= 6;
                    break;
                case 10:
                    canSelect = level >= 10;
                    break;
                case 11:
                    canSelect = true;
                    break;
                case 12:
                    // A reset followed by an if, which gives the same result as canSelect =
                    // collection.contains(brawler). There is no level check. Cases 56, 70 and 104
                    // use the same shape.
                    canSelect = false;
                    if(collection.contains(brawler)){canSelect=true;}
                    break;
                case 13:
                    // Totem lines share a shape: the base power needs level 6 and the lesser one,
                    // and the greater power needs level 10 and the base one. Beast, chaos, fiend
                    // and spirit all follow it.
                    canSelect = level >= 6 && collection.contains(chaosTotemLesser);
                    break;
                case 14:
                    canSelect = level >= 10 && collection.contains(chaosTotem);
                    break;
                case 15:
                    // Worked example: with the archetype not equal to totemWarrior and index 39
                    // recorded, hasNoneOf(15, ...) is false, so lesser chaos totem is refused.
                    // With only unrelated powers recorded it is allowed.
                    canSelect = BarbarianClass.totemWarrior.equals(archetype) || hasNoneOf(chaosTotemLesser, collection);
                    break;
                case 16:
                    canSelect = level >= 8;
                    break;
                case 17:
                    canSelect = level >= 12;
                    break;
                case 18:
                    canSelect = level >= 8 && collection.contains(powerfulBlow);
                    break;
                case 19:
                    canSelect = level >= 4 && collection.contains(surpriseAccuracy);
                    break;
                case 20:
                    canSelect = level >= 8 && collection.contains(superstition);
                    break;
                case 21:
                    // Dragon totem's own requirements come first: level 6, animal fury and
                    // intimidating glare must all be recorded or met.
                    canSelect = level >= 6 && collection.contains(animalFury) && collection.contains(intimidatingGlare);
                    // The one-totem test is ANDed after the requirements, so the totemWarrior
                    // archetype lifts only the exclusivity, not the level or the two powers.
                    // Example: a totemWarrior at level 6 with 0 and 58 recorded may take it even
                    // with index 15 recorded.
                    canSelect = canSelect && (BarbarianClass.totemWarrior.equals(archetype) || hasNoneOf(dragonTotem, collection));
                    break;
                case 22:
                    canSelect = level >= 8 && collection.contains(dragonTotem);
                    break;
                case 23:
                    // Both dragon totem and resilience are checked, although resilience's own case
                    // already requires dragon totem.
                    canSelect = level >= 10 && collection.contains(dragonTotem) && collection.contains(dragonTotemResilience);
                    break;
                case 24:
                    canSelect = level >= 10 && collection.contains(superstition);
                    break;
                case 25:
                    // Elemental chain: 27 at level 4, 25 at level 8 with 27, then 26 at level 12
                    // with 25.
                    canSelect = level >= 8 && collection.contains(elementalRageLesser);
                    break;
                case 26:
                    canSelect = level >= 12 && collection.contains(elementalRage);
                    break;
                case 27:
                    canSelect = level >= 4;
                    break;
                case 28:
                    // Energy chain: 30 unconditional, 31 at level 8 with 30, 28 at level 12 with
                    // 31, and 29 at level 16 with 28.
                    canSelect = level >= 12 && collection.contains(energyResistanceGreater);
                    break;
                case 29:
                    canSelect = level >= 16 && collection.contains(energyAbsorption);
                    break;
                case 30:
                    canSelect = true;
                    break;
                case 31:
                    canSelect = level >= 8 && collection.contains(energyResistance);
                    break;
                case 32:
                    canSelect = level >= 12;
                    break;
                case 33:
                    canSelect = true;
                    break;
                case 34:
                    canSelect = level >= 8 && collection.contains(ferociousMount);
                    break;
                case 35:
                    canSelect = level >= 8 && collection.contains(ferociousMount);
                    break;
                case 36:
                    // Greater trample checks only ferocious trample; ferocious mount is reached
                    // through trample's own case.
                    canSelect = level >= 12 && collection.contains(ferociousTrample);
                    break;
                case 37:
                    canSelect = level >= 6 && collection.contains(fiendTotemLesser);
                    break;
                case 38:
                    canSelect = level >= 10 && collection.contains(fiendTotem);
                    break;
                case 39:
                    // Same entry-point test as cases 4, 15, 94 and 105, with lesser fiend totem
                    // excluded from the list passed to hasNoneOf.
                    canSelect = BarbarianClass.totemWarrior.equals(archetype) || hasNoneOf(fiendTotemLesser, collection);
                    break;
                case 40:
                    canSelect = level >= 10;
                    break;
                case 41:
                    canSelect = level >= 6 && collection.contains(superstition);
                    break;
                case 42:
                    canSelect = true;
                    break;
                case 43:
                    canSelect = level >= 6;
                    break;
                case 44:
                    canSelect = level >= 8 && collection.contains(groundBreaker);
                    break;
                case 45:
                    canSelect = true;
                    break;
                case 46:
                    canSelect = level >= 6 && collection.contains(guardedLife);
                    break;
                case 47:
                    canSelect = true;
                    break;
                case 48:
                    // Hive totem needs level 4 and animal fury, then the one-totem test with hive
                    // totem excluded. Example: at level 4 with animal fury and index 4 recorded
                    // and no totemWarrior archetype, this gives false because 4 is in hasNoneOf's
                    // list.
                    canSelect = level >= 4 && collection.contains(animalFury) && (BarbarianClass.totemWarrior.equals(archetype) || hasNoneOf(hiveTotem, collection));
                    break;
                case 49:
                    canSelect = level >= 6 && collection.contains(hiveTotem);
                    break;
                case 50:
                    // Both hive powers are checked even though resilience already needs hive
                    // totem.
                    canSelect = level >= 8 && collection.contains(hiveTotemResilience) && collection.contains(hiveTotem);
                    break;
                case 51:
                    canSelect = level >= 8 && collection.contains(hurlingLesser);
                    break;
                case 52:
                    // Hurling chain: 53 unconditional, 51 at level 8 with 53, and 52 at level 12
                    // with 51.
                    canSelect = level >= 12 && collection.contains(hurling);
                    break;
                case 53:
                    canSelect = true;
                    break;
                case 54:
                    canSelect = level >= 6 && collection.contains(hurlingLesser);
                    break;
                case 55:
                    canSelect = level >= 8;
                    break;
                case 56:
                    canSelect = false;
                    // Inspire ferocity depends on reckless abandon alone and is available at any
                    // level once that is recorded.
                    if(collection.contains(recklessAbandon)){canSelect=true;}
                    break;
                case 57:
                    canSelect = level >= 8;
                    break;
                case 58:
                    canSelect = true;
                    break;
                case 59:
                    canSelect = true;
                    break;
                case 60:
                    canSelect = true;
                    break;
                case 61:
                    // Level 16 plus two powers. Deadly accuracy itself needs surprise accuracy, so
                    // this case checks surprise accuracy a second time.
                    canSelect = level >= 16 && collection.contains(deadlyAccuracy) && collection.contains(surpriseAccuracy);
                    break;
                case 62:
                    canSelect = true;
                    // no prerequisites
                    break;
                case 63:
                    canSelect = true;
                    break;
                case 64:
                    canSelect = level >= 12;
                    break;
                case 65:
                    canSelect = true;
                    break;
                case 66:
                    // Allowed with the low-light vision power (63), or when the race's vision
                    // state is more than 0 for this state. The second branch calls
                    // visionState(state) each time this case runs.
                    canSelect = collection.contains(lowLightVision) || state.getAbilityScores().statRule.visionState(state).intValue() > 0;
                    break;
                case 67:
                    canSelect = true;
                    break;
                case 68:
                    canSelect = true;
                    break;
                case 69:
                    canSelect = level >= 6 && collection.contains(overbearingAdvance);
                    break;
                case 70:
                    canSelect = false;
                    // Perfect clarity needs only moment of clarity, which is unconditional, so it
                    // can be available at any level.
                    if(collection.contains(momentOfClarity)){canSelect=true;}
                    break;
                case 71:
                    canSelect = true;
                    break;
                case 72:
                    canSelect = level >= 8 && collection.contains(scent);
                    break;
                case 73:
                    canSelect = true;
                    break;
                case 74:
                    canSelect = true;
                    break;
                case 75:
                    canSelect = true;
                    break;
                case 76:
                    canSelect = true;
                    break;
                case 77:
                    canSelect = true;
                    break;
                case 78:
                    canSelect = level >= 6 && collection.contains(rollingDodge);
                    break;
                case 79:
                    // Renewed chain: 81 at level 4, 82 at level 4 with 81, 80 at level 6 with 82,
                    // and 79 at level 6 with 81.
                    canSelect = level >= 6 && collection.contains(renewedVigor);
                    break;
                case 80:
                    canSelect = level >= 6 && collection.contains(renewedVitality);
                    break;
                case 81:
                    canSelect = level >= 4;
                    break;
                case 82:
                    canSelect = level >= 4 && collection.contains(renewedVigor);
                    break;
                case 83:
                    canSelect = true;
                    break;
                case 84:
                    canSelect = true;
                    break;
                case 85:
                    canSelect = true;
                    break;
                case 86:
                    canSelect = true;
                    break;
                case 87:
                    canSelect = level >= 8 && collection.contains(surpriseAccuracy);
                    break;
                case 88:
                    canSelect = true;
                    break;
                case 89:
                    // Sunder chain: 99, then 104 at any level, then 89 at level 6, then 98 at
                    // level 8.
                    canSelect = level >= 6 && collection.contains(witchHunter);
                    break;
                case 90:
                    // Spellbreaker needs 99, then 20 at level 8, then level 12 here.
                    canSelect = level >= 12 && collection.contains(disruptive);
                    break;
                case 91:
                    // Spirit steed shares its requirement with the other mount powers: ferocious
                    // mount recorded.
                    canSelect = level >= 6 && collection.contains(ferociousMount);
                    break;
                case 92:
                    canSelect = level >= 6 && collection.contains(spiritTotemLesser);
                    break;
                case 93:
                    canSelect = level >= 10 && collection.contains(spiritTotem);
                    break;
                case 94:
                    canSelect = BarbarianClass.totemWarrior.equals(archetype) || hasNoneOf(spiritTotemLesser, collection);
                    break;
                case 95:
                    // Sprint needs level 4 and swift foot, which is unconditional.
                    canSelect = level >= 4 && collection.contains(swiftFoot);
                    break;
                case 96:
                    canSelect = true;
                    break;
                case 97:
                    canSelect = true;
                    break;
                case 98:
                    canSelect = level >= 8 && collection.contains(spellSunder);
                    break;
                case 99:
                    canSelect = true;
                    break;
                case 100:
                    canSelect = true;
                    break;
                case 101:
                    canSelect = true;
                    break;
                case 102:
                    canSelect = level >= 8 && collection.contains(intimidatingGlare);
                    break;
                case 103:
                    canSelect = level >= 8;
                    break;
                case 104:
                    canSelect = false;
                    // Witch hunter has no level check; superstition being recorded is enough.
                    if(collection.contains(superstition)){canSelect=true;}
                    break;
                case 105:
                    // World serpent line entry point. The BarbarianClass.totemWarrior exemption applies
                    // here as in the other totem cases.
                    canSelect = BarbarianClass.totemWarrior.equals(archetype) || hasNoneOf(worldSerpentTotem, collection);
                    break;
                case 106:
                    canSelect = level >= 6 && collection.contains(worldSerpentTotem);
                    break;
                case 107:
                    // Unity checks 105 and 106 together at level 6, the same threshold as world
                    // serpent spirit, so both can open at the same level.
                    canSelect = level >= 6 && collection.contains(worldSerpentTotem) && collection.contains(worldSerpentSpirit);
                    break;
                // Reached for any index outside 0 to 107, including -1 from an unknown name, and
                // the power is accepted.
                default:
                    canSelect = true;
                    break;
            }
        }
        else
        {
            // already selected at this level
            canSelect = false;
        }

        // Every path above assigns canSelect one final time before this return.
        return canSelect;
    }

    // True when the collection holds none of the totem powers except the excluded one.
    private static boolean hasNoneOf(Integer excluded, Collection collection)
    {
        // Starts true, so an empty collection, or one holding none of the remaining entries,
        // returns true.
        boolean hasNone = true;

        // A new list is built on each call. Its seven entries are the entry power of each totem
        // line: lesser chaos, lesser fiend, lesser spirit, dragon, hive, lesser beast and world
        // serpent totem.
        ArrayList list = new ArrayList();
        list.add(chaosTotemLesser);
        list.add(fiendTotemLesser);
        list.add(spiritTotemLesser);
        list.add(dragonTotem);
        list.add(hiveTotem);
        list.add(beastTotemLesser);
        list.add(worldSerpentTotem);

        // excluded is an Integer, so this calls remove(Object) and drops the element equal to it;
        // a plain int would call remove(int) and drop by position. Example: excluded 4 removes the
        // beast entry, while an int 4 would remove the fifth entry, hive totem (48). A value not
        // in the list removes nothing, and all seven entries are then checked.
        list.remove(excluded);

        // The cast to a parameterized type is unchecked; every element added above is an Integer
        // constant.
        for (Integer item : (ArrayList<Integer>)list)
        {
            // Stops at the first hit. With excluded 15 and a collection holding 21, the dragon
            // entry matches and the result is false.
            if(collection.contains(item)){
                hasNone = false;
                break;
            }
        }

        return hasNone;
    }


    /**
     * Display names in index order. canTakePower matches ItemNode names against these strings
     * exactly, so the parenthesized suffix is part of the key. Four entries have no suffix:
     * Brawler, "Brawler, Greater", Disruptive and Spellbreaker.
     */
    private static ArrayList createNames(){
        // Raw list again; readers get Object and must cast to String.
        ArrayList arrayList = new ArrayList();
        arrayList.add("Animal Fury (Ex)");
        arrayList.add("Auspicious Mark (Su)");
        arrayList.add("Beast Totem (Su)");
        // Tiered powers put the tier after a comma, as in "Beast Totem, Greater", and the greater
        // form comes before the lesser one in index order.
        arrayList.add("Beast Totem, Greater (Su)");
        arrayList.add("Beast Totem, Lesser (Su)");
        // The "Beastial" spelling here must stay character for character identical to the names
        // ItemNodes carry, or indexOf returns -1.
        arrayList.add("Beastial Climber (Ex)");
        arrayList.add("Beastial Leaper (Ex)");
        arrayList.add("Beastial Swimmer (Ex)");
        arrayList.add("Bleeding Blow (Ex)");
        arrayList.add("Boasting Taunt (Ex)");
        arrayList.add("Body Bludgeon (Ex)");
        arrayList.add("Brawler");
        arrayList.add("Brawler, Greater");
        arrayList.add("Chaos Totem (Su)");
        arrayList.add("Chaos Totem, Greater (Su)");
        arrayList.add("Chaos Totem, Lesser (Su)");
        arrayList.add("Clear Mind (Ex)");
        arrayList.add("Come and Get Me (Ex)");
        arrayList.add("Crippling Blow (Ex)");
        arrayList.add("Deadly Accuracy (Ex)");
        arrayList.add("Disruptive");
        arrayList.add("Dragon Totem (Su)");
        arrayList.add("Dragon Totem Resilience (Su)");
        arrayList.add("Dragon Totem Wings (Su)");
        arrayList.add("Eater of Magic (Su)");
        arrayList.add("Elemental Rage (Su)");
        arrayList.add("Elemental Rage, Greater (Su)");
        arrayList.add("Elemental Rage, Lesser (Su)");
        arrayList.add("Energy Absorption (Su)");
        arrayList.add("Energy Eruption (Su)");
        arrayList.add("Energy Resistance (Ex)");
        arrayList.add("Energy Resistance, Greater (Ex)");
        arrayList.add("Fearless Rage (Ex)");
        arrayList.add("Ferocious Mount (Ex)");
        arrayList.add("Ferocious Mount, Greater (Ex)");
        arrayList.add("Ferocious Trample (Ex)");
        arrayList.add("Ferocious Trample, Greater (Ex)");
        arrayList.add("Fiend Totem (Su)");
        arrayList.add("Fiend Totem, Greater (Su)");
        arrayList.add("Fiend Totem, Lesser (Su)");
        arrayList.add("Flesh Wound (Ex)");
        arrayList.add("Ghost Rager (Su)");
        arrayList.add("Good for What Ails You (Ex)");
        arrayList.add("Ground Breaker (Ex)");
        arrayList.add("Ground Breaker, Greater (Ex)");
        arrayList.add("Guarded Life (Ex)");
        arrayList.add("Guarded Life, Greater (Ex)");
        arrayList.add("Guarded Stance (Ex)");
        arrayList.add("Hive Totem (Su)");
        arrayList.add("Hive Totem Resilience (Su)");
        arrayList.add("Hive Totem Toxicity (Su)");
        arrayList.add("Hurling (Ex)");
        arrayList.add("Hurling, Greater (Ex)");
        arrayList.add("Hurling, Lesser (Ex)");
        arrayList.add("Hurling Charge (Ex)");
        arrayList.add("Increased Damage Reduction (Ex)");
        arrayList.add("Inspire Ferocity (Ex)");
        arrayList.add("Internal Fortitude (Ex)");
        arrayList.add("Intimidating Glare (Ex)");
        arrayList.add("Knockback (Ex)");
        arrayList.add("Knockdown (Ex)");
        arrayList.add("Lethal Accuracy (Ex)");
        arrayList.add("Liquid Courage (Ex)");
        arrayList.add("Low-Light Vision (Ex)");
        arrayList.add("Mighty Swing (Ex)");
        arrayList.add("Moment of Clarity (Ex)");
        arrayList.add("Night Vision (Ex)");
        arrayList.add("No Escape (Ex)");
        arrayList.add("Overbearing Advance (Ex)");
        arrayList.add("Overbearing Onslaught (Ex)");
        arrayList.add("Perfect Clarity (Ex)");
        arrayList.add("Powerful Blow (Ex)");
        arrayList.add("Primal Scent (Ex)");
        arrayList.add("Quick Reflexes (Ex)");
        arrayList.add("Raging Climber (Ex)");
        arrayList.add("Raging Leaper (Ex)");
        arrayList.add("Raging Swimmer (Ex)");
        arrayList.add("Reckless Abandon (Ex)");
        arrayList.add("Reflexive Dodge (Ex)");
        arrayList.add("Regenerative Vigor (Ex)");
        arrayList.add("Renewed Life (Ex)");
        arrayList.add("Renewed Vigor (Ex)");
        arrayList.add("Renewed Vitality (Ex)");
        arrayList.add("Roaring Drunk (Ex)");
        arrayList.add("Rolling Dodge (Ex)");
        arrayList.add("Roused Anger (Ex)");
        arrayList.add("Scent (Ex)");
        arrayList.add("Sharpened Accuracy (Ex)");
        arrayList.add("Smasher (Ex)");
        arrayList.add("Spell Sunder (Su)");
        arrayList.add("Spellbreaker");
        arrayList.add("Spirit Steed (Su)");
        arrayList.add("Spirit Totem (Su)");
        arrayList.add("Spirit Totem, Greater (Su)");
        arrayList.add("Spirit Totem, Lesser (Su)");
        arrayList.add("Sprint (Ex)");
        arrayList.add("Staggering Drunk (Ex)");
        arrayList.add("Strength Surge (Ex)");
        arrayList.add("Sunder Enchantment (Su)");
        arrayList.add("Superstition (Ex)");
        arrayList.add("Surprise Accuracy (Ex)");
        arrayList.add("Swift Foot (Ex)");
        arrayList.add("Terrifying Howl (Ex)");
        arrayList.add("Unexpected Strike (Ex)");
        arrayList.add("Witch Hunter (Ex)");
        arrayList.add("World Serpent Totem (Su)");
        arrayList.add("World Serpent Spirit (Su)");
        // Index 107, the last of 108 names, matching the constant range.
        arrayList.add("World Serpent Totem Unity (Su)");
        return arrayList;
    }
    private static ArrayList createSummaries(){
        ArrayList arrayList = new ArrayList();
        // Index 0 summary. Like every entry in this list, it is reached by position and never by
        // matching its text.
        arrayList.add("Gain a bite attack");
        arrayList.add("Gain a bonus on a roll once per\u00a0rage");
        arrayList.add("Gain a\u00a0natural armor bonus");
        arrayList.add("Gain a\u00a0pounce\u00a0attack");
        arrayList.add("Gain two claw attacks");
        arrayList.add("Climb at your normal land speed while\u00a0raging");
        arrayList.add("Take a\u00a0standard action\u00a0while moving during a\u00a0rage ");
        arrayList.add("Swim at your normal land speed while\u00a0raging ");
        arrayList.add("Deal\u00a0bleed\u00a0damage with your\u00a0powerful blows");
        arrayList.add("Force an enemy to attack the barbarian");
        arrayList.add("Beat a foe with another creature");
        arrayList.add("Gain\u00a0Improved Unarmed Strike\u00a0while\u00a0raging");
        arrayList.add("Gain\u00a0Two-Weapon Fighting\u00a0while\u00a0raging");
        // Split across two literals joined with +. Java concatenates them at compile time and adds
        // no separator between the pieces.
        arrayList.add("Gain a bonus to\u00a0Escape Artist\u00a0and a chance to avoid" +
                "critical hits");
        arrayList.add("Gain\u00a0DR/lawful and weapons count as chaotic");
        arrayList.add("Gain a\u00a0deflection bonus\u00a0to\u00a0AC\u00a0and a\u00a0resistance bonus" +
                "against lawful spells and creatures");
        arrayList.add("Reroll a failed\u00a0Will\u00a0save");
        arrayList.add("Provoke\u00a0attacks of opportunity\u00a0to get extra attacks");
        arrayList.add("Deal\u00a0Strength\u00a0or\u00a0Dexterity\u00a0damage with your\u00a0" +
                "powerful blows");
        arrayList.add("Deal double crit damage when using\u00a0surprise accuracy");
        arrayList.add("Gain the\u00a0Disruptive\u00a0feat as a bonus feat");
        arrayList.add("Gain bonuses while\u00a0raging");
        arrayList.add("Gain\u00a0energy resistance\u00a0while\u00a0raging");
        arrayList.add("Gain wings and a fly speed while\u00a0raging");
        arrayList.add("Take a second\u00a0saving throw\u00a0and gain\u00a0temp hp");
        arrayList.add("Deal extra elemental damage with melee attacks");
        arrayList.add("Deal extra elemental damage on\u00a0critical hits\u00a0with melee weapons");
        arrayList.add("Use a\u00a0swift action\u00a0to cause extra elemental damage with melee attacks");
        arrayList.add("Absorb energy to gain\u00a0temporary hit points");
        arrayList.add("Store absorbed energy and release it as a\u00a0breath weapon\u00a0attack");
        arrayList.add("Gain resistance to one type of elemental damage");
        arrayList.add("Halve damage from an elemental attack");
        arrayList.add("Become immune to the\u00a0shaken\u00a0and\u00a0frightenedconditions");
        arrayList.add("Allow your mount to\u00a0rage\u00a0as well");
        arrayList.add("Allow your mount to benefit from\u00a0rage powers");
        arrayList.add("While\u00a0raging\u00a0your mount gains the\u00a0trample\u00a0ability");
        arrayList.add("Your mount can\u00a0trample\u00a0larger creatures and make" +
                "overrun\u00a0attacks while\u00a0raging");
        arrayList.add("Attackers take damage when they hit you in melee");
        arrayList.add("Non-evil creatures adjacent to the barbarian take damage and are\u00a0shaken");
        arrayList.add("Gain a gore attack");
        arrayList.add("Convert lethal damage to\u00a0nonlethal\u00a0damage");
        arrayList.add("Deal normal damage to\u00a0incorporeal\u00a0creatures");
        arrayList.add("Drink alcohol to gain a new save against conditions");
        arrayList.add("Attack the ground to create difficult terrain");
        arrayList.add("Extend\u00a0ground breaker's\u00a0radius of difficult terrain");
        arrayList.add("Stabilize when at negative hit points");
        arrayList.add("Convert more damage to\u00a0nonlethal damage");
        arrayList.add("Gain a\u00a0dodge bonus\u00a0to\u00a0AC");
        arrayList.add("Take half damage from\u00a0swarms\u00a0while\u00a0raging");
        arrayList.add("Take no damage from\u00a0swarms\u00a0while\u00a0raging");
        arrayList.add("Do\u00a0Constitution damage\u00a0with a bite while\u00a0raging");
        // Indexes 51 and 52, hurling and greater hurling, have identical text, so indexOf on a
        // summary string would return 51 for both.
        arrayList.add("Increase the range and size allowed for a hurled object");
        arrayList.add("Increase the range and size allowed for a hurled object");
        arrayList.add("You can lift and throw large objects to do damage");
        arrayList.add("You can hurl an object as part of a\u00a0charge");
        arrayList.add("Gain\u00a0DR/- while\u00a0raging");
        arrayList.add("Use a\u00a0move action\u00a0to share reckless abandon with allies");
        arrayList.add("Gain immunity to\u00a0nauseated\u00a0and\u00a0sickened\u00a0conditions");
        arrayList.add("Intimidate\u00a0an opponent as a\u00a0move action");
        arrayList.add("Make a\u00a0bull rush\u00a0in place of a melee attack");
        arrayList.add("Make a\u00a0trip\u00a0attack in place of a melee attack");
        arrayList.add("Deal more damage when you score a\u00a0critical hit\u00a0with" +
                "surprise accuracy");
        arrayList.add("Alcoholic beverages give you a\u00a0morale bonus\u00a0while raging");
        arrayList.add("Gain\u00a0low-light vision\u00a0while\u00a0raging");
        arrayList.add("Automatically confirm a\u00a0critical hit");
        arrayList.add("Remove benefits and penalties of raging for 1 round");
        arrayList.add("Gain\u00a0darkvision\u00a060 ft while raging");
        arrayList.add("Double move as an\u00a0immediate action\u00a0when an opponent withdraws");
        arrayList.add("Deal extra damage when using the overrun maneuver");
        arrayList.add("Overrun\u00a0multiple targets per round");
        arrayList.add("Roll twice when disbelieving an illusion");
        arrayList.add("Deal extra damage with a single blow");
        arrayList.add("Gain a bonus when using\u00a0scent");
        arrayList.add("Make additional attacks of opportunity while\u00a0raging");
        arrayList.add("Gain a bonus on\u00a0Climb\u00a0checks while\u00a0raging");
        arrayList.add("Gain a bonus on\u00a0Acrobatics\u00a0checks to jump while" +
                "raging");
        arrayList.add("Gain a bonus on\u00a0Swim\u00a0checks while\u00a0raging");
        arrayList.add("Take a penalty to\u00a0AC\u00a0for extra accuracy while\u00a0raging");
        arrayList.add("Use your\u00a0rolling dodge\u00a0bonus on\u00a0Reflex\u00a0saving throws");
        arrayList.add("Gain\u00a0fast healing\u00a0after using\u00a0renewed vigor");
        arrayList.add("Ignore temporary\u00a0negative levels\u00a0while\u00a0raging");
        arrayList.add("Heal damage as a\u00a0standard action");
        arrayList.add("Ignore\u00a0ability damage\u00a0or penalties while\u00a0raging");
        arrayList.add("Gain a bonus on\u00a0Intimidate\u00a0checks and fear effect DC");
        arrayList.add("Gain a\u00a0dodge bonus\u00a0to\u00a0AC\u00a0against ranged attacks while\u00a0raging");
        arrayList.add("Enter a rage even when\u00a0fatigued");
        arrayList.add("Gain the\u00a0scent\u00a0ability when\u00a0raging");
        arrayList.add("Surprise accuracy\u00a0ignores\u00a0concealment\u00a0and\u00a0cover");
        arrayList.add("When\u00a0sundering\u00a0an unattended object, ignore" +
                "hardness");
        arrayList.add("Sunder spells with a\u00a0combat maneuver\u00a0check");
        arrayList.add("Gain the\u00a0Spellbreaker\u00a0feat while\u00a0raging");
        arrayList.add("Your mount gains\u00a0DR/magic and its\u00a0natural weapons" +
                "count as magical");
        arrayList.add("Attacks against you may miss when you are\u00a0raging");
        arrayList.add("Enemies near you take negative energy damage");
        arrayList.add("Gain spirit allies that can attack adjacent enemies");
        arrayList.add("Move at x3 or x6 speed once per\u00a0rage");
        arrayList.add("Gain dodge\u00a0AC\u00a0against\u00a0attacks of opportunity\u00a0if " +
                "drinking");
        arrayList.add("Gain a\u00a0Strength\u00a0bonus on\u00a0Combat Maneuver Checks");
        arrayList.add("Suppress\u00a0sundered\u00a0magical item's powers");
        arrayList.add("Gain a bonus on saving throws");
        arrayList.add("Gain a\u00a0morale bonus\u00a0on one attack roll");
        arrayList.add("Move faster when\u00a0raging");
        arrayList.add("Cause\u00a0shaken\u00a0enemies to become\u00a0panicked");
        arrayList.add("Enemies provoke\u00a0attacks of opportunity\u00a0even when " +
                "they normally wouldn't");
        arrayList.add("Do extra damage against spellcasters");
        arrayList.add("Gain bonuses against\u00a0outsiders\u00a0and\u00a0abberations");
        arrayList.add("The barbarian's weapon counts as chaotic, evil, good, " +
                "lawful while\u00a0raging");
        arrayList.add("Double\u00a0fast movement\u00a0bonus and cannot be knocked" +
                "prone");
        // Returned to the static initializer of powerSummaries, which keeps this same instance.
        return arrayList;
    }
}
