/*
 * Prompt dialog built on the dialog_custom layout, with a confirm button, skip button, date field,
 * checkbox and footer. The static showMessage and showDialog build and show one of several
 * set-ups: a success note, an include-other-products consent, a date-of-birth request, or an
 * under-13 notice. Whatever listener is given, setConfirmAction wraps it in
 * ConfirmInputClickListener. That handler picks its action from the checkbox visibility and the
 * button label, so changing either changes what a click does.
 */
package co.dorrotro.libs.alertdialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.HelperHolder;
import co.dorrotro.AppUpdateSuccessListener;
import co.dorrotro.R;
import co.dorrotro.fragments.BackStackClickListener;
import androidx.core.content.ContextCompat;
import listeners.UrlUtils;

public final class PromptDialog extends BaseDialog<PromptDialog> {
    public final Button confirmButton;
    public final CheckBox checkBox;
    public final TextView dateField;
    public final TextView footerView;
    public final ConstraintLayout contentLayout;
    public final Integer mode;
    /**
     * Null until assigned from the layout, as showDialog and DateOfBirthResultCallback do.
     */
    public TextView primaryTextView;
    public TextView secondaryTextView;
    public final TextView skipButton;

    public interface InputConfirmListener {
        void onConfirm(String str, Boolean bool);
    }

    public PromptDialog(Context context) {
        super(context);
        this.mode = 2;
        this.confirmButton = (Button) this.contentView.findViewById(R.id.action_button);
        this.skipButton = (TextView) this.contentView.findViewById(R.id.button_skip);
        this.dateField = (TextView) this.contentView.findViewById(R.id.text_date);
        this.contentLayout = (ConstraintLayout) this.contentView.findViewById(R.id.dialog_content_container);
        this.checkBox = (CheckBox) this.contentView.findViewById(R.id.checkbox);
        this.footerView = (TextView) this.contentView.findViewById(R.id.include_text);
        // Starts disabled. Within this class, setupConfirmButton and the include-other-products
        // set-up enable it.
        this.confirmButton.setEnabled(false);
    }

    /**
     * Success note with an enabled got_it button and the content layout hidden.
     */
    public static void showMessage(Context context) {
        PromptDialog promptDialog = new PromptDialog(context);
        promptDialog.setTitle(context != null ? context.getString(R.string.successful_title) : "");
        promptDialog.confirmButton.setText(context != null ? context.getString(R.string.got_it) : "");
        promptDialog.setupConfirmButton();
        promptDialog.setConfirmAction(new UrlUtils(2));
        promptDialog.show2();
    }

