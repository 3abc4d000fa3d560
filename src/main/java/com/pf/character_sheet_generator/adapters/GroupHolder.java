/*
 * Caches the title TextView of an inflated group row for reuse across rebinds.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.TextView;

class GroupHolder {
    TextView title;
    final ExpandableSectionAdapter adapter;

    GroupHolder(ExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }
}
