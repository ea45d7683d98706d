package co.dorrotro.libs.alertdialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.dorrotro.R;
import co.dorrotro.ui.model.ServicesModel;

public class ServicesAlertDialog extends BaseDialog<ServicesAlertDialog> {
    public final Button actionButton;
    public final TextView dismissView;
    public final ImageView iconView;
    public final TextView infoView;
    public Integer mode;
    public final ServicesModel servicesModel;
    public String selectedValue;

    public ServicesAlertDialog(Context context) {
        super(context);
        this.servicesModel = ServicesModel.instance();
        this.mode = -1;
        this.selectedValue = null;
        this.actionButton = (Button) this.contentView.findViewById(R.id.action_button);
        this.dismissView = (TextView) this.contentView.findViewById(R.id.action_dismiss);
        this.iconView = (ImageView) this.contentView.findViewById(R.id.icon_view);
        this.infoView = (TextView) this.contentView.findViewById(R.id.dialog_message);
        if (this.dismissView != null) {
            this.dismissView.setOnClickListener(new DismissClickListener(this));
        }
    }

    public ServicesAlertDialog(Context context, Integer num) {
        this(context);
        this.mode = num;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_services;
    }

    @Override
    public final AlertDialog show2() {
        if (Integer.valueOf(4).equals(this.mode)) {
            this.actionButton.setVisibility(View.GONE);
            setCloseText(this.context.getString(R.string.btn_close));
        }
        return super.show2();
    }

    public final void setDismissAction(ServiceConfirmListener serviceConfirmListener) {
        this.dismissView.setOnClickListener(new ActionThenDismissAltListener(this, serviceConfirmListener));
    }

    public final void setCloseText(String str) {
        this.dismissView.setText(str);
    }

    public final void setConfirmAction(ServiceConfirmListener serviceConfirmListener) {
        this.actionButton.setOnClickListener(new ActionThenDismissListener(this, serviceConfirmListener));
    }

    public final void setConfirmText(String str) {
        this.actionButton.setText(str);
    }

    public final void setCloseVisible(boolean z) {
        this.dismissView.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
