/*
 * Wraps the datepicker_calendar_header layout, whose whole content is a single TextView root. bind
 * performs no id lookup: it casts the root and stores it twice, as rootView and as
 * exFourHeaderText. Both inflate overloads reach bind after optional attachment to a parent.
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

public final class DatepickerCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so text set here is the text getRoot shows.
   */
  @NonNull
  public final TextView exFourHeaderText;

  private DatepickerCalendarHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView exFourHeaderText) {
    this.rootView = rootView;
    this.exFourHeaderText = exFourHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds by hand when attachToParent is true. A null parent
   * with true throws NullPointerException at addView.
   */
  @NonNull
  public static DatepickerCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepicker_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatepickerCalendarHeaderBinding bind(@NonNull View rootView) {
    // Explicit check, because no lookup follows that would otherwise fail with a named id. The
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView exFourHeaderText = (TextView) rootView;

    return new DatepickerCalendarHeaderBinding((TextView) rootView, exFourHeaderText);
  }
}
