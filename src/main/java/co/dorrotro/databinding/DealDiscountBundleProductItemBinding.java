/*
 * Holds typed references to twenty child views of a layout rooted in a RelativeLayout:
 * SimpleDraweeViews, a CardView, TextViews, Buttons, ImageViews, nested layouts and one untyped
 * View. inflate builds the tree from the layout resource, attaches it only on request, and hands
 * it to bind. bind resolves every child by id in a fixed order and either returns a fully
 * populated holder or throws, so no field of a returned instance is null.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; inflate is just another path
 * into bind.
 */
public final class DealDiscountBundleProductItemBinding {
    public final RelativeLayout addRemove;
    public final LinearLayout addRemoveButton;
    public final TextView discountText;
    /**
     * Kept as a plain View, so bind performs no cast for it and accepts any view type under that
     * id.
     */
    public final View dummyPlaceHolder;
    public final SimpleDraweeView image;
    public final CardView imageBg;
    public final TextView itemCounterText;
    public final TextView label;
    public final Button minusHitArea;
    public final ImageView minusImage;
    public final RelativeLayout oosLayer;
    public final TextView oosText;
    public final Button plusHitArea;
    public final ImageView plusImage;
    public final RelativeLayout priceGroup;
    public final TextView priceText;
    public final TextView quickAddLabel;
    public final RelativeLayout quickAddText;
    /**
     * Private; callers reach the root through getRoot or the typed getRootLayout.
     */
    private final RelativeLayout rootView;
    public final TextView unitType;
    public final SimpleDraweeView watermark;

    /**
     * Stores each argument unchanged; bind is the only caller and passes views it has already
     * null-checked.
     */
    private DealDiscountBundleProductItemBinding(RelativeLayout rootView2, RelativeLayout addRemove2, LinearLayout addRemoveButton2, TextView discountText2, View dummyPlaceHolder2, SimpleDraweeView image2, CardView imageBg2, TextView itemCounterText2, TextView label2, Button minusHitArea2, ImageView minusImage2, RelativeLayout oosLayer2, TextView oosText2, Button plusHitArea2, ImageView plusImage2, RelativeLayout priceGroup2, TextView priceText2, TextView quickAddLabel2, RelativeLayout quickAddText2, TextView unitType2, SimpleDraweeView watermark2) {
        this.rootView = rootView2;
        this.addRemove = addRemove2;
        this.addRemoveButton = addRemoveButton2;
        this.discountText = discountText2;
        this.dummyPlaceHolder = dummyPlaceHolder2;
        this.image = image2;
        this.imageBg = imageBg2;
        this.itemCounterText = itemCounterText2;
        this.label = label2;
        this.minusHitArea = minusHitArea2;
        this.minusImage = minusImage2;
        this.oosLayer = oosLayer2;
        this.oosText = oosText2;
        this.plusHitArea = plusHitArea2;
        this.plusImage = plusImage2;
        this.priceGroup = priceGroup2;
        this.priceText = priceText2;
        this.quickAddLabel = quickAddLabel2;
        this.quickAddText = quickAddText2;
        this.unitType = unitType2;
        this.watermark = watermark2;
    }

