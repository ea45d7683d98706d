package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;
import co.dorrotro.ui.components.MyRecyclerView;

import m3.ViewFinder;

public final class PaymentListAlertLayoutBinding {
    public final TextView cancelButton;
    public final TextView dialogTitle;
    public final LinearLayout footerLayout;
    public final CompLineBinding line;
    public final MyRecyclerView list;
    private final LinearLayout rootView;
    public final TextView textFooter;

    private PaymentListAlertLayoutBinding(LinearLayout rootView, TextView cancelButton, TextView dialogTitle, LinearLayout footerLayout, CompLineBinding line, MyRecyclerView list, TextView textFooter) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dialogTitle = dialogTitle;
        this.footerLayout = footerLayout;
        this.line = line;
        this.list = list;
        this.textFooter = textFooter;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static PaymentListAlertLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PaymentListAlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_list_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentListAlertLayoutBinding bind(View rootView) {
        int missingId;
        TextView cancelButton = (TextView) ViewFinder.findView(2131427581, rootView);
        if (cancelButton == null) {
            missingId = 2131427581;
        } else {
            TextView dialogTitle = (TextView) ViewFinder.findView(2131427836, rootView);
            if (dialogTitle == null) {
                missingId = 2131427836;
            } else {
                LinearLayout footerLayout = (LinearLayout) ViewFinder.findView(2131428013, rootView);
                if (footerLayout == null) {
                    missingId = 2131428013;
                } else {
                    View line = ViewFinder.findView(2131428350, rootView);
                    if (line != null) {
                        CompLineBinding lineBinding = CompLineBinding.bind(line);
                        MyRecyclerView list = (MyRecyclerView) ViewFinder.findView(2131428355, rootView);
                        if (list == null) {
                            missingId = 2131428355;
                        } else {
                            TextView textFooter = (TextView) ViewFinder.findView(2131429036, rootView);
                            if (textFooter != null) {
                                return new PaymentListAlertLayoutBinding((LinearLayout) rootView, cancelButton, dialogTitle, footerLayout, lineBinding, list, textFooter);
                            }
                            missingId = 2131429036;
                        }
                    } else {
                        missingId = 2131428350;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
