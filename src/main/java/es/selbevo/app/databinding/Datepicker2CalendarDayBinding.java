/*
 * Wraps the datepicker2_calendar_day layout, exposing three child views and its ConstraintLayout
 * root through final fields. Both inflate overloads funnel into bind. bind looks up the two flight
 * views and the day text by id and constructs the instance only when all three exist. The first
 * absent id produces a NullPointerException with its resource name. exFiveDayLayout is not looked
 * up: it is the root itself.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

public final class Datepicker2CalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View exFiveDayFlightBottom;

  @NonNull
  public final View exFiveDayFlightTop;

  /**
   * The same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout exFiveDayLayout;

  @NonNull
  public final TextView exFiveDayText;

  /**
   * Private; only bind creates instances, after checking each looked-up view for null.
   */
  private Datepicker2CalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View exFiveDayFlightBottom, @NonNull View exFiveDayFlightTop,
      @NonNull ConstraintLayout exFiveDayLayout, @NonNull TextView exFiveDayText) {
    this.rootView = rootView;
    this.exFiveDayFlightBottom = exFiveDayFlightBottom;
    this.exFiveDayFlightTop = exFiveDayFlightTop;
    this.exFiveDayLayout = exFiveDayLayout;
    this.exFiveDayText = exFiveDayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Datepicker2CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added by hand when attachToParent is true, so
   * parent still supplies LayoutParams. A null parent combined with true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static Datepicker2CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepicker2_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: exFiveDayFlightBottom, exFiveDayFlightTop, then exFiveDayText. If the bottom
   * view is absent, neither of the later ids is tried.
   */
  @NonNull
  public static Datepicker2CalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exFiveDayFlightBottom;
      View exFiveDayFlightBottom = ViewBindings.findChildViewById(rootView, id);
      if (exFiveDayFlightBottom == null) {
        break missingId;
      }

      id = R.id.exFiveDayFlightTop;
      View exFiveDayFlightTop = ViewBindings.findChildViewById(rootView, id);
      if (exFiveDayFlightTop == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, after both flight views have been found.
      ConstraintLayout exFiveDayLayout = (ConstraintLayout) rootView;

      id = R.id.exFiveDayText;
      TextView exFiveDayText = ViewBindings.findChildViewById(rootView, id);
      if (exFiveDayText == null) {
        break missingId;
      }

      return new Datepicker2CalendarDayBinding((ConstraintLayout) rootView,
          exFiveDayFlightBottom, exFiveDayFlightTop, exFiveDayLayout, exFiveDayText);
    }
    // getResourceName gives the package:type/name form of the failed id, or throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