    /**
     * Each step sets i, looks up one id with ViewBindings.findChildViewById and continues only
     * when the result is non-null. The work done therefore grows with how deep the walk gets, and
     * the first missing id stops it.
     */
    public static DealDiscountBundleProductItemBinding bind(View rootView2) {
        // Example: if the first two lookups find their views but the third returns null, i still
        // holds the value set just before that third lookup, and that value is the id the
        // exception reports.
        int i = 2131427432;
        RelativeLayout addRemove2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.add_remove);
        if (addRemove2 != null) {
            i = 2131427434;
            LinearLayout addRemoveButton2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.add_remove_button);
            if (addRemoveButton2 != null) {
                i = 2131427845;
                TextView discountText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.discount_text);
                if (discountText2 != null) {
                    i = 2131427889;
                    // There is no cast on this step, so it can fail only because the view is
                    // absent.
                    View dummyPlaceHolder2 = ViewBindings.findChildViewById(rootView2, R.id.dummy_place_holder);
                    if (dummyPlaceHolder2 != null) {
                        i = 2131428245;
                        // SimpleDraweeView is a Fresco class, so the view under this id must be
                        // that type or a subclass, or the cast throws.
                        SimpleDraweeView image2 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView2, R.id.image);
                        if (image2 != null) {
                            i = 2131428246;
                            CardView imageBg2 = (CardView) ViewBindings.findChildViewById(rootView2, R.id.image_bg);
                            if (imageBg2 != null) {
                                i = 2131428299;
                                TextView itemCounterText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.item_counter_text);
                                if (itemCounterText2 != null) {
                                    i = 2131428311;
                                    TextView label2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.label);
                                    if (label2 != null) {
                                        i = 2131428418;
                                        // The hit-area Buttons and their ImageViews are looked up
                                        // separately, so a missing Button or a missing ImageView
                                        // on either side fails the bind.
                                        Button minusHitArea2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.minus_hit_area);
                                        if (minusHitArea2 != null) {
                                            i = 2131428419;
                                            ImageView minusImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.minus_image);
                                            if (minusImage2 != null) {
                                                i = 2131428525;
                                                // A ClassCastException on any step skips all the
                                                // remaining checks and is not turned into the
                                                // NullPointerException below.
                                                RelativeLayout oosLayer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.oos_layer);
                                                if (oosLayer2 != null) {
                                                    i = 2131428526;
                                                    TextView oosText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.oos_text);
                                                    if (oosText2 != null) {
                                                        i = 2131428654;
                                                        Button plusHitArea2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.plus_hit_area);
                                                        if (plusHitArea2 != null) {
                                                            i = 2131428655;
                                                            ImageView plusImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.plus_image);
                                                            if (plusImage2 != null) {
                                                                i = 2131428673;
                                                                RelativeLayout priceGroup2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.price_group);
                                                                if (priceGroup2 != null) {
                                                                    i = 2131428677;
                                                                    TextView priceText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.price_text);
                                                                    if (priceText2 != null) {
                                                                        i = 2131428722;
                                                                        TextView quickAddLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.quick_add_label);
                                                                        if (quickAddLabel2 != null) {
                                                                            i = 2131428723;
                                                                            RelativeLayout quickAddText2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.quick_add_text);
                                                                            if (quickAddText2 != null) {
                                                                                i = 2131429144;
                                                                                TextView unitType2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.unit_type);
                                                                                if (unitType2 != null) {
                                                                                    i = 2131429205;
                                                                                    // This is the last required lookup; the holder is
                                                                                    // built only after it succeeds.
                                                                                    SimpleDraweeView watermark2 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView2, R.id.watermark);
                                                                                    if (watermark2 != null) {
                                                                                        // The root is cast to RelativeLayout only at this
                                                                                        // point, so a wrong root type is detected only after
                                                                                        // all twenty lookups have passed.
                                                                                        return new DealDiscountBundleProductItemBinding((RelativeLayout) rootView2, addRemove2, addRemoveButton2, discountText2, dummyPlaceHolder2, image2, imageBg2, itemCounterText2, label2, minusHitArea2, minusImage2, oosLayer2, oosText2, plusHitArea2, plusImage2, priceGroup2, priceText2, quickAddLabel2, quickAddText2, unitType2, watermark2);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. getResourceName turns the id held in i into a
        // readable name, and an id the resources do not know would throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    /**
     * Without a parent, the inflater cannot build parent layout params for the root.
     */
    public static DealDiscountBundleProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static DealDiscountBundleProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is always called with attachToRoot false, so the returned view is the row root
        // itself. addView then attaches it with the layout params computed from parent, which
        // keeps the root cast in bind valid either way.
        View root = inflater.inflate(2131624037, parent, false);
        // When attaching, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout.
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
