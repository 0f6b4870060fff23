/*
 * Builds the home screen: an advert banner, three course sections and a like grid, each filled by
 * a presenter that calls back into this activity through the interfaces it implements. initData
 * creates the presenters and codeLogic uses them, so initData must run first. Course sections load
 * in a chain: the category list arrives in getKclxSuccess, its names and ids are written into
 * mTitles and the three sort-id fields, and only then are the per-section course lists requested.
 * Results come back through setCourseSuccess or addCourseSuccess, which pick an adapter by the
 * type code sent with the request. Most navigation first checks for a stored token and sends the
 * user to login when it is empty.
 */
package com.lannevan.hengtong.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.home.HomeKhjyAdapter;
import com.lannevan.hengtong.adapter.home.HomeYjyjtAdapter;
import com.lannevan.hengtong.adapter.home.HomeZyxxAdapter;
import com.lannevan.hengtong.adapter.home.UserLikeAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AdvertisBean;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.bean.main.KclxListBean;
import com.lannevan.hengtong.presenter.home.LikeP;
import com.lannevan.hengtong.presenter.main.AdvertP;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.presenter.mine.KclxP;
import com.lannevan.hengtong.ui.home.AdvertisActivity;
import com.lannevan.hengtong.ui.home.CourseMainActivity;
import com.lannevan.hengtong.ui.home.InviteFriendActivity;
import com.lannevan.hengtong.ui.home.SearchActivity;
import com.lannevan.hengtong.ui.home.YzMallActivity;
import com.lannevan.hengtong.ui.login.LoginActivity;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.DataUtil;
import com.lannevan.hengtong.utils.ExitUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeActivity extends SuperActivity implements AdvertP.ListFace, CourseP.ListFace, LikeP.Face, KclxP.Face {

    /**
     * Filled by ButterKnife from activity_home; each course section pairs a title TextView with a
     * RecyclerViewUtil list.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mXbanner)
    XBanner mXBanner;
    @BindView(R.id.tv_zyxxName)
    TextView tv_zyxxName;
    @BindView(R.id.mrv_zyxx)
    RecyclerViewUtil mrv_zyxx;
    @BindView(R.id.tv_khjyName)
    TextView tv_khjyName;
    @BindView(R.id.mrv_khjy)
    RecyclerViewUtil mrv_khjy;
    @BindView(R.id.tv_yjyjtName)
    TextView tv_yjyjtName;
    @BindView(R.id.mrv_yjyjt)
    RecyclerViewUtil mrv_yjyjt;
    @BindView(R.id.mrv_like_list)
    RecyclerViewUtil mrv_like_list;

    /**
     * Presenters are created in initData and are used by codeLogic and the click handlers.
     */
    private ExitUtil exitUtil;
    private LikeP likeP;
    private KclxP kclxP;
    private AdvertP advertP;
    private CourseP courseP;
    /**
     * Every result callback replaces an adapter's whole list through setList, so each adapter
     * holds only the latest response.
     */
    private HomeZyxxAdapter<CourseListBean> zyxxAdapter;
    private HomeKhjyAdapter<CourseListBean> khjyAdapter;
    private HomeYjyjtAdapter<CourseListBean> yjyjtAdapter;
    private UserLikeAdapter<CourseListBean> likeAdapter;

    /**
     * Start empty and are set from the category list in flageChangeSortName; a refresh before the
     * categories arrive requests courses with an empty id.
     */
    private String zyxxSortId = "";
    private String khjySortId = "";
    private String yjyjtSortId = "";
    /**
     * Page for the first section; the change button flips it between 1 and 2 only, and refresh
     * reuses whatever value it holds.
     */
    private int zyxxPage = 1;
    /**
     * Three section titles in fixed slots: 0 for the first section, 1 for the second and 2 for the
     * third. getNormalNames sets the defaults and flageChangeSortName overwrites them with server
     * names. The field is never reassigned, so it stays an ArrayList.
     */
    private List<String> mTitles = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onResume() {
        // onStop stops the banner and this restarts it, so autoplay runs only while the screen is
        // visible.
        super.onResume();
        mXBanner.startAutoPlay();
        // The four lists are made non-focusable and kept out of nested scrolling, so they scroll
        // with the page instead of scrolling on their own.
        mrv_zyxx.setFocusable(false);
        mrv_khjy.setFocusable(false);
        mrv_yjyjt.setFocusable(false);
        mrv_like_list.setFocusable(false);
        mrv_zyxx.setNestedScrollingEnabled(false);
        mrv_khjy.setNestedScrollingEnabled(false);
        mrv_yjyjt.setNestedScrollingEnabled(false);
        mrv_like_list.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    protected void initData() {
        super.initData();
        // Every presenter gets this activity as its callback target, and the callbacks below touch
        // adapters built in initadapter.
        exitUtil = new ExitUtil(activity);
        likeP = new LikeP(this, activity);
        kclxP = new KclxP(this, activity);
        advertP = new AdvertP(this, activity);
        courseP = new CourseP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        // Adapters must exist before any presenter answers, because each callback calls setList on
        // them.
        initadapter();
        // Starts the category request; course lists are first requested only when its answer
        // reaches flageShowSortName.
        getNormalNames();
        likeP.getYouLikeList();
        advertP.getAdvertList("0", 1, 20);
        // Load-more is switched off, so onLoadMore only closes the footer if it is ever triggered.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed at once, before any request returns, so the spinner does
                // not wait for data.
                mSmartRefreshLayout.finishRefresh();
                getNormalNames();
                likeP.getYouLikeList();
                advertP.getAdvertList("0", 1, 20);
                // The second section is only requested with a token; without one it keeps whatever
                // list it already shows.
                if (!TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    courseP.getCourseList(khjySortId, "", 1, 6, "2");
                }
                courseP.getCourseList(yjyjtSortId, "", 1, 3, "3");
                // zyxxPage is reused, so a refresh after pressing change reloads page 2, not page
                // 1.
                courseP.getCourseList(zyxxSortId, "", zyxxPage, 4, "1");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initadapter() {
        // Two columns: four items fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_zyxx.setLayoutManager(gridLayoutManager);
        zyxxAdapter = new HomeZyxxAdapter<CourseListBean>();
        zyxxAdapter.setActivity(this);
        mrv_zyxx.setAdapter(zyxxAdapter);
        zyxxAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The token is read again on every click, so a login finished elsewhere takes
                // effect without rebuilding the list.
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    // position indexes the adapter's own list; the id goes into the bundle as a
                    // string through concatenation with "".
                    CourseListBean cj = zyxxAdapter.getList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", cj.getId() + "");
                    startActivity(CourseDetailActivity.class, bundle, true);
                }
            }
        });

        // The second and third sections use plain one-column vertical lists.
        LinearLayoutManager linearLayoutManagerKhjy = new LinearLayoutManager(this);
        linearLayoutManagerKhjy.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_khjy.setLayoutManager(linearLayoutManagerKhjy);
        khjyAdapter = new HomeKhjyAdapter<CourseListBean>();
        khjyAdapter.setActivity(this);
        mrv_khjy.setAdapter(khjyAdapter);
        khjyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    CourseListBean cj = khjyAdapter.getList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", cj.getId() + "");
                    startActivity(CourseDetailActivity.class, bundle, true);
                }
            }
        });

        LinearLayoutManager linearLayoutManagerYjyjt = new LinearLayoutManager(this);
        linearLayoutManagerYjyjt.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_yjyjt.setLayoutManager(linearLayoutManagerYjyjt);
        yjyjtAdapter = new HomeYjyjtAdapter<CourseListBean>();
        yjyjtAdapter.setActivity(this);
        mrv_yjyjt.setAdapter(yjyjtAdapter);
        yjyjtAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    CourseListBean cj = yjyjtAdapter.getList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", cj.getId() + "");
                    startActivity(CourseDetailActivity.class, bundle, true);
                }
            }
        });

        // Three columns for the like grid: six items fill two rows.
        GridLayoutManager gridLayoutManagerLike = new GridLayoutManager(this, 3);
        gridLayoutManagerLike.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_like_list.setLayoutManager(gridLayoutManagerLike);
        likeAdapter = new UserLikeAdapter<CourseListBean>();
        likeAdapter.setActivity(this);
        mrv_like_list.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    CourseListBean cj = likeAdapter.getList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", cj.getId() + "");
                    startActivity(CourseDetailActivity.class, bundle, true);
                }
            }
        });

    }

    /**
     * 获取课程分类,并配置相应的名称
     */
    private void getNormalNames() {
        // Resetting to the defaults before each request keeps server names from an earlier round
        // from lingering when the new answer lacks a category.
        if (mTitles != null) {
            mTitles.clear();
            mTitles.add("专业学习");
            mTitles.add("客户经营");
            mTitles.add("研究员讲堂");
            // The answer arrives in getKclxSuccess.
            kclxP.getKclxList();
        }
    }

    /**
     * 处理服务器到来的标签名称来配置界面,谨慎修改
     *
     * @param kclxDatas 传入获取到的课程分类列表数据
     */
    private void flageChangeSortName(List<KclxListBean> kclxDatas) {
        // Each category is placed by substring, testing "学习", then "客户", then "研究员"; a name
        // matching none is skipped. Example: a name containing both "学习" and "客户" fills slot 0
        // only. When two categories match the same substring, the later one wins both the title
        // and the sort id.
        if (kclxDatas != null) {
            if (kclxDatas.size() > 0) {
                for (int i = 0; i < kclxDatas.size(); i++) {
                    KclxListBean kclxBean = kclxDatas.get(i);
                    if (kclxBean.getName().indexOf("学习") != -1) {
                        mTitles.set(0, kclxBean.getName());
                        zyxxSortId = kclxBean.getId() + "";
                    } else if (kclxBean.getName().indexOf("客户") != -1) {
                        mTitles.set(1, kclxBean.getName());
                        khjySortId = kclxBean.getId() + "";
                    } else if (kclxBean.getName().indexOf("研究员") != -1) {
                        mTitles.set(2, kclxBean.getName());
                        yjyjtSortId = kclxBean.getId() + "";
                    }
                }
            }
            // Runs even for an empty list, in which case the defaults stay and requests go out
            // with the current sort ids.
            flageShowSortName();
        }
    }

    /**
     * 处理标签名称来展示课程名称
     */
    private void flageShowSortName() {
        // Each slot always matches its own branch: slot 0 holds only names with "学习", slot 1 names
        // with "客户" but not "学习", and slot 2 names with "研究员" but neither of the others. So each
        // section gets at most one title and one request per pass, the second section only with a
        // token.
        if (mTitles != null && mTitles.size() > 0) {
            for (int i = 0; i < mTitles.size(); i++) {
                String nameStr = mTitles.get(i);
                if (nameStr.indexOf("学习") != -1) {
                    tv_zyxxName.setText(nameStr);
                    // Type codes "1", "2" and "3" are the ones setCourseSuccess uses to choose an
                    // adapter.
                    courseP.getCourseList(zyxxSortId, "", zyxxPage, 4, "1");
                } else if (nameStr.indexOf("客户") != -1) {
                    tv_khjyName.setText(nameStr);
                    if (!TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                        courseP.getCourseList(khjySortId, "", 1, 6, "2");
                    }
                } else if (nameStr.indexOf("研究员") != -1) {
                    tv_yjyjtName.setText(nameStr);
                    courseP.getCourseList(yjyjtSortId, "", 1, 3, "3");
                }
            }
        }
    }

    /**
     * Called only with non-empty lists, because getAdvertListSuccess filters out empty ones.
     */
    private void setupBannerData(final List<AdvertisBean> advertisDatas) {
        mXBanner.setPageTransformer(Transformer.Default);
        // One advert shows no indicator dots and does not autoplay; two or more turn on both.
        if (advertisDatas.size() == 1) {
            mXBanner.setPointsIsVisible(false);
        } else {
            mXBanner.setPointsIsVisible(true);
        }
        mXBanner.setAutoPlayAble(advertisDatas.size() > 1 ? true : false);
        mXBanner.setBannerData(advertisDatas);
        // The listener keeps advertisDatas, so position indexes the list the banner was given; a
        // later call installs a new listener holding the new list.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                AdvertisBean advertisBean = advertisDatas.get(position);
                // Jump types other than 0, 1 and 2 are ignored.
                if (advertisBean.getJumpType() == 0) {
                    //跳转类型：0不跳转 1外链 2内部页面
                } else if (1 == advertisBean.getJumpType()) {
                    //外链
                    if (!TextUtils.isEmpty(advertisBean.getLinkUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("url", advertisBean.getLinkUrl());
                        // Opened with an empty title, and only when the link is non-empty.
                        startActivity(WebviewActivity.class, bundle, true);
                    }
                } else if (2 == advertisBean.getJumpType()) {
                    //内部页面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", advertisBean.getId() + "");
                    startActivity(AdvertisActivity.class, bundle, true);
                }
            }
        });
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is the item handed to setBannerData, so the cast to AdvertisBean matches
                // what setupBannerData received.
                AdvertisBean bannerBean = (AdvertisBean) model;
                // The stored image path is turned into a loadable address by DataFlageUtil before
                // loading.
                String coverUrl = DataFlageUtil.getImgUrl(activity, bannerBean.getImgurl());
                ImageLoaderUtil.getInstance().LoadRadianImage(coverUrl, (ImageView) view,
                        R.mipmap.ic_banner_empty, 10);
            }
        });
    }

    @OnClick({R.id.rl_sreach_button, R.id.tv_zyxx_more, R.id.tv_khjy_more, R.id.tv_yjyjt_more, R.id.btn_zyxxChange,
            R.id.btn_likeChange, R.id.lin_mall_button, R.id.lin_invite_button, R.id.btn_signin, R.id.btn_cffxgls,
            R.id.btn_jzcfgw, R.id.btn_srbxgw, R.id.btn_htjzbgs})
    public void onclick(View view) {
        // tokenStr is read once here for the web addresses, while each login check reads the same
        // store again.
        Bundle bundle = new Bundle();
        String tokenStr = DataUtil.getStringData(activity, "HTYHD", "token", "");
        switch (view.getId()) {
            case R.id.rl_sreach_button://搜索
                startActivity(SearchActivity.class, null, true);
                break;
            case R.id.lin_invite_button://邀请好友
                startActivity(InviteFriendActivity.class, null, true);
                break;
            case R.id.lin_mall_button://商城
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    startActivity(YzMallActivity.class, null, true);
                }
                break;
            case R.id.btn_signin://签到
                startActivity(SigninActivity.class, null, true);
                break;
            case R.id.btn_cffxgls://养老规划师
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    bundle.putString("title", "CPPA养老规划师");
                    // The address is the host string resource plus "cfra?type=1&token=" and the
                    // token; the four web buttons differ only in title and type: 1, 3, 2 and 4.
                    bundle.putString("url", getResources().getString(R.string.service_host_h5_address) + "cfra?type=1&token=" + tokenStr);
                    startActivity(WebviewActivity.class, bundle, true);
                }
                break;
            case R.id.btn_jzcfgw://A-STEP
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    bundle.putString("title", "A-STEP财富管理架构师");
                    bundle.putString("url", getResources().getString(R.string.service_host_h5_address) + "cfra?type=3&token=" + tokenStr);
                    startActivity(WebviewActivity.class, bundle, true);
                }
                break;
            case R.id.btn_srbxgw://风险管理师
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    bundle.putString("title", "CFRA财富风险管理师");
                    bundle.putString("url", getResources().getString(R.string.service_host_h5_address) + "cfra?type=2&token=" + tokenStr);
                    startActivity(WebviewActivity.class, bundle, true);
                }
                break;
            case R.id.btn_htjzbgs://财富顾问
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    bundle.putString("title", "CFWA家族财富顾问");
                    bundle.putString("url", getResources().getString(R.string.service_host_h5_address) + "cfra?type=4&token=" + tokenStr);
                    startActivity(WebviewActivity.class, bundle, true);
                }
                break;
            case R.id.btn_likeChange://看你喜欢换一批
                // Asks for another like list; no page state is kept, so the presenter decides
                // which items come back.
                likeP.getYouLikeList();
                break;
            case R.id.btn_zyxxChange://专业学习换一批
                // Toggle: page 1 becomes 2, and page 2 becomes 1, so repeated presses alternate
                // between two pages.
                if (1 == zyxxPage) {
                    zyxxPage += 1;
                } else {
                    zyxxPage = 1;
                }
                courseP.getCourseList(zyxxSortId, "", zyxxPage, 4, "1");
                break;
            case R.id.tv_khjy_more://客户经营的更多
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    // Passes the title shown right now, so a server name shown in the TextView is
                    // the title that is sent.
                    toIntentCourseMain(mTitles, tv_khjyName.getText().toString().trim(), zyxxSortId, khjySortId, yjyjtSortId);
                }
                break;
            case R.id.tv_yjyjt_more://研究员讲堂的更多
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    toIntentCourseMain(mTitles, tv_yjyjtName.getText().toString().trim(), zyxxSortId, khjySortId, yjyjtSortId);
                }
                break;
            case R.id.tv_zyxx_more://专业学习的更多
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    startActivity(LoginActivity.class, null);
                    makeText("请先登录");
                } else {
                    toIntentCourseMain(mTitles, tv_zyxxName.getText().toString().trim(), zyxxSortId, khjySortId, yjyjtSortId);
                }
                break;
        }
    }

    /**
     * 跳转到CourseMainActivity界面
     *
     * @param titleStr    列表的标题
     * @param zyxxSortId  专业学习id
     * @param khjySortId  客户经营id
     * @param yjyjtSortId 研究讲堂id
     */
    private void toIntentCourseMain(List<String> mTitles, String titleStr, String zyxxSortId, String khjySortId,
                                    String yjyjtSortId) {
        // The parameters shadow the fields of the same names; every caller passes those fields
        // through.
        Bundle bundle = new Bundle();
        bundle.putString("title", titleStr);
        bundle.putString("zyxxSortId", zyxxSortId);
        bundle.putString("khjySortId", khjySortId);
        bundle.putString("yjyjtSortId", yjyjtSortId);
        // The cast holds because callers pass the mTitles field, an ArrayList.
        bundle.putSerializable("mTitles", (Serializable) mTitles);
        startActivity(CourseMainActivity.class, bundle, true);
    }


    @Override
    public void getAdvertListSuccess(List<AdvertisBean> result) {
        // A null answer is dropped silently, and an empty one only shows a toast; either way the
        // banner keeps its old pages.
        if (result != null) {
            if (result.size() > 0) {
                setupBannerData(result);
            } else {
                makeText("暂无广告轮播数据");
            }
        }
    }

    @Override
    public void setCourseSuccess(List<CourseListBean> result, String typeStr) {
        // Null results are dropped and unknown type codes ignored, so that section keeps its
        // current list.
        if (result != null) {
            if ("1".equals(typeStr)) {
                zyxxAdapter.setList(result);
            } else if ("2".equals(typeStr)) {
                khjyAdapter.setList(result);
            } else if ("3".equals(typeStr)) {
                yjyjtAdapter.setList(result);
            }
        }
    }

    @Override
    public void addCourseSuccess(List<CourseListBean> result, String typeStr) {
        // Routes exactly like setCourseSuccess and also replaces the list instead of appending to
        // it.
        if (result != null) {
            if ("1".equals(typeStr)) {
                zyxxAdapter.setList(result);
            } else if ("2".equals(typeStr)) {
                khjyAdapter.setList(result);
            } else if ("3".equals(typeStr)) {
                yjyjtAdapter.setList(result);
            }
        }
    }

    @Override
    public void getLikeSuccess(List<CourseListBean> result) {
        // A null answer leaves the grid as it was.
        if (result != null) {
            likeAdapter.setList(result);
        }
    }

    @Override
    public void getKclxSuccess(List<KclxListBean> result) {
        // On first load a null or empty category answer means no course list is requested at all,
        // since codeLogic reaches the course requests only through this path.
        if (result != null && result.size() > 0) {
            flageChangeSortName(result);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按后退按钮时进行判断
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitUtil.exit();
            // Returning true consumes the event, so the default back handling that would finish
            // the activity never runs here.
            return true;
        }
        // Back is handed to exitUtil; other keys, such as volume, go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
