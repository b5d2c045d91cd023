/*
 * Wraps the datepicker layout: a LinearLayout root with an app bar, toolbar, calendar view, start
 * and end date texts, a divider, a save button and an included legend container. Both inflate
 * overloads funnel into bind. bind resolves eight ids under the root in a fixed order and
 * constructs the binding only if all are present. The legend view is not stored directly; it is
 * wrapped by DatepickerCalendarLegendContainerBinding.bind, so callers reach it through the nested
 * binding's getRoot. The first missing id throws a NullPointerException carrying its resource
 * name.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.kizitonwose.calendar.view.CalendarView;

import es.selbevo.app.R;

public final class DatepickerBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout exFourAppBarLayout;

  @NonNull
  public final CalendarView exFourCalendar;

  @NonNull
  public final TextView exFourEndDateText;

  @NonNull
  public final View exFourHeaderDivider;

  @NonNull
  public final Button exFourSaveButton;

  @NonNull
  public final TextView exFourStartDateText;

  @NonNull
  public final Toolbar exFourToolbar;

  /**
   * Nested binding around the view found under legendLayout. Its getRoot is that exact view.
   */
  @NonNull
  public final DatepickerCalendarLegendContainerBinding legendLayout;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DatepickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout exFourAppBarLayout, @NonNull CalendarView exFourCalendar,
      @NonNull TextView exFourEndDateText, @NonNull View exFourHeaderDivider,
      @NonNull Button exFourSaveButton, @NonNull TextView exFourStartDateText,
      @NonNull Toolbar exFourToolbar,
      @NonNull DatepickerCalendarLegendContainerBinding legendLayout) {
    this.rootView = rootView;
    this.exFourAppBarLayout = exFourAppBarLayout;
    this.exFourCalendar = exFourCalendar;
    this.exFourEndDateText = exFourEndDateText;
    this.exFourHeaderDivider = exFourHeaderDivider;
    this.exFourSaveButton = exFourSaveButton;
    this.exFourStartDateText = exFourStartDateText;
    this.exFourToolbar = exFourToolbar;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so root layout attributes tied to a container's LayoutParams are not applied
   * at inflation.
   */
  @NonNull
  public static DatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches manually if attachToParent is true, so
   * parent shapes the LayoutParams either way. A true flag with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Check order: exFourAppBarLayout, exFourCalendar, exFourEndDateText, exFourHeaderDivider,
   * exFourSaveButton, exFourStartDateText, exFourToolbar, legendLayout. A layout missing the save
   * button fails at exFourSaveButton, before the start date text, toolbar and legend are tried.
   */
  @NonNull
  public static DatepickerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exFourAppBarLayout;
      AppBarLayout exFourAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exFourAppBarLayout == null) {
        break missingId;
      }

      id = R.id.exFourCalendar;
      CalendarView exFourCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.exFourEndDateText;
      TextView exFourEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (exFourEndDateText == null) {
        break missingId;
      }

      id = R.id.exFourHeaderDivider;
      View exFourHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (exFourHeaderDivider == null) {
        break missingId;
      }

      id = R.id.exFourSaveButton;
      Button exFourSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (exFourSaveButton == null) {
        break missingId;
      }

      id = R.id.exFourStartDateText;
      TextView exFourStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (exFourStartDateText == null) {
        break missingId;
      }

      id = R.id.exFourToolbar;
      Toolbar exFourToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exFourToolbar == null) {
        break missingId;
      }

      // Checked last, so a broken legend is reported only after all seven other views were found.
      id = R.id.legendLayout;
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // The nested bind casts the view to LinearLayout. A legend of another type throws
      // ClassCastException here, not the missing-view exception.
      DatepickerCalendarLegendContainerBinding legendLayoutBinding = DatepickerCalendarLegendContainerBinding.bind(legendLayout);

      return new DatepickerBinding((LinearLayout) rootView, exFourAppBarLayout, exFourCalendar,
          exFourEndDateText, exFourHeaderDivider, exFourSaveButton, exFourStartDateText,
          exFourToolbar, legendLayoutBinding);
    }
    // id always holds the last value assigned before the break. getResourceName throws
    // Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
