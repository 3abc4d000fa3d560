/*
 * Lets the user spend skill ranks for the session's character and shows the effect. onCreate
 * builds the skill list, highlighting the chosen class's class skills, and hooks up the rank and
 * navigation buttons. onStart puts a Skills section into the session's modules and calls
 * updateSkillDetails. That method is also called by every rank listener after a change, and it
 * rewrites the points text and rebuilds the sheet summary. The listeners share selectedIndex,
 * state and session with this activity.
 */
package com.pf.character_sheet_generator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.adapters.HighlightSelectAdapter;
import com.pf.character_sheet_generator.adapters.ThinExpandableSectionAdapter;
import com.pf.character_sheet_generator.sections.SkillsSection;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.rules.Skills;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.config.CharacterClasses;
import com.pf.character_sheet_generator.config.Races;

public class SkillsActivity extends Activity {

    private Button backButton;
    private Button forwardButton;
    private Button upButton;
    private Button downButton;

    /**
     * Skill list; the item click listener sets its selection.
     */
    ListView skillsList;
    HighlightSelectAdapter skillAdapter;
    private TextView pointsView;
    /**
     * Shows the selected skill's description; the item click listener replaces it and scrolls it
     * to the top.
     */
    TextView descriptionView;
    CharacterState session;
    /**
     * The session's ability scores; skillsList holds one rank per skill index and level caps each
     * rank.
     */
    AbilityScores state;
    private CharacterClasses classes;
    private ExpandableListView expandableList;
    private Races races;
    /**
     * Index of the selected skill in Skills.skillNames, state.skillsList and skillDescriptions;
     * starts at the first skill.
     */
    int selectedIndex = 0;
    private PFCharacterSheetApplication application;

    /**
     * Called by the exit dialog's positive button.
     */
    final void closeScreen() {
        this.finish();
    }

    /**
     * Sheet rows are refreshed first so the summary reflects current ranks; group 1 is then
     * expanded.
     */
    private void setupSkillGroupList() {
        session.refreshSheetRows();
        expandableList = findViewById(R.id.expandableListView);
        ThinExpandableSectionAdapter adapter = new ThinExpandableSectionAdapter(this, expandableList, session.getSheetRows());
        expandableList.setAdapter(adapter);
        expandableList.expandGroup(1);
        expandableList.invalidate();
    }

    /**
     * Drops the Skills section from the session's modules; addSkillsEntry puts it back under the
     * same key.
     */
    private void removeSkillsEntry() {
        session.getModules().remove("Skills");
    }

    private void addSkillsEntry() {
        session.getModules().put("Skills", new SkillsSection (this));
    }

    public void goToSpecialSelections() {
        Intent nextScreen = new Intent(this, RPG_SpecialSelectionsActivity.class);
        startActivity(nextScreen);
        this.finish();
    }

    /**
     * Drops the Skills section, opens the class screen and finishes this one. The toast uses the
     * application context, so it still shows after finish. The reset listener zeroes the ranks
     * after this returns.
     */
    public void resetSkills() {
        removeSkillsEntry();
        Intent nextScreen = new Intent(this, RPG_ClassActivity.class);
        startActivity(nextScreen);
        this.finish();
        Toast message = Toast.makeText(getApplicationContext(),
                "Skills Reset", Toast.LENGTH_SHORT);
        message.show();
    }

    /**
     * Rebuilds the points text from the selected skill and the session totals, then the summary
     * list. e.g. 2 ranks at level 5, bonus 6, and 10 of 12 points spent gives "2/5 Rank(s)", "+6
     * Bonus when rolling <name>" and "10/12 Skill Points Spent".
     */
    public void updateSkillDetails() {
        String name = Skills.skillNames.get(selectedIndex);
        String displayName = String.valueOf(state.skillsList.get(selectedIndex));
        displayName += "/" + session.getAbilityScores().level + " Rank(s) \n ";
        displayName += "+" + Skills.getSkillTotal(session, name) + " Bonus when rolling " + name + "\n";
        String total = String.valueOf(Skills.getTotalRanks(session));
        String max = String.valueOf(Skills.getMaxRanks(session));
        pointsView.setText(displayName + total + "/" + max + " Skill Points Spent");
        setupSkillGroupList();
    }

    @Override
    public void onBackPressed() {
        SkillsExitListener dialogListener = new SkillsExitListener(this);

        new AlertDialog.Builder(SkillsActivity.this).setMessage("Do you want to exit?")
                .setPositiveButton("Yes", dialogListener)
                .setNegativeButton("No", dialogListener).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skill_ui);

        this.application = (PFCharacterSheetApplication) this.getApplication();
        session = this.application.getCharacter();
        state = session.getAbilityScores();
        races = application.getRaces();
        races.getRace(session.getClassChoice().getRaceIndex());

        classes = this.application.getClasses();
        // The class comes from the session's classIndex, and its class skills are passed to the
        // skill adapter.
        CharacterData c = classes.getClassAt(session.getPoints().classIndex);
        skillsList = findViewById(R.id.ListViewSkills);
        // Labels come from Skills.skillLabelsWithAbility; the class's skills let the adapter mark
        // class skills.
        skillAdapter = new HighlightSelectAdapter(this, 0, Skills.skillLabelsWithAbility, c.getClassSkills());
        skillAdapter.setSelectedPosition(0);
        skillAdapter.setNotifyOnChange(true);
        skillsList.setAdapter(skillAdapter);
        skillsList.setSelection(0);
        skillsList.setOnItemClickListener(new SkillItemClickListener(this));

        pointsView = findViewById(R.id.textSkillPoints);
        descriptionView = findViewById(R.id.textSkillDescription);
        // selectedIndex is still 0 here, so the first skill's description is shown.
        descriptionView.setText(Skills.skillDescriptions.get(selectedIndex));
        // Lets the description view scroll when its text is long.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        descriptionView.scrollTo(0,0);

        backButton = findViewById(R.id.btnSkillBack);
        // The back button resets skills rather than only going back.
        backButton.setOnClickListener(new SkillsResetClickListener(this));

        forwardButton = findViewById(R.id.btnSkillForward);
        forwardButton.setOnClickListener(new SkillsNextClickListener(this));

        upButton = findViewById(R.id.upSkill);
        upButton.setOnClickListener(new SkillRankUpClickListener(this));
        // A tap adds one rank; a long press spends as many points as allowed.
        upButton.setOnLongClickListener(new SkillRankMaxLongClickListener(this));

        downButton = findViewById(R.id.downSkill);
        downButton.setOnClickListener(new SkillRankDownClickListener(this));
        // A tap removes one rank; a long press sets the rank to 0.
        downButton.setOnLongClickListener(new SkillRankZeroLongClickListener(this));
    }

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
        // The Skills entry is added before updateSkillDetails, which refreshes the sheet rows.
        // Android runs onCreate before onStart, so pointsView is already found here.
        addSkillsEntry();
        updateSkillDetails();
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.skill_ui, null).invalidate();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
