/*
 * Forwards a button click to the PDF screen's export. The action constant is read from PdfActivity
 * in the layout package, which is a different class from PDF_Activity, the screen that receives
 * the call.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

import com.pf.character_sheet_generator.layout.PdfActivity;

/**
 * Exports the sheet with PdfActivity.SEND_ACTION.
 */
class PdfFormatBClickListener implements View.OnClickListener {

    final PDF_Activity pdfActivity;

    PdfFormatBClickListener(PDF_Activity pdfActivity) {
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void onClick(View v) {
        pdfActivity.exportPdf(PdfActivity.SEND_ACTION);
    }
}
