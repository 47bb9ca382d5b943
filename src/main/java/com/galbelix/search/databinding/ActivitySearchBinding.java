/*
 * Holds typed references to the views of the search screen layout, so callers need not look them
 * up by id. Callers get an instance from inflate, which inflates R.layout.activity_search and
 * passes the root to bind, or from bind alone for a view that already exists. bind looks up each
 * of the eleven child views by id and builds the object only when all of them are found; otherwise
 * it throws. The constructor sets every field once, and they are final.
 */
package com.galbelix.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.widget.flow.FlowListView;
import com.galbelix.search.R;
import com.galbelix.search.widget.FuzzySearchView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's root view. bind receives it as a plain View and casts it, so a root that is not a
   * ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgHomeSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowListView flSearchHistoryTag;

  @NonNull
  public final Group groupSearchHistory;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchHistoryClear;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  @NonNull
  public final TextView tvToSearch;

  @NonNull
  public final FuzzySearchView viewSearchFuzzy;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgHomeSearch,
      @NonNull EditText etSearch, @NonNull FlowListView flSearchHistoryTag,
      @NonNull Group groupSearchHistory, @NonNull ImageView ivClearInput, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchHistoryClear, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvSearchHistoryTitle, @NonNull TextView tvToSearch,
      @NonNull FuzzySearchView viewSearchFuzzy) {
    this.rootView = rootView;
    this.bgHomeSearch = bgHomeSearch;
    this.etSearch = etSearch;
    this.flSearchHistoryTag = flSearchHistoryTag;
    this.groupSearchHistory = groupSearchHistory;
    this.ivClearInput = ivClearInput;
    this.ivSearch = ivSearch;
    this.ivSearchHistoryClear = ivSearchHistoryClear;
    this.tvCancelSearch = tvCancelSearch;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
    this.tvToSearch = tvToSearch;
    this.viewSearchFuzzy = viewSearchFuzzy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent to build its layout params from, and
    // it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so the parent still shapes the
    // root's layout params but receives the view only on request. With attachToParent true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one for which findViewById returns
   * null, so only one missing id is reported even when several views are absent.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.bg_home_search;
      ImageView bgHomeSearch = rootView.findViewById(id);
      if (bgHomeSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_history_tag;
      FlowListView flSearchHistoryTag = rootView.findViewById(id);
      if (flSearchHistoryTag == null) {
        break missingId;
      }

      id = R.id.group_search_history;
      Group groupSearchHistory = rootView.findViewById(id);
      if (groupSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_history_clear;
      ImageView ivSearchHistoryClear = rootView.findViewById(id);
      if (ivSearchHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = rootView.findViewById(id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      TextView tvSearchHistoryTitle = rootView.findViewById(id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_search;
      TextView tvToSearch = rootView.findViewById(id);
      if (tvToSearch == null) {
        break missingId;
      }

      id = R.id.view_search_fuzzy;
      FuzzySearchView viewSearchFuzzy = rootView.findViewById(id);
      if (viewSearchFuzzy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, bgHomeSearch, etSearch,
          flSearchHistoryTag, groupSearchHistory, ivClearInput, ivSearch, ivSearchHistoryClear,
          tvCancelSearch, tvSearchHistoryTitle, tvToSearch, viewSearchFuzzy);
    }
    // For example, if bg_home_search is found but et_search is not, id holds R.id.et_search here,
    // and getResourceName turns it into a name of the form package:id/et_search for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
