/*
 * Keeps each text in a field and also writes it to its view once the view exists, so texts may be
 * set before or after the views are created. createDialog finds the four views and attaches click
 * handlers to the two buttons. show builds and fills the dialog only on its first call. setText is
 * the one place that writes a text and hides views whose text is null or empty. The alias setters
 * each call one main setter, and the three context getters all return the window context.
 */
package dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import co.dorrotro.R;
import co.dorrotro.fragments.FragmentClickHandler;
import co.dorrotro.libs.alertdialog.BaseDialog2;
import co.dorrotro.libs.alertdialog.SwitchClickListener;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Message dialog with a title, a message, a primary button that closes it and runs {@link #onAction},
 * and an optional secondary button that closes it and runs {@link #secondaryButtonAction}.
 * Texts may be set before or after the views exist. Also imported as alerts.AlertDialogBuilder,
 * app.dialogs.AlertDialogBuilder, dialog.AlertDialogBuilder, network.AlertDialogBuilder,
 * dialogs.AlertDialogImpl, dialogs.BaseDialog and alerts.ConfirmDialog.
 */
public class AlertDialogBuilder extends BaseDialog2 {
    /**
     * Default action for the constructors that take none; it returns Unit and does nothing else.
     */
    private static final Function0<Unit> NO_ACTION = () -> Unit.INSTANCE;

    public Function0<?> onAction;
    public Function0<?> secondaryButtonAction;

    private String title;
    private String message;
    private String primaryButtonText;
    private String secondaryButtonText;
    /**
     * -1 means no padding has been set. setupContent applies only values of 0 or more, so the
     * layout's own padding stays until setContentPadding is called.
     */
    private int contentPadding = -1;

    private TextView titleView;
    private TextView messageView;
    private TextView primaryButton;
    private TextView secondaryButton;

    public AlertDialogBuilder(Context context, boolean cancelable, Function0<?> onAction) {
        super(context, cancelable);
        this.onAction = onAction;
    }

    public AlertDialogBuilder(Context context, boolean cancelable) {
        this(context, cancelable, NO_ACTION);
    }

    /**
     * The form the callers use for the defaulted arguments: {@code defaults} has bit 2 set when
     * {@code cancelable} is defaulted (to true); the action is always the default (none).
     */
    public AlertDialogBuilder(Context context, int defaults, boolean cancelable) {
        // Cancelable is true if either bit 2 of defaults is set or cancelable is true. For
        // example, defaults 2 with false gives true, and defaults 0 with false gives false. Other
        // bits of defaults are ignored.
        this(context, (defaults & 2) != 0 || cancelable, NO_ACTION);
    }

    @Override
    public int getContainerLayout() {
        return R.layout.generic_dialog_with_message_and_button;
    }

    @Override
    public void createDialog() {
        super.createDialog();
        // Any of these views may be null if the layout lacks its id, and every later use checks
        // for null.
        titleView = (TextView) findViewViaId(R.id.titleMessageTv);
        messageView = (TextView) findViewViaId(R.id.dialogHeaderMessage);
        primaryButton = (TextView) findViewViaId(R.id.actionButton);
        secondaryButton = (TextView) findViewViaId(R.id.cancelButton);
        // The secondary button is looked up under a second id when the layout has no view with the
        // first.
        if (secondaryButton == null) {
            secondaryButton = (TextView) findViewViaId(R.id.cancel_button);
        }
        if (primaryButton != null) {
            primaryButton.setOnClickListener(new FragmentClickHandler(this, 4));
        }
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(new SwitchClickListener(this, 3));
        }
    }

    /** Puts the texts set so far into the views; subclasses set their own texts after calling it. */
    public void setupContent() {
        setText(titleView, title);
        setText(messageView, message);
        // Unlike the other three views, a null primary text keeps whatever text the layout gives
        // the button instead of hiding it.
        if (primaryButtonText != null) {
            setText(primaryButton, primaryButtonText);
        }
        setText(secondaryButton, secondaryButtonText);
        // Only the left and right padding change; top and bottom keep the view's current values.
        if (messageView != null && contentPadding >= 0) {
            messageView.setPadding(contentPadding, messageView.getPaddingTop(), contentPadding, messageView.getPaddingBottom());
        }
    }

    public void setUpContent() {
        setupContent();
    }

    /** Limits the message to {@code height} dp. */
    public void setMaxHeight(int height) {
        if (messageView != null) {
            // Converts dp to pixels with the screen density, so 200 dp at density 2.0 gives 400
            // px. Before createDialog has found the message view, the call has no effect and the
            // value is not kept.
            messageView.setMaxHeight((int) (height * messageView.getResources().getDisplayMetrics().density));
        }
    }

    @Override
    public Pair<Boolean, Throwable> show() {
        // Only the first show creates and fills the views. Later shows reuse the dialog, whose
        // texts the setters have already pushed.
        if (getDialog() == null) {
            createDialog();
            setupContent();
        }
        return super.show();
    }

    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // Null or empty text hides the view (GONE) so it takes no space; any other text makes it
        // visible.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public Context getContext() {
        return getWindowContext();
    }

    public Context getHostContext() {
        return getWindowContext();
    }

    public Context getDialogContext() {
        return getWindowContext();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // The text is stored as well as applied, so a call made before createDialog still appears
        // when setupContent runs.
        this.title = title;
        setText(titleView, title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        setText(messageView, message);
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    public void setBody(String message) {
        setMessage(message);
    }

    public void setPrimaryButtonText(String text) {
        this.primaryButtonText = text;
        setText(primaryButton, text);
    }

    public void setButtonText(String text) {
        setPrimaryButtonText(text);
    }

    public void setButtonLabel(String text) {
        setPrimaryButtonText(text);
    }

    public void setPositiveButtonText(String text) {
        setPrimaryButtonText(text);
    }

    public void setPositiveText(String text) {
        setPrimaryButtonText(text);
    }

    public void setSecondaryButtonText(String text) {
        this.secondaryButtonText = text;
        setText(secondaryButton, text);
    }

    public void setNegativeButtonText(String text) {
        setSecondaryButtonText(text);
    }

    public void setNegativeText(String text) {
        setSecondaryButtonText(text);
    }

    public void setContentPadding(int padding) {
        this.contentPadding = padding;
        if (messageView != null) {
            messageView.setPadding(padding, messageView.getPaddingTop(), padding, messageView.getPaddingBottom());
        }
    }

    public Function0<?> getOnClickAction() {
        return onAction;
    }

    public Function0<?> getDismissAction() {
        return secondaryButtonAction;
    }

    public Function0<?> getButtonClickAction() {
        return secondaryButtonAction;
    }

    public void setButtonClickAction(Function0<?> action) {
        this.secondaryButtonAction = action;
    }
}
