/*
 * Scrolls the store's current product page to a category once ThrottledPositionListener reports it
 * as selected. It finds the page's service RecyclerView and looks up the category's first product
 * among the list adapter's items. It then marks the category selected via the store's
 * CategoryHelper and scrolls to that product's index.
 */
package co.dorrotro.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ServiceListAdapter;
import app.home.ThrottledPositionListener;
import app.ui.adapters.CategoryAdapter;

import co.dorrotro.R;
import co.dorrotro.pojos.MarketStoreProduct;
import co.dorrotro.pojos.services.MenuCategoryObject;

import helpers.CategoryHelper;

public final class MenuCategoryCallback extends ThrottledPositionListener<MenuCategoryObject> {
    public final StoreFragment fragment;

    public MenuCategoryCallback(StoreFragment storeFragment, CategoryAdapter categoryAdapter) {
        super(categoryAdapter);
        this.fragment = storeFragment;
    }

    @Override // app.home.ThrottledPositionListener
    public final void onPositionSelected(MenuCategoryObject obj) {
        MenuCategoryObject menuCategoryObject = (MenuCategoryObject) obj;
        StoreFragment storeFragment = this.fragment;
        try {
            View currentPageView = storeFragment.getCurrentPageView();
            // With no current page view, the selection is dropped without scrolling or marking the
            // category.
            if (currentPageView != null) {
                RecyclerView recyclerView = (RecyclerView) currentPageView.findViewById(R.id.service_recyclerview);
                ServiceListAdapter serviceListAdapter = (ServiceListAdapter) recyclerView.getAdapter();
                // The first product anchors the category; an empty items list makes get(0) throw,
                // which the catch below handles, so nothing scrolls.
                MarketStoreProduct marketStoreProduct = menuCategoryObject.items.get(0);
                // indexOf yields -1 when the product is absent from the adapter, and that -1 is
                // still passed to scrollToIndex.
                int indexOf = serviceListAdapter.items.indexOf(marketStoreProduct);
                CategoryHelper categoryHelper = storeFragment.helper;
                if (categoryHelper != null) {
                    // The category is marked selected before scrolling, and only when the store
                    // has a helper.
                    categoryHelper.selectCategory(menuCategoryObject);
                }
                StoreFragment.scrollToIndex(indexOf, recyclerView.getLayoutManager());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
