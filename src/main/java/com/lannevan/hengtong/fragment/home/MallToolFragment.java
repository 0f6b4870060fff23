/*
 * Shows a paged list of mall tools, 30 per page, with pull-to-refresh and load-more. initData
 * creates the ToolP, codeLogic builds the adapter and requests page 1, and ToolP reports back
 * through MallFace: setMallSuccess replaces the rows and addMallSuccess appends to them.
 */
package com.lannevan.hengtong.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.MallToolAdapter;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.main.MallToolListBean;
import com.lannevan.hengtong.presenter.main.ToolP;

import java.util.List;

public class MallToolFragment extends SuperFragment implements ToolP.MallFace, XRecyclerView.LoadingListener {

    private ToolP toolP;
    private MallToolAdapter<MallToolListBean> mAdapter;
    private int pageIndex = 1;
    /**
     * Also the threshold for ending paging: a page with fewer than 30 rows is taken as the last
     * one.
     */
    private int pageSize = 30;
    @BindView(R.id.xrv_tool)
    XRecyclerView xrv_tool;
    @BindView(R.id.ll_tool)
    LinearLayout ll_tool;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_tool;
    }

    @Override
    protected void initData() {
        super.initData();
        toolP = new ToolP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        initAdapter();
        // Sent only after initAdapter, because both callbacks write into mAdapter.
        toolP.getMallToolList(pageIndex, pageSize);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_tool.setLayoutManager(layoutManager);
        xrv_tool.setLoadingMoreEnabled(true);
        xrv_tool.setPullRefreshEnabled(true);
        xrv_tool.setLoadingListener(this);
        mAdapter = new MallToolAdapter<>();
        mAdapter.setActivity(activity);
        xrv_tool.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 so the list is rebuilt from the first page.
        pageIndex = 1;
        toolP.getMallToolList(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request, so the first load-more asks for page 2.
        pageIndex += 1;
        toolP.getMallToolList(pageIndex, pageSize);
    }

    @Override
    public void setMallSuccess(List<MallToolListBean> list) {
        xrv_tool.refreshComplete();
        if (list != null) {
            mAdapter.setList(list);
            // A full page of 30 keeps load-more on; 29 or fewer turn it off.
            if (list.size() < pageSize) {
                xrv_tool.setLoadingMoreEnabled(false);
            } else {
                xrv_tool.setLoadingMoreEnabled(true);
            }
            // An empty list hides ll_tool and shows ll_nodata; a null list only ends the refresh
            // and leaves both views as they were.
            if (list.size() == 0) {
                ll_tool.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addMallSuccess(List<MallToolListBean> list) {
        xrv_tool.loadMoreComplete();
        if (list != null) {
            mAdapter.addList(list);
            // Load-more is never re-enabled here; only setMallSuccess with a full page turns it
            // back on.
            if (list.size() < pageSize) {
                xrv_tool.setLoadingMoreEnabled(false);
            }
        }
    }
}
