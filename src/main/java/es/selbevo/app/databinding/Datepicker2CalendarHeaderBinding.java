/*
 * Wraps the datepicker2_calendar_header layout, a FrameLayout root holding one child found by the
 * id legendLayout. bind finds that child and hands it to
 * DatepickerCalendarLegendContainerBinding.bind. That call produces a nested binding, which this
 * class stores as a field. Both inflate overloads reach bind, and a missing legendLayout raises a
 * NullPointerException naming the id.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

public final class Datepicker2CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose getRoot is the view found under legendLayout, not a freshly inflated
   * copy.
   */
  @NonNull
  public final DatepickerCalendarLegendContainerBinding legendLayout;

  private Datepicker2CalendarHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull DatepickerCalendarLegendContainerBinding legendLayout) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Datepicker2CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation; the view is added to parent only when
   * attachToParent is true. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static Datepicker2CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepicker2_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Datepicker2CalendarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.legendLayout;
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout, so a legendLayout of another type
      // throws ClassCastException here.
      DatepickerCalendarLegendContainerBinding legendLayoutBinding = DatepickerCalendarLegendContainerBinding.bind(legendLayout);

      // A root that is not a FrameLayout throws ClassCastException at this cast, after the legend
      // lookup has succeeded.
      return new Datepicker2CalendarHeaderBinding((FrameLayout) rootView, legendLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
