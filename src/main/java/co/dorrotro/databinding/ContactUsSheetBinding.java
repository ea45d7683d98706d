/*
 * Abstract data-binding base for a sheet that exposes four RelativeLayout rows, each paired with
 * an ImageView, plus a ServicesModel and a ContactUsSheet callback. Each static inflate or bind
 * entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the concrete
 * binding they return is cast here. setModel and setCallback are left abstract. The getters only
 * read mModel and mCallback, which this class never assigns, so those stay null until a subclass
 * sets them.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;
import co.dorrotro.libs.alertdialog.ContactUsSheet;
import co.dorrotro.ui.model.ServicesModel;

public abstract class ContactUsSheetBinding extends ViewDataBinding {
    public final RelativeLayout call;
    public final ImageView callImage;
    public final RelativeLayout chat;
    public final ImageView chatImage;
    public final RelativeLayout email;
    public final ImageView emailImage;
    /**
     * Protected so the implementing subclass can store the callback, which getCallback reads back.
     */
    protected ContactUsSheet mCallback;
    protected ServicesModel mModel;
    public final RelativeLayout whatsApp;
    public final ImageView whatsAppImage;

    public abstract void setCallback(ContactUsSheet contactUsSheet);

    public abstract void setModel(ServicesModel servicesModel);

    /**
     * Each view is stored once in a final field, so the references never change for the life of
     * the binding; the component, root and local field count go straight to ViewDataBinding.
     */
    public ContactUsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout call2, ImageView callImage2, RelativeLayout chat2, ImageView chatImage2, RelativeLayout email2, ImageView emailImage2, RelativeLayout whatsApp2, ImageView whatsAppImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.call = call2;
        this.callImage = callImage2;
        this.chat = chat2;
        this.chatImage = chatImage2;
        this.email = email2;
        this.emailImage = emailImage2;
        this.whatsApp = whatsApp2;
        this.whatsAppImage = whatsAppImage2;
    }

    public ServicesModel getModel() {
        return this.mModel;
    }

    public ContactUsSheet getCallback() {
        return this.mCallback;
    }

    /**
     * These convenience overloads fill in a null component and, where they are omitted, a null
     * parent with attachToRoot false, then delegate to the deprecated forms.
     */
    public static ContactUsSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = null;
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ContactUsSheetBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = null;
        return inflate(inflater, null);
    }

    public static ContactUsSheetBinding bind(View view) {
        DataBinderMapperImpl mapper = null;
        return bind(view, null);
    }

    @Deprecated
    public static ContactUsSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ContactUsSheetBinding) ViewDataBinding.inflateInternal(inflater, 2131624029, root, attachToRoot, component);
    }

    @Deprecated
    public static ContactUsSheetBinding inflate(LayoutInflater inflater, Object component) {
        return (ContactUsSheetBinding) ViewDataBinding.inflateInternal(inflater, 2131624029, null, false, component);
    }

    @Deprecated
    public static ContactUsSheetBinding bind(View view, Object component) {
        return (ContactUsSheetBinding) ViewDataBinding.bind(component, view, R.layout.contact_us_sheet);
    }
}
