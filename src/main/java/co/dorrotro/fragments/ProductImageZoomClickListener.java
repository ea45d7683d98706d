/*
 * Click handler on a product image page that opens the image full screen in a separate activity
 * using a shared element transition. It passes the image URL as an intent extra and logs a zoom
 * event when collection data is present.
 */
package co.dorrotro.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import co.dorrotro.MainActivity;
import co.dorrotro.activities.SharedElementLaunchedActivity;
import co.dorrotro.analytics.Segment;
import co.dorrotro.pojos.CollectionData;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.WeakHashMap;

public final class ProductImageZoomClickListener implements View.OnClickListener {
    public final ProductFragment.ImagePagerAdapter adapter;
    public final SimpleDraweeView imageView;
    public final String imageUrl;

    public ProductImageZoomClickListener(ProductFragment.ImagePagerAdapter imagePagerAdapter, SimpleDraweeView simpleDraweeView, String str) {
        this.adapter = imagePagerAdapter;
        this.imageView = simpleDraweeView;
        this.imageUrl = str;
    }

    @Override
    public final void onClick(View view) {
        ProductFragment.ImagePagerAdapter imagePagerAdapter = this.adapter;
        // getClass() throws NullPointerException here if the adapter is null, before any view work
        // starts.
        imagePagerAdapter.getClass();

        SimpleDraweeView simpleDraweeView = this.imageView;
        // The same name is set on the view and passed to makeSceneTransitionAnimation; the names
        // must match for the view to be paired with the launched activity's element.
        androidx.core.view.ViewCompat.setTransitionName(simpleDraweeView, "SHARED_ELEMENT_NAME");
        MainActivity mainActivity = imagePagerAdapter.activity;
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(mainActivity, simpleDraweeView, "SHARED_ELEMENT_NAME");
        ShowDraweeViewsAction showDraweeViewsAction = new ShowDraweeViewsAction();
        // The callback is set on the activity before launch, so the exit side of the transition
        // uses it.
        androidx.core.app.ActivityCompat.setExitSharedElementCallback(mainActivity, showDraweeViewsAction);
        Intent intent = new Intent(mainActivity, SharedElementLaunchedActivity.class);
        intent.putExtra("imageUrl", this.imageUrl);
        CollectionData collectionData = imagePagerAdapter.collectionData;
        if (collectionData != null) {
            // The analytics event is skipped when the adapter has no collection data; the activity
            // launch still happens.
            Segment.INSTANCE.productZoomed(imagePagerAdapter.product, collectionData);
        }
        androidx.core.content.ContextCompat.startActivity(mainActivity, intent, options.toBundle());
    }
}
