/*
 * Text-entry dialog on the dialog_input layout; its close control clears the input before
 * dismissing. TextSubmitClickListener reads inputField to report the entered text.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import co.dorrotro.R;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.CountryManager;
import app.home.DebouncedClickListener;

public final class TextInputDialog extends BaseDialog<TextInputDialog> {
    /**
     * Field initializers run after the BaseDialog constructor returns, so contentView is already
     * inflated here.
     */
    public final EditText inputField = ((EditText) this.contentView.findViewById(R.id.input_field));
    public final View confirmView;

    public interface TextSubmitListener {
        void onClick(String str);
    }

    public TextInputDialog(FragmentActivity activity) {
        super(activity);
        this.confirmView = this.contentView.findViewById(R.id.action_button);
        TextView textView = (TextView) this.contentView.findViewById(R.id.text_view);
        this.contentView.findViewById(R.id.action_dismiss).setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onSafeClick(View view) {
                // Clearing first means the field holds no leftover text if the dialog is shown
                // again.
                TextInputDialog.this.inputField.setText("");
                TextInputDialog.this.dismiss();
            }
        });
        ArrayList countries = CountryManager.Companion.getSPECIAL_COUNTRIES();
        // When isGhana() returns true, the text view keeps its layout visibility. Otherwise it is
        // hidden when enablePromoOnVirtualItem is set and shown when it is not.
        if (!CountryManager.SelectedCountryHelper.isGhana()) {
            if (ServicesModel.instance().enablePromoOnVirtualItem) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_input;
    }
}
