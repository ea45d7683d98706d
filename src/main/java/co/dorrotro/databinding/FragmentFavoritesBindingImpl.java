/*
 * Binds a favorites screen layout to a model, a fragment callback and a context, and keeps an
 * empty-state view and a tab strip in step with them. Each setter stores its value, sets a dirty
 * bit and asks for a rebind. executeBindings later takes and clears the bits under the object lock
 * and updates only the views those bits affect. Bit 0x1 marks the model, 0x2 the callback and 0x8
 * a full rebind, so the mask 0x9 means the favorites count must be read again. One click listener
 * on the pager routes clicks back into _internalCallbackOnClick.
 */
package co.dorrotro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.FavoritesClickListener;

import co.dorrotro.utils.Utilities;

/**
 * Also serves as the click target: the listener built in the constructor calls back into this
 * object with source id 1.
 */
public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding implements FavoritesClickListener.OnClickCallback{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4, 5 and 6 of the bindings array, so those views are found by id
        // rather than by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428210, 4);
        sViewsWithIds.put(2131428916, 5);
        sViewsWithIds.put(2131428219, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;

    public FragmentFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indexes 0 to 6, which covers the highest slot read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so no observable fields are tracked and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (co.dorrotro.utils.view.SlidingTabLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clearing the tags on the mapped views removes their binding markers; the root then gets
        // its own tag so the binding can be found from it.
        this.favoritesEmpty.setTag(null);
        this.favoritesPager.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slidingTabsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new FavoritesClickListener(this, 1);
        // Runs last so that every view field and the listener are set before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x8 alone still
                // passes both the 0x9 and 0x8 checks in executeBindings, so every view is redrawn.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set; there are no included bindings to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 8, 2 and 4 select model, callback and context; any other id is ignored and
        // false tells the caller it was not taken.
        if (8 == variableId) {
            setModel((co.dorrotro.ui.model.ServicesModel) variable);
        }
        else if (2 == variableId) {
            setCallback((co.dorrotro.fragments.FavoritesFragment) variable);
        }
        else if (4 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.dorrotro.ui.model.ServicesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises a change for property 8, the same id setVariable uses for the model, and then
        // queues a rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable co.dorrotro.fragments.FavoritesFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // Only stores the value: it sets no dirty bit, queues no rebind, and executeBindings does
        // not read it.
        this.mContext = Context;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so the whole pass uses a single reference.
        co.dorrotro.ui.model.ServicesModel model = mModel;
        java.util.List<co.dorrotro.pojos.services.ServiceObject> modelFavorites = null;
        int modelFavoritesListSize = 0;
        boolean hasFavorites = false;
        int favoritesEmptyVisibility = View.VISIBLE;

        // Runs when the model changed or on a full rebind. Example: a model with three favorites
        // gives size 3, hasFavorites true and the empty view GONE; a null model or an empty list
        // gives size 0 and leaves it VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves the list null, and the next step turns that into size 0.
                if (model != null) {
                    // read model.favorites
                    modelFavorites = model.favorites;
                }


                // read model.favorites.size()
                modelFavoritesListSize = ((modelFavorites) != null) ? modelFavorites.size() : 0;


                // read (model.favorites.size()) > (0)
                hasFavorites = (modelFavoritesListSize) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(hasFavorites) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read hasFavorites ? View.GONE : View.VISIBLE
                favoritesEmptyVisibility = hasFavorites ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The mode is compared ignoring case, so "Marketplace" also matches; a null appMode
            // makes equalsIgnoreCase return false and counts as not marketplace.
            if ("marketplace".equalsIgnoreCase(Utilities.appMode)) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Touched only when bit 0x1 or 0x8 is set, so a change to the callback alone (0x2)
            // leaves the empty view as it is.
            this.favoritesEmpty.setVisibility(favoritesEmptyVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind, because neither the listener nor the tab visibility
            // depends on the model or the callback; in marketplace mode the tabs show, otherwise
            // they are GONE.
            this.favoritesPager.setOnClickListener(mCallback11);
            this.slidingTabsLayout.setVisibility("marketplace".equalsIgnoreCase(Utilities.appMode) ? View.VISIBLE : View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        co.dorrotro.fragments.FavoritesFragment callback = mCallback;



        callbackJavaLangObjectNull = (callback != null);
        if (callbackJavaLangObjectNull) {

            // only the null check remains; the click has no further action
            callback.getClass();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
