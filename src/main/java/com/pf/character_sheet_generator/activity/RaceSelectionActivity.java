/*
 * Lets the user pick a race and its alternate traits, then shows the chosen race's details in
 * expandable sections. onCreate reads the shared character session from the application, sets the
 * ability scores' statRule to the race at the stored race index, applies trait selections and
 * builds the trait list. refreshRaceData then turns the current race into four sections and
 * rebinds both expandable lists. selectTrait stores a trait pick, reapplies selections and
 * refreshes the sections, while the goTo methods start another screen and finish this one.
 */
package com.pf.character_sheet_generator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.activity.listener.RaceSelectionListener;
import com.pf.character_sheet_generator.adapters.ExpandableSectionAdapter;
import com.pf.character_sheet_generator.adapters.MultiSelectAdapter;
import com.pf.character_sheet_generator.adapters.SingleSelectAdapter;
import com.pf.character_sheet_generator.adapters.ThinExpandableSectionAdapter;
import com.pf.character_sheet_generator.sections.Section;
import com.pf.character_sheet_generator.sections.SectionEntry;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.state.ClassChoice;
import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.race.Race;
import com.pf.character_sheet_generator.config.Races;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RaceSelectionActivity extends Activity {

    /**
     * Handles the back button; built in onCreate with this activity and the session.
     */
    private RaceSelectionListener navListener;
    private Button backButton, forwardButton;

    /**
     * Single-select adapter over the race names from races, highlighting the stored race index.
     */
    SingleSelectAdapter raceAdapter;
    /**
     * Multi-select adapter over the current race's selectable trait names, rebuilt each time
     * setupTraitsList runs.
     */
    MultiSelectAdapter traitAdapter;

    /**
     * Character session held by the application; the race index, trait picks and sheet rows are
     * read from it.
     */
    CharacterState session;
    /**
     * The session's ability scores; its statRule field holds the race currently shown, and
     * refreshRaceData reads it back through the session.
     */
    AbilityScores characterState;
    Races races;
    /**
     * getRaceIndex() is the selected race index, and traitIndex holds the last selected trait
     * position.
     */
    ClassChoice selection;
    ListView racesList, traitsList;
    /**
     * Sections built by refreshRaceData, one per group title, then bound to traitGroupList.
     */
    private List traitGroups;
    private ExpandableListView traitGroupList, classOptionList;
    private PFCharacterSheetApplication application;

    // Selects an alternate trait and refreshes the race descriptions
    final void selectTrait(int position) {
        selection.traitIndex = position;
        traitsList.setSelection(position);
        traitAdapter.selectPosition(position);
        // Selections are reapplied before refreshRaceData so the rebuilt Racial Traits section
        // lists the new pick.
        characterState.statRule.applyTraitSelections(session);
        refreshRaceData();
    }

    /**
     * Appends one single-entry map per info string, keyed by title; e.g. info [A, B] with title
     * "Group Item" adds {Group Item=A} and then {Group Item=B}.
     */
    private void fillSimpleList(ArrayList<Map<String, String>> list, String title, ArrayList<String> info) {
        for (String status : info) {
            Map<String, String> curGroupMap = new HashMap<>();
            list.add(curGroupMap);
            curGroupMap.put(title, status);
        }
    }

    /**
     * Appends one child list per info string, each holding exactly one map of title to that
     * string, since the inner loop runs once. The first children and curChildMap values are
     * replaced before use.
     */
    private void fillNestedList(ArrayList<List<Map<String, String>>> list, String title, ArrayList<String> info) {
        ArrayList<Map<String, String>> children = new ArrayList<>();
        Map<String, String> curChildMap = new HashMap<>();
        for (String status : info) {
            children = new ArrayList<>();
            for (int j = 0; j < 1; j++) {
                curChildMap = new HashMap<>();
                children.add(curChildMap);
                curChildMap.put(title, status);
            }
            list.add(children);
        }
    }

    // Closes this screen
    final void closeScreen() {
        this.finish();
    }

    /**
     * Binds the second expandable list to the session's sheet rows and opens the first group.
     */
    private void setupClassOptionList() {
        classOptionList = findViewById(R.id.expandableListView2);
        ThinExpandableSectionAdapter adapter = new ThinExpandableSectionAdapter(this, classOptionList, session.getSheetRows());
        classOptionList.setAdapter(adapter);
        classOptionList.expandGroup(0);
    }

    /**
     * Binds traitGroups to the first expandable list and expands group 3, which is Racial Traits
     * in the order refreshRaceData builds (race name, standard traits, favored class options,
     * racial traits). It then rebuilds the class option list as well.
     */
    private void setupTraitGroupList() {
        traitGroupList = findViewById(R.id.expandableListView);
        ExpandableSectionAdapter adapter = new ExpandableSectionAdapter(this, traitGroupList, traitGroups);
        traitGroupList.setAdapter(adapter);
        traitGroupList.expandGroup(3);
        setupClassOptionList();
    }

    /**
     * Starts the level-up screen and finishes this one, so back navigation from there does not
     * return here.
     */
    public void goToLevelUp() {
        Intent nextScreen = new Intent(this, LevelUpActivity.class);
        startActivity(nextScreen);
        this.finish();
    }

    /**
     * Starts the base stats screen and finishes this one.
     */
    public void goToBaseStats() {
        Intent nextScreen = new Intent(this, BaseStatsActivity.class);
        startActivity(nextScreen);
        this.finish();
    }

    /**
     * Reads statRule's trait names, so onCreate sets statRule before calling this.
     */
    public void setupTraitsList() {
        traitsList = findViewById(R.id.listViewAlternateTraits);
        traitAdapter = new MultiSelectAdapter(this, 0, session.getAbilityScores().statRule.getSelectableTraitNames(), session);
        traitsList.setAdapter(traitAdapter);
        traitAdapter.setNotifyOnChange(true);
        traitsList.setSelection(selection.traitIndex);
        traitsList.smoothScrollToPosition(selection.traitIndex);
        // The last scroll wins, so the list ends at the top whatever traitIndex is.
        traitsList.smoothScrollToPosition(0);
    }

    /**
     * Rebuilds the four sections from the current race and the session's trait picks, then rebinds
     * both expandable lists; each call replaces traitGroups and creates new adapters.
     */
    public void refreshRaceData() {
        // Creating new ArrayList objects
        ArrayList<Map<String, String>> groupData = new ArrayList<>();
        ArrayList<List<Map<String, String>>> childData = new ArrayList<>();
        ArrayList<Map<String, String>> children = new ArrayList<>();
        ArrayList<String> groupInfo = new ArrayList<>();
        ArrayList<String> childInfo = new ArrayList<>();
        Race curRace = session.getAbilityScores().statRule;

        // Getting race name and description
        groupInfo.add(curRace.getName());
        // groupInfo and childInfo are parallel by index, so each title added to one is matched by
        // exactly one text added to the other.
        childInfo.add(curRace.getDescription());

        // Populating list of standard racial traits
        groupInfo.add("Standard Racial Traits");
        StringBuilder builder = new StringBuilder();
        // Each summary line is followed by a blank line; an empty summary gives an empty text.
        for (String s : curRace.getRacialTraitSummary())
            builder.append(s).append("\n\n");
        childInfo.add(builder.toString());


        // Populating list of favored class options
        groupInfo.add("Favored Class Options");
        builder = new StringBuilder();
        // Each key is a class index: its name is looked up in CLASS_NAMES, and the race's note for
        // that key follows it on the next line.
        for (Integer i : curRace.getArchetypeNotes().keySet()) {
            builder.append(CharacterData.CLASS_NAMES.get(i)).append("\n")
                    .append(curRace.getArchetypeNotes().get(i)).append("\n\n");
        }
        childInfo.add(builder.toString());

        // Populating list of selected traits
        groupInfo.add("Racial Traits");
        int i = 0;
        builder = new StringBuilder();
        // Names and descriptions are paired by position i, so selectedTraitDescriptions must hold
        // at least as many entries as selectedTraitNames. It is called again on every pass.
        for (String s : curRace.selectedTraitNames(session)) {
            builder.append(s).append("\n")
                    .append(curRace.selectedTraitDescriptions(session).get(i))
                    .append("\n\n");
            i++;
        }
        childInfo.add(builder.toString());

        fillSimpleList(groupData, "Group Item", groupInfo);
        fillNestedList(childData, "Sub Item", childInfo);

        i = 0;
        // One Section per title, each with a single entry whose text is childInfo at the same
        // index; e.g. index 1 pairs "Standard Racial Traits" with the joined summary.
        traitGroups = new ArrayList<Section>();
        for (String s : groupInfo) {
            Section curSection = new Section();
            curSection.title = s;
            SectionEntry curEntry = new SectionEntry(Objects.requireNonNull(curSection));
            curEntry.text = childInfo.get(i);
            curSection.entries.add(curEntry);
            traitGroups.add(curSection);
            i++;
        }
        // The new traitGroups are only shown once this rebinds the adapters.
        setupTraitGroupList();
    }

    public Button getBackButton() {
        return backButton;
    }

    public Button getForwardButton() {
        return forwardButton;
    }

    public ListView getTraitsList() {
        return traitsList;
    }

    public ExpandableListView getTraitGroupList() {
        return traitGroupList;
    }

    /**
     * Asks before leaving; one listener serves both buttons and acts on which button was pressed.
     */
    @Override
    public void onBackPressed() {
        RaceSelectionConfirmDialogListener dialogListener = new RaceSelectionConfirmDialogListener(this);

        new AlertDialog.Builder(RaceSelectionActivity.this).setMessage("Do you want to exit?")
                .setPositiveButton("Yes", dialogListener)
                .setNegativeButton("No", dialogListener).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.race_ui);

        // The session and race list come from the application object, so this screen works on the
        // same character state the application holds.
        application = (PFCharacterSheetApplication) getApplication();
        session = application.getCharacter();
        characterState = session.getAbilityScores();
        selection = session.getClassChoice();
        races = application.getRaces();
        racesList = findViewById(R.id.listViewRaces);
        raceAdapter = new SingleSelectAdapter(this, 0, races.getRaceNames());
        // The stored race index drives both the highlighted row and the list position.
        raceAdapter.setSelectedPosition(selection.getRaceIndex());
        raceAdapter.setNotifyOnChange(true);
        racesList.setAdapter(raceAdapter);
        racesList.setSelection(selection.getRaceIndex());
        racesList.setSelected(true);
        // The race is restored from the stored index before its trait selections are applied and
        // before setupTraitsList reads its trait names.
        characterState.statRule = races.getRace(selection.getRaceIndex());
        racesList.setOnItemClickListener(new RaceItemClickListener(this));
        characterState.statRule.applyTraitSelections(session);

        setupTraitsList();
        traitsList.setOnItemClickListener(new TraitItemClickListener(this));

        // The back button uses the navigation listener, which is also given the session.
        navListener = new RaceSelectionListener(this, session);
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(navListener);

        forwardButton = findViewById(R.id.btnForward);
        forwardButton.setOnClickListener(new RaceSelectionClickListener(this));

        getTraitsList().smoothScrollToPosition(0);

        // setOnClickListener replaces the RaceSelectionClickListener set just above, so
        // RaceSelectionConfirmListener is the one that handles forward clicks.
        forwardButton = findViewById(R.id.btnForward);
        forwardButton.setOnClickListener(new RaceSelectionConfirmListener(this));

        // Builds the sections and sets up both expandable lists; it runs last because it needs
        // statRule and the applied trait picks.
        refreshRaceData();
    }

    /**
     * The remaining lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
