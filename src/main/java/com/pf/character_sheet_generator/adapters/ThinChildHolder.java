/*
 * Caches the title TextView of an inflated thin child row so rebinding skips findViewById.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.TextView;

class ThinChildHolder {
    TextView title;
    final ThinExpandableSectionAdapter adapter;

    ThinChildHolder(ThinExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }
}
