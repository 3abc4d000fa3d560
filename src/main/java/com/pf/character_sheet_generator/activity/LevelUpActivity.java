/*
 * Level-up screen: a seek bar sets the character level, six buttons show the chosen ability
 * bonuses, and an expandable list shows the sheet rows. onCreate takes the shared character state
 * from the application object and binds each view. It gives the seek bar and the back and forward
 * buttons one LevelUpListener, and gives each bonus button its own click listener for slots 0 to
 * 5. refreshLevelView redraws the level text, the bonus labels and the feature list from that
 * state. onStart sets the seek bar from the stored level and runs refreshLevelView again each time
 * the screen becomes visible.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.activity.listener.LevelUpListener;
import com.pf.character_sheet_generator.adapters.ThinExpandableSectionAdapter;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.rules.Abilities;
import com.pf.character_sheet_generator.state.CharacterPanel;
import com.pf.character_sheet_generator.stats.AbilityScores;

public class LevelUpActivity extends Activity {
    private Button backButton, forwardButton;
    private SeekBar levelSeekBar;
    private LevelUpListener bonusListener;
    private TextView levelText;
    private com.pf.character_sheet_generator.state.CharacterState characterModel;
    private AbilityScores levelInfo;
    private Button raceBonusButton, bonusLvl4Button, bonusLvl8Button, bonusLvl12Button, bonusLvl16Button, bonusLvl20Button;
    private PFCharacterSheetApplication app;
    private ExpandableListView featureList;
    /**
     * Source of the six bonus labels read by updateBonusButtons; it is set in onCreate from the
     * character's ability bonuses.
     */
    CharacterPanel bonusProvider;

    /**
     * Slot 0 is the race bonus and gets the +2 prefix; slots 1 to 5 get the +1 prefix.
     */
    private final String bonus2Prefix = "+2 Bonus ";
    private final String bonus1Prefix = "+1 Bonus ";

    /**
     * Opens a single-choice list of the full ability names with no item checked (-1). The bonus
     * slot passed as which goes to LevelUpChoiceDialogListener together with this activity.
     */
    void showOptionDialog(int which){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose an option");
        builder.setSingleChoiceItems(Abilities.abilityFullNames, -1, new LevelUpChoiceDialogListener(this,which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    void exit(){
        finish();
    }
    /**
     * Creates a new adapter over the sheet rows on each call, so the list shows the rows as they
     * are at that moment, and opens the first group.
     */
    private void setupFeatureList(){
        featureList = (ExpandableListView) findViewById(R.id.expandableListView2);
        ThinExpandableSectionAdapter adapter = new ThinExpandableSectionAdapter(this,featureList,characterModel.getSheetRows());
        featureList.setAdapter(adapter);
        featureList.expandGroup(0);
    }


    /**
     * Slot i of the bonus provider labels the matching button: a label L from slot 1 appears on
     * the level 4 button as "+1 Bonus L", and L from slot 0 appears on the race button as "+2
     * Bonus L".
     */
    private void updateBonusButtons() {
        raceBonusButton.setText(bonus2Prefix + bonusProvider.getBonusLabel(0));
        bonusLvl4Button.setText(bonus1Prefix + bonusProvider.getBonusLabel(1));
        bonusLvl8Button.setText(bonus1Prefix + bonusProvider.getBonusLabel(2));
        bonusLvl12Button.setText(bonus1Prefix + bonusProvider.getBonusLabel(3));
        bonusLvl16Button.setText(bonus1Prefix + bonusProvider.getBonusLabel(4));
        bonusLvl20Button.setText(bonus1Prefix + bonusProvider.getBonusLabel(5));
        characterModel.refreshSheetRows();
    }
    /**
     * Starts the class screen and finishes this one; goToRaceActivity does the same for the race
     * screen.
     */
    public void goToClassActivity() {
        startActivity(new Intent(this, RPG_ClassActivity.class));
        finish();
    }
    public void goToRaceActivity() {
        startActivity(new Intent(this, RaceSelectionActivity.class));
        finish();
    }
    /**
     * levelText, the six bonus buttons and bonusProvider must all be set before this runs, and
     * onCreate calls it only after binding every one of them.
     */
    public void refreshLevelView(){
        levelText.setText("Level " + levelInfo.level);
        updateBonusButtons();
        characterModel.refreshSheetRows();
        setupFeatureList();
    }

    /**
     * Accessors for the bound views; each returns null until onCreate has found it.
     */
    public Button getBackButton() {
        return backButton;
    }

    public Button getForwardButton() {
        return forwardButton;
    }

    public Button getRaceBonusButton() {
        return raceBonusButton;
    }

    public Button getBonusLvl4Button() {
        return bonusLvl4Button;
    }

    public Button getBonusLvl8Button() {
        return bonusLvl8Button;
    }

    public Button getBonusLvl12Button() {
        return bonusLvl12Button;
    }

    public Button getBonusLvl16Button() {
        return bonusLvl16Button;
    }

    public Button getBonusLvl20Button() {
        return bonusLvl20Button;
    }

    @Override
    public void onBackPressed() {
        // The one LevelUpConfirmListener gets both Yes and No and tells them apart by the button
        // value passed to its onClick.
        DialogInterface.OnClickListener dialogClickListener = new LevelUpConfirmListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener);
        builder.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The character state comes from the application object, so this screen works on the same
        // instance that the other screens get from getCharacter.
        app = (PFCharacterSheetApplication)getApplication();
        characterModel =app.getCharacter();
        levelInfo = characterModel.getAbilityScores();
        bonusProvider = characterModel.getAbilityBonuses();

        setContentView(R.layout.level_up_ui);
        // The listener is built after the character model is read, since that model is passed to
        // it.
        bonusListener = new LevelUpListener(this, characterModel);

        levelSeekBar = (SeekBar) findViewById(R.id.seekBar_SetLevel);
        levelSeekBar.setOnSeekBarChangeListener(bonusListener);
        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(bonusListener);
        forwardButton = (Button) findViewById(R.id.btnForward);
        forwardButton.setOnClickListener(bonusListener);

        // The listener class numbers 0 to 5 follow the same order as the label slots in
        // updateBonusButtons: the race button first, then the level 4 to level 20 buttons.
        raceBonusButton = (Button) findViewById(R.id.buttonRaceBonus);
        raceBonusButton.setOnClickListener(new LevelUpOption0ClickListener(this));

        bonusLvl4Button = (Button) findViewById(R.id.buttonBonusLvl4);
        bonusLvl4Button.setOnClickListener(new LevelUpOption1ClickListener(this));

        bonusLvl8Button = (Button) findViewById(R.id.buttonBonusLvl8);
        bonusLvl8Button.setOnClickListener(new LevelUpOption2ClickListener(this));

        bonusLvl12Button = (Button) findViewById(R.id.buttonBonusLvl12);
        bonusLvl12Button.setOnClickListener(new LevelUpOption3ClickListener(this));

        bonusLvl16Button = (Button) findViewById(R.id.buttonBonusLvl16);
        bonusLvl16Button.setOnClickListener(new LevelUpOption4ClickListener(this));

        bonusLvl20Button = (Button) findViewById(R.id.buttonBonusLvl20);
        bonusLvl20Button.setOnClickListener(new LevelUpOption5ClickListener(this));
        levelText = (TextView) findViewById(R.id.textLevel);


        refreshLevelView();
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
        // Seek bar progress is zero-based while levels start at 1, so level 5 sets progress 4. If
        // the value changes, the seek bar reports it to bonusListener.
        levelSeekBar.setProgress(levelInfo.level - 1);
        bonusListener.updateVisibility(levelInfo.level);
        // Redraws the level text, bonus labels and feature list from the stored state every time
        // the screen becomes visible.
        refreshLevelView();
        View page = getLayoutInflater().inflate (R.layout.level_up_ui, null);
        page.invalidate();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
