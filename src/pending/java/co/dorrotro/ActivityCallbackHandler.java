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
import com.firebase.ui.auth.data.remote.AnonymousSignInHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import app.home.ItemSelectionCallback;

import logging.ErrorLogger;

public final class ActivityCallbackHandler implements BaseDialog.ServiceConfirmListener, Response.ErrorListener, OnSuccessListener, OnCompleteListener, ItemSelectionCallback {
    // The object the callback acts on; its type depends on the callback in use
    public final Object target;

    public ActivityCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onItemSelected(Object data) {
        RecyclerView.Adapter adapter = ((ProductListView) target).getAdapter();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onConfirm(ServicesAlertDialog servicesAlertDialog) {
        MainActivity activity = (MainActivity) target;
        String packageId = Utilities.getPackageId();

        try {
            Uri uri = Uri.parse("market://details?id=" + packageId);
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageId);
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        }

    }

    @Override
    public void onComplete(Task task) {
        com.google.firebase.messaging.T_2.a((Intent) target);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorLogger.instance.log(error.toString(), error.getClass());
        Fragment sheet = (UserDetailsSheet) target;
        Toast.makeText(sheet.getContext(), sheet.getString(R.string.str_un_normal_response_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object o) {
        AuthResult result = (AuthResult) o;
        AnonymousSignInHandler.a((AnonymousSignInHandler) this.target, result);
    }
}
