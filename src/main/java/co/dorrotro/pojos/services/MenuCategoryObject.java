/*
 * Lets a menu category stand in lists as an IListItem, with public fields and getters that derive
 * the list values from them. The label falls back from name to label, the identifier turns a null
 * id into an empty string, and the tag is parentId. The transient fields are skipped by Java
 * serialization and by Gson, so a copy made either way starts with them false, null and 0.
 */
package co.dorrotro.pojos.services;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import co.dorrotro.pojos.CollectionData;
import co.dorrotro.pojos.MarketStoreProduct;
import co.dorrotro.ui.model.IListItem;

/** A category (collection) of a store's menu: its products, its subcategories and how it is shown. */
public class MenuCategoryObject implements IListItem, Serializable {
    public String id;
    public String name;
    public String label;
    public String description;
    public String imageUrl;
    public String parentId;
    public Integer sortOrder;
    public List<MarketStoreProduct> items = new ArrayList<>();
    public List<MenuCategoryObject> subcategories = new ArrayList<>();
    public boolean isDealAndDiscountCollection;
    public boolean isChristmasDonationCollection;
    public transient boolean isSelected;
    public transient String selectedSubcategoryId;
    public transient int viewType;

    public String getName() {
        // name wins whenever it is non-null, even when empty; label is used only when name is
        // null.
        return name != null ? name : label;
    }

    public List<MenuCategoryObject> getSubcategories() {
        return subcategories;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isDealAndDiscountCollection() {
        return isDealAndDiscountCollection;
    }

    public boolean isChristmasDonationCollection() {
        return isChristmasDonationCollection;
    }

    /** Where a product opened from this category was reached from. */
    public CollectionData getCollectionData(CollectionData.Type type) {
        // Uses getName, so a category with name null and label "Drinks" is reported as "Drinks".
        return new CollectionData(id, getName(), type);
    }

    @Override
    public String getIdentifier() {
        // Never null, so categories without an id all share the empty identifier.
        return id == null ? "" : id;
    }

    @Override
    public int getItemViewType() {
        return viewType;
    }

    @Override
    public String getItemLabel() {
        return getName();
    }

    @Override
    public String getItemDescription() {
        return description;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        return imageUrl;
    }

    @Override
    public Integer getItemSorting() {
        return sortOrder;
    }

    @Override
    public String getItemTag() {
        return parentId;
    }

    @Override
    public String getAction() {
        return null;
    }
}
