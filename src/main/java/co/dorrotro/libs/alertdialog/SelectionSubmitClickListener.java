package co.dorrotro.libs.alertdialog;

import android.view.View;

import java.util.ArrayList;

public final class SelectionSubmitClickListener implements View.OnClickListener {
    public final SelectedItemsRenderer host;
    public final BrandSearchDialog dialog;

    public SelectionSubmitClickListener(BrandSearchDialog component, SelectedItemsRenderer selectedItemsRenderer) {
        this.host = selectedItemsRenderer;
        this.dialog = component;
    }

    @Override
    public final void onClick(View view) {
        BrandSearchDialog brandSearchDialog = this.dialog;
        ArrayList arrayList = brandSearchDialog.getSelectedBrands();
        this.host.render(null, arrayList);
        brandSearchDialog.dismiss();
    }
}
