/*
 * Binds the navigation_bar layout and gives callers typed fields for the home, search, favorites,
 * cart and profile entries, plus the notification and item-count views. inflate produces the
 * RelativeLayout root, and bind resolves the children by id. bind stops at the first missing child
 * and throws a NullPointerException that names it. The root is reachable through rootView, through
 * the navigationBar field and through both getRoot methods.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NavigationBarBinding {
    public final ImageView cart;
    public final RelativeLayout cartLayout;
    public final RelativeLayout favoritesButton;
    public final ImageView favoritesImage;
    public final RelativeLayout homeButton;
    public final ImageView homeButtonImage;
    /**
     * Same instance as rootView, because bind passes the root for this slot instead of a looked-up
     * child.
     */
    public final RelativeLayout navigationBar;
    /**
     * Typed as plain View because bind stores the found view without a cast, so the layout may use
     * any view class for this id.
     */
    public final View notifications;
    public final TextView ordersNotifications;
    public final RelativeLayout profileButton;
    public final ImageView profileImage;
    private final RelativeLayout rootView;
    public final RelativeLayout searchButton;
    public final ImageView searchImage;
    public final TextView totalItems;

    /**
     * After the root, the parameters follow the fields in alphabetical order. Several share a
     * type, so a swapped argument in bind would still compile but would bind the wrong view.
     */
    private NavigationBarBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView2, RelativeLayout relativeLayout4, ImageView imageView3, RelativeLayout relativeLayout5, View view, TextView textView, RelativeLayout relativeLayout6, ImageView imageView4, RelativeLayout relativeLayout7, ImageView imageView5, TextView textView2) {
        this.rootView = relativeLayout;
        this.cart = imageView;
        this.cartLayout = relativeLayout2;
        this.favoritesButton = relativeLayout3;
        this.favoritesImage = imageView2;
        this.homeButton = relativeLayout4;
        this.homeButtonImage = imageView3;
        this.navigationBar = relativeLayout5;
        this.notifications = view;
        this.ordersNotifications = textView;
        this.profileButton = relativeLayout6;
        this.profileImage = imageView4;
        this.searchButton = relativeLayout7;
        this.searchImage = imageView5;
        this.totalItems = textView2;
    }

    /**
     * Creates the bar with no parent, so it is not attached and gets no parent layout params.
     */
    public static NavigationBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns rootView as a View; getRoot_2 returns the same object with its RelativeLayout type.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    public static NavigationBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, and the optional attach is done by addView, so the
        // bar is added only when z is true. In that case viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.navigation_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NavigationBarBinding bind(View view) {
        // Before every lookup i is set to the id being sought, so the throw at the end reports the
        // first missing child. If cart and cartLayout resolve but favoritesButton does not, i is
        // R.id.favoritesButton and the remaining ten lookups are skipped.
        int i = R.id.cart;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cart);
        if (imageView != null) {
            i = R.id.cartLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cartLayout);
            if (relativeLayout != null) {
                i = R.id.favoritesButton;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.favoritesButton);
                if (relativeLayout2 != null) {
                    i = R.id.favoritesImage;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.favoritesImage);
                    if (imageView2 != null) {
                        i = R.id.homeButton;
                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.homeButton);
                        if (relativeLayout3 != null) {
                            i = R.id.homeButtonImage;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.homeButtonImage);
                            if (imageView3 != null) {
                                // The root cast sits between lookups and does not change i, so a
                                // root that is not a RelativeLayout throws ClassCastException
                                // instead of the missing-view error.
                                RelativeLayout relativeLayout4 = (RelativeLayout) view;
                                i = R.id.notifications;
                                View notificationsView = ViewBindings.findChildViewById(view, R.id.notifications);
                                if (notificationsView != null) {
                                    i = R.id.ordersNotifications;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ordersNotifications);
                                    if (textView != null) {
                                        i = R.id.profileButton;
                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.profileButton);
                                        if (relativeLayout5 != null) {
                                            i = R.id.profileImage;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.profileImage);
                                            if (imageView4 != null) {
                                                i = R.id.searchButton;
                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchButton);
                                                if (relativeLayout6 != null) {
                                                    i = R.id.searchImage;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.searchImage);
                                                    if (imageView5 != null) {
                                                        i = R.id.totalItems;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.totalItems);
                                                        if (textView2 != null) {
                                                            // relativeLayout4, the root, is passed twice: first
                                                            // as rootView and again in the navigationBar slot.
                                                            return new NavigationBarBinding(relativeLayout4, imageView, relativeLayout, relativeLayout2, imageView2, relativeLayout3, imageView3, relativeLayout4, notificationsView, textView, relativeLayout5, imageView4, relativeLayout6, imageView5, textView2);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
