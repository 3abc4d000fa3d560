/*
 * PDF export screen. setUp runs super.onCreate, loads the pdf_ui layout and takes the shared
 * character state from the application object. bindButtons then attaches one listener each to the
 * open, send and back buttons. exportPdf passes this activity, the character and an action code to
 * a PdfActivity exporter and reports any failure with a toast. bindButtons looks its views up in
 * the layout, so it must run after setUp.
 */
package com.pf.character_sheet_generator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.layout.PdfActivity;

public class PDF_Activity extends Activity {

	/**
	 * One exporter is created along with the activity and used for every export.
	 */
	private PdfActivity pdfExporter = new PdfActivity();
	private Button openPdfButton;
	private Button sendPdfButton;
	private Button backButton;
	private PFCharacterSheetApplication app;
	private com.pf.character_sheet_generator.state.CharacterState characterModel;
	private com.pf.character_sheet_generator.stats.AbilityScores levelInfo;
	private com.pf.character_sheet_generator.state.SelectionState dataSet;

	void exit(){
		finish();
	}
	/**
	 * Returns to the special selections screen and finishes this one.
	 */
	public void goToSpecialSelections() {
		startActivity(new Intent(this, RPG_SpecialSelectionsActivity.class));
		finish();
	}

	/**
	 * Must run once from onCreate before any view lookup, since the content view is set here.
	 */
	public void setUp(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pdf_ui);
		app = (PFCharacterSheetApplication)getApplication();
		characterModel =app.getCharacter();
		levelInfo = characterModel.getAbilityScores();
		dataSet = characterModel.getSelections();
	}

	/**
	 * Any exception from createPdf is caught, printed and told to the user. The screen stays open.
	 */
	public void exportPdf(Integer action) {
		try {
			// action is passed on unchanged; what it selects is decided by the calling listener
			// and by createPdf.
			pdfExporter.createPdf(this, characterModel, action);
		} catch (Exception e) {
			System.out.println(e.getCause());
			System.out.println(e.getMessage());
			e.printStackTrace();
			Toast.makeText(this, "The character sheet could not be written", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The open button and the send button each use their own listener, and each listener picks the
	 * action passed to exportPdf.
	 */
	public void bindButtons(){
		openPdfButton = (Button) findViewById(R.id.openPDF);
		openPdfButton.setOnClickListener(new PdfFormatAClickListener(this));

		sendPdfButton = (Button) findViewById(R.id.btnSendPDF);
		sendPdfButton.setOnClickListener(new PdfFormatBClickListener(this));

		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new PdfBackClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// PdfConfirmListener gets both Yes and No and tells them apart by the button value passed
		// to its onClick.
		DialogInterface.OnClickListener dialogClickListener = new PdfConfirmListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to exit?").setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener);
		builder.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setUp makes the one call to super.onCreate.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		setUp(savedInstanceState);
		
		bindButtons();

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
		// Asks the runtime for a garbage collection each time the screen becomes visible; the
		// runtime may ignore the request.
		System.gc();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
