/*
 * Derives character numbers from a CharacterState. Ability scores come from the race rule's
 * ability-modifier totals, and each modifier is (score / 2) - 5. Each saving throw is the class
 * progression's base save at the current level, plus one ability modifier, plus a flat 2 when a
 * matching feat is among the current level's selections. getAbilityModifierByIndex lets callers
 * such as Skills pick a modifier by its 0 to 5 index. Every method is static and reads the
 * character afresh, so nothing is cached and results follow the character's current state.
 */
package com.pf.character_sheet_generator.rules;

import com.pf.character_sheet_generator.feats.FeatCatalog;
import com.pf.character_sheet_generator.state.CharacterState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Ability indexes 0 to 5 match the values in Skills.getSkillAbilities and the order of the name and
 * abbreviation lists.
 */
public class Abilities {
	 
    // Character ability indexes
    public static final Integer strengthIndex = 0;
    public static final Integer dexterityIndex = 1;
    public static final Integer constitutionIndex = 2;
    public static final Integer intelligenceIndex = 3;
    public static final Integer wisdomIndex = 4;
    public static final Integer charismaIndex = 5;

 // Ability labels
    public static final ArrayList abilityAbbreviations = buildAbilityAbbreviations();
    public static final ArrayList abilityNames = buildAbilityNames();
    /**
     * A plain array holding the same six names in index order, for callers that need a
     * CharSequence[].
     */
    public static final CharSequence[] abilityFullNames = {
    "Strength", "Dexterity", "Constitution", "Intelligence",
    "Wisdom", "Charisma"};

    /**
     * Dispatches on the ability index to the matching modifier getter, so 3 goes to
     * getIntelligenceModifier. An index outside 0 to 5 matches no case and returns null. A null
     * index throws when the switch unboxes it.
     */
    public static Integer getAbilityModifierByIndex(Integer ability, CharacterState character) {
        Integer modifier = null;
        switch (ability) {
            case 0:
                modifier = getStrengthModifier(character);
                break;
            case 1:
                modifier = getDexterityModifier(character);
                break;
            case 2:
                modifier = getConstitutionModifier(character);
                break;
            case 3:
                modifier = getIntelligenceModifier(character);
                break;
            case 4:
                modifier = getWisdomModifier(character);
                break;
            case 5:
                modifier = getCharismaModifier(character);
                break;
        }
        return modifier;
    }

    /**
     * The abbreviations are in index order and match the three-letter forms used in the Skills
     * labels.
     */
    private static ArrayList buildAbilityAbbreviations() {
        ArrayList abilities = new ArrayList();
        abilities.add("STR");
        abilities.add("DEX");
        abilities.add("CON");
        abilities.add("INT");
        abilities.add("WIS");
        abilities.add("CHA");
        return abilities;
    }

    /**
     * The base is progression.getBaseFortitudeSave at the current level plus the CON modifier. Great
     * Fortitude adds a flat 2, and only the feats selected for the current level are checked.
     */
    public static Integer getFortitudeSave(CharacterState context){
    	Integer classSave = context.getAbilityScores().progression.getBaseFortitudeSave(Abilities.getCharacterLevel(context));
    	Integer constitutionModifier = Abilities.getConstitutionModifier(context);
    	Integer baseFortitudeSave = classSave + constitutionModifier;
    	
    	Integer greatFortitude = 0;
    	// The feats are the map's values, so contains compares FeatCatalog entries with equals and
    	// ignores the keys.
    	Map feats = context.getSelections().getFeats(context.getAbilityScores().level);
    	Collection featList = feats.values();
    	if(featList.contains(FeatCatalog.GREAT_FORTITUDE)){
    		greatFortitude = 2;
    	}
    	return baseFortitudeSave + greatFortitude;
    }

    private static ArrayList buildAbilityNames() {
        ArrayList abilities = new ArrayList();
        abilities.add("Strength");
        abilities.add("Dexterity");
        abilities.add("Constitution");
        abilities.add("Intelligence");
        abilities.add("Wisdom");
        abilities.add("Charisma");
        return abilities;
    }
    
