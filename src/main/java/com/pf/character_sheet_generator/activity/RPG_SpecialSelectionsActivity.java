/*
 * Special selections screen with up to three linked lists of feat choices. onCreate runs setUp,
 * which calls super.onCreate and loads the shared character state, then binds the views and
 * buttons and adds two description modules to the character's module map. initialize then builds a
 * FeatPanel over those views, adds the progression's feat choices for the current level and walks
 * through the first-level choices. Each select method gives the FeatPanel the new position and
 * step. refreshViews then copies the three positions from the selection state to the lists and
 * rebuilds the expandable list. exit, goToPdf and resetSelections each remove the two modules
 * before the screen finishes.
 */
package com.pf.character_sheet_generator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.adapters.ThinExpandableSectionAdapter;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;

import java.util.Map;
import java.util.Set;

public class RPG_SpecialSelectionsActivity extends Activity {

	private Button backButton;
	private Button forwardButton;
	private com.pf.character_sheet_generator.state.CharacterState characterModel;
	private com.pf.character_sheet_generator.stats.AbilityScores levelInfo;
	private com.pf.character_sheet_generator.state.SelectionState selection;
	/**
	 * Starting highlighted row for all three lists. It stays 0 in this class, so the highlight
	 * moves only through refreshViews.
	 */
	private Integer selectedPosition = 0;
	private ListView selectionList, subSelectionList, subSubSelectionList;
	private ExpandableListView expandableList;
	private com.pf.character_sheet_generator.adapters.ChoicePickerAdapter selectionAdapter;
	private com.pf.character_sheet_generator.adapters.ChoiceSelectionAdapter subSelectionAdapter, subSubSelectionAdapter;
	private TextView subSelectionText, subSubText;
	private View subSubLayout;
	private com.pf.character_sheet_generator.selection.FeatPanel presenter;
	private PFCharacterSheetApplication app;

