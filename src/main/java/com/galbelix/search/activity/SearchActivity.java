/*
 * Search screen that takes a starting text and mode from the router, shows saved history tags, and
 * asks the presenter for fuzzy matches. Typing, tapping a history tag and pressing the search
 * button all end in presenter.getSearchFuzzyList. Its success and error callbacks switch between
 * the fuzzy result list and the history group. Picking a result records its name in history, then
 * either opens a web page or finishes and posts a region-switch event. initSearchInput reads the
 * injected fields, so injection in initView must already have filled them.
 */
package com.galbelix.search.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.event.SwitchCountryTabEvent;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.search.adapter.SearchHistoryTagAdapter;
import com.galbelix.search.bean.SearchFuzzyBean;
import com.galbelix.search.contract.SearchContract;
import com.galbelix.search.databinding.ActivitySearchBinding;
import com.galbelix.search.presenter.SearchPresenter;
import com.galbelix.search.widget.FuzzySearchView;
import com.zenvotia.sdcommon.utils.KeyboardUtils;
import com.zenvotia.sdcommon.view.SDToastUtils;
import com.zenvotia.sdhttp.bean.SDResult;

import java.util.ArrayList;

@Route(path = "/search/SearchActivity")
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchPresenter> implements SearchContract.View {
    /**
     * Created in initSearchView; both history callbacks dereference it, so they rely on it being
     * set first.
     */
    private SearchHistoryTagAdapter tagsAdapter;

    /**
     * Also used as the hint in input mode and as the fallback keyword when the search button is
     * pressed on an empty box.
     */
    String textCurrentSearch;//搜索输入框当前的文本

    /**
     * Only "search_input" and "search_button" are acted on in initSearchInput; any other value, or
     * null, leaves the box and results untouched.
     */
    String searchType;

    @Override
    protected ActivitySearchBinding getViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public SearchPresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkModes(this, true);
        super.initView();
        // Fills textCurrentSearch and searchType from the intent; initSearchInput reads them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        initSearchView();
        initSearchInput();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history every time the screen returns to the foreground, so names added by
        // picking a result appear on return.
        presenter.getSearchHistoryList();
    }

    /**
     * 初始化搜索框
     */
    private void initSearchInput() {
        // In input mode the text is only a hint, so the box stays empty and no request is sent.
        if ("search_input".equals(searchType)) {
            viewBinding.etSearch.setHint(textCurrentSearch);
            //默认不搜索模糊数据
        } else if ("search_button".equals(searchType)) {
            // The TextWatcher is attached later in initListener, so this setText fires no watcher.
            // That is why the clear icon and the fuzzy request are triggered by hand here.
            // updateSearchClearViewStatus calls isEmpty, so this mode needs a non-null
            // textCurrentSearch.
            viewBinding.etSearch.setText(textCurrentSearch);
            updateSearchClearViewStatus(textCurrentSearch);
            presenter.getSearchFuzzyList(textCurrentSearch);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        //点击空白区域关闭键盘
        viewBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is checked. Raw and global-rect coordinates are both
                // screen-based: a touch at (500, 1200) outside a box spanning (0, 100) to (900,
                // 200) hides the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int touchX = (int) event.getRawX();
                    int touchY = (int) event.getRawY();
                    Rect rect = new Rect();
                    viewBinding.etSearch.getGlobalVisibleRect(rect);
                    if (!rect.contains(touchX, touchY)) {
                        KeyboardUtils.hideSoftInput(viewBinding.etSearch, SearchActivity.this);
                    }
                }
                // Returning false leaves the touch unconsumed, so child views still receive it.
                return false;
            }
        });
        //取消按钮
        viewBinding.tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //输入框监听
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A request goes out on every change, including the empty string after the box is
                // cleared.
                String searchKeywords = s.toString();
                updateSearchClearViewStatus(searchKeywords);
                presenter.getSearchFuzzyList(searchKeywords);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清除输入框内容
        viewBinding.ivClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fires the TextWatcher, which hides the clear icon and requests with an
                // empty keyword.
                viewBinding.etSearch.setText("");
            }
        });
        //清除搜索记录
        viewBinding.ivSearchHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local tags are only emptied when clearSearchHistorySuccess is called back.
                presenter.clearSearchHistory();
            }
        });

        //输入为空时使用当前提示文本搜索
        viewBinding.tvToSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKeywords = viewBinding.etSearch.getText().toString();
                if (searchKeywords.isEmpty()) {
                    searchKeywords = textCurrentSearch;
                    viewBinding.etSearch.setText(searchKeywords);
                }
                presenter.getSearchFuzzyList(searchKeywords);
            }
        });
        //跳转移民产品或者地区列表
        viewBinding.viewSearchFuzzy.setItemClickListener(new FuzzySearchView.ItemClickListener() {
            @Override
            public void onClick(String type, String name, String code, String link) {
                //添加进历史记录
                presenter.addKeywordToSearchHistory(name);
                // History stores the item's name, not the typed text. It is added before the type
                // check, so it is kept even when an empty link stops navigation or the type
                // matches neither case.
                switch (type) {
                    case "immProduct":
                        // With an empty link the method returns with nothing opened, but the name
                        // is already in history.
                        if (link.isEmpty()){
                            return;
                        }
                        //打开移民产品网页
                        ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url", link).navigation();
                        break;
                    case "region":
                        // The activity finishes before the event is posted; code tells
                        // the receiver which region to switch to.
                        finish();
                        //通知切换到对应地区
                        SwitchCountryTabEvent.post("country_search", code);
                        break;
                }
            }

            @Override
            public void onScrolling() {
                // Scrolling the result list hides the keyboard, using the list view as the anchor.
                KeyboardUtils.hideSoftInput(viewBinding.viewSearchFuzzy, SearchActivity.this);
            }
        });
    }

    /**
     * The clear icon shows only for non-empty text; a null argument would throw on isEmpty.
     */
    private void updateSearchClearViewStatus(String searchKeywords) {
        if (searchKeywords.isEmpty()) {
            viewBinding.ivClearInput.setVisibility(View.GONE);
        } else {
            viewBinding.ivClearInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化搜索列表
     */
    private void initSearchView() {
        tagsAdapter = new SearchHistoryTagAdapter();
        viewBinding.flSearchHistoryTag.setAdapter(tagsAdapter);
        tagsAdapter.setOnItemClick(new SearchHistoryTagAdapter.setOnItemClick() {
            @Override
            public void onItemClick(String item, int position) {
                viewBinding.etSearch.setText(item);
                // Moves the cursor to the end of the inserted tag text.
                viewBinding.etSearch.setSelection(viewBinding.etSearch.getText().length());
                updateSearchClearViewStatus(item);
                presenter.getSearchFuzzyList(item);
            }
        });
    }

    /**
     * 模糊搜索成功，有结果时显示结果列表，否则显示搜索记录
     */
    @Override
    public void searchFuzzyListSuccess(ArrayList<SearchFuzzyBean> searchFuzzyBeans) {
        // A null or empty result counts the same as an error: the history group is shown instead.
        if (searchFuzzyBeans != null && searchFuzzyBeans.size() > 0) {
            viewBinding.viewSearchFuzzy.setVisibility(View.VISIBLE);
            viewBinding.groupSearchHistory.setVisibility(View.GONE);
            // The list is given the box text as it is when the response arrives, which can differ
            // from the keyword that was requested.
            viewBinding.viewSearchFuzzy.setFuzzySearchList(viewBinding.etSearch.getText().toString(), searchFuzzyBeans);
        } else {
            viewBinding.viewSearchFuzzy.setVisibility(View.GONE);
            viewBinding.groupSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 模糊搜索错误，显示搜索记录
     */
    @Override
    public void searchFuzzyListError() {
        viewBinding.viewSearchFuzzy.setVisibility(View.GONE);
        viewBinding.groupSearchHistory.setVisibility(View.VISIBLE);
    }


    /**
     * 清除搜索记录成功
     *
     * @param baseBean
     */
    @Override
    public void clearSearchHistorySuccess(SDResult baseBean) {
        // Empties the tags locally instead of reloading history from the server.
        tagsAdapter.setNewData(new ArrayList<>());
        viewBinding.flSearchHistoryTag.setVisibility(View.GONE);
        SDToastUtils.show("删除成功");
    }

    /**
     * 搜索历史
     * @param searchHistoryBeans
     */
    @Override
    public void searchHistoryListSuccess(ArrayList<String> searchHistoryBeans) {
        // When the list is null or empty, only the container is hidden; the adapter keeps its
        // previous tags until the next non-empty load.
        if (searchHistoryBeans != null && searchHistoryBeans.size() > 0) {
            viewBinding.flSearchHistoryTag.setVisibility(View.VISIBLE);
            tagsAdapter.setNewData(searchHistoryBeans);
        } else {
            viewBinding.flSearchHistoryTag.setVisibility(View.GONE);
        }
    }
}
