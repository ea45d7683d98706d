/*
 * Abstract data binding type for R.layout.pick_drop_details_fragment that exposes thirteen views
 * as final fields, among them an EditText, a CheckBox, a Button and two SimpleDraweeView image
 * views. Every inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout ID. The data binding mapper creates the concrete subclass,
 * which supplies the views it found to the constructor.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PickDropDetailsFragmentBinding extends ViewDataBinding {
    public final TextView addImage;
    public final TextView addVoice;
    public final CheckBox checkbox;
    public final TextView checkoutNotesTitle;
    public final RelativeLayout concent;
    public final Button confirmButton;
    public final TextView consentText;
    /**
     * Both image fields are typed as SimpleDraweeView rather than ImageView, so callers work with
     * that class's API.
     */
    public final SimpleDraweeView imageViewDetailsImage;
    public final SimpleDraweeView imageViewVoiceNote;
    public final LinearLayout layoutImage;
    public final LinearLayout layoutVoiceNote;
    public final EditText notes;
    public final RelativeLayout notesLayout;

    /**
     * The subclass chooses which view fills each parameter, so this order must stay in step with
     * its super call. _localFieldCount is forwarded unchanged to the base class.
     */
    public PickDropDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addImage, TextView addVoice, CheckBox checkbox, TextView checkoutNotesTitle, RelativeLayout concent, Button confirmButton, TextView consentText, SimpleDraweeView imageViewDetailsImage, SimpleDraweeView imageViewVoiceNote, LinearLayout layoutImage, LinearLayout layoutVoiceNote, EditText notes, RelativeLayout notesLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.addVoice = addVoice;
        this.checkbox = checkbox;
        this.checkoutNotesTitle = checkoutNotesTitle;
        this.concent = concent;
        this.confirmButton = confirmButton;
        this.consentText = consentText;
        this.imageViewDetailsImage = imageViewDetailsImage;
        this.imageViewVoiceNote = imageViewVoiceNote;
        this.layoutImage = layoutImage;
        this.layoutVoiceNote = layoutVoiceNote;
        this.notes = notes;
        this.notesLayout = notesLayout;
    }

    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root supplies layout params and attachToRoot decides attachment. The mapper's result for
        // the layout ID is cast to this type.
        return (PickDropDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_details_fragment, root, attachToRoot, component);
    }

    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater) {
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment.
        return inflate(inflater, null);
    }

    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (PickDropDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_details_fragment, (ViewGroup) null, false, component);
    }

    public static PickDropDetailsFragmentBinding bind(View view) {
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Same delegation pattern as inflate, but for an already inflated view.
        return bind(view, null);
    }

    @Deprecated
    public static PickDropDetailsFragmentBinding bind(View view, Object component) {
        // Attaches a binding to an existing view tree under this layout ID instead of inflating a
        // new one, then casts the result to this type.
        return (PickDropDetailsFragmentBinding) ViewDataBinding.bind(component, view, R.layout.pick_drop_details_fragment);
    }
}
