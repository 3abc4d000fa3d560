/*
 * Click handler for the PDF screen's back control; it keeps the PDF_Activity it was built with and
 * sends every click to goToSpecialSelections.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

/**
 * Returns from the PDF screen to special selections.
 */
class PdfBackClickListener implements View.OnClickListener {

    final PDF_Activity pdfActivity;

    PdfBackClickListener(PDF_Activity pdfActivity) {
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void onClick(View v) {
        pdfActivity.goToSpecialSelections();
    }

}
