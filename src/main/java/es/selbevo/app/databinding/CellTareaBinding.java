/*
 * Wraps the cell_tarea layout, whose root is a MaterialCardView, and exposes eleven child views
 * through final fields. Both inflate overloads delegate to bind. bind resolves each child by id
 * under the root in a fixed order and builds the instance only when every lookup succeeds. The
 * first missing id aborts with a NullPointerException carrying that id's resource name. One field,
 * cvTarea, is not looked up at all: it is the root itself, so it and getRoot always return the
 * same card.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import es.selbevo.app.R;

public final class CellTareaBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; the same reference is also stored in cvTarea.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final Button btTareas;

  /**
   * Identical to rootView. Changing the card's appearance through either reference affects the one
   * view.
   */
  @NonNull
  public final MaterialCardView cvTarea;

  @NonNull
  public final ImageView ivIconoTarea;

  @NonNull
  public final LinearLayout llInteracciones;

  @NonNull
  public final TextView tvAgrupacion;

  @NonNull
  public final TextView tvFechaTarea;

  @NonNull
  public final TextView tvObjetivo;

  @NonNull
  public final TextView tvObservaciones;

  @NonNull
  public final TextView tvRazonSocial;

  @NonNull
  public final TextView tvTipoTarea;

  /**
   * Private, so construction goes only through bind after all ten lookups have passed.
   */
  private CellTareaBinding(@NonNull MaterialCardView rootView, @NonNull Toolbar appBar,
      @NonNull Button btTareas, @NonNull MaterialCardView cvTarea, @NonNull ImageView ivIconoTarea,
      @NonNull LinearLayout llInteracciones, @NonNull TextView tvAgrupacion,
      @NonNull TextView tvFechaTarea, @NonNull TextView tvObjetivo, @NonNull TextView tvObservaciones,
      @NonNull TextView tvRazonSocial, @NonNull TextView tvTipoTarea) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btTareas = btTareas;
    this.cvTarea = cvTarea;
    this.ivIconoTarea = ivIconoTarea;
    this.llInteracciones = llInteracciones;
    this.tvAgrupacion = tvAgrupacion;
    this.tvFechaTarea = tvFechaTarea;
    this.tvObjetivo = tvObjetivo;
    this.tvObservaciones = tvObservaciones;
    this.tvRazonSocial = tvRazonSocial;
    this.tvTipoTarea = tvTipoTarea;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the card's layout attributes that depend on a container's LayoutParams are
   * dropped at inflation.
   */
  @NonNull
  public static CellTareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the view by hand only when asked. The
   * parent still shapes the root's LayoutParams either way. attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static CellTareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_tarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: app_bar, btTareas, ivIconoTarea, llInteracciones, tvAgrupacion,
   * tvFechaTarea, tvObjetivo, tvObservaciones, tvRazonSocial, tvTipoTarea. For example, a layout
   * lacking btTareas fails there with btTareas in the message, before ivIconoTarea is checked.
   */
  @NonNull
  public static CellTareaBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btTareas;
      Button btTareas = ViewBindings.findChildViewById(rootView, id);
      if (btTareas == null) {
        break missingId;
      }

      // Needs no lookup and sets no id. A rootView that is not a MaterialCardView throws
      // ClassCastException here, after app_bar and btTareas have already been found.
      MaterialCardView cvTarea = (MaterialCardView) rootView;

      id = R.id.ivIconoTarea;
      ImageView ivIconoTarea = ViewBindings.findChildViewById(rootView, id);
      if (ivIconoTarea == null) {
        break missingId;
      }

      id = R.id.llInteracciones;
      LinearLayout llInteracciones = ViewBindings.findChildViewById(rootView, id);
      if (llInteracciones == null) {
        break missingId;
      }

      id = R.id.tvAgrupacion;
      TextView tvAgrupacion = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrupacion == null) {
        break missingId;
      }

      id = R.id.tvFechaTarea;
      TextView tvFechaTarea = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaTarea == null) {
        break missingId;
      }

      id = R.id.tvObjetivo;
      TextView tvObjetivo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjetivo == null) {
        break missingId;
      }

      id = R.id.tvObservaciones;
      TextView tvObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (tvObservaciones == null) {
        break missingId;
      }

      id = R.id.tvRazonSocial;
      TextView tvRazonSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvRazonSocial == null) {
        break missingId;
      }

      id = R.id.tvTipoTarea;
      TextView tvTipoTarea = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoTarea == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as cvTarea.
      return new CellTareaBinding((MaterialCardView) rootView, appBar, btTareas, cvTarea,
          ivIconoTarea, llInteracciones, tvAgrupacion, tvFechaTarea, tvObjetivo, tvObservaciones,
          tvRazonSocial, tvTipoTarea);
    }
    // Reached only through a break, so id is always assigned. getResourceName throws
    // Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
