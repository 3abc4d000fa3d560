/*
 * Caches the title TextView of an inflated child row so rebinding skips findViewById.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.TextView;

class ChildHolder {
    TextView title;
    final ExpandableSectionAdapter adapter;

    ChildHolder(ExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }
}
