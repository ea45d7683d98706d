/*
 * BaseDialog over the dialog_content layout, adding no views or behaviour of its own.
 */
package co.dorrotro.libs.alertdialog;

import android.content.Context;

import co.dorrotro.R;

public final class ContentDialog<Y> extends BaseDialog<ContentDialog> {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_content;
    }

    public ContentDialog(Context context) {
        super(context);
    }
}
