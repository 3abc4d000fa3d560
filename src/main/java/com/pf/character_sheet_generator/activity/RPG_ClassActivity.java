/*
 * Class and archetype selection screen. onCreate reads the shared character state, the class
 * repository and the races from the application object. It fills the class list from the
 * repository's class names with the stored class scrolled into view, and builds the archetype list
 * for that class. It wires ArchetypeItemClickListener to the archetype list and one
 * ClassSelectionListener to the respec and level-up buttons. selectArchetype stores the chosen
 * archetype, points the character's progression at the current class and calls
 * updateSelectionDisplay, which builds four text sections and gives them to a new feature list
 * adapter. A busy flag makes a selectArchetype call that starts while another is running do
 * nothing.
 */
package com.pf.character_sheet_generator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.activity.listener.ClassSelectionListener;
import com.pf.character_sheet_generator.adapters.ExpandableSectionAdapter;
import com.pf.character_sheet_generator.sections.Section;
import com.pf.character_sheet_generator.sections.SectionEntry;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Class and archetype selection screen. selection.classIndex is the class index passed to
 * getClassAt, and selection.archetypeIndex is the archetype index within that class.
 */
public class RPG_ClassActivity extends Activity {
    private ListView archTypeList, classList;
    private com.pf.character_sheet_generator.adapters.SingleSelectAdapter classAdapter, archTypeAdapter;
    /**
     * Holds the four sections built by updateSelectionDisplay (class, archetype, class trained
     * skills and class features); each rebuild replaces the whole list.
     */
    private List sectionList;
    private com.pf.character_sheet_generator.state.CharacterState characterModel;
    private com.pf.character_sheet_generator.stats.AbilityScores levelInfo;
    private Button respecButton, levelUpButton;
    private ExpandableListView featureList;
    private PFCharacterSheetApplication app;
    private com.pf.character_sheet_generator.state.PointPool selection;
    private com.pf.character_sheet_generator.state.ClassChoice dataSource;
    private com.pf.character_sheet_generator.config.CharacterClasses classRepository;
    private com.pf.character_sheet_generator.config.Races races;
    private ClassSelectionListener classSelectionListener;
    /**
     * True only while selectArchetype is working; canSelect reads it.
     */
    private boolean busy = false;

    void selectArchetype(int index){
        if(canSelect()) {
            setBusy();
            // Progression is reset from classIndex on each archetype pick, so it follows whichever
            // class is stored at that moment.
            levelInfo.progression = classRepository.getClassAt(selection.classIndex);
            archTypeAdapter.setSelectedPosition(index);
            // The archetype index must be set before updateSelectionDisplay, which reads it to choose
            // the archetype label and its details.
            selection.archetypeIndex = index;
            archTypeList.setSelection(index);
            updateSelectionDisplay();
            refreshClassData();
            // The scroll target is one row above the pick so the previous row stays in view: index
            // 3 scrolls to row 2, while index 0 stays at row 0.
            int firstVisible = index;
            if (index > 0) {
                firstVisible = index - 1;
            }
            getArchTypeList().smoothScrollToPosition(firstVisible);
            archTypeList.invalidate();
            clearBusy();
        }
    }
    private void setupFeatureList(){
        featureList = (ExpandableListView) findViewById(R.id.classExpandableListView);
        ExpandableSectionAdapter adapter = new ExpandableSectionAdapter(this,featureList,sectionList);
        featureList.setAdapter(adapter);
        // Group 3 is the fourth and last section, Class Features, because updateSelectionDisplay
        // always adds exactly four sections in that order.
        featureList.expandGroup(3);
    }

    void exit(){
        finish();
    }
    /**
     * Both navigation methods start the next screen and finish this one.
     */
    public void goToSkills(){
        startActivity(new Intent(this, SkillsActivity.class));
        finish();
    }
    public void goToLevelUp(){
        startActivity(new Intent(this,LevelUpActivity.class));
        finish();
    }

