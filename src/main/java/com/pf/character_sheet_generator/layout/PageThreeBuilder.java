/*
 * Produces page three's Position-to-TextItem map; build places only the title line, at (36, 10).
 */
package com.pf.character_sheet_generator.layout;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.race.Race;

import java.util.LinkedHashMap;

public class PageThreeBuilder {
    int cursorX;
    int cursorY;
    LinkedHashMap elements;
    int lineSpacing = 16;
    CharacterState state;
    SheetValues values;

    public PageThreeBuilder(CharacterState state, SheetValues values) {
        this.state = state;
        this.values = values;
    }

    /**
     * Stores the text with mode 0 at the cursor, then moves cursorY down by lineSpacing, 16 here,
     * for any following line.
     */
    private void addLine(String text, Integer fontSize) {
        this.elements.put(new Position(this.cursorX, this.cursorY, 0), new TextItem(text, fontSize));
        this.cursorY -= this.lineSpacing;
    }

    private void addTitle() {
        this.cursorX = 36;
        this.cursorY = 10;
        addLine(this.values.getTitle(), Integer.valueOf(12));
    }

    /**
     * A new map is made on each call, so entries never carry over between builds.
     */
    public LinkedHashMap build() {
        CharacterData characterData = this.state.getAbilityScores().progression;
        Race race = this.state.getAbilityScores().statRule;
        String playerName = this.state.name.toString();
        this.elements = new LinkedHashMap();
        addTitle();
        return this.elements;
    }
}
