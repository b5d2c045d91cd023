/*
 * Wraps the datepicker_calendar_day layout, a FrameLayout root with a continuous background view,
 * a round background view and the day-number text. Both inflate overloads end in bind. bind looks
 * up each child by id and builds the instance only when all three are found. The first missing id
 * raises a NullPointerException that names its resource.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

public final class DatepickerCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View exFourContinuousBackgroundView;

  @NonNull
  public final TextView exFourDayText;

  @NonNull
  public final View exFourRoundBackgroundView;

  /**
   * Private; bind is the only caller, and it has rejected any null child beforehand.
   */
  private DatepickerCalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull View exFourContinuousBackgroundView, @NonNull TextView exFourDayText,
      @NonNull View exFourRoundBackgroundView) {
    this.rootView = rootView;
    this.exFourContinuousBackgroundView = exFourContinuousBackgroundView;
    this.exFourDayText = exFourDayText;
    this.exFourRoundBackgroundView = exFourRoundBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds to parent by hand only when attachToParent is true.
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DatepickerCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepicker_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in this order: exFourContinuousBackgroundView, exFourDayText,
   * exFourRoundBackgroundView. For example, with the day text absent, the message names
   * exFourDayText and the round background is never checked.
   */
  @NonNull
  public static DatepickerCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exFourContinuousBackgroundView;
      View exFourContinuousBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (exFourContinuousBackgroundView == null) {
        break missingId;
      }

      id = R.id.exFourDayText;
      TextView exFourDayText = ViewBindings.findChildViewById(rootView, id);
      if (exFourDayText == null) {
        break missingId;
      }

      id = R.id.exFourRoundBackgroundView;
      View exFourRoundBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRoundBackgroundView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three children
      // were found.
      return new DatepickerCalendarDayBinding((FrameLayout) rootView,
          exFourContinuousBackgroundView, exFourDayText, exFourRoundBackgroundView);
    }
    // getResourceName returns the id's package:type/name string, or throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
