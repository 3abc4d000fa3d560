/*
 * Forwards a button click to the PDF screen's export. The action constant is read from PdfActivity
 * in the layout package, which is a different class from PDF_Activity, the screen that receives
 * the call.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

import com.pf.character_sheet_generator.layout.PdfActivity;

/**
 * Exports the sheet with PdfActivity.VIEW_ACTION.
 */
class PdfFormatAClickListener implements View.OnClickListener {

    final PDF_Activity pdfActivity;

    PdfFormatAClickListener(PDF_Activity pdfActivity) {
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void onClick(View v) {
        pdfActivity.exportPdf(PdfActivity.VIEW_ACTION);
    }

}
