/*
 * Shows a product's customization options as one flat list that mixes group header rows with
 * option rows. getItemViewType tells the two apart by checking whether the entry is a
 * ProductCustomizationItem, and createViewHolder uses that to pick the layout. onBindViewHolder
 * then draws each option as a radio button, a checkbox or a quantity stepper, depending on its
 * groupType string. Binding also writes back to the model: it updates isSelected for quantity
 * items and can clear a group's selectAll flag. The service field must be set before any option
 * with a price is bound, because its currency is used to format the price.
 */
package app.ui.adapters;

import app.callbacks.ItemClickListener;
import app.home.ServiceListAdapter;
import app.callbacks.ActionClickListener;

import listeners.IndexedClickListener;
import listeners.PositionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.fragments.CustomizationQuantityClickListener;
import co.dorrotro.fragments.PaymentActionListener;
import co.dorrotro.fragments.ProductCustomizationHandler;
import co.dorrotro.pojos.services.IProductCustomizationItem;
import co.dorrotro.pojos.services.ProductCustomizationGroup;
import co.dorrotro.pojos.services.ProductCustomizationItem;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.ServicesModel;

import java.text.NumberFormat;
import java.util.List;

public final class CustomizationAdapter extends ServiceListAdapter<IProductCustomizationItem> {
   /**
    * Supplies the currency ISO code and the hide-decimals setting for price labels. It is
    * dereferenced without a null check whenever a bound item's price is above zero.
    */
   public ServiceObject service;
   public void setServiceObject(ServiceObject service) { this.service = service; }
   public ProductCustomizationHandler customizationHandler;



   public CustomizationAdapter( Context context, List list) {
      super(context, list);
   }

   /**
    * Holds the views of one option row. All three kinds of control exist in every row, and binding
    * toggles which of them are visible. Each click listener receives this holder together with an
    * integer code.
    */
   public final class ItemViewHolder extends RecyclerView.ViewHolder {
      public final RadioButton radioButton;
      public final CheckBox checkBox;
      public final View divider;
      public final TextView priceView;
      public final TextView labelView;
      public final TextView quantityView;
      public final LinearLayout quantityRow;
      public final RelativeLayout rowLayout;
      public final RelativeLayout addLayout;

      public ItemViewHolder(View view) {
         super(view);
         RadioButton radio = (RadioButton)view.findViewById(R.id.r);
         this.radioButton = radio;
         this.checkBox = (CheckBox)view.findViewById(R.id.checkbox);
         this.divider = view.findViewById(R.id.divider);
         TextView price = (TextView)view.findViewById(2131428669);
         this.priceView = price;
         TextView label = (TextView)view.findViewById(R.id.label);
         this.labelView = label;
         TextView quantity = (TextView)view.findViewById(R.id.quantity);
         this.quantityView = quantity;
         this.quantityRow = (LinearLayout)view.findViewById(R.id.quantityRow);
         this.rowLayout = (RelativeLayout)view.findViewById(2131428716);
         this.addLayout = (RelativeLayout)view.findViewById(R.id.add_layout);
         View plusButton = (ImageView)view.findViewById(R.id.plus);
         View minusButton = (ImageView)view.findViewById(R.id.minus);
         this.addLayout.setOnClickListener(new ActionClickListener(this, 2));
         plusButton.setOnClickListener(new CustomizationQuantityClickListener(this, 2));
         minusButton.setOnClickListener(new ItemClickListener( this, 2));
         this.radioButton.setOnClickListener(new PositionClickListener(this, 3));
         checkBox.setOnClickListener(new PaymentActionListener(this, 4));
      }
   }

   /**
    * Holds the views of a group header row: its title, its description and an optional select-all
    * checkbox, whose click listener receives this holder.
    */
   public final class GroupViewHolder extends RecyclerView.ViewHolder {
      public final CheckBox selectAllBox;
      public final TextView titleView;
      public final TextView descriptionView;

      public GroupViewHolder(View view) {
         super(view);
         TextView title = (TextView)view.findViewById(R.id.name);
         this.titleView = title;
         TextView description = (TextView)view.findViewById(R.id.groupDescription);
         this.descriptionView = description;
         CheckBox selectAll = (CheckBox)view.findViewById(R.id.checkbox);
         this.selectAllBox = selectAll;
         selectAll.setOnClickListener(new IndexedClickListener(this, 5));
      }
   }

