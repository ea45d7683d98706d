/*
 * Exposes the fourteen views of the activity_create_eddress layout, including a search field, a
 * results list, map controls and a bottom bar with a next button, as public final fields.
 * Instances come only from the static factories, which inflate or bind the layout through
 * ViewDataBinding. The factories without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. The concrete subclass supplies the views, already cast to their types,
 * in one constructor call.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

public abstract class ActivityCreateEddressBinding extends ViewDataBinding {
    public final ProgressBar animationLayout;
    public final RelativeLayout bottomBar;
    public final ImageButton clearSearch;
    /**
     * Typed as plain View, so callers get only the View API for this element.
     */
    public final View dumbView;
    public final ImageView mylocation;
    public final Button nextButton;
    public final ImageView pin;
    public final RelativeLayout resultsLayout;
    public final FrameLayout searchLayout;
    public final EditText searchLocation;
    /**
     * The results list; attaching an adapter and layout manager is left to the calling code.
     */
    public final RecyclerView searchResultList;
    public final ImageView switchmap;
    public final TextView text;
    public final TextView titleLabel;

    /**
     * Takes the views in field-name order, not layout order. Callers must match each argument to
     * its field by position, because several parameters share a type, such as the three ImageViews
     * and two RelativeLayouts.
     */
    public ActivityCreateEddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar animationLayout2, RelativeLayout bottomBar2, ImageButton clearSearch2, View dumbView2, ImageView mylocation2, Button nextButton2, ImageView pin2, RelativeLayout resultsLayout2, FrameLayout searchLayout2, EditText searchLocation2, RecyclerView searchResultList2, ImageView switchmap2, TextView text2, TextView titleLabel2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationLayout = animationLayout2;
        this.bottomBar = bottomBar2;
        this.clearSearch = clearSearch2;
        this.dumbView = dumbView2;
        this.mylocation = mylocation2;
        this.nextButton = nextButton2;
        this.pin = pin2;
        this.resultsLayout = resultsLayout2;
        this.searchLayout = searchLayout2;
        this.searchLocation = searchLocation2;
        this.searchResultList = searchResultList2;
        this.switchmap = switchmap2;
        this.text = text2;
        this.titleLabel = titleLabel2;
    }

    public static ActivityCreateEddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateEddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root still provides the parent whose layout params the
        // inflated view takes.
        return (ActivityCreateEddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_eddress, root, attachToRoot, component);
    }

    public static ActivityCreateEddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateEddressBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent and no attachment.
        return (ActivityCreateEddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_eddress, null, false, component);
    }

    public static ActivityCreateEddressBinding bind(View view) {
        // Uses the default component; the view must be the top-level view of an inflated
        // activity_create_eddress layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateEddressBinding bind(View view, Object component) {
        // Casts the binding the library returns for activity_create_eddress.
        return (ActivityCreateEddressBinding) ViewDataBinding.bind(component, view, R.layout.activity_create_eddress);
    }
}
