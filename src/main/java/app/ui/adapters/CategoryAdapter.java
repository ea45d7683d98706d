/*
 * Binds menu categories to rows in a RecyclerView list. Each row shows the category's label, and
 * its text colour and background depend on the item's isSelected flag. The inherited
 * ServiceListAdapter supplies getItem and the context, and it calls createViewHolder to inflate
 * each row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ServiceListAdapter;
import androidx.core.content.ContextCompat;

import co.dorrotro.R;
import co.dorrotro.pojos.services.MenuCategoryObject;

import java.util.List;

public final class CategoryAdapter extends ServiceListAdapter<MenuCategoryObject> {

   public CategoryAdapter(Context context, List list) {
      super(context, list);
   }

   @Override
   public final RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
      View view1 = inflater.inflate(R.layout.itm_category_row, parent, false);
      return new CategoryViewHolder(view1);
   }

   /**
    * Only CategoryViewHolder instances are bound. Any other holder type is left untouched.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof CategoryViewHolder) {
         CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
         MenuCategoryObject category = this.getItem(position);
         viewHolder.nameView.setText(category.getItemLabel());
         Context context = this.context;
         // Both branches set the colour and the background, so a recycled row never keeps the look
         // of a category it showed before. A selected category gets a filled rounded background;
         // an unselected one gets only a border.
         if(category.isSelected) {
            TextView nameView = viewHolder.nameView;
            nameView.setTextColor(ContextCompat.getColor(context, R.color.dark_body_text_color));
            viewHolder.backgroundView.setBackground(context.getDrawable(R.drawable.bkgd_rounded_corners_filled));
         } else {
            TextView nameView = viewHolder.nameView;
            nameView.setTextColor(ContextCompat.getColor(context, R.color.dark_body_text_color_inactive));
            viewHolder.backgroundView.setBackground(context.getDrawable(R.drawable.bkgd_rounded_corners_border));
         }

      }
   }

   /**
    * Holds the name text view and the background layout of one category row. Both are looked up
    * once, when the holder is built.
    */
   public final class CategoryViewHolder extends ServiceListAdapter<MenuCategoryObject>.ServiceItemHolder {


      public final TextView nameView;
      public final RelativeLayout backgroundView;

      public CategoryViewHolder(View view) {
         super(view);
         TextView name = (TextView)view.findViewById(2131429088);
         nameView = name;
         RelativeLayout background = (RelativeLayout)view.findViewById(R.id.background);
         backgroundView = background;
      }

   }
}
