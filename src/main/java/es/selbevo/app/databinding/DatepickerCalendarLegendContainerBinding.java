/*
 * Wraps the datepicker_calendar_legend_container layout, a LinearLayout root exposed only through
 * getRoot, with no child fields. The other bindings in this package call its bind on a view they
 * find under the id legendLayout. Both inflate overloads also reach bind. bind only checks for
 * null and casts.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.selbevo.app.R;

public final class DatepickerCalendarLegendContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; instances come from bind, whether called directly, through inflate, or from an
   * enclosing binding.
   */
  private DatepickerCalendarLegendContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerCalendarLegendContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatepickerCalendarLegendContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepicker_calendar_legend_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatepickerCalendarLegendContainerBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView". There is no child
    // lookup to report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a LinearLayout throws ClassCastException here, which is how enclosing
    // bindings fail on a wrong legendLayout type.
    return new DatepickerCalendarLegendContainerBinding((LinearLayout) rootView);
  }
}
