/*
 * Concrete binding for profile_fragment that maps the view tree once and never writes data to
 * views. The static table links fifty-eight view ids to slots 2 to 59, and mapBindings uses it to
 * fill a sixty-slot array. The private constructor casts each slot to the type
 * ProfileFragmentBinding declares and passes it in that class's field order. After construction
 * the tags of the root and container are reset, the root tag is set, and invalidateAll marks the
 * binding dirty. mDirtyFlags, guarded by the instance lock, is the only mutable state.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent from this table; the constructor takes them as the
        // RelativeLayout root and the LinearLayout container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.campaignWidget, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.orders, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.viewAll, 7);
        sViewsWithIds.put(R.id.ordersRecyclerView, 8);
        sViewsWithIds.put(R.id.accountInfoLayout, 9);
        sViewsWithIds.put(R.id.textViewName, 10);
        sViewsWithIds.put(R.id.textViewEmail, 11);
        sViewsWithIds.put(R.id.walletLayout, 12);
        sViewsWithIds.put(R.id.walletImage, 13);
        sViewsWithIds.put(R.id.walletText, 14);
        // Example: R.id.walletInfoIcon maps to 15, so bindings[15] is cast to AppCompatImageView
        // and passed as the walletInfoIcon argument, the fifty-seventh view in the parent
        // constructor.
        sViewsWithIds.put(R.id.walletInfoIcon, 15);
        sViewsWithIds.put(R.id.primaryWalletView, 16);
        sViewsWithIds.put(R.id.primaryWalletLabelTv, 17);
        sViewsWithIds.put(R.id.primaryWalletAmountTv, 18);
        sViewsWithIds.put(R.id.secondaryWalletView, 19);
        sViewsWithIds.put(R.id.seconaryWalletLabelTv, 20);
        sViewsWithIds.put(R.id.secondaryWalletAmountTv, 21);
        sViewsWithIds.put(R.id.favoriteLayout, 22);
        sViewsWithIds.put(R.id.favoriteImage, 23);
        sViewsWithIds.put(R.id.promoLayout, 24);
        sViewsWithIds.put(R.id.promoImage, 25);
        sViewsWithIds.put(R.id.notificationHistoryView, 26);
        sViewsWithIds.put(R.id.notificationImage, 27);
        sViewsWithIds.put(R.id.titleTv, 28);
        sViewsWithIds.put(R.id.newNotificationsArrivedImv, 29);
        sViewsWithIds.put(R.id.voucherHistoryView, 30);
        sViewsWithIds.put(R.id.voucherImage, 31);
        sViewsWithIds.put(R.id.voucherTitleTv, 32);
        sViewsWithIds.put(R.id.newVouchersArrivedImv, 33);
        sViewsWithIds.put(R.id.shareAppLayout, 34);
        sViewsWithIds.put(R.id.shareAppImage, 35);
        sViewsWithIds.put(R.id.orderHistory, 36);
        sViewsWithIds.put(R.id.orderHistoryImage, 37);
        sViewsWithIds.put(R.id.addressesLayout, 38);
        sViewsWithIds.put(R.id.addressImage, 39);
        sViewsWithIds.put(R.id.paymentsLayout, 40);
        sViewsWithIds.put(R.id.paymentImage, 41);
        sViewsWithIds.put(R.id.contact, 42);
        sViewsWithIds.put(R.id.contactUsImage, 43);
        sViewsWithIds.put(R.id.settingsLayout, 44);
        sViewsWithIds.put(R.id.settingsImage, 45);
        sViewsWithIds.put(R.id.termsCell, 46);
        sViewsWithIds.put(R.id.termsImage, 47);
        sViewsWithIds.put(R.id.privacyCell, 48);
        sViewsWithIds.put(R.id.privacyImage, 49);
        sViewsWithIds.put(R.id.deactivate, 50);
        sViewsWithIds.put(R.id.deleteAccount, 51);
        sViewsWithIds.put(R.id.speedDial, 52);
        sViewsWithIds.put(R.id.faqCell, 53);
        sViewsWithIds.put(R.id.faqImage, 54);
        sViewsWithIds.put(R.id.webViewsLayouts, 55);
        sViewsWithIds.put(R.id.language, 56);
        sViewsWithIds.put(R.id.languageImage, 57);
        sViewsWithIds.put(R.id.dummyViews, 58);
        sViewsWithIds.put(R.id.contactUsLayout, 59);
    }

    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixty slots, one per field of ProfileFragmentBinding; every index in the table above
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is passed as the local field count, and onFieldChange below returns false for any
        // field. Slot 2 is not cast: when present it is wrapped by
        // LayoutRamzanWidgetProfileScreenBinding.bind, otherwise null is passed for
        // campaignWidget.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , bindings[2] != null ? co.dorrotro.databinding.LayoutRamzanWidgetProfileScreenBinding.bind((View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[52]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[55]
            );
        // The container view from slot 1 has its tag reset to null after mapping.
        this.container.setTag(null);
        // Same reset for the field root, the slot 0 layout.
        this.root.setTag(null);
        // Here root is the constructor parameter, not the field reset on the previous line; this
        // runs after both tag resets.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock because executeBindings clears the same field; 1
                // is the only value this method stores.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings; called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value and 1
            // from invalidateAll; only executeBindings returns it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value, so no variable ever reaches the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false for every field, so no observed change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all executeBindings does, and no view is updated. After this
            // call, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
