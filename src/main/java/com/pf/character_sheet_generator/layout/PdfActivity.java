/*
 * Turns a CharacterState into a filled PDF and hands it to a viewer or a share target. createPdf
 * populates SheetValues, opens the output file, reads the asset template with PdfReader and wraps
 * it in a PdfStamper. Each buildPage method then gets a Position-to-TextItem map from its page
 * builder and stamps every entry onto the matching template page. After the stamper closes, the
 * action argument picks openPdf or sharePdf, both of which read outputPath, which only
 * openOutputFile sets to the real location.
 */
package com.pf.character_sheet_generator.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.pf.character_sheet_generator.state.CharacterState;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class PdfActivity extends Activity implements View.OnClickListener{

	/**
	 * Action codes for createPdf, compared with equals; any other value, null included, writes the
	 * file but neither opens nor shares it.
	 */
	public static final Integer VIEW_ACTION = 0;
	public static final Integer SEND_ACTION = 1;
	
	private Color textColor = new Color(0,0,0);
	private String fileName = "char_sheet.pdf";
	private String outputDir = "/sdcard/PF_Character_Generator/";
	/**
	 * Holds the bare file name until openOutputFile replaces it with the full path, so it only
	 * means something once a write has started.
	 */
	private String outputPath = fileName;
	
	
	private Phrase toPdfElement(PdfContentByte canvas, TextItem ti) {
		// Each item becomes bold Helvetica in textColor at its own font size, with the leading set
		// equal to that size.
		return new Phrase(ti.getFontSize().floatValue(), new Chunk(ti.getText(),
				FontFactory.getFont("Helvetica", ti.getFontSize().floatValue(), Font.BOLD, textColor)));
	}

	/**
	 * Writes outputDir plus fileName when external storage is mounted, otherwise the app's private
	 * file of the same name; outputPath is updated to match either way.
	 */
	private FileOutputStream openOutputFile(Activity context) throws FileNotFoundException {		
		FileOutputStream os;		
		if(isStorageMounted()){
			os = openExternalFile(fileName,this.outputDir);
			this.outputPath = outputDir + fileName;
		} else {
			os = openInternalFile(context, fileName);
			this.outputPath = context.getFileStreamPath(fileName).getPath();
		}		
		return os;
	}
	
	/**
	 * World-readable mode lets other apps open the file through the file URI that openPdf and
	 * sharePdf pass on.
	 */
	@SuppressLint("WorldReadableFiles")
	private FileOutputStream openInternalFile(Activity context, String fileName) throws FileNotFoundException {		
		return context.openFileOutput(fileName,MODE_WORLD_READABLE);
	}
	
	private FileOutputStream openExternalFile(String outputFile, String outputDir) throws FileNotFoundException {
		File dir = new File(outputDir);
		// mkdirs creates the directory chain when it is absent; an existing file of the same name
		// is overwritten by the FileOutputStream.
		dir.mkdirs();
		File file = new File(dir, outputFile);
		FileOutputStream os =  new FileOutputStream(file);	
		return os;
	}
	
	private boolean isStorageMounted(){
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	/**
	 * onCreate and onClick add no behaviour; createPdf is called directly with an Activity as
	 * context.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private void buildPageFour(Activity context, CharacterState state, 
			SheetValues values, PdfReader reader, PdfStamper writer) {
		// Page four's map comes from SheetLayoutBuilder, which needs the Activity; drawing then
		// follows the same steps as the other pages.
		SheetLayoutBuilder builder = new SheetLayoutBuilder(state,values);
		LinkedHashMap map = builder.build(context);
		PdfImportedPage page = writer.getImportedPage(reader, 4);
		PdfContentByte under = writer.getUnderContent(4);
		PdfContentByte over = writer.getOverContent(4);
		
		for (Iterator i = map.keySet().iterator(); i.hasNext();) {
			Position xy = (Position) i.next();
			ColumnText.showTextAligned(over, xy.getMode(), toPdfElement(
					over, (TextItem)map.get(xy)), xy.getPosX(), xy.getPosY(), 0 );
		}
		under.addTemplate(page, 0, 0);		
	}

	private void buildPageOne(CharacterState state, 
			SheetValues values, PdfReader reader, PdfStamper writer) {
		PageOneBuilder builder = new PageOneBuilder(state,values);
		LinkedHashMap map = builder.build();
		// PdfReader pages are numbered from 1, so the template needs at least four pages for all
		// the builders.
		PdfImportedPage page = writer.getImportedPage(reader, 1);
		PdfContentByte under = writer.getUnderContent(1);
		PdfContentByte over = writer.getOverContent(1);
		
		// Each entry is drawn on the over-content layer at its Position, with the Position's mode
		// as alignment and no rotation, in the map's insertion order.
		for (Iterator i = map.keySet().iterator(); i.hasNext();) {
			Position xy = (Position) i.next();
			ColumnText.showTextAligned(over, xy.getMode(), toPdfElement(
					over, (TextItem)map.get(xy)), xy.getPosX(), xy.getPosY(), 0 );
		}
		// The imported page is added as a template on the under-content layer at the origin, below
		// the stamped text.
		under.addTemplate(page, 0, 0);		
	}
	
	private void buildPageThree(CharacterState state, 
			SheetValues values, PdfReader reader, PdfStamper writer) {
		PageThreeBuilder builder = new PageThreeBuilder(state,values);
		LinkedHashMap map = builder.build();
		PdfImportedPage page = writer.getImportedPage(reader, 3);
		PdfContentByte under = writer.getUnderContent(3);
		PdfContentByte over = writer.getOverContent(3);
		
		for (Iterator i = map.keySet().iterator(); i.hasNext();) {
			Position xy = (Position) i.next();
			ColumnText.showTextAligned(over, xy.getMode(), toPdfElement(
					over, (TextItem)map.get(xy)), xy.getPosX(), xy.getPosY(), 0 );
		}
		under.addTemplate(page, 0, 0);		
	}
	
	private void buildPageTwo(CharacterState state, 
			SheetValues values, PdfReader reader, PdfStamper writer) {
		PageTwoBuilder builder = new PageTwoBuilder(state,values);
		LinkedHashMap map = builder.build();
		PdfImportedPage page = writer.getImportedPage(reader, 2);
		PdfContentByte under = writer.getUnderContent(2);
		PdfContentByte over = writer.getOverContent(2);
		// Declared outside the loop so the catch block can log the item and position that were
		// being drawn when the failure happened.
		TextItem currentItem = null;
		Position currentPosition = null;
		for (Iterator i = map.keySet().iterator(); i.hasNext();) {
			try{
			Position xy = (Position) i.next();
			currentItem = (TextItem)map.get(xy);
			currentPosition = xy;
			ColumnText.showTextAligned(over, xy.getMode(), toPdfElement(
					over, (TextItem)map.get(xy)), xy.getPosX(), xy.getPosY(), 0 );
			} catch (Exception e){
				// logs the element that failed and goes on with the next one
				Log.i("PDF_CREATOR", "cstftemp" + currentItem.toString());
				Log.i("PDF_CREATOR", "xytemp" + currentPosition.toString());
				e.printStackTrace();
			}
		}
		under.addTemplate(page, 0, 0);
	}
	
	private void openPdf(Activity context, String filePath){
		File file = new File(filePath);
		Uri path = Uri.fromFile(file);
		Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
		pdfIntent.setDataAndType(path, "application/pdf");
		pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 

		// A missing PDF viewer shows a toast instead of throwing.
		try{
		    context.startActivity(pdfIntent);
		}catch(ActivityNotFoundException e){
		    Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
		}
	}

	private void sharePdf(Activity context, String filePath) {
		Uri path = Uri.fromFile(new File(filePath));
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("application/pdf");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PF - Character Sheet");
		// The body is HTML turned into a Spanned, so the link text shows as an anchor in apps that
		// render it.
		Spanned emailBody = Html.fromHtml("\n\n\n\n\n\n" + " <a href=\""
				+ Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio") + "\">"
				+ "PF Character Sheet - Powered by: Example Studio" + "</a>");
		sendIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
		// The file travels as EXTRA_STREAM, a file URI built from outputPath.
		sendIntent.putExtra(Intent.EXTRA_STREAM, path);
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try{
		    context.startActivity(sendIntent);
		}catch(ActivityNotFoundException e){
		    Toast.makeText(context, "No Application available to send pdf", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View view){

	}
	
	/**
	 * Order matters here: values are populated before any page builder reads them. The output file
	 * is opened before writing starts. Pages 1 to 4 are filled, then writer.close() runs before the
	 * file is viewed or shared.
	 */
	public void createPdf(Activity context, CharacterState state, Integer action) throws DocumentException, IOException {
		InputStream template = context.getAssets().open("testpdf.pdf"); //note this starts in the /assets directory
		FileOutputStream os = null;
		// Both streams are closed when this ends, also when an exception ends it.
		try {
        Log.i("PDF_CREATOR", "Char Sheet Info STARTING.");
        SheetValues values = new SheetValues(state);
        values.populate();
        Log.i("PDF_CREATOR", "Char Sheet Four STARTING.");
		SheetLayoutBuilder builder = new SheetLayoutBuilder(state,values);
		LinkedHashMap sheetFour = builder.build(context);
		
		os = openOutputFile(context);

		PdfReader reader = new PdfReader( template );
		PdfStamper writer = new PdfStamper( reader, os );

 		Log.i("PDF_CREATOR", "Prep Page 1  STARTING.");
        buildPageOne(state, values, reader, writer);
 		Log.i("PDF_CREATOR", "Prep Page 2  STARTING.");
 		// buildPageTwo catches failures per element, so the remaining pages are still written when
 		// one item fails.
 		buildPageTwo(state, values, reader, writer);
  		Log.i("PDF_CREATOR", "Prep Page 3  STARTING.");
  		buildPageThree(state, values, reader, writer);
   		Log.i("PDF_CREATOR", "Prep Page 4  STARTING.");
   		buildPageFour(context,state, values, reader, writer);
 
		writer.close();
		if(PdfActivity.VIEW_ACTION.equals(action)) {
			openPdf(context,this.outputPath);
		} else if (PdfActivity.SEND_ACTION.equals(action)){
			sharePdf(context,this.outputPath);
		}
		} finally {
			template.close();
			if (os != null) {os.close();}
		}
	}
}
