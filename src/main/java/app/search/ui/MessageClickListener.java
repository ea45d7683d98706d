/*
 * Passes a chip's text and position, both fixed when the listener is created, to the owning
 * ChipAdapter's onItemClick callback on each tap.
 */
package app.search.ui;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    public final String chip;
    public final int position;
    public final ChipAdapter owner;

    public MessageClickListener(ChipAdapter chipAdapter, String chip, int position) {
        this.owner = chipAdapter;
        this.chip = chip;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick.invoke(this.chip, this.position);
    }
}
