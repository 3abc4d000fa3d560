/*
 * Builds and drives a three-level feat choice tree for each character class: sections for feat
 * slots, groups for feat categories, and feat options under them. The tree for the character's
 * current class name is created on first use and cached. All three selectors and every tree share
 * one ChoiceStore, so selections persist across reloads. applyStep walks the levels in order,
 * recording positions and chosen nodes in the character's selection state, and showFeatDetails
 * turns the chosen entry into description text.
 */
package com.pf.character_sheet_generator.selection;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pf.character_sheet_generator.classes.barbarian.RagePowers;
import com.pf.character_sheet_generator.feats.FeatCatalog;
import com.pf.character_sheet_generator.feats.LookupEntry;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.state.SelectionState;
import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.choices.tree.GroupNode;
import com.pf.character_sheet_generator.choices.tree.ItemNode;
import com.pf.character_sheet_generator.choices.tree.Node;
import com.pf.character_sheet_generator.choices.tree.SectionNode;
import com.pf.character_sheet_generator.choices.tree.TableNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FeatPanel implements Serializable {
    /**
     * Selections captured by applyStep in order: section, then entry, then option. Later steps and
     * showFeatDetails read them.
     */
    private Node selectedOption;
    private Node selectedEntry;
    private SectionNode selectedSection;
    private ListView featList;


    public FeatPanel(CharacterState source_, TextView viewNames_, TextView className_, ListView featList_) {

        sheetSource = source_;
        groupsByKey = new LinkedHashMap();

        store = new ChoiceStore();

        // One store serves all three selectors and is also handed to every TableNode made in
        // currentGroup, so a name written by one is readable by the others.
        featSelector = new ChoiceSelector(store, source_);
        entrySelector = new ChoiceSelector(store, source_);
        optionSelector = new ChoiceSelector(store, source_);

        sheetModel = sheetSource.getAbilityScores();
        nameView = viewNames_;

        classView = className_;

        this.sheetState = sheetSource.getSelections();

        this.featList = featList_;
    }

    private CharacterState sheetSource;
    private TextView nameView;

    /**
     * Keyed by the class name of the character's current progression, read on every call.
     * Switching class switches trees, and returning to a class reuses its cached tree with its
     * earlier contents.
     */
    public TableNode currentGroup() {
        String key = sheetSource.getAbilityScores().progression.getClassName();

        TableNode group = (TableNode)groupsByKey.get(key);

        if (group == null) {
            group = new TableNode(key, key, 1, store);
            groupsByKey.put(key, group);
        }

        return group;
    }

    public SectionNode getSection(String gName_) {
        return (SectionNode) currentGroup().getChild(gName_);
    }

    /**
     * getSection casts to SectionNode, so gName_ must name a section. A missing section throws
     * NullPointerException here.
     */
    public Node getChoice(String gName_, String cName_) {
        return getSection(gName_).getChild(cName_);
    }

    private ChoiceSelector featSelector;
    private ChoiceSelector entrySelector;
    private ChoiceSelector optionSelector;
    private AbilityScores sheetModel;
    private TextView classView;
    private ChoiceStore store;
    private TableNode featChoices;
    private LinkedHashMap groupsByKey;
    public ChoiceSelector getFeatSelector() {
        return featSelector;
    }

    public ChoiceSelector getEntrySelector() {
        return entrySelector;
    }


    public ChoiceSelector getOptionSelector() {
        return optionSelector;
    }

    /**
     * Must run before loadSelections, which reads the section that featSelector has selected.
     */
    public void refreshSelections() {
        featChoices = currentGroup();
        featSelector.loadChoices(featChoices);
    }

    /**
     * Sets only one value: sectionPosition if given, else entryPosition if given, else optionPosition.
     */
    public void setPositions(Integer sectionPosition_, Integer entryPosition_, Integer optionPosition_) {
        if (sectionPosition_ != null) {
            sheetState.sectionPosition = sectionPosition_;
        } else {
            if (entryPosition_ != null) {
                sheetState.entryPosition = entryPosition_;
            } else {
                sheetState.optionPosition = optionPosition_;
            }
        }
    }

    /**
     * The named choice must be a group added with addGroup under the same section; anything else
     * fails the cast.
     */
    public void addFeat(String gName_, String cName_, LookupEntry feat_) {
        ((GroupNode)getChoice(gName_, cName_)).addOption(feat_);
    }

    public void addSection(String gName_, String cName_, Integer count_) {
        currentGroup().addSection(gName_, cName_, count_);
    }

    /**
     * label_ is the section name and must already exist through addSection. gName_ becomes the
     * group that addFeat later looks up.
     */
    public void addGroup(String gName_, String cName_, String label_) {
        getSection(label_).addGroup(gName_, cName_);
    }


    private SelectionState sheetState;

    // Each step falls through and also redoes every later step
    public void applyStep(int step) {

        // Each step reads what the previous one selected: loadSelections uses featSelector's
        // choice, and captureEntry uses entrySelector's. Steps outside 0 to 3 do nothing.
        switch (step) {

            case 0:
                refreshSelections();
            case 1:
                loadSelections();
            case 2:
                captureEntry();
                // Reads selectedSection, which only loadSelections sets. Starting at step 2 or 3
                // therefore depends on an earlier run that began at step 0 or 1.
                sheetState.entryPosition = selectedSection.indexOfSelected();
                sheetState.addSelection(selectedEntry);
            case 3:
                captureOption();
                if (selectedOption != null) {
                    // With no option, optionPosition is reset to 0, so showFeatDetails then picks the
                    // category's first feat.
                    sheetState.optionPosition = selectedEntry.indexOfSelected();

                    sheetState.addSelection(selectedOption);
                }
                else {
                    sheetState.optionPosition = 0;
                }
                break;
        }
    }

    /**
     * An ItemNode's description is parsed as an index into the rage power lists. Any other node
     * names a feat category, read at position sheetState.optionPosition. Any exception falls back to a
     * label joining the selected names; the first two must then be non-null, and a missing second
     * feat is left out.
     */
    public void showFeatDetails(TextView sourceView,
                                TextView nameView,
                                View anchor) {

        // Both branches end by storing the text in the character's selection description. The
        // views only receive labels.
        try {
            if (selectedEntry instanceof ItemNode) {
                nameView.setText("");
                sourceView.setText("Rage Power");
                // A non-numeric description throws NumberFormatException here, which leads to the
                // fallback label.
                Integer index = Integer.parseInt(selectedEntry.getDescription());
                String label = (String) RagePowers.powerNames.get(index);
                label = label + "\n\n";
                label += (String) RagePowers.powerDescriptions.get(index);
                sheetSource.getSelections().description = label;
                anchor.setVisibility(View.GONE);
            } else {
                anchor.setVisibility(View.VISIBLE);
                sourceView.setText("Category");
                nameView.setText("Feat");

                ArrayList featsInCategory = (ArrayList)FeatCatalog.featsByCategory.get(selectedEntry.getName());

                // Uses the stored option position, not the option selector, so applyStep must set
                // it first. An out-of-range position throws and falls back.
                LookupEntry le = (LookupEntry)featsInCategory.get(sheetState.optionPosition);

                String label = le.getCode();
                label += "\n\n";
                label += le.getDisplayName();
                sheetSource.getSelections().description = label;
            }
        } catch (Exception ex) {
            sheetSource.getSelections().description = selectedSection.getName() +
                    " + " +
                    selectedEntry.getName() +
                    (selectedOption != null ? " + " + selectedOption.getName() : "");
        }
    }

    public void loadSelections() {

        selectedSection = (SectionNode)featSelector.getSelectedChoice();
        // Availability is refreshed against the character before the entry selector loads, because
        // the default entry it picks is the first available one.
        selectedSection.refreshAvailability(sheetSource);
        entrySelector.loadAllChoices(selectedSection);
    }

    public void addItem(String gName_, String cName_, String label_) {
        getSection(label_).addItem(gName_, cName_);
    }

    /**
     * Reloads the same section without refreshing availability, so it reuses the flags set by the
     * last loadSelections.
     */
    public void reloadEntries() {
        entrySelector.loadAllChoices(selectedSection);
    }

    /**
     * Relies on entrySelector having been loaded by loadSelections first.
     */
    public void captureEntry() {
        selectedEntry = entrySelector.getSelectedChoice();

        // Loading the entry's children prepares the option selector for captureOption. An entry
        // without children leaves captureOption with null.
        optionSelector.loadAllChoices(selectedEntry);
    }

    public void captureOption() {
        selectedOption = optionSelector.getSelectedChoice();
    }
}
