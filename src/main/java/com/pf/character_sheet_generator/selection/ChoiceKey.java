/*
 * Builds two string keys for a choice from a base name and up to three nested parts. The display
 * key includes every present part up to the second, and the plain key is one part shorter.
 * Equality compares the base name and the first two parts.
 */
package com.pf.character_sheet_generator.selection;

import java.io.Serializable;

public class ChoiceKey implements Serializable {

    private String baseName;
    private String firstPart;

    public String getSecondPart() {
        return secondPart;
    }

    private String secondPart;
    private String thirdPart;
    private String plainKey;
    private String displayKey;

    /**
     * A part counts only while every earlier part is present. For example, ("A","B","C",null)
     * gives plain "AB" and display "ABC", while ("A","B",null,null) gives plain "A" and display
     * "AB". The third part is stored but appended to neither key.
     */
    public ChoiceKey(String name_, String firstPart_, String secondPart_, String thirdPart_, Integer rootLevel_) {
        StringBuilder plain = new StringBuilder();
        StringBuilder display = new StringBuilder();

        this.baseName = name_;
        plain.append(baseName);
        display.append(baseName);

        if (firstPart_ != null) {
            firstPart = firstPart_;
            display.append(firstPart);

            if (secondPart_ != null) {
                secondPart = secondPart_;

                plain.append(firstPart);
                display.append(secondPart);

                if (thirdPart_ != null) {
                    plain.append(secondPart);
                    thirdPart = thirdPart_;
                }
            }
        }

        plainKey = plain.toString();
        displayKey = display.toString();
    }

    public String getBaseName() {
        return baseName;
    }

    public String getFirstPart() {
        return firstPart;
    }

    public String getPlainKey() {
        return plainKey;
    }

    public String getDisplayKey() {
        return displayKey;
    }

    /**
     * Calls equals on this key's base name, first part and second part, so all three must be
     * non-null here. The plain key, display key and third part play no role.
     */
    @Override
    public boolean equals (Object other) {
        boolean result = false;

        if (other instanceof ChoiceKey) {
            ChoiceKey testObj = (ChoiceKey) other;

            if (getBaseName().equals(testObj.getBaseName())) {
                if (getFirstPart().equals(testObj.getFirstPart())) {
                    if (getSecondPart().equals(testObj.getSecondPart())) {
                        result = true;
                    }
                }
            }
        }

        return result;
    }
}
