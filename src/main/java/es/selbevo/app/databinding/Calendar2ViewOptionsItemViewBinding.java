/*
 * Keeps typed references to the views of the calendar2_view_options_item_view layout, so a flight
 * option item can be filled in without repeated id lookups. Both inflate overloads end in bind.
 * bind resolves nine child views by id under a ConstraintLayout root and stops at the first one it
 * cannot find, reporting that view by its resource name. The object holds no other state: its
 * fields are fixed once bind succeeds, so the binding stays valid for the life of that view tree.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>calendar2_view_options_item_view.xml</code>.
 *
 */
public final class Calendar2ViewOptionsItemViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to ConstraintLayout, so a layout whose
   * root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDepartureAirportCityText;

  @NonNull
  public final TextView itemDepartureAirportCodeText;

  @NonNull
  public final TextView itemDestinationAirportCityText;

  @NonNull
  public final TextView itemDestinationAirportCodeText;

  @NonNull
  public final TextView itemFlightDateText;

  /**
   * Typed FrameLayout even though its name says image; bind assigns the found view to this type,
   * so changing the element's class in the layout breaks the lookup with ClassCastException.
   */
  @NonNull
  public final FrameLayout itemFlightDepartureImage;

  @NonNull
  public final LinearLayout itemFlightDepartureLayout;

  @NonNull
  public final FrameLayout itemFlightDestinationImage;

  @NonNull
  public final LinearLayout itemFlightDestinationLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private Calendar2ViewOptionsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDepartureAirportCityText,
      @NonNull TextView itemDepartureAirportCodeText,
      @NonNull TextView itemDestinationAirportCityText,
      @NonNull TextView itemDestinationAirportCodeText, @NonNull TextView itemFlightDateText,
      @NonNull FrameLayout itemFlightDepartureImage,
      @NonNull LinearLayout itemFlightDepartureLayout,
      @NonNull FrameLayout itemFlightDestinationImage,
      @NonNull LinearLayout itemFlightDestinationLayout) {
    this.rootView = rootView;
    this.itemDepartureAirportCityText = itemDepartureAirportCityText;
    this.itemDepartureAirportCodeText = itemDepartureAirportCodeText;
    this.itemDestinationAirportCityText = itemDestinationAirportCityText;
    this.itemDestinationAirportCodeText = itemDestinationAirportCodeText;
    this.itemFlightDateText = itemFlightDateText;
    this.itemFlightDepartureImage = itemFlightDepartureImage;
    this.itemFlightDepartureLayout = itemFlightDepartureLayout;
    this.itemFlightDestinationImage = itemFlightDestinationImage;
    this.itemFlightDestinationLayout = itemFlightDestinationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Calendar2ViewOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters in the XML are not resolved against any
    // container; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calendar2ViewOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout parameters, and the
    // explicit addView below does the attaching. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar2_view_options_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calendar2ViewOptionsItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the identifier that
    // failed. The lookup order decides which view is reported when several are absent: if both
    // departure texts are missing, itemDepartureAirportCityText is named.
    missingId: {
      id = R.id.itemDepartureAirportCityText;
      TextView itemDepartureAirportCityText = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureAirportCityText == null) {
        break missingId;
      }

      id = R.id.itemDepartureAirportCodeText;
      TextView itemDepartureAirportCodeText = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureAirportCodeText == null) {
        break missingId;
      }

      id = R.id.itemDestinationAirportCityText;
      TextView itemDestinationAirportCityText = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationAirportCityText == null) {
        break missingId;
      }

      id = R.id.itemDestinationAirportCodeText;
      TextView itemDestinationAirportCodeText = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationAirportCodeText == null) {
        break missingId;
      }

      id = R.id.itemFlightDateText;
      TextView itemFlightDateText = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightDateText == null) {
        break missingId;
      }

      id = R.id.itemFlightDepartureImage;
      FrameLayout itemFlightDepartureImage = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightDepartureImage == null) {
        break missingId;
      }

      id = R.id.itemFlightDepartureLayout;
      LinearLayout itemFlightDepartureLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightDepartureLayout == null) {
        break missingId;
      }

      id = R.id.itemFlightDestinationImage;
      FrameLayout itemFlightDestinationImage = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightDestinationImage == null) {
        break missingId;
      }

      id = R.id.itemFlightDestinationLayout;
      LinearLayout itemFlightDestinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightDestinationLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new Calendar2ViewOptionsItemViewBinding((ConstraintLayout) rootView,
          itemDepartureAirportCityText, itemDepartureAirportCodeText,
          itemDestinationAirportCityText, itemDestinationAirportCodeText, itemFlightDateText,
          itemFlightDepartureImage, itemFlightDepartureLayout, itemFlightDestinationImage,
          itemFlightDestinationLayout);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
