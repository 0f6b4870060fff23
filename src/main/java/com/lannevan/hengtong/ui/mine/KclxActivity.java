/*
 * Picker screen that lists categories fetched through KclxP and returns the tapped one to the
 * caller. codeLogic sets up the adapter and then requests the list. getKclxSuccess fills the
 * adapter, or shows a toast when the list is empty. Tapping a row puts that row's KclxListBean
 * into a Bundle under "kclxBean" and finishes with it as the result, so the bean must be
 * Serializable.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.KclxAdapter;
import com.lannevan.hengtong.bean.main.KclxListBean;
import com.lannevan.hengtong.presenter.mine.KclxP;

import java.util.List;

public class KclxActivity extends SuperActivity implements KclxP.Face {
    private KclxP kclxP;
    private KclxAdapter<KclxListBean> mAdapter;
    @BindView(R.id.rv_kclx)
    RecyclerView rv_kclx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kclx;
    }

    @Override
    protected void initData() {
        super.initData();
        kclxP = new KclxP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // Must run before getKclxList, since the reply writes into mAdapter.
        initAdapter();
        //调用获取课程分类接口
        kclxP.getKclxList();
        setTitle("课程分类");
    }

    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_kclx.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        mAdapter = new KclxAdapter<>();
        mAdapter.setActivity(activity);
        rv_kclx.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is used directly as an index into the adapter's current
                // list.
                KclxListBean listBean = mAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kclxBean",listBean);
                finishActivityForResult(bundle);
            }
        });
    }

    @Override
    public void getKclxSuccess(List<KclxListBean> result) {
        // A null result does nothing at all, whereas an empty list gets the toast.
        if(result!=null){
            if(result.size()>0){
                mAdapter.setList(result);
            }else{
                makeText("暂无分类数据！");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
