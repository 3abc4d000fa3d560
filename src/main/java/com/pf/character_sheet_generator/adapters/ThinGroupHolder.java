/*
 * Caches the title TextView of an inflated thin group row for reuse on rebinding.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.TextView;

class ThinGroupHolder {
    TextView title;
    final ThinExpandableSectionAdapter adapter;

    ThinGroupHolder(ThinExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }
}
