package co.dorrotro;

import androidx.fragment.app.Fragment;

import co.dorrotro.fragments.ProfileFragment;
import co.dorrotro.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A no-argument action whose target type depends on kind. For kind 0 the target is a
 * DialogWithMessageAndButton; for any other kind it is a ProfileFragment. A target of the wrong
 * type throws ClassCastException.
 */
public final class DialogDismissOrRefreshAction implements Function0 {
    // Selects the action: 0 reports false to the dialog's callback, anything else refreshes the profile screen
    public final int kind;
    public final Object target;

    public DialogDismissOrRefreshAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        Object result;
        Function1 dismissBlock;
        switch(kind) {
            case 0:
                // Reports false to the dialog's callback if one is set. With none set, invoking
                // does nothing but return Unit.
                dismissBlock = ((DialogWithMessageAndButton)target).getCallback();
                if(dismissBlock != null) {
                    dismissBlock.invoke(Boolean.FALSE);
                }

                result = Unit.INSTANCE;
                break;
            default:
                // The host activity is cast to MainActivity, so this kind only works for a profile
                // fragment hosted by it. Navigation is refreshed before the locale, and the locale
                // refresh uses the fragment's context.
                Fragment fragment = (ProfileFragment)target;
                Utilities.refreshNavigation((MainActivity)fragment.getActivity());
                Utilities.refreshLocale(fragment.getContext());
                result = Unit.INSTANCE;
        }

        return result;
    }
}