	// Selects every entry that has no chosen value yet, then the requested one
	void applySelections(int i) {
		int index = 0;
		// index counts every map entry in iteration order, including entries that already have a
		// value, so it is the entry's position. With values [x, null, null] and i = 0, the order
		// is select 1, then 2, then 0.
		for (Map.Entry entry : (Set<Map.Entry>) selection.getChosen().entrySet()){
			if(entry.getValue() == null){
				selectLevelOne(index);
			}
			index++;
		}
		selectLevelOne(i);
	}
	private void selectLevelOne(int i){
		// Only the first-level position is passed; the other two are null.
		presenter.getFeatSelector().selectAt(i);
		presenter.setPositions(i, null, null );
		presenter.applyStep(1);
		refreshViews();
	}
	void selectLevelTwo(int i){
		// Unlike selectLevelThree, step 2 and the added selection do not depend on the result of
		// trySelectAt.
		presenter.getEntrySelector().trySelectAt(i);
		presenter.setPositions(null, i, null);
		presenter.applyStep(2);
		selection.addSelection(presenter.getEntrySelector().getChoiceAt(i));
		refreshViews();
	}
	/**
	 * Step 3 is applied only when the trait at i can be selected; otherwise only optionPosition moves
	 * to i. In both cases the trait is added to the selection.
	 */
	void selectLevelThree(int i){
		if (presenter.getOptionSelector().trySelectAt(i)) {
			presenter.setPositions(null, null,  i);
			presenter.applyStep(3);
		}
		else {
			selection.optionPosition = i;
		}
		selection.addSelection(presenter.getOptionSelector().getChoiceAt(i));
		refreshViews();
	}
	/**
	 * The keys must match those in removeDescriptionTabs; putting a key that is already present
	 * replaces its module.
	 */
	private void addDescriptionTabs() {
		characterModel.getModules().put("Current Selections", new com.pf.character_sheet_generator.sections.CurrentSelectionsSection(this, presenter));
		characterModel.getModules().put("Description", new com.pf.character_sheet_generator.sections.DescriptionSection(this));
	}
	private void removeDescriptionTabs(){
		characterModel.getModules().remove("Description");
		characterModel.getModules().remove("Current Selections");
	}
	private void setupExpandableList(){
		// Rows are refreshed first so the new adapter gets the current sheet.
		characterModel.refreshSheetRows();
		expandableList = (ExpandableListView) findViewById(R.id.expandableListView);
		ThinExpandableSectionAdapter expandableSectionAdapter = new ThinExpandableSectionAdapter(this,expandableList,characterModel.getSheetRows());
		expandableList.setAdapter(expandableSectionAdapter);
		// Opens the fourth group, then returns the list to the top on every refresh.
		expandableList.expandGroup(3);
		expandableList.setSelection(0);
		expandableList.scrollTo(0,0);
		expandableList.invalidate();
	}
	private void setupSelectionList() {
		// The adapter wraps the presenter's feat selector, so initialize must create the presenter
		// before this runs.
		selectionAdapter = new com.pf.character_sheet_generator.adapters.ChoicePickerAdapter(this, 0,presenter.getFeatSelector());
		selectionAdapter.setSelectedPosition(selectedPosition);
		selectionAdapter.setNotifyOnChange(true);
		selectionList.setAdapter(selectionAdapter);
		selectionList.setSelection(selectedPosition);
		selectionList.setOnItemClickListener(new SpecialLevelOneClickListener(this));
	}
	void exit(){
		removeDescriptionTabs();
		finish();
	}
	private void setupSubSelectionList(){
		subSelectionAdapter = new com.pf.character_sheet_generator.adapters.ChoiceSelectionAdapter(this,0,presenter.getEntrySelector());
		subSelectionAdapter.setSelectedPosition(selectedPosition);
		subSelectionAdapter.setNotifyOnChange(true);
		subSelectionList.setAdapter(subSelectionAdapter);
		subSelectionList.setSelection(selectedPosition);
		subSelectionList.setOnItemClickListener(new SpecialLevelTwoClickListener(this));
	}
	private void setupSubSubSelectionList(){
		subSubSelectionAdapter = new com.pf.character_sheet_generator.adapters.ChoiceSelectionAdapter(this,0,presenter.getOptionSelector());
		subSubSelectionAdapter.setSelectedPosition(selectedPosition);
		subSubSelectionAdapter.setNotifyOnChange(true);
		subSubSelectionList.setAdapter(subSubSelectionAdapter);
		subSubSelectionList.setSelection(selectedPosition);
		subSubSelectionList.setOnItemClickListener(new SpecialLevelThreeClickListener(this));
	}
	private void bindViews(){
		selectionList = (ListView) findViewById(R.id.specialSelection);
		subSelectionList = (ListView) findViewById(R.id.specialSubSelection);
		subSubSelectionList = (ListView) findViewById(R.id.specialSubSubSelection);
		subSelectionText = (TextView) findViewById(R.id.specialSubSelectionTxt);
		subSubText = (TextView) findViewById(R.id.specialTxtSubSub);
		subSubLayout = findViewById(R.id.subSubLayout);
	}
	private void bindButtons(){
		backButton = (Button) findViewById(R.id.btnSpecialBack);
		backButton.setOnClickListener(new SpecialSelectionsResetClickListener(this));

		forwardButton = (Button) findViewById(R.id.btnSpecialForward);
		forwardButton.setOnClickListener(new SpecialSelectionsNextClickListener(this));
	}
	public void initialize(){

		// The FeatPanel is given views found by bindViews, so bindViews must run first.
		presenter = new com.pf.character_sheet_generator.selection.FeatPanel(characterModel,subSelectionText,subSubText,subSubSelectionList);
		levelInfo.progression.addFeatChoices(presenter,levelInfo.level);
		presenter.applyStep(0);
		presenter.reloadEntries();
		setupSelectionList();
		setupSubSelectionList();
		setupSubSubSelectionList();
		// First-level choices are walked from index 1 upward with index 0 last, so the first
		// choice is the one left shown: with 3 choices the order is 1, 2, 0. With 0 or 1 choices
		// only applySelections(0) runs.
		int choiceCount = presenter.currentGroup().getChildren().size();
		for(int i = 1; i < choiceCount; i++){
			applySelections(i);
		}
		applySelections(0);

	}
	public void setUp(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rpg_class_special_selection_ui);
		app = (PFCharacterSheetApplication)getApplication();
		characterModel =app.getCharacter();
		levelInfo = characterModel.getAbilityScores();
		selection = characterModel.getSelections();
	}
	public void goToPdf() {
		removeDescriptionTabs();
		startActivity(new Intent(this, PDF_Activity.class));
		finish();
	}
	/**
	 * The selection state is reset after the skills screen is started, and then this screen
	 * finishes.
	 */
	public void resetSelections() {
		removeDescriptionTabs();
		startActivity(new Intent(this, SkillsActivity.class));
		Toast.makeText(getApplicationContext(), "Selections Reset", Toast.LENGTH_SHORT).show();
		selection.reset();
		finish();
	}

	/**
	 * List positions come from the selection state: sectionPosition for the first list,
	 * entryPosition for the second and optionPosition for the third.
	 */
	public void refreshViews(){
		presenter.showFeatDetails(subSelectionText,subSubText,subSubLayout);
		selectionAdapter.setSelectedPosition(selection.sectionPosition);
		selectionList.setSelection(selection.sectionPosition);
		subSelectionAdapter.setSelectedPosition(selection.entryPosition);
		subSelectionList.setSelection(selection.entryPosition);
		subSubSelectionAdapter.setSelectedPosition(selection.optionPosition);
		subSubSelectionList.setSelection(selection.optionPosition);
		selectionList.invalidate();
		subSelectionList.invalidate();
		subSubSelectionList.invalidate();
		// This runs at the end of every select call, so each selection rebuilds the sheet list and
		// scrolls it to the top.
		setupExpandableList();
	}

	@Override
	public void onBackPressed() {
		// SpecialConfirmListener gets both Yes and No and tells them apart by the button value
		// passed to its onClick.
		DialogInterface.OnClickListener dialogClickListener = new SpecialConfirmListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to exit?").setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener);
		builder.show();

	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setUp makes the call to super.onCreate. bindViews must run before initialize and
		// refreshViews, which use the lists and text views it finds.
		setUp(savedInstanceState);
		bindViews();
		bindButtons();
		addDescriptionTabs();
		initialize();
		refreshViews();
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
		// putSerializable needs CharacterState to be Serializable; the whole character is stored
		// under "SpecialSelections".
		outState.putSerializable("SpecialSelections", characterModel);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		View page = getLayoutInflater().inflate (R.layout.rpg_class_special_selection_ui, null);
		page.invalidate();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
