/*
 * Binds product, basket and order lines, along with section headers, to RecyclerView rows.
 * getItemViewType reduces each item's own type code to either a section header (12) or a product
 * row (1), and createViewHolder inflates the matching layout. For a product row, onBindViewHolder
 * fills in the label, customizations, price, quantity and image. It then runs special branches for
 * commission and wallet-deduction basket lines, and in dual-currency mode it shows amounts in USD
 * alongside a bracketed LBP figure. Finally it bolds the price texts and sets the divider. The
 * global ServicesModel instance decides whether dual currency is on, and CurrencyRates supplies
 * the current exchange rate when an item has no usable rate of its own.
 */
package app.ui.adapters;

import strings.StringUtils;

import strings.StringUtils;

import app.callbacks.AdapterClickListener;
import app.callbacks.AddressActionListener;
import app.home.DebouncedClickListener;
import app.home.ServiceListAdapter;
import androidx.core.content.ContextCompat;

import currency.CurrencyRates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.pojos.SectionHeaderItem;
import co.dorrotro.pojos.WalletDeduction;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.pojos.services.PurchaseOrderItemObject;
import co.dorrotro.ui.model.BasketItem;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.ui.model.IProductItem;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.Utilities;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kotlin.Pair;

public final class ProductAdapter extends ServiceListAdapter<IProductItem> {

   /**
    * When true, product images stay hidden even for items that have an image URL.
    */
   public boolean hideImages;



   public ProductAdapter(Context context, List list) {
      super(context, list);
   }


