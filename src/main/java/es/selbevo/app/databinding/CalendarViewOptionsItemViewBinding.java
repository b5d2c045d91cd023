/*
 * Binds the calendar_view_options_item_view layout, a LinearLayout root holding a title and a
 * subtitle TextView. Every inflate call ends in bind, which looks both views up by id and throws
 * with the resource name of the first one that is absent.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>calendar_view_options_item_view.xml</code>.
 *
 */
public final class CalendarViewOptionsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOptionSubtitle;

  @NonNull
  public final TextView itemOptionTitle;

  private CalendarViewOptionsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOptionSubtitle, @NonNull TextView itemOptionTitle) {
    this.rootView = rootView;
    this.itemOptionSubtitle = itemOptionSubtitle;
    this.itemOptionTitle = itemOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so XML layout parameters on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar_view_options_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewOptionsItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The subtitle is checked before the title, so when both are missing the error names
    // itemOptionSubtitle.
    missingId: {
      id = R.id.itemOptionSubtitle;
      TextView itemOptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.itemOptionTitle;
      TextView itemOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root class throws ClassCastException
      // here.
      return new CalendarViewOptionsItemViewBinding((LinearLayout) rootView, itemOptionSubtitle,
          itemOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
