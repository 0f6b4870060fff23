/*
 * Search entry screen that shows hot keywords from SreachHotP and the saved search history as tag
 * clouds, then opens SearchResultActivity for a chosen keyword. A keyword can come from the
 * keyboard's search action, a history tag or a hot tag, and all three go through addKeyFlage,
 * which records it in history before starting the result page. History is a JSON string array kept
 * by DataUtil under the key in historyKeyStr. getHistoryKeysData rebuilds it into the tag cloud on
 * every onResume, so returning from the results shows the new entry.
 */
package com.lannevan.hengtong.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.SreachHotAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.home.HotSreachBean;
import com.lannevan.hengtong.presenter.home.SreachHotP;
import com.lannevan.hengtong.utils.ClearEditText;
import com.lannevan.hengtong.utils.DataUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends SuperActivity implements SreachHotP.Face {


    private SreachHotP sreachHotP;
    private int pageIndex = 1;
    private int pageSize = 10;

    @BindView(R.id.ll_scjl)
    LinearLayout ll_scjl;

    @BindView(R.id.fl_rmsc)
    TagFlowLayout fl_rmsc;
    @BindView(R.id.fl_scjl)
    TagFlowLayout fl_scjl;
    @BindView(R.id.et_search)
    ClearEditText et_search;

    /**
     * Preference key shared by the history read, write and delete paths.
     */
    private String historyKeyStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only once at start-up, picks up the keyword saved just before the
        // result page opened.
        getHistoryKeysData();
    }

    @Override
    protected void initData() {
        super.initData();
        sreachHotP = new SreachHotP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        // The top-right button reads 取消 and closes the page through gotoClick.
        setGotoBtn("取消");
        et_search.setOnEditorActionListener(keySearch);

        //搜索热词
        sreachHotP.getSearchkeyList(pageIndex, pageSize);
    }

    @Override
    protected void gotoClick() {
        activityFinish();
    }

    @OnClick({R.id.btn_scjl_delete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_scjl_delete:
                // Storing an empty string clears the history; the reload then sees an empty list
                // and hides the history section.
                DataUtil.setStringData(activity, "HTYHD", historyKeyStr, "");
                getHistoryKeysData();
                break;
        }
    }

    private void hideKeyBoard(View mEditText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏软键盘
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 搜索框的键盘搜索键点击回调
     */
    private TextView.OnEditorActionListener keySearch = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; other editor actions return false so their
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(et_search);
                String searchStr = et_search.getText().toString();
                // Empty text shows a toast and records nothing; whitespace-only text is not empty
                // here and is searched.
                if (TextUtils.isEmpty(searchStr)) {
                    makeText("搜索内容不能为空！");
                } else {
                    addKeyFlage(searchStr);
                }
                return true;
            }
            return false;
        }
    };

    //标签
    private void getHistoryKeysData() {
        String historyKey = DataUtil.getStringData(activity, "HTYHD", historyKeyStr, "");
        List<String> historyKeys = new ArrayList<>();
        // An empty stored value means no history and skips parsing; otherwise the value is parsed
        // as a JSON array of strings.
        if (!"".equals(historyKey)) {
            historyKeys = JSON.parseArray(historyKey, String.class);
        }
        if (historyKeys != null) {
            final LayoutInflater mInflater = LayoutInflater.from(activity);
            // Final copy for the click listener, which maps the tapped position back to its
            // keyword.
            final List<String> mHistoryKeys = historyKeys;
            TagAdapter<String> mTfAdapter = new TagAdapter<String>(historyKeys) {
                @Override
                public View getView(FlowLayout parent, int position, String string) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.view_item_search_scjl, fl_scjl,
                            false);
                    tv.setText(string);
                    return tv;
                }
            };
            fl_scjl.setAdapter(mTfAdapter);
            // The whole history section is hidden when there are no keywords.
            if (historyKeys.size() == 0) {
                ll_scjl.setVisibility(View.GONE);
            } else {
                ll_scjl.setVisibility(View.VISIBLE);
            }
            fl_scjl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    addKeyFlage(mHistoryKeys.get(position));
                    return true;
                }
            });
        }
    }

    /**
     * Keeps history newest-first, without duplicates and capped at 15, then opens the results.
     * Example: stored [c, b, a] and keyword d are reversed to [a, b, c], appended to [a, b, c, d],
     * then reversed to [d, c, b, a]. Searching b instead removes b, gives [a, c, b] after the
     * append, and stores [b, c, a].
     */
    private void addKeyFlage(String keyNameStr) {
        String historyKey = DataUtil.getStringData(activity, "HTYHD", historyKeyStr, "");
        List<String> historyKeys = new ArrayList<>();
        if (!"".equals(historyKey)) {
            historyKeys = JSON.parseArray(historyKey, String.class);
        }
        // With no history, the keyword simply becomes the only entry.
        if (historyKeys.size() == 0) {
            if (!TextUtils.isEmpty(keyNameStr)) {
                historyKeys.add(keyNameStr);
            }
        } else {
            boolean isTrue = true;
            // Every earlier copy of the keyword is removed; i-- keeps the index on the element
            // that slid into the removed slot.
            for (int i = 0; i < historyKeys.size(); i++) {
                if (keyNameStr.equals(historyKeys.get(i))) {
                    historyKeys.remove(i--);
                }
            }
            if (isTrue) {
                if (!TextUtils.isEmpty(keyNameStr)) {
                    // Reversing gives oldest-first order, so the new keyword goes on the end as
                    // the newest.
                    Collections.reverse(historyKeys);
                    historyKeys.add(keyNameStr);
                }
            }

            // Index 0 is now the oldest entry, so it is the one dropped once the list passes 15.
            if (historyKeys.size() > 15) {
                historyKeys.remove(0);
            }

        }
        // After appending, the keyword sits last, so this reverse restores newest-first order; a
        // lone entry already matches and is left alone.
        if (!keyNameStr.equals(historyKeys.get(0))) {
            Collections.reverse(historyKeys);
        }
        String searchKey = JSON.toJSONString(historyKeys);
        // The history is saved before the result page starts, so onResume on return shows it.
        DataUtil.setStringData(activity, "HTYHD", historyKeyStr, searchKey);
        Bundle b = new Bundle();
        b.putString("keyword", keyNameStr);
        startActivity(SearchResultActivity.class, b, true);
    }


    /**
     * A null or empty hot list leaves the previous hot tags in place; a tapped hot tag searches
     * its name like a typed keyword.
     */
    private void setHotKeysData(final List<HotSreachBean> hotKeys) {
        if (hotKeys != null && hotKeys.size() > 0) {
            SreachHotAdapter mTfAdapter = new SreachHotAdapter(this, hotKeys);
            fl_rmsc.setAdapter(mTfAdapter);
            fl_rmsc.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    addKeyFlage(hotKeys.get(position).getName());
                    return true;
                }
            });
            if (hotKeys.size() == 0) {
                fl_rmsc.setVisibility(View.GONE);
            } else {
                fl_rmsc.setVisibility(View.VISIBLE);
            }
        }
    }

    //搜索热词列表
    @Override
    public void setSreachSuccess(List<HotSreachBean> result) {
        if (result != null) {
            // A page shorter than pageSize resets pageIndex to 1.
            if (result.size() < pageSize) {
                pageIndex = 1;
            }
            setHotKeysData(result);
        }
    }

    //搜索热词列表
    @Override
    public void addSreachSuccess(List<HotSreachBean> result) {
        if (result != null) {
            // An empty extra page resets pageIndex to 1 and keeps the shown tags; a non-empty one
            // replaces the tag cloud rather than adding to it.
            if (result.size() == 0) {
                pageIndex = 1;
            } else {
                setHotKeysData(result);
            }
        }
    }

    // 返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back closes the page through activityFinish and is consumed; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }
}
