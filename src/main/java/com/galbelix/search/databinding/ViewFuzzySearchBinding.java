/*
 * Holds a typed reference to the RecyclerView inside the fuzzy-search view layout
 * R.layout.view_fuzzy_search. Instances come from inflate, which inflates that layout and calls
 * bind, or from bind on an existing root. bind fails with a NullPointerException naming
 * rv_search_fuzzy when the list is absent.
 */
package com.galbelix.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbelix.search.R;

public final class ViewFuzzySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchFuzzy;

  private ViewFuzzySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchFuzzy) {
    this.rootView = rootView;
    this.rvSearchFuzzy = rvSearchFuzzy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuzzySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuzzySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes layout params; the view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fuzzy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuzzySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rv_search_fuzzy;
      RecyclerView rvSearchFuzzy = rootView.findViewById(id);
      if (rvSearchFuzzy == null) {
        break missingId;
      }

      return new ViewFuzzySearchBinding((ConstraintLayout) rootView, rvSearchFuzzy);
    }
    // Reached only when rv_search_fuzzy was not found. The exception message ends with the
    // resource name of that id, in the form package:id/rv_search_fuzzy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