    /**
     * includeOtherProducts is unboxed, so it must be non-null. showDob is unboxed and read only
     * when includeOtherProducts is false.
     */
    public static void showDialog(Context context, Boolean showDob, Boolean includeOtherProducts, InputConfirmListener callback) {
        PromptDialog promptDialog;
        // Include-other-products consent: bold title and body text, an enabled confirm button, a
        // checkbox and a skip button. This branch takes precedence over showDob.
        if (includeOtherProducts) {
            promptDialog = new PromptDialog(context);
            promptDialog.primaryTextView = (TextView) promptDialog.contentView.findViewById(R.id.dialog_title);
            promptDialog.secondaryTextView = (TextView) promptDialog.contentView.findViewById(R.id.dialog_message);
            promptDialog.primaryTextView.setVisibility(View.VISIBLE);
            promptDialog.secondaryTextView.setVisibility(View.VISIBLE);
            String string = context.getString(R.string.include_other_products);
            String string2 = context.getString(R.string.bold_include_other_products);
            // indexOf finds only the first occurrence and returns -1 when the bold phrase is
            // missing, which makes setSpan throw; each bold string must appear inside its full
            // string in every translation. For example, full text "Include OTHER items" with bold
            // "OTHER" gives start 8 and end 13.
            int indexOf = string.indexOf(string2);
            int length = string2.length() + indexOf;
            SpannableString spannableString = new SpannableString(string);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge
            // is not bolded.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf, length, 33);
            promptDialog.primaryTextView.setText(spannableString);
            promptDialog.primaryTextView.setAllCaps(true);
            promptDialog.primaryTextView.setLineSpacing(0.0f, 1.5f);
            String string3 = context.getString(R.string.include_text);
            String string4 = context.getString(R.string.bold_include_text_seller);
            String string5 = context.getString(R.string.bold_include_text_product_list);
            String string6 = context.getString(R.string.bold_include_text_product);
            String string7 = context.getString(R.string.bold_include_text_totale);
            // Four separate phrases of the body are bolded; each is located the same way and is
            // subject to the same -1 rule.
            int indexOf2 = string3.indexOf(string4);
            int length2 = string4.length() + indexOf2;
            int indexOf3 = string3.indexOf(string5);
            int length3 = string5.length() + indexOf3;
            int indexOf4 = string3.indexOf(string6);
            int length4 = string6.length() + indexOf4;
            int indexOf5 = string3.indexOf(string7);
            int length5 = string7.length() + indexOf5;
            SpannableString spannableString2 = new SpannableString(string3);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), indexOf2, length2, 33);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), indexOf3, length3, 33);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), indexOf4, length4, 33);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), indexOf5, length5, 33);
            promptDialog.secondaryTextView.setText(spannableString2);
            String string8 = context.getString(R.string.button_confirm);
            promptDialog.confirmButton.setText(string8);
            Drawable drawable = ContextCompat.getDrawable(promptDialog.context, R.drawable.shape_button);
            Button button = promptDialog.confirmButton;
            button.setBackground(drawable);
            button.setEnabled(true);
            // Hides the content layout and shows the checkbox; the visible checkbox is what sends
            // clicks into ConfirmInputClickListener's checkbox branch.
            promptDialog.contentLayout.setVisibility(View.GONE);
            promptDialog.checkBox.setVisibility(View.VISIBLE);
            // The footer starts hidden, and CheckedVisibilityListener toggles it on later check
            // changes.
            promptDialog.footerView.setVisibility(View.INVISIBLE);
            promptDialog.checkBox.setOnCheckedChangeListener(new CheckedVisibilityListener(promptDialog));
            promptDialog.secondaryTextView = (TextView) promptDialog.contentView.findViewById(R.id.dialog_message);
            // Long body text scrolls inside ten lines instead of growing the dialog.
            promptDialog.secondaryTextView.setMaxLines(10);
            promptDialog.secondaryTextView.setMovementMethod(new ScrollingMovementMethod());
            promptDialog.secondaryTextView.setAllCaps(false);
            promptDialog.skipButton.setVisibility(View.VISIBLE);
            BackStackClickListener backStackClickListener = new BackStackClickListener(promptDialog, 1);
            promptDialog.skipButton.setOnClickListener(backStackClickListener);
            promptDialog.setConfirmAction(new AppUpdateSuccessListener(callback));
        } else if (showDob.booleanValue()) {
            promptDialog = new PromptDialog(context);
            promptDialog.setTitle(context != null ? context.getString(R.string.title_date_of_birth) : "");
            promptDialog.setMessage(context != null ? context.getString(R.string.message_date_of_birth) : "");
            promptDialog.confirmButton.setText(context != null ? context.getString(R.string.button_confirm) : "");
            ShowDateOfBirthClickListener showDateOfBirthClickListener = new ShowDateOfBirthClickListener(promptDialog);
            // Tapping the date field opens the date picker through ViewRouter.
            promptDialog.dateField.setOnClickListener(showDateOfBirthClickListener);
            promptDialog.setConfirmAction(new HelperHolder(callback));
        } else {
            promptDialog = new PromptDialog(context);
            promptDialog.setTitle(context != null ? context.getString(R.string.title_under_13) : "");
            promptDialog.confirmButton.setText(context != null ? context.getString(R.string.got_it) : "");
            promptDialog.setupConfirmButton();
            promptDialog.setConfirmAction(new UrlUtils(2));
        }
        promptDialog.show2();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_custom;
    }

    @Override
    public final AlertDialog show2() {
        if (Integer.valueOf(4).equals(this.mode)) {
            this.confirmButton.setVisibility(View.GONE);
        }
        return super.show2();
    }

    /**
     * Gives the confirm button the shape_button background, enables it, and hides the content
     * layout; showMessage, the under-13 branch and setPositiveListener rely on it.
     */
    public final void setupConfirmButton() {
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.shape_button);
        Button button = this.confirmButton;
        button.setBackground(drawable);
        button.setEnabled(true);
        this.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier click listener on the confirm button.
     */
    public final void setConfirmAction(InputConfirmListener inputConfirmListener) {
        this.confirmButton.setOnClickListener(new ConfirmInputClickListener(this, inputConfirmListener));
    }

    /** An information prompt: no skip button. */
    public final void hideNegativeButton() {
        this.skipButton.setVisibility(View.GONE);
    }

    /** An information prompt: the confirm button is enabled and runs [inputConfirmListener]. */
    public final void setPositiveListener(InputConfirmListener inputConfirmListener) {
        setupConfirmButton();
        setConfirmAction(inputConfirmListener);
    }
}