   /**
    * Option rows are cast to ProductCustomizationItem and group rows to ProductCustomizationGroup,
    * matching the split made in getItemViewType.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof ItemViewHolder) {
         ItemViewHolder viewHolder = (ItemViewHolder)holder;
         ProductCustomizationItem item = (ProductCustomizationItem) this.getItem(position);
         boolean divStart;
         ServiceObject service;
         // The price label appears only when the price is non-null and strictly positive. A price
         // of 0.0 or null hides it.
         if(item.price != null  &&  item.price > 0.0) {
            service = this.service;
            viewHolder.priceView.setText(item.getPrice(this.context, service.currency.getIso(), service.currency.getHideDecimals()));
            viewHolder.priceView.setVisibility(View.VISIBLE);
         } else {
            viewHolder.priceView.setVisibility(View.GONE);
         }

         boolean divEnd;
         // An option ends its group when it is the last row of the list or the next row is a group
         // header (type 12). With rows [group, item, item, group], position 2 gets divEnd true.
         if(position == this.items.size() - 1 || position + 1 < this.items.size() && this.getItemViewType(position + 1) == 12) {
            divEnd = true;
         } else {
            divEnd = false;
         }

         // An option starts its group when it sits at position 0 or directly below a group header.
         // In the example above, position 1 gets divStart true.
         if(position == 0 || position - 1 >= 0 && this.getItemViewType(position - 1) == 12) {
            divStart = true;
         } else {
            divStart = false;
         }

         // Only divStart changes the outcome. The divider is hidden for the first option under a
         // header and shown for every other option, whether or not it is the last one.
         if(divStart && divEnd) {
            viewHolder.divider.setVisibility(View.GONE);
         } else if(divStart) {
            viewHolder.divider.setVisibility(View.GONE);
         } else if(divEnd) {
            viewHolder.divider.setVisibility(View.VISIBLE);
         } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
         }

         // groupType is compared without regard to case. A value that matches none of the three
         // kinds changes no control's visibility, so the row keeps whatever a previous bind left
         // on it.
         if(item.groupType.equalsIgnoreCase("RADIO")) {
            viewHolder.radioButton.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.rowLayout.setVisibility(View.GONE);
            viewHolder.labelView.setVisibility(View.GONE);
            String label = item.label;
            viewHolder.radioButton.setText(label);
            viewHolder.radioButton.setChecked(item.isSelected);
         } else if(item.groupType.equalsIgnoreCase("checkbox")) {
            viewHolder.radioButton.setVisibility(View.GONE);
            CheckBox checkBox = viewHolder.checkBox;
            checkBox.setVisibility(View.VISIBLE);
            viewHolder.rowLayout.setVisibility(View.GONE);
            viewHolder.labelView.setVisibility(View.GONE);
            checkBox.setText(item.label);
            checkBox.setChecked(item.isSelected);
         } else if(item.groupType.equalsIgnoreCase("quantity")) {
            viewHolder.radioButton.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.rowLayout.setVisibility(View.VISIBLE);
            viewHolder.labelView.setVisibility(View.VISIBLE);
            viewHolder.labelView.setText(item.label);
            // A quantity above zero marks the item as selected and replaces the add button with
            // the stepper row. A quantity of zero or less clears the selection and shows the add
            // button again.
            if(item.quantity > 0) {
               item.isSelected = true;
               viewHolder.addLayout.setVisibility(View.GONE);
               viewHolder.quantityRow.setVisibility(View.VISIBLE);
               // The count is formatted with the locale held by the shared ServicesModel instance.
               String quantityText = NumberFormat.getInstance(ServicesModel.instance().locale).format(item.quantity);
               viewHolder.quantityView.setText(quantityText);
            } else {
               item.isSelected = false;
               viewHolder.addLayout.setVisibility(View.VISIBLE);
               viewHolder.quantityRow.setVisibility(View.GONE);
            }
         }

      } else  {
         if(holder instanceof GroupViewHolder) {
            ProductCustomizationGroup group = (ProductCustomizationGroup) this.getItem(position);
            GroupViewHolder groupHolder = (GroupViewHolder)holder;
            groupHolder.titleView.setText(group.getLabel());
            TextView descriptionView = groupHolder.descriptionView;
            descriptionView.setText(group.getDescription());
            // The loop can only turn selectAll off. It stops at the first unselected option, so a
            // group with options [selected, unselected] ends up with FALSE. A group whose options
            // are all selected keeps whatever value it already had.
            for(ProductCustomizationItem groupItem : group.items) {
               if(!groupItem.isSelected) {
                  group.selectAll = Boolean.FALSE;
                  break;
               }
            }

            // The select-all box is shown only for groups that allow selecting every option. Its
            // checked state mirrors group.selectAll after the loop above.
            if(group.canSelectAllItems) {
               boolean selectAll = group.selectAll;
               CheckBox selectAllBox = groupHolder.selectAllBox;
               selectAllBox.setChecked(selectAll);
               selectAllBox.setVisibility(View.VISIBLE);
            } else {
               groupHolder.selectAllBox.setVisibility(View.GONE);
            }
         }

      }
   }


   /**
    * Type 12 inflates a group header row; any other type inflates an option row.
    */
   @Override
   public final RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater inflater,  ViewGroup parent) {
      return viewType == 12 ? new GroupViewHolder(inflater.inflate(R.layout.prod_customization_group_row, parent, false)) : new ItemViewHolder(inflater.inflate(R.layout.prod_customization_item_row, parent, false));
   }

   /**
    * Any entry that is not a ProductCustomizationItem counts as a group (12). onBindViewHolder
    * then casts such an entry to ProductCustomizationGroup.
    */
   @Override
   public final int getItemViewType(int position) {
      boolean isGroup;
      if(this.getItem(position) instanceof ProductCustomizationItem) {
         isGroup = false;
      } else {
         isGroup = true;
      }
      return !isGroup ? 1 : 12;
   }
}
