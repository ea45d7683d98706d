/*
 * Gives typed access to the calendar, list, radio button and title label of the
 * activity_time_picker layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id and each bind overload ends in the base bind with it, so the concrete subclass
 * created by the runtime locates the four views and passes them to the constructor. Overloads with
 * no component use DataBindingUtil.getDefaultComponent().
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

import com.applandeo.materialcalendarview.CalendarView;

public abstract class ActivityTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ListView list;

  @NonNull
  public final RadioButton radioButtonStoreTiming;

  @NonNull
  public final TextView titleLabel;

  /**
   * Each field is final and set once, in parameter order; the subclass must pass views matching
   * these types.
   */
  public ActivityTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ListView list, RadioButton radioButtonStoreTiming,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.list = list;
    this.radioButtonStoreTiming = radioButtonStoreTiming;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, parent is expected to be non-null.
   */
  @NonNull
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the fixed layout id means the result always belongs to
   * activity_time_picker.
   */
  @Deprecated
  @NonNull
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimePickerBinding>inflateInternal(inflater, R.layout.activity_time_picker, parent, attachToParent, component);
  }

  /**
   * Same as the form above with a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimePickerBinding>inflateInternal(inflater, R.layout.activity_time_picker, null, false, component);
  }

  public static ActivityTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view is expected to be the root of this layout.
    return (ActivityTimePickerBinding)bind(component, view, R.layout.activity_time_picker);
  }
}
