/*
 * Handles the PDF screen's confirmation dialog. Only the positive button calls exit on the held
 * activity; every other button value leaves it unchanged.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;

class PdfConfirmListener implements DialogInterface.OnClickListener {

    final PDF_Activity pdfActivity;

    PdfConfirmListener(PDF_Activity pdfActivity) {
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                pdfActivity.exit();
                break;
            default:
                break;
        }
    }

}
