/*
 * Handles success results for two screens. One is a JSON answer to an email check on the settings
 * screen; the other is place autocomplete predictions on the address screen. The activity passed
 * in must be of the type each callback casts to.
 */
package app.callbacks;

import android.widget.Toast;

import app.home.PreferenceStore;

import co.dorrotro.R;
import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.activities.SettingsActivity;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.ui.lists.items.SearchResultItem;
import strings.StringUtils;
import co.dorrotro.utils.Utilities;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class ResponseHandler implements OnSuccessListener, Response.Listener {
    public final MyAppCompatActivity activity;

    public ResponseHandler(MyAppCompatActivity myAppCompatActivity) {
        activity = myAppCompatActivity;
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        int i = SettingsActivity.INIT_FLAG;
        // Both fields are read from the response JSON with Utilities.getJsonString.
        String message = Utilities.getJsonString("message", jsonObject);
        String description = Utilities.getJsonString("description", jsonObject);
        // A message equal to valid stores the trimmed email field text as the email preference and
        // shows no toast.
        if ((StringUtils.compare(message, "valid") == 0) == true) {
            PreferenceStore.INSTANCE.putPreference(((SettingsActivity) activity).getContext(), ((SettingsActivity) activity).getBinding().emailField.getText().toString().trim(), "email"); // the address sent, not the answer's text
            return;
        }
        // Otherwise a non-empty description is shown as the toast, and an empty one falls back to
        // the generic error string.
        if ((description.length() > 0) == true) {
            Toast.makeText(((SettingsActivity) activity).getContext(), description, 0).show();
        } else {
            Toast.makeText(((SettingsActivity) activity).getContext(), ((SettingsActivity) activity).getString(R.string.something_went_wrong), 0).show();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;
        int i = CreateEddressActivity.INIT_FLAG;
        CreateEddressActivity createEddressActivity = (CreateEddressActivity) this.activity;
        createEddressActivity.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = findAutocompletePredictionsResponse.getAutocompletePredictions().iterator();
        while (it.hasNext()) {
            AutocompletePrediction prediction = (AutocompletePrediction) it.next();
            SearchResultItem searchResultItem = new SearchResultItem();
            // Passing null as the style returns the plain primary and secondary text of each
            // prediction.
            searchResultItem.label = prediction.getPrimaryText(null).toString();
            searchResultItem.description = prediction.getSecondaryText(null).toString();
            searchResultItem.icon = R.drawable.ic_google_maps_pin;
            // The raw prediction is kept on the item as data, and the type GOOGLE marks where the
            // item came from.
            searchResultItem.data = prediction;
            searchResultItem.type = "GOOGLE";
            arrayList.add(searchResultItem);
        }
        // The Google results replace the whole visible list: earlier entries are cleared, not
        // merged, and then the adapter is notified.
        createEddressActivity.googleResults = arrayList;
        ArrayList arrayList2 = createEddressActivity.searchResults;
        arrayList2.clear();
        arrayList2.addAll(createEddressActivity.googleResults);
        createEddressActivity.searchAdapter.notifyDataSetChanged();
        // The same ReorderTask used on the failure path is then posted to the UI thread.
        createEddressActivity.runOnUiThread(new ReorderTask(createEddressActivity, 0));
    }
}
