/*
 * Concrete binding for checkout_fragment. A static table maps each view id to a slot in an array
 * that mapBindings fills from the inflated hierarchy, and the private constructor casts each slot
 * for the parent constructor. The layout binds no variables and observes no fields, so the
 * remaining code only tracks a dirty-flag word under the instance lock. invalidateAll sets that
 * word and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is non-zero.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class CheckoutFragmentBindingImpl extends CheckoutFragmentBinding {

    /**
     * With no include table, the two included layouts are found by id at slots 2 and 3 and bound
     * by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slots 0 and 1, the root and checkoutNotesLayout, have no id
        // entry here; the highest slot is 55.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usdChangeContainer, 2);
        sViewsWithIds.put(R.id.layoutAddVoiceNote, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.upperInfoViewCheckout, 5);
        sViewsWithIds.put(R.id.view34, 6);
        sViewsWithIds.put(R.id.infoTvCheckout, 7);
        sViewsWithIds.put(R.id.layoutStorePickup, 8);
        sViewsWithIds.put(R.id.switchStorePickup, 9);
        sViewsWithIds.put(R.id.tipsLayout, 10);
        sViewsWithIds.put(R.id.headerText, 11);
        sViewsWithIds.put(R.id.tipOptionsList, 12);
        sViewsWithIds.put(R.id.summaryLayout, 13);
        sViewsWithIds.put(R.id.summaryTitle, 14);
        sViewsWithIds.put(R.id.priceInformation, 15);
        sViewsWithIds.put(R.id.recyclerViewBasket, 16);
        sViewsWithIds.put(R.id.christmisDonationMessageTextView, 17);
        sViewsWithIds.put(R.id.editPaymentModeButton, 18);
        sViewsWithIds.put(R.id.textCashPercentage, 19);
        sViewsWithIds.put(R.id.extraMessageTv, 20);
        sViewsWithIds.put(R.id.layoutStorePickupAddress, 21);
        sViewsWithIds.put(R.id.storeLocationTitleCheckout, 22);
        sViewsWithIds.put(R.id.storePickupLocationCheckout, 23);
        sViewsWithIds.put(R.id.layoutDirections, 24);
        sViewsWithIds.put(R.id.imageViewDirection, 25);
        sViewsWithIds.put(R.id.noPhysicalProductPaymentCashMessageTv, 26);
        sViewsWithIds.put(R.id.promoCodeButton, 27);
        sViewsWithIds.put(R.id.deliveryScheduleLayout, 28);
        sViewsWithIds.put(R.id.deliveryScheduleTitle, 29);
        sViewsWithIds.put(R.id.deliverySchedule, 30);
        sViewsWithIds.put(R.id.timeImage, 31);
        sViewsWithIds.put(R.id.deliveryTimeTextCheckout, 32);
        sViewsWithIds.put(R.id.checkoutNotesTitleCheckout, 33);
        sViewsWithIds.put(R.id.predefinedNotesList, 34);
        sViewsWithIds.put(R.id.notesCheckout, 35);
        sViewsWithIds.put(R.id.billingInfoLayout, 36);
        sViewsWithIds.put(R.id.billingInfoTitle, 37);
        sViewsWithIds.put(R.id.billingInfoCompany, 38);
        sViewsWithIds.put(R.id.billingInfoVat, 39);
        sViewsWithIds.put(R.id.bottomBarCheckout, 40);
        sViewsWithIds.put(R.id.addressBar, 41);
        sViewsWithIds.put(R.id.title, 42);
        sViewsWithIds.put(R.id.pinIcon, 43);
        sViewsWithIds.put(R.id.addressBarText, 44);
        sViewsWithIds.put(R.id.deliveryAddressIcon, 45);
        sViewsWithIds.put(R.id.paymentBar, 46);
        sViewsWithIds.put(R.id.paymentTitle, 47);
        sViewsWithIds.put(R.id.paymentText, 48);
        sViewsWithIds.put(R.id.arrowDownImv, 49);
        sViewsWithIds.put(R.id.confirmButton, 50);
        sViewsWithIds.put(R.id.nextButtonCheckout, 51);
        sViewsWithIds.put(R.id.totalItemsCheckout, 52);
        sViewsWithIds.put(R.id.totalPriceCheckout, 53);
        sViewsWithIds.put(R.id.totalText, 54);
        sViewsWithIds.put(R.id.arrowRight, 55);
    }

    public CheckoutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array length, one more than the highest slot, and a slot whose view is not
        // found stays null. For example, R.id.arrowRight maps to slot 55, so bindings[55] becomes
        // the arrowRight argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private CheckoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order, so the
        // first, addressBar, is slot 41. The two included layouts are wrapped only if their slot
        // is non-null, and the 0 is the observable-field count.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (bindings[3] != null) ? co.dorrotro.databinding.VoiceNoteBinding.bind((View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[35]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (co.dorrotro.utils.view.MyListView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (bindings[2] != null) ? co.dorrotro.databinding.LayoutUsdChangeBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Clears the tags of the two views found without an id entry. setRootTag stores this
        // binding on the root so DataBindingUtil can find it from that view, and invalidateAll
        // schedules the first pass.
        this.checkoutNotesLayout.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A single set bit is enough, because hasPendingBindings only tests for non-zero; the lock is
     * released before requestRebind is called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because mDirtyFlags starts with all bits
     * set and invalidateAll sets it to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable fields exist, so nothing is stored for any id and every call reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so no change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only clears the flags, which keeps
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll; it is read and written only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
