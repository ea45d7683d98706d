/*
 * Completes the home screen binding: at construction it collects every view with an id from the
 * inflated tree into a 67-slot array. The static table maps each view id to a slot, and the
 * constructor passes the slots to the base class in field order. A long dirty-flag word, guarded
 * by locking on this instance, records whether a rebind is pending. invalidateAll sets the flag
 * and requests a rebind, and executeBindings clears it without changing any view. No variables or
 * observable fields are tracked, so the binding holds only references to views.
 */
package co.dorrotro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps a view id to its index in the bindings array; filled once in the static block before any
    * instance exists.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Non-zero means bindings are pending; it is read and written only inside synchronized(this).
    */
   private long mDirtyFlags;
   @NonNull
   private final ConstraintLayout mboundView0;

   public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks root and fills an array of 67 slots, using sViewsWithIds to place each
      // view with an id; 67 must exceed the largest slot used, here 66.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
   }

   private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each index must match the slot that sViewsWithIds gives that view, for example slot 66 for
      // cancelButton; an index mismatch would cast the wrong view and throw a ClassCastException,
      // or silently bind a different view of the same type.
      super(
         bindingComponent,
         root,
         0,
         (TextView)bindings[63],
         (RelativeLayout)bindings[61],
         (ImageView)bindings[12],
         (RelativeLayout)bindings[13],
         (AppCompatImageView)bindings[27],
         bindings[1] != null ? LayoutRamdanWidgetHomeScreenBinding.bind((View)bindings[1]) : null,
         (ImageButton)bindings[66],
         (FrameLayout)bindings[18],
         (Button)bindings[16],
         (RelativeLayout)bindings[51],
         (TextView)bindings[53],
         (RelativeLayout)bindings[9],
         (ImageButton)bindings[59],
         (FloatingActionButton)bindings[60],
         (RecyclerView)bindings[19],
         (TextView)bindings[55],
         (RelativeLayout)bindings[54],
         (ProgressBar)bindings[57],
         (TextView)bindings[56],
         (View)bindings[37],
         (AppCompatImageView)bindings[36],
         (TextView)bindings[45],
         (AppCompatImageView)bindings[46],
         (AppCompatImageView)bindings[28],
         (Guideline)bindings[5],
         (TextView)bindings[15],
         (ConstraintLayout)bindings[49],
         (TextView)bindings[22],
         (RelativeLayout)bindings[3],
         (TextView)bindings[26],
         (RelativeLayout)bindings[50],
         (TextView)bindings[30],
         (ProgressBar)bindings[62],
         (RecyclerView)bindings[47],
         (RecyclerView)bindings[58],
         (RecyclerView)bindings[48],
         (RelativeLayout)bindings[14],
         (EditText)bindings[65],
         (FrameLayout)bindings[64],
         (TextView)bindings[17],
         (TextView)bindings[10],
         (TextView)bindings[11],
         (LinearLayoutCompat)bindings[31],
         (AppCompatImageView)bindings[32],
         (TextView)bindings[33],
         (LinearLayoutCompat)bindings[35],
         (TextView)bindings[34],
         (LinearLayoutCompat)bindings[39],
         (AppCompatImageView)bindings[42],
         (TextView)bindings[41],
         (LinearLayoutCompat)bindings[43],
         (TextView)bindings[44],
         (TextView)bindings[40],
         (TextView)bindings[38],
         (TextView)bindings[52],
         (ConstraintLayout)bindings[4],
         (CardView)bindings[20],
         (TextView)bindings[29],
         (AppCompatImageView)bindings[21],
         (TextView)bindings[7],
         (RelativeLayout)bindings[6],
         (TextView)bindings[8],
         (TextView)bindings[2],
         (CardView)bindings[23],
         (ConstraintLayout)bindings[24],
         (TextView)bindings[25]
      );
      // -1L sets every bit, marking everything dirty before invalidateAll narrows the flags to 1L
      // just below.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      // Clears the tag on the root view, which setRootTag then uses to record this binding against
      // root.
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag this binding uses.
         this.mDirtyFlags = 1L;
      }

      // Called outside the lock, so the rebind request is not made while holding this instance's
      // monitor.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Stays true from invalidateAll until executeBindings resets the flags.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Reports success for any variable id without storing anything.
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false because no observable field is registered, so no change ever requests a
      // rebind.
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Only clears the pending flag; no view is updated, since no variables are bound.
         this.mDirtyFlags = 0L;
      }
   }

   static {
      // Each put maps a view id to a bindings slot from 1 to 66, with one id per slot; slot 0 is
      // the root, read separately in the constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131427579, 1);
      sViewsWithIds.put(2131429235, 2);
      sViewsWithIds.put(2131428366, 3);
      sViewsWithIds.put(2131429103, 4);
      sViewsWithIds.put(2131428208, 5);
      sViewsWithIds.put(2131429202, 6);
      sViewsWithIds.put(2131429201, 7);
      sViewsWithIds.put(2131429204, 8);
      sViewsWithIds.put(2131427635, 9);
      sViewsWithIds.put(2131428968, 10);
      sViewsWithIds.put(2131428969, 11);
      sViewsWithIds.put(2131427473, 12);
      sViewsWithIds.put(2131427491, 13);
      sViewsWithIds.put(2131428815, 14);
      sViewsWithIds.put(2131428212, 15);
      sViewsWithIds.put(2131427632, 16);
      sViewsWithIds.put(2131428879, 17);
      sViewsWithIds.put(2131427598, 18);
      sViewsWithIds.put(2131427794, 19);
      sViewsWithIds.put(2131429153, 20);
      sViewsWithIds.put(2131429173, 21);
      sViewsWithIds.put(2131428281, 22);
      sViewsWithIds.put(2131429250, 23);
      sViewsWithIds.put(2131429251, 24);
      sViewsWithIds.put(2131429252, 25);
      sViewsWithIds.put(2131428380, 26);
      sViewsWithIds.put(2131427492, 27);
      sViewsWithIds.put(2131428016, 28);
      sViewsWithIds.put(2131429167, 29);
      sViewsWithIds.put(2131428596, 30);
      sViewsWithIds.put(2131429012, 31);
      sViewsWithIds.put(2131429013, 32);
      sViewsWithIds.put(2131429014, 33);
      sViewsWithIds.put(2131429016, 34);
      sViewsWithIds.put(2131429015, 35);
      sViewsWithIds.put(2131427886, 36);
      sViewsWithIds.put(2131427885, 37);
      sViewsWithIds.put(2131429023, 38);
      sViewsWithIds.put(2131429017, 39);
      sViewsWithIds.put(2131429022, 40);
      sViewsWithIds.put(2131429019, 41);
      sViewsWithIds.put(2131429018, 42);
      sViewsWithIds.put(2131429020, 43);
      sViewsWithIds.put(2131429021, 44);
      sViewsWithIds.put(2131427887, 45);
      sViewsWithIds.put(2131427888, 46);
      sViewsWithIds.put(2131428767, 47);
      sViewsWithIds.put(2131428777, 48);
      sViewsWithIds.put(2131428213, 49);
      sViewsWithIds.put(2131428500, 50);
      sViewsWithIds.put(2131427633, 51);
      sViewsWithIds.put(2131429088, 52);
      sViewsWithIds.put(2131427634, 53);
      sViewsWithIds.put(2131427811, 54);
      sViewsWithIds.put(2131427810, 55);
      sViewsWithIds.put(2131427813, 56);
      sViewsWithIds.put(2131427812, 57);
      sViewsWithIds.put(2131428770, 58);
      sViewsWithIds.put(2131427637, 59);
      sViewsWithIds.put(2131427775, 60);
      sViewsWithIds.put(2131427421, 61);
      sViewsWithIds.put(2131428695, 62);
      sViewsWithIds.put(2131427420, 63);
      sViewsWithIds.put(2131428851, 64);
      sViewsWithIds.put(2131428846, 65);
      sViewsWithIds.put(2131427581, 66);
   }
}
