/*
 * Routes three unrelated listener callbacks through one object, whose single target field is cast
 * to a different type in each callback. Item selection treats target as a product list view. The
 * service-confirm dialog treats it as the main activity. A Volley error treats it as a
 * user-details sheet. Each cast is unchecked, so an instance must only be registered for the role
 * that matches the object it was built with; any other pairing throws ClassCastException.
 */
package co.dorrotro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.fragments.UserDetailsSheet;
import co.dorrotro.libs.alertdialog.BaseDialog;
import co.dorrotro.libs.alertdialog.ServicesAlertDialog;
import co.dorrotro.ui.components.ProductListView;
import co.dorrotro.utils.Utilities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.home.ItemSelectionCallback;

import logging.ErrorLogger;

public final class ActivityCallbackHandler implements BaseDialog.ServiceConfirmListener, Response.ErrorListener, ItemSelectionCallback {
    // The object the callback acts on; its type depends on the callback in use
    public final Object target;

    public ActivityCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onItemSelected(Object data) {
        // The selected item is ignored and the whole adapter is told its data changed, which
        // rebinds every visible row. A list view with no adapter yet is skipped.
        RecyclerView.Adapter adapter = ((ProductListView) target).getAdapter();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onConfirm(ServicesAlertDialog servicesAlertDialog) {
        MainActivity activity = (MainActivity) target;
        String packageId = Utilities.getPackageId();

        // Tries the store app's market URI first. If no activity handles that scheme,
        // startActivity throws ActivityNotFoundException and the same package id is opened as a
        // web URL instead. The fallback call sits outside the try, so its own failure propagates.
        try {
            Uri uri = Uri.parse("market://details?id=" + packageId);
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageId);
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        }

    }

    // The Task cases (FirebaseUI anonymous sign-in, Firebase Messaging wake-lock release) are left out: they call FirebaseUI/Firebase internals no served library has.

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logs the error text and its class, then shows a long toast with a fixed message, so the
        // user never sees the error detail. getString needs the sheet to be attached to its host.
        ErrorLogger.instance.log(error.toString(), error.getClass());
        Fragment sheet = (UserDetailsSheet) target;
        Toast.makeText(sheet.getContext(), sheet.getString(R.string.str_un_normal_response_message), Toast.LENGTH_LONG).show();
    }
}