    /**
     * The base is progression.getBaseReflexSave at the current level plus the DEX modifier, with 2 more for
     * Lightning Reflexes chosen at the current level.
     */
    public static Integer getReflexSave(CharacterState context){
    	Integer classSave = context.getAbilityScores().progression.getBaseReflexSave(Abilities.getCharacterLevel(context));
    	Integer dexterityModifier = Abilities.getDexterityModifier(context);
    	Integer baseReflexSave = classSave + dexterityModifier;
    	
    	Integer lightningReflexes = 0;
    	Map feats = context.getSelections().getFeats(context.getAbilityScores().level);
    	Collection featList = feats.values();
    	if(featList.contains(FeatCatalog.lightningReflexes)){
    		lightningReflexes = 2;
    	}
    	return baseReflexSave + lightningReflexes;
    }
    
    /**
     * Follows the same pattern as the other saves: the base Will save at the current level, plus
     * the WIS modifier, plus 2 when Iron Will is among the current level's feats. For example,
     * base 2 and WIS 14 (+2) give 4, or 6 with Iron Will.
     */
    public static Integer getWillSave(CharacterState context){
    	Integer classSave = context.getAbilityScores().progression.getBaseWillSave(Abilities.getCharacterLevel(context));
    	Integer wisdomModifier = Abilities.getWisdomModifier(context);
    	Integer baseWillSave = classSave + wisdomModifier;
    	
    	Integer ironWill = 0;
    	Map feats = context.getSelections().getFeats(context.getAbilityScores().level);
    	Collection featList = feats.values();
    	if(featList.contains(FeatCatalog.ironWill)){
    		ironWill = 2;
    	}
    	return baseWillSave + ironWill;
    }

    public static Integer getStrengthModifier(CharacterState context) {
        Integer strengthScore = Abilities.getStrengthScore(context);
        // Integer division truncates, so for non-negative scores this equals floor((score - 10) /
        // 2). Score 15 gives 7 - 5 = 2, 10 gives 0, 9 gives -1 and 1 gives -5.
        Integer modifier = (strengthScore / 2) - 5;

        return modifier;
    }

    public static Integer getDexterityModifier(CharacterState context) {
        Integer dexterityScore = Abilities.getDexterityScore(context);
        // Uses the same formula as strength, so DEX 16 gives 3.
        Integer modifier = (dexterityScore / 2) - 5;

        return modifier;
    }

    public static Integer getConstitutionModifier(CharacterState context) {
        Integer constitutionScore = Abilities.getConstitutionScore(context);
        Integer modifier = (constitutionScore / 2) - 5;

        return modifier;
    }

    public static Integer getIntelligenceModifier(CharacterState context) {
        Integer intelligenceScore = Abilities.getIntelligenceScore(context);
        Integer modifier = (intelligenceScore / 2) - 5;

        return modifier;
    }

    public static Integer getWisdomModifier(CharacterState context) {
        Integer wisdomScore = Abilities.getWisdomScore(context);
        Integer modifier = (wisdomScore / 2) - 5;

        return modifier;
    }

    public static Integer getCharismaModifier(CharacterState context) {
        Integer charismaScore = Abilities.getCharismaScore(context);
        Integer modifier = (charismaScore / 2) - 5;

        return modifier;
    }

    /**
     * The level is stored on the ability-scores object, and the save methods read the same field
     * for their feat lookups.
     */
    public static Integer getCharacterLevel(CharacterState context) {
        return context.getAbilityScores().level;
    }

    public static Integer getStrengthScore(CharacterState context) {
    	// Each score getter asks the race rule (statRule) for the total and passes the whole
    	// character. The score is whatever that object computes, and nothing is added here.
    	return context.getAbilityScores().statRule.abilityModifiers.strengthTotal(context);
    }

    public static Integer getDexterityScore(CharacterState context) {
        return context.getAbilityScores().statRule.abilityModifiers.dexterityTotal(context);
    }

    public static Integer getConstitutionScore(CharacterState context) {
        return context.getAbilityScores().statRule.abilityModifiers.constitutionTotal(context);
    }

    public static Integer getIntelligenceScore(CharacterState context) {
        return context.getAbilityScores().statRule.abilityModifiers.intelligenceTotal(context);
    }

    public static Integer getWisdomScore(CharacterState context) {
        return context.getAbilityScores().statRule.abilityModifiers.wisdomTotal(context);
    }

    public static Integer getCharismaScore(CharacterState context) {
    	return context.getAbilityScores().statRule.abilityModifiers.charismaTotal(context);
    }
}
