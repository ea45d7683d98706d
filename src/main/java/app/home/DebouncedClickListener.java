package app.home;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    // Shared by every instance, so a click anywhere blocks all of them for 500 ms.
    public static long lastClickTime;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        long last = lastClickTime;
        if (last != 0 && now - last < 500) {
            return;
        }
        onSafeClick(view);
        // The time is recorded only after onSafeClick returns, so a handler that throws sets no
        // block.
        lastClickTime = System.currentTimeMillis();
    }

    public abstract void onSafeClick(View view);
}
