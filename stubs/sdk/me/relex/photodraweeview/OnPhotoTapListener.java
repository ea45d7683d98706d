// Stand-in for PhotoDraweeView's OnPhotoTapListener (me.relex:photodraweeview is not served): told of a tap on the photo, at x/y as fractions of the view.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
