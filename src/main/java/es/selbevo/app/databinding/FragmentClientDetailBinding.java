/*
 * Holds the client detail layout's views: its root LinearLayout, a button, a toolbar, a tab strip
 * and a ViewPager2 pager. inflate creates the views and passes the root to bind. bind fetches the
 * four children by id and builds the binding only when every one is present; otherwise it throws
 * with the first missing id's name.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_client_detail.xml</code>.
 */
public final class FragmentClientDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReportar;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private so that only bind can create a binding, after it has found every view.
   */
  private FragmentClientDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btReportar, @NonNull Toolbar myToolbar, @NonNull TabLayout tabs, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btReportar = btReportar;
    this.myToolbar = myToolbar;
    this.tabs = tabs;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less overload; the root is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; the attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_client_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientDetailBinding bind(@NonNull View rootView) {
    // The first view not found ends the block with id naming it.
    int id;
    missingId: {
      // Lookups go in the order btReportar, myToolbar, tabs, vp; the first null ends the block, so
      // later ids are not searched.
      id = R.id.btReportar;
      Button btReportar = ViewBindings.findChildViewById(rootView, id);
      if (btReportar == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentClientDetailBinding((LinearLayout) rootView, btReportar, myToolbar, tabs, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
