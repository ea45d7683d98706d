/*
 * Exposes typed, final references to the views of another layout, with the same inflate and bind
 * entry points as OrderDetailsFragmentBinding. Only the fields and the layout id passed to the
 * library differ. A concrete subclass supplies the views to the constructor.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {
  public final TextView deliveryTimeLabel;

  public final RelativeLayout deliveryTimeLayout;

  public final TextView deliveryTimeText;

  /**
   * Unlike the other fields, line holds a nested binding for an included layout, so its views are
   * reached through it.
   */
  public final CompLineBinding line;

  public final TextView sequenceNumberText;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Parameter order must match what a subclass passes by position. Three TextViews sit side by
   * side at the end, so swapping them would still compile.
   */
  public OrderHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deliveryTimeLabel, RelativeLayout deliveryTimeLayout,
      TextView deliveryTimeText, CompLineBinding line, TextView sequenceNumberText,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.deliveryTimeText = deliveryTimeText;
    this.line = line;
    this.sequenceNumberText = sequenceNumberText;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static OrderHistoryFragmentBinding inflate(LayoutInflater inflater) {
    // touches DataBindingUtil so that it is initialised
    Object mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static OrderHistoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    Object mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static OrderHistoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // This id differs from the one in OrderDetailsFragmentBinding. Both inflateInternal calls and
    // bind in this class must use the same value.
    return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, 2131624347, root, attachToRoot, component);
  }

  @Deprecated
  public static OrderHistoryFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, 2131624347, null, false, component);
  }

  public static OrderHistoryFragmentBinding bind(View view) {
    Object mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OrderHistoryFragmentBinding bind(View view, Object component) {
    return (OrderHistoryFragmentBinding)bind(component, view, 2131624347);
  }
}