   /**
    * Type 12 inflates a section header row; every other type uses the product row layout.
    */
   @Override
   public final RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
      return (RecyclerView.ViewHolder)(viewType == 12 ? new SectionViewHolder(inflater.inflate(R.layout.itmcol_activitysection, parent, false)) : new ProductViewHolder(inflater.inflate(R.layout.itmproductitemlistrow, parent, false)));
   }

   /**
    * Every item type other than 12 becomes 1, so special basket lines share the product layout.
    * onBindViewHolder tells them apart later by calling item.getItemViewType() again.
    */
   @Override
   public final int getItemViewType(int position) {
      return this.getItem(position).getItemViewType() == 12 ? 12 : 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if( holder instanceof ProductViewHolder) {
         ProductViewHolder viewHolder = (ProductViewHolder)holder;
         IProductItem item = this.getItem(position);
         viewHolder.nameView.setText(item.getItemLabel());
         Context context = this.context;
         // The default label colour is applied on every bind so that a recycled row does not keep
         // the red or custom colour of a special line.
         int labelColor = ContextCompat.getColor(context, R.color.dark_page_color_block_highlight_text_color);
         TextView nameView = viewHolder.nameView;
         nameView.setTextColor(labelColor);
         // A SPECIAL line uses the BasketItem's own label colour when it has one, and red
         // otherwise.
         if(item.getItemViewType() == BasketItem.SPECIAL.intValue()) {
            if(item instanceof BasketItem && ((BasketItem)item).hasLabelColor()) {
               nameView.setTextColor(ContextCompat.getColor(context, ((BasketItem)item).labelColor));
            } else {
               nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
         }

         // Customizations appear only for order lines and only when the row layout contains that
         // view. An empty customization string hides the view.
         if(item instanceof PurchaseOrderItemObject) {
            TextView customizationsView = viewHolder.customizationsView;
            if(customizationsView != null) {
               String customizations = ((PurchaseOrderItemObject)item).getSelectedCustomizations();
               if(!customizations.isEmpty()) {
                  customizationsView.setText(customizations);
                  customizationsView.setVisibility(View.VISIBLE);
               } else {
                  customizationsView.setVisibility(View.GONE);
               }
            }
         }

         TextView priceView = viewHolder.priceView;
         TextView dualPriceView = viewHolder.dualPriceView;
         // Everything that follows in this block runs only when the item reports a price. Without
         // one, only the dual price view is hidden here.
         if(item.getItemPrice(context) != null) {
            if(item instanceof PurchaseOrderItemObject) {
               PurchaseOrderItemObject orderItem = (PurchaseOrderItemObject)item;
               // An order line shows its total price, formatted with its own currency and
               // hide-decimals setting, instead of the item's price label.
               priceView.setText(Utilities.getCurrencyFormat(context, orderItem.currency, orderItem.hideDecimals, false).format(orderItem.getTotalPrice()));
            } else {
               priceView.setText(item.getPriceLabel(context));
            }

            priceView.setVisibility(View.VISIBLE);
            if(ServicesModel.instance().enableDualCurrency) {
               Double lbpPrice = 0.0;
               String pricesUsingLBPCurrency;
               boolean showDualPrice;
               boolean showMinusSign;
               if(item instanceof PurchaseOrderItemObject) {
                  // The pair's first string is the USD text and replaces the main price; its
                  // second string is the LBP text shown in brackets.
                  Pair<String,String> pricesUsingUsdAndLbpCurrency = ((PurchaseOrderItemObject)item).getTotalItemPriceInUsdAndLbpCurrency(context);
                  priceView.setText(pricesUsingUsdAndLbpCurrency.getFirst());
                  pricesUsingLBPCurrency = pricesUsingUsdAndLbpCurrency.getSecond();
                  showDualPrice = true;
                  showMinusSign = false;
               } else if(item instanceof BasketItem && ((BasketItem)item).showUsdLBPConversion) {
                  BasketItem basketItem = (BasketItem)item;
                  // rawPrice is treated as an LBP amount and divided by the rate to get USD. For
                  // example, rawPrice 150000 with exchangeRate 15000 gives 10.0, which is
                  // formatted with "$".
                  lbpPrice = basketItem.rawPrice;
                  double exchangeRate = basketItem.exchangeRate;
                  // an exchange rate of -1 or below falls back to the current rate
                  String usdPrice = Utilities.formatAmount(basketItem.rawPrice / (exchangeRate <= -1.0 ? CurrencyRates.INSTANCE.getRate() : exchangeRate), "$");
                  showMinusSign = basketItem.showMinusSign;
                  priceView.setText(showMinusSign ? "-".concat(usdPrice) : usdPrice);
                  pricesUsingLBPCurrency = null;
                  showDualPrice = true;
               } else {
                  pricesUsingLBPCurrency = null;
                  showDualPrice = false;
                  showMinusSign = false;
               }

               // Basket items pass no LBP text, so it is formatted here from lbpPrice. The minus
               // sign goes inside the brackets, as in "(-" + text + ")".
               if(showDualPrice) {
                  if((pricesUsingLBPCurrency == null)) {
                     pricesUsingLBPCurrency = Utilities.formatCurrency(context, lbpPrice, "LBP", Boolean.TRUE);
                  }

                  dualPriceView.setText(showMinusSign ? StringUtils.concat("(-", pricesUsingLBPCurrency, ")") : StringUtils.concat("(", pricesUsingLBPCurrency, ")"));
                  dualPriceView.setVisibility(View.VISIBLE);
               } else {
                  // INVISIBLE hides the view but keeps its space in the row layout, whereas GONE
                  // frees that space.
                  dualPriceView.setVisibility(View.INVISIBLE);
               }
            } else {
               dualPriceView.setVisibility(View.INVISIBLE);
            }
         } else {
            dualPriceView.setVisibility(View.INVISIBLE);
         }

         if(item.getItemQty() != null) {
            viewHolder.quantityView.setVisibility(View.VISIBLE);
            viewHolder.quantityView.setText(item.getItemQty());
         } else {
            viewHolder.quantityView.setVisibility(View.GONE);
         }

         if(!this.hideImages && item.getItemImageUrl() != null) {
            SimpleDraweeView imageView = viewHolder.imageView;
            imageView.setImageURI(item.getItemImageUrl());
            imageView.setVisibility(View.VISIBLE);
         } else {
            viewHolder.imageView.setVisibility(View.GONE);
         }

         ServicesModel servicesModel = ServicesModel.instance();
         ImageView infoButton = viewHolder.infoButton;
         // A commission line replaces the label with its own text. The info button is shown and
         // wired only in dual-currency mode.
         if(item.getItemViewType() == BasketItem.COMMISSION_ON_INTERNATIONAL_CARDS && item instanceof BasketItem) {
            BasketItem basketItem = (BasketItem)item;
            nameView.setText(basketItem.label);
            if(servicesModel.enableDualCurrency) {
               infoButton.setVisibility(View.VISIBLE);
               infoButton.setOnClickListener(new AdapterClickListener(this, 2));
            }

            if(servicesModel.enableDualCurrency) {
               String lbpText = Utilities.formatCurrency(context, basketItem.commissionOnInternationalCards, "LBP", Boolean.TRUE);
               // The USD figure always uses the current CurrencyRates rate, not the item's
               // exchangeRate. For example, a commission of 30000 at a rate of 15000 gives 2.0.
               String usdText = Utilities.formatAmount(basketItem.commissionOnInternationalCards / CurrencyRates.INSTANCE.getRate(), "$");
               boolean showConversion = basketItem.showUsdLBPConversion;
               String bracketedLbp;
               if(basketItem.showMinusSign) {
                  bracketedLbp = StringUtils.concat("(-", lbpText, ")");
                  usdText = "-".concat(usdText);
               } else {
                  bracketedLbp = StringUtils.concat("(", lbpText, ")");
               }

               // With conversion, the main price shows USD and the LBP figure appears in brackets
               // beside it. Without conversion, the bracketed LBP text itself takes the main price
               // slot and the dual view is removed.
               if(showConversion) {
                  priceView.setText(usdText);
                  dualPriceView.setText(bracketedLbp);
                  dualPriceView.setVisibility(View.VISIBLE);
               } else {
                  dualPriceView.setVisibility(View.GONE);
                  priceView.setText(bracketedLbp);
               }
            } else {
               String lbpText = Utilities.formatCurrency(context, basketItem.commissionOnInternationalCards, "LBP", Boolean.TRUE);
               priceView.setText(basketItem.showMinusSign ? StringUtils.concat("-", lbpText) : lbpText);
               dualPriceView.setVisibility(View.GONE);
            }
         }

         // A wallet-deduction line gets a fixed label and colour. Its amounts are totals summed by
         // the WalletDeduction companion over the item's deductions, using the item's exchange
         // rate.
         if(item.getItemViewType() == BasketItem.WALLET_DEDUCTIONS.intValue() && item instanceof BasketItem) {
            BasketItem basketItem = (BasketItem)item;
            nameView.setText(R.string.activity_pay_from_label);
            if(servicesModel.enableDualCurrency) {
               infoButton.setVisibility(View.VISIBLE);
               infoButton.setOnClickListener(new AddressActionListener(2, this, basketItem));
            }

            nameView.setTextColor(ContextCompat.getColor(context, 2131099735));
            if(servicesModel.enableDualCurrency) {
               WalletDeduction.Companion companion = WalletDeduction.Companion;
               double lbpSum = companion.sumOfWalletDeductionsInLBP(basketItem.deductionsFromWallets, basketItem.exchangeRate);
               double usdSum = companion.sumOfWalletDeductionsInUSD(basketItem.deductionsFromWallets, basketItem.exchangeRate);
               String lbpText = Utilities.formatCurrency(context, lbpSum, "LBP", Boolean.TRUE);
               String usdText = Utilities.formatAmount(usdSum, "$");
               boolean showConversion = basketItem.showUsdLBPConversion;
               String bracketedLbp;
               if(basketItem.showMinusSign) {
                  bracketedLbp = StringUtils.concat("(-", lbpText, ")");
                  usdText = "-".concat(usdText);
               } else {
                  bracketedLbp = StringUtils.concat("(", lbpText, ")");
               }

               if(showConversion) {
                  priceView.setText(usdText);
                  dualPriceView.setText(bracketedLbp);
                  dualPriceView.setVisibility(View.VISIBLE);
               } else {
                  dualPriceView.setVisibility(View.INVISIBLE);
                  priceView.setText(bracketedLbp);
               }
            } else {
               // In single-currency mode, the total is formatted with the currency symbol of the
               // first deduction, so the deductions list must not be empty.
               String amountText = Utilities.formatCurrency(context, WalletDeduction.Companion.sumOfWalletDeductions(basketItem.deductionsFromWallets), basketItem.deductionsFromWallets.get(0).formatCurrencySymbol(), Boolean.FALSE);
               priceView.setText(basketItem.showMinusSign ? StringUtils.concat("-", amountText) : amountText);
               dualPriceView.setVisibility(View.INVISIBLE);
            }
         }

         if(dualPriceView != null) {
            // opaque black
            dualPriceView.setTextColor(-16777216);
         }

         // This step rebuilds the price from whatever text the branches above left in it, so it
         // has to run after all of them.
         priceView.setText(MenuItemObject.applyBoldAndSizeSpanToString(context, priceView.getText().toString(), 1.0F));
         // A visibility of 0 means VISIBLE, so only a shown dual price gets its currency symbol
         // bolded.
         if( (dualPriceView != null) && (dualPriceView.getVisibility() == 0) ) {
            dualPriceView.setText(MenuItemObject.applyBoldSpanToCurrencySymbol(context, dualPriceView.getText().toString()));
         }

         View divider = viewHolder.divider;
         boolean allDone= false;
         // The divider is hidden for the first row of the list and for any row directly below a
         // section header (type 12). It is shown for all other rows.
         if(position == 0 || position - 1 >= 0 && this.getItemViewType(position - 1) == 12) {
            allDone = true;
         }

         divider.setVisibility(allDone ? View.GONE : View.VISIBLE);
      } else  {
         if(holder instanceof SectionViewHolder) {
            IListItem item = this.getItem(position);
            SectionViewHolder sectionHolder = (SectionViewHolder)holder;
            sectionHolder.title.setText(item.getItemLabel());
            String itemTag = item.getItemTag();
            TextView tagView = sectionHolder.tag;
            // The tag is shown only when it is non-null and non-empty.
            if(itemTag != null && !item.getItemTag().isEmpty()) {
               tagView.setVisibility(View.VISIBLE);
               tagView.setText(item.getItemTag());
            } else {
               tagView.setVisibility(View.GONE);
            }
         }
      }

   }

   /**
    * Holds the views of a product row. customizationsView and dualPriceView come from
    * findViewById, so they may be null when the inflated layout lacks those ids.
    */
   public final class ProductViewHolder extends ServiceListAdapter<IProductItem>.ServiceItemHolder {

      public final TextView nameView;
      public final TextView quantityView;
      public final TextView priceView;
      public final ImageView infoButton;
      public final SimpleDraweeView imageView;
      public final View divider;
      public final TextView customizationsView;
      public final TextView dualPriceView;

      public ProductViewHolder(View view) {
         super(view);
         TextView name = (TextView)view.findViewById(R.id.name);
         this.nameView = name;
         TextView quantity = (TextView)view.findViewById(R.id.quantity);
         this.quantityView = quantity;
         TextView price = (TextView)view.findViewById(R.id.price);
         this.priceView = price;
         this.imageView = (SimpleDraweeView)view.findViewById(R.id.imageView);
         RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.row);
         this.divider = view.findViewById(R.id.divider);
         this.customizationsView = (TextView)view.findViewById(R.id.customizations);
         this.dualPriceView = (TextView)view.findViewById(R.id.dualPrice);
         this.infoButton = (ImageView)view.findViewById(R.id.infoButton);
      }
   }

   /**
    * Holds a section header's title and tag. Tapping the tag forwards the click to the header
    * item.
    */
   public  final class SectionViewHolder extends RecyclerView.ViewHolder {

      public final TextView tag;
      public final TextView title;

      public SectionViewHolder(View view) {
         super(view);
         TextView titleView = (TextView)view.findViewById(R.id.name);
         this.title = titleView;
         TextView tagView = (TextView)view.findViewById(R.id.tag);
         this.tag = tagView;
         // The item is looked up by adapter position at click time. The click is forwarded only
         // when that item is a SectionHeaderItem with a click listener set.
         tagView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onSafeClick(View v) {
               IListItem clicked = (IListItem)
                       ProductAdapter.SectionViewHolder.this.getOuter().getItem(ProductAdapter.SectionViewHolder.this.getAdapterPosition());
               if(clicked instanceof SectionHeaderItem) {
                  SectionHeaderItem header = (SectionHeaderItem)clicked;
                  if(header.getClickListener() != null) {
                     header.getClickListener().onSafeClick(v);
                  }
               }

            }
         });
      }

      /**
       * Returns the enclosing adapter, so the anonymous listener can reach getItem.
       */
      final ProductAdapter getOuter() {
         return ProductAdapter.this;
      }
   }
}
