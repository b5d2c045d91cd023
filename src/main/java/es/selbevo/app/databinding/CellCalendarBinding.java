/*
 * Binds the cell_calendar layout, a CardView for one calendar entry with a check-out button, a
 * location icon, a check-in container and eight text views. Inflation always goes through bind.
 * bind resolves the eleven children one by one in a fixed order and throws as soon as one is
 * missing, naming it by resource name. Callers then set text and listeners through the public
 * fields, which never change after construction.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>cell_calendar.xml</code>.
 *
 */
public final class CellCalendarBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's top element must be a CardView or a subclass
   * of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btCheckOut;

  @NonNull
  public final ImageView ivIconLocation;

  /**
   * Camel-case form of the layout id ll_checkin, which is the id bind actually looks up.
   */
  @NonNull
  public final LinearLayout llCheckin;

  @NonNull
  public final TextView tvItemCalendarCheckInHour;

  @NonNull
  public final TextView tvItemCalendarCheckOutHour;

  @NonNull
  public final TextView tvItemCalendarClient;

  @NonNull
  public final TextView tvItemCalendarComment;

  @NonNull
  public final TextView tvItemCalendarComment2;

  @NonNull
  public final TextView tvItemCalendarDateTimeUser;

  @NonNull
  public final TextView tvItemCalendarSeparador;

  @NonNull
  public final TextView tvItemCalendarType;

  /**
   * Private; bind is the only caller, and it calls only after all eleven lookups have returned
   * non-null.
   */
  private CellCalendarBinding(@NonNull CardView rootView, @NonNull Button btCheckOut,
      @NonNull ImageView ivIconLocation, @NonNull LinearLayout llCheckin,
      @NonNull TextView tvItemCalendarCheckInHour, @NonNull TextView tvItemCalendarCheckOutHour,
      @NonNull TextView tvItemCalendarClient, @NonNull TextView tvItemCalendarComment,
      @NonNull TextView tvItemCalendarComment2, @NonNull TextView tvItemCalendarDateTimeUser,
      @NonNull TextView tvItemCalendarSeparador, @NonNull TextView tvItemCalendarType) {
    this.rootView = rootView;
    this.btCheckOut = btCheckOut;
    this.ivIconLocation = ivIconLocation;
    this.llCheckin = llCheckin;
    this.tvItemCalendarCheckInHour = tvItemCalendarCheckInHour;
    this.tvItemCalendarCheckOutHour = tvItemCalendarCheckOutHour;
    this.tvItemCalendarClient = tvItemCalendarClient;
    this.tvItemCalendarComment = tvItemCalendarComment;
    this.tvItemCalendarComment2 = tvItemCalendarComment2;
    this.tvItemCalendarDateTimeUser = tvItemCalendarDateTimeUser;
    this.tvItemCalendarSeparador = tvItemCalendarSeparador;
    this.tvItemCalendarType = tvItemCalendarType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout parameters from the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout parameters. The addView
    // below attaches, and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.cell_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the error path with id still set to the failing identifier. Since
    // checks run top to bottom, a layout missing both btCheckOut and tvItemCalendarType reports
    // only btCheckOut.
    missingId: {
      id = R.id.btCheckOut;
      Button btCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btCheckOut == null) {
        break missingId;
      }

      id = R.id.ivIconLocation;
      ImageView ivIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLocation == null) {
        break missingId;
      }

      // The id uses the snake_case name ll_checkin; renaming it in the layout means changing this
      // reference, while the field name can stay.
      id = R.id.ll_checkin;
      LinearLayout llCheckin = ViewBindings.findChildViewById(rootView, id);
      if (llCheckin == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarCheckInHour;
      TextView tvItemCalendarCheckInHour = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarCheckInHour == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarCheckOutHour;
      TextView tvItemCalendarCheckOutHour = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarCheckOutHour == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarClient;
      TextView tvItemCalendarClient = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarClient == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarComment;
      TextView tvItemCalendarComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarComment == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarComment2;
      TextView tvItemCalendarComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarComment2 == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarDateTimeUser;
      TextView tvItemCalendarDateTimeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarDateTimeUser == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarSeparador;
      TextView tvItemCalendarSeparador = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarSeparador == null) {
        break missingId;
      }

      id = R.id.tvItemCalendarType;
      TextView tvItemCalendarType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarType == null) {
        break missingId;
      }

      // Runs only after every view was found; the root cast throws ClassCastException if the
      // layout root is not a CardView.
      return new CellCalendarBinding((CardView) rootView, btCheckOut, ivIconLocation, llCheckin,
          tvItemCalendarCheckInHour, tvItemCalendarCheckOutHour, tvItemCalendarClient,
          tvItemCalendarComment, tvItemCalendarComment2, tvItemCalendarDateTimeUser,
          tvItemCalendarSeparador, tvItemCalendarType);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
