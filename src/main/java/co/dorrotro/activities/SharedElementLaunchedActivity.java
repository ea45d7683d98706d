/*
 * Shows one product image full screen, entered through a shared-element transition. The window
 * feature and the transitions are configured before setContentView, the photo view is tagged with
 * the shared transition name, and then the image is loaded from the "imageUrl" intent extra. Taps
 * on the photo go to an ImageTapListener.
 */
package co.dorrotro.activities;

import app.callbacks.SharedElementTransitionCallback;

import android.os.Bundle;
import android.transition.AutoTransition;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import co.dorrotro.R;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.databinding.ActivitySharedElementLaunchedBinding;

import gestures.ImageTapListener;

import images.ImageUtils;

public class SharedElementLaunchedActivity extends MyAppCompatActivity {
  public static final int defaultIndex = 0;

  public ActivitySharedElementLaunchedBinding binding;

  @Override
  public final String getScreenTitle() {
    return "Product Image";
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Window window = getWindow();
    window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    final AutoTransition transition = new AutoTransition();
    // One AutoTransition instance serves both the enter and the exit of the shared element.
    window.setSharedElementEnterTransition(transition);
    window.setSharedElementExitTransition(transition);

    final SharedElementTransitionCallback modifier = new SharedElementTransitionCallback();
    ActivityCompat.setEnterSharedElementCallback(this, modifier);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_element_launched);
    // Shared elements are matched by transition name, and this is the name the photo view is
    // registered under.
    ViewCompat.setTransitionName(binding.photoDraweeView, "SHARED_ELEMENT_NAME");
    final String imageUrl = getIntent().getStringExtra("imageUrl");
    binding.photoDraweeView.setPhotoUri(ImageUtils.toUri(imageUrl));
    binding.photoDraweeView.setOnPhotoTapListener(new ImageTapListener(this));
  }
}