    /**
     * The archetype list holds the archetype names of the stored class and starts at row 0.
     */
    public void setupArchTypeList(){
        com.pf.character_sheet_generator.character_data.CharacterData data = classRepository.getClassAt(selection.classIndex);
        archTypeAdapter = new com.pf.character_sheet_generator.adapters.SingleSelectAdapter(this, 0, data.getArchetypeNames());
        archTypeAdapter.setNotifyOnChange(true);
        archTypeList = (ListView) findViewById(R.id.listViewArchType);
        archTypeList.setAdapter(archTypeAdapter);
        // This only scrolls to row 0; the highlighted row is set through the adapter in
        // selectArchetype.
        archTypeList.setSelection(0);
    }
    public void updateSelectionDisplay(){
        List<String> dataLabels=new ArrayList<>(),data=new ArrayList<>(),previousLevelData = new ArrayList<>();
        races.getRace(dataSource.getRaceIndex());
        com.pf.character_sheet_generator.character_data.CharacterData archType = classRepository.getClassAt(selection.classIndex);

        // Section 1 is the class name with its description. dataLabels and data are filled in
        // step, so each title has the same index as its text.
        dataLabels.add(archType.getClassName());
        data.add(archType.getDescription());


        // The archetype index must be a valid index into both the archetype names and details.
        // If it is not, get throws IndexOutOfBoundsException.
        dataLabels.add((String) archType.getArchetypeNames().get(selection.archetypeIndex));
        data.add((String) archType.getArchetypeDetails().get(selection.archetypeIndex));

        StringBuilder builder = new StringBuilder();
        ArrayList<Integer>classSkills = archType.getClassSkills();
        // Class skills are indices into Skills.skillNames. Each name goes on its own line, so the
        // text ends with a newline.
        for(Integer skillIndex : classSkills){
            builder.append((String) com.pf.character_sheet_generator.rules.Skills.skillNames.get(skillIndex.intValue())).append("\n");
        }
        dataLabels.add("Class Trained Skills");
        data.add(builder.toString());

        builder = new StringBuilder();
        int dataIndex = 0;

        // Feature names and descriptions are paired by position, so the descriptions list needs at
        // least as many entries as the names. Two features A and B with texts a and b give
        // "A\na\n\nB\nb\n\n".
        ArrayList<String> extraNames = archType.getFeatureNamesForSelection();
        ArrayList<String> extraDescriptions = archType.getFeatureDescriptionsForSelection();
        for(String label : extraNames){
            builder.append(label).append("\n").append(extraDescriptions.get(dataIndex)).append("\n\n");
            dataIndex++;
        }
        dataLabels.add("Class Features");
        data.add(builder.toString());

        // A new list replaces the old sections on each call. Each section gets one entry whose
        // text is the data item at the same index as its title.
        sectionList = new ArrayList<>();
        dataIndex=0;
        for(String label : dataLabels){
            Section newSection = new Section();
            newSection.title = label;
            SectionEntry entry = new SectionEntry(Objects.requireNonNull(newSection));
            entry.text = data.get(dataIndex);
            newSection.entries.add(entry);
            sectionList.add(newSection);
            dataIndex++;
        }
        // Runs last, since setupFeatureList reads the sectionList built above.
        setupFeatureList();
    }
    public void refreshClassData(){
        races.getRace(dataSource.getRaceIndex());
    }

    public Button getRespecButton() {
        return respecButton;
    }

    public Button getLevelUpButton() {
        return levelUpButton;
    }

    public ListView getArchTypeList() {
        return archTypeList;
    }

    /**
     * In this class busy is set and cleared only inside selectArchetype, and both happen on the UI
     * thread, so the flag stops a call nested inside a running selectArchetype.
     */
    public boolean canSelect(){
        return !busy;
    }
    public void setBusy(){
        busy = true;
    }
    public void clearBusy(){
        busy = false;
    }
    @Override
    public void onBackPressed() {
        // ClassConfirmListener gets both Yes and No and tells them apart by the button value
        // passed to its onClick.
        DialogInterface.OnClickListener dialogClickListener = new ClassConfirmListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpg_class_selection);

        app = (PFCharacterSheetApplication) getApplication();
        characterModel = app.getCharacter();
        levelInfo = characterModel.getAbilityScores();
        classRepository = app.getClasses();
        selection = characterModel.getPoints();
        dataSource = characterModel.getClassChoice();
        races = app.getRaces();
        // Setup List Adapter
        classAdapter = new com.pf.character_sheet_generator.adapters.SingleSelectAdapter(this, 0, classRepository.classNames);
        // Progression is set from the stored class before any archetype is picked.
        levelInfo.progression = classRepository.getClassAt(selection.classIndex);
        classAdapter.setNotifyOnChange(true);
        classList = (ListView) findViewById(R.id.ListViewClasses);
        classList.setAdapter(classAdapter);
        // Brings the stored class index into view.
        classList.setSelection(selection.classIndex);
        // Must come before the item listener is attached, since it creates archTypeList.
        setupArchTypeList();
        // Attach listener to the archetype list
        archTypeList.setOnItemClickListener(new ArchetypeItemClickListener(this));

        classSelectionListener = new ClassSelectionListener(this,characterModel);
        // Set Up Buttons
        respecButton = (Button) findViewById(R.id.classBtnRespec);
        respecButton.setOnClickListener(classSelectionListener);

        levelUpButton = (Button) findViewById(R.id.classBtnLvlUp);
        levelUpButton.setOnClickListener(classSelectionListener);

        // The sections are built once here, and onStart rebuilds them through selectArchetype
        // right after.
        updateSelectionDisplay();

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
        // selectArchetype runs before super.onStart. Each time the screen becomes visible, including
        // after onRestart, it reapplies the stored archetype and rebuilds the display.
        selectArchetype(selection.archetypeIndex);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
