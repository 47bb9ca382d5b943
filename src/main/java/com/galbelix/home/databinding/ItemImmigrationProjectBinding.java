/*
 * Binds the tag FlowListView, the image and the two text views of the item_immigration_project
 * layout, rooted at a ConstraintLayout. inflate builds the tree and delegates to bind. bind
 * confirms each of the four ids in order and constructs the binding only when none is null, so
 * callers can use every field without checks. A missing id raises a NullPointerException naming
 * it.
 */
package com.galbelix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.widget.flow.FlowListView;
import com.galbelix.home.R;

public final class ItemImmigrationProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowListView itemFlProjectTag;

  @NonNull
  public final ImageView itemIvProject;

  @NonNull
  public final TextView itemTvProjectCountry;

  @NonNull
  public final TextView itemTvProjectName;

  /**
   * Only bind calls this, and only with four views it has already found.
   */
  private ItemImmigrationProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowListView itemFlProjectTag, @NonNull ImageView itemIvProject,
      @NonNull TextView itemTvProjectCountry, @NonNull TextView itemTvProjectName) {
    this.rootView = rootView;
    this.itemFlProjectTag = itemFlProjectTag;
    this.itemIvProject = itemIvProject;
    this.itemTvProjectCountry = itemTvProjectCountry;
    this.itemTvProjectName = itemTvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImmigrationProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImmigrationProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used for layout params only; the addView below does the attaching, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_immigration_project, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImmigrationProjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Example: if item_iv_project is absent, the tag lookup succeeds and the image lookup returns
    // null. The break leaves id at R.id.item_iv_project, which becomes the reported name.
    missingId: {
      id = R.id.item_fl_project_tag;
      FlowListView itemFlProjectTag = rootView.findViewById(id);
      if (itemFlProjectTag == null) {
        break missingId;
      }

      id = R.id.item_iv_project;
      ImageView itemIvProject = rootView.findViewById(id);
      if (itemIvProject == null) {
        break missingId;
      }

      id = R.id.item_tv_project_country;
      TextView itemTvProjectCountry = rootView.findViewById(id);
      if (itemTvProjectCountry == null) {
        break missingId;
      }

      id = R.id.item_tv_project_name;
      TextView itemTvProjectName = rootView.findViewById(id);
      if (itemTvProjectName == null) {
        break missingId;
      }

      return new ItemImmigrationProjectBinding((ConstraintLayout) rootView, itemFlProjectTag,
          itemIvProject, itemTvProjectCountry, itemTvProjectName);
    }
    // Runs only after a break, since the fully built binding is returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
