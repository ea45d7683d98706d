/*
 * Shows the user's saved addresses in a list that is rebuilt each time the screen resumes.
 * onCreate binds the layout, installs an AddressAdapter holding an empty AddressListState, creates
 * a CountryManager tied to the activity lifecycle, and wires the add button. onResume copies the
 * saved locations, adds a placeholder row when there are none, and looks up a flag resource for
 * the selected country. It then swaps a new AddressListState into the adapter and notifies it.
 * getView reads only that state to pick each row's icon, title colour and indicators.
 */
package co.dorrotro.activities;

import app.callbacks.ActivityClickListener;
import app.callbacks.AddressActionListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import co.dorrotro.R;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.databinding.ActivityMyAddressesBinding;
import co.dorrotro.pojos.AddressObject;
import co.dorrotro.pojos.Country;
import co.dorrotro.utils.CountryManager;

import java.util.ArrayList;
import java.util.List;

public class MyAddressesActivity extends MyAppCompatActivity {
  /**
   * Passed as the first argument to every row's AddressActionListener.
   */
  public static final int defaultIndex = 0;
  public CountryManager helper;
  public ActivityMyAddressesBinding binding;
  public AddressAdapter adapter;

  @Override
  public final String getScreenTitle() {
    return "Address List";
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before the list view and button below can be reached through it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_my_addresses);
    final Lifecycle lifecycle = this.getLifecycle();
    // The adapter starts with an empty state, so the list shows nothing until the first onResume
    // supplies items.
    adapter = new AddressAdapter(new AdapterHost());
    binding.addressesListView.setAdapter(adapter);
    helper = new CountryManager(lifecycle);
    binding.addNewAddress.setOnClickListener(new ActivityClickListener(this, 0));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Copied into a new list so that adding the placeholder never changes the list returned by
    // servicesModel.
    final List<AddressObject> items = new ArrayList<>(servicesModel.getMyLocations());

    final Country selectedCountry = CountryManager.SelectedCountryHelper.getSelectedCountry();
    // Placeholder row shown when the user has no saved addresses
    if (items.isEmpty()) {
      final AddressObject addressObject = new AddressObject();
      addressObject.locality = "No address Found";
      addressObject.isVirtual = true;
      // getView checks this marker to clear the country icon, and isVirtual makes the title gray.
      addressObject.notes = "dontShowCountryIcon";
      items.add(addressObject);
    }

    final int iconRes = helper.flagResourceFor(selectedCountry);
    final AddressListState state = new AddressListState(iconRes, selectedCountry, items);

    // Items, country and icon are replaced together as one state object, so getCount and getView
    // never mix old and new data. notifyDataSetChanged makes the ListView query them again.
    adapter.state = state;
    adapter.notifyDataSetChanged();
  }

  public final class AdapterHost {
    public final MyAddressesActivity activity = MyAddressesActivity.this;
  }

  public final class AddressAdapter extends BaseAdapter {
    public final AdapterHost host;
    public AddressListState state;

    public AddressAdapter(final AdapterHost host) {
      // Country is null and the list is empty, so getCount returns 0 before the first onResume.
      state = new AddressListState(2131231421, null, new ArrayList<>());
      this.host = host;
    }

    @Override
    public int getCount() {
      return state.items.size();
    }

    @Override
    public Object getItem(final int position) {
      return state.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
      // The id is just the position, so ids are not stable when the list changes.
      return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
      final List<AddressObject> items = state.items;
      // Row views are recycled. Every branch below therefore sets both outcomes (image or none,
      // VISIBLE or GONE, gray or black) so that no state is left over from another row.
      if (view == null) {
        view = getLayoutInflater().inflate(R.layout.delivery_address_item, parent, false);
      }
      final AddressObject adressClass = items.get(position);
      final String APPT = adressClass.getItemLabel();
      final AppCompatImageView editIcon = view.findViewById(R.id.out_of_range_icon);
      final TextView v_title = view.findViewById(R.id.title);
      final AppCompatImageView countryIconView = view.findViewById(R.id.country_icon);
      final AppCompatImageView seaAreaView = view.findViewById(R.id.seaAreaAlertView);
      final String notes = adressClass.notes;
      // Icon choice: the placeholder marker shows no icon, an address in the selected country
      // shows state.iconRes, and any other address shows the same resource the adapter uses as its
      // default.
      if (notes != null && notes.equalsIgnoreCase("dontShowCountryIcon")) {
        countryIconView.setImageDrawable(null);
      } else if (CountryManager.SelectedCountryHelper.isAddressInCountry(adressClass, state.country)) {
        countryIconView.setImageResource(state.iconRes);
      } else {
        countryIconView.setImageResource(2131231421);
      }
      if (adressClass.voiceNote != null) {
        editIcon.setVisibility(View.VISIBLE);
      } else {
        editIcon.setVisibility(View.GONE);
      }
      v_title.setText(APPT);
      if (adressClass.isVirtual) {
        v_title.setTextColor(Color.GRAY);
      } else {
        v_title.setTextColor(Color.BLACK);
      }
      if (adressClass.hasSeaArea) {
        seaAreaView.setVisibility(View.VISIBLE);
      } else {
        seaAreaView.setVisibility(View.GONE);
      }

      // A new listener is set on every bind, so a recycled view always acts on the row it
      // currently shows.
      view.setOnClickListener(new AddressActionListener(defaultIndex, this, adressClass));

      return view;
    }
  }

  public static final class AddressListState {
    public final int iconRes;
    public final List<AddressObject> items;
    public final Country country;

    public AddressListState(final int iconRes, final Country country, final List<AddressObject> items) {
      this.iconRes = iconRes;
      this.items = items;
      this.country = country;
    }
  }
}
