/*
 * Wraps the datepicker_calendar_legend_text layout, whose only content is a TextView root. bind
 * performs no lookup. It casts the root and keeps the same reference both as rootView and as
 * legendText1. Both inflate overloads finish in bind.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.selbevo.app.R;

public final class DatepickerCalendarLegendTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView and getRoot, held under its own field name.
   */
  @NonNull
  public final TextView legendText1;

  private DatepickerCalendarLegendTextBinding(@NonNull TextView rootView,
      @NonNull TextView legendText1) {
    this.rootView = rootView;
    this.legendText1 = legendText1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerCalendarLegendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation; the view is added to parent only when
   * attachToParent is true. true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DatepickerCalendarLegendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepicker_calendar_legend_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatepickerCalendarLegendTextBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", since no id lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException at this cast.
    TextView legendText1 = (TextView) rootView;

    return new DatepickerCalendarLegendTextBinding((TextView) rootView, legendText1);
  }
}
