/*
 * Builds the concrete binding behind OrderDetailsFragmentBinding. At construction, mapBindings
 * walks the view hierarchy and fills an 87-slot array. For slots 6 to 86 it uses sViewsWithIds to
 * turn a view id into a slot. The private constructor casts each slot into the parent's positional
 * parameters, binds the three separator includes, clears tags and marks the binding dirty. No
 * variables or observable fields exist, so executeBindings does nothing except reset mDirtyFlags,
 * and setVariable and onFieldChange do no work.
 */
package co.dorrotro.databinding;

import android.view.View;

public class OrderDetailsFragmentBindingImpl extends OrderDetailsFragmentBinding {

    /**
     * Null, so mapBindings handles no include automatically. The separator bindings in slots 3 to
     * 5 are created by hand in the constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 5 have no entry here and are
     * found by tag instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot values run from 6 through 86, one each. For example, the entry whose value is
        // 16 sends its view to bindings[16], which the constructor casts to ImageView and passes
        // as barcodeImage.
        sViewsWithIds.put(2131429088, 6);
        sViewsWithIds.put(2131428833, 7);
        sViewsWithIds.put(2131428781, 8);
        sViewsWithIds.put(2131428782, 9);
        sViewsWithIds.put(2131428780, 10);
        sViewsWithIds.put(2131428376, 11);
        sViewsWithIds.put(2131428377, 12);
        sViewsWithIds.put(2131428213, 13);
        sViewsWithIds.put(2131429197, 14);
        sViewsWithIds.put(2131427500, 15);
        sViewsWithIds.put(2131427498, 16);
        sViewsWithIds.put(2131427499, 17);
        sViewsWithIds.put(2131428896, 18);
        sViewsWithIds.put(2131428894, 19);
        sViewsWithIds.put(2131428895, 20);
        sViewsWithIds.put(2131427938, 21);
        sViewsWithIds.put(2131427933, 22);
        sViewsWithIds.put(2131427937, 23);
        sViewsWithIds.put(2131428485, 24);
        sViewsWithIds.put(2131428486, 25);
        sViewsWithIds.put(2131428484, 26);
        sViewsWithIds.put(2131428587, 27);
        sViewsWithIds.put(2131428586, 28);
        sViewsWithIds.put(2131428593, 29);
        sViewsWithIds.put(2131428591, 30);
        sViewsWithIds.put(2131428588, 31);
        sViewsWithIds.put(2131428583, 32);
        sViewsWithIds.put(2131427707, 33);
        sViewsWithIds.put(2131427706, 34);
        sViewsWithIds.put(2131427708, 35);
        sViewsWithIds.put(2131427704, 36);
        sViewsWithIds.put(2131427705, 37);
        sViewsWithIds.put(2131428613, 38);
        sViewsWithIds.put(2131428612, 39);
        sViewsWithIds.put(2131428616, 40);
        sViewsWithIds.put(2131428609, 41);
        sViewsWithIds.put(2131428611, 42);
        sViewsWithIds.put(2131427801, 43);
        sViewsWithIds.put(2131427800, 44);
        sViewsWithIds.put(2131427802, 45);
        sViewsWithIds.put(2131427798, 46);
        sViewsWithIds.put(2131427799, 47);
        sViewsWithIds.put(2131428798, 48);
        sViewsWithIds.put(2131428797, 49);
        sViewsWithIds.put(2131428799, 50);
        sViewsWithIds.put(2131428795, 51);
        sViewsWithIds.put(2131428796, 52);
        sViewsWithIds.put(2131427584, 53);
        sViewsWithIds.put(2131427583, 54);
        sViewsWithIds.put(2131427590, 55);
        sViewsWithIds.put(2131427582, 56);
        sViewsWithIds.put(2131427587, 57);
        sViewsWithIds.put(2131427586, 58);
        sViewsWithIds.put(2131427589, 59);
        sViewsWithIds.put(2131427588, 60);
        sViewsWithIds.put(2131428281, 61);
        sViewsWithIds.put(2131427585, 62);
        sViewsWithIds.put(2131427979, 63);
        sViewsWithIds.put(2131428339, 64);
        sViewsWithIds.put(2131428960, 65);
        sViewsWithIds.put(2131428962, 66);
        sViewsWithIds.put(2131428330, 67);
        sViewsWithIds.put(2131428255, 68);
        sViewsWithIds.put(2131428341, 69);
        sViewsWithIds.put(2131428966, 70);
        sViewsWithIds.put(2131428965, 71);
        sViewsWithIds.put(2131427877, 72);
        sViewsWithIds.put(2131427874, 73);
        sViewsWithIds.put(2131427878, 74);
        sViewsWithIds.put(2131427875, 75);
        sViewsWithIds.put(2131427876, 76);
        sViewsWithIds.put(2131428767, 77);
        sViewsWithIds.put(2131428507, 78);
        sViewsWithIds.put(2131428508, 79);
        sViewsWithIds.put(2131428323, 80);
        sViewsWithIds.put(2131428241, 81);
        sViewsWithIds.put(2131429134, 82);
        sViewsWithIds.put(2131428790, 83);
        sViewsWithIds.put(2131428375, 84);
        sViewsWithIds.put(2131427665, 85);
        sViewsWithIds.put(2131428933, 86);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each of these stays null when its slot is null, so any code that reads them must allow for
     * null.
     */
    private final co.dorrotro.databinding.CompLineSeparatorBinding mboundView1;
    private final co.dorrotro.databinding.CompLineSeparatorBinding mboundView2;
    private final co.dorrotro.databinding.CompLineSeparatorBinding mboundView21;

    public OrderDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 87 is the array length, one more than the highest slot, 86. A new slot needs this number
        // raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-filled array so that the this(...) call can compute it first, because Java
     * allows no statements before the super call.
     */
    private OrderDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the fact that no field is observed. The casts follow the parent's
        // parameter order, not slot order: slots 16, 17 and 15 become barcodeImage, barcodeText
        // and barcodeView. A wrong index throws ClassCastException only if the types differ. A
        // TextView swapped for another TextView goes unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageButton) bindings[85]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (android.widget.TextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[76]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Button) bindings[63]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[83]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[86]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[82]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Slot 0 is the root of the hierarchy, held privately because the parent exposes no field
        // for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This and the two setTag calls below clear the tag on the views found by tag rather than
        // by id, which are slots 0, 1 and 2.
        this.mboundView0.setTag(null);
        // Slot 5 feeds mboundView1, and slots 3 and 4 feed mboundView2 and mboundView21. The null
        // check keeps a missing include out of CompLineSeparatorBinding.bind.
        this.mboundView1 = bindings[5] != null ? co.dorrotro.databinding.CompLineSeparatorBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView2 = bindings[3] != null ? co.dorrotro.databinding.CompLineSeparatorBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView21 = bindings[4] != null ? co.dorrotro.databinding.CompLineSeparatorBinding.bind((android.view.View) bindings[4]) : null;
        this.statusLayout.setTag(null);
        this.upperInfoView.setTag(null);
        // Stores this binding on the root view so that the library can later look it up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags. hasPendingBindings and executeBindings take the
        // same lock, so a read never sees a half-finished update from another thread.
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them. 0x1 is the only bit set anywhere
                // in this class apart from the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is not held while the base class schedules the
        // rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial all-ones. Until the
            // first executeBindings runs, this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so the value is neither checked nor stored, and the result is
        // true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate. Clearing the flags is the whole rebind, and after
        // it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
