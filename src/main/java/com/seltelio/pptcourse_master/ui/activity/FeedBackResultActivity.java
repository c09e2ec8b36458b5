/*
 * Shows the user's past feedback as a paged list, loading pages of 10 rows from the feedback
 * service as the list is scrolled to its end. initView sets up the RecyclerView and adapter over
 * dataList and requests page 1. After that, a scroll listener asks for the next page whenever the
 * last loaded item is visible, and getFeedBackListData sends the request and merges the reply into
 * dataList and the adapter. The listener and the callbacks share pageIndex, totalPage, loadFlag
 * and showMore. totalPage is computed only from page 1's total.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.DeviceUuidFactory;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.ui.adapter.FeedBackListAdapter;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.resp.RespFeedBackListBean;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackResultActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.no_message)
    LinearLayout noMessage;
    @BindView(R.id.data_message)
    LinearLayout dataMessage;
    @BindView(R.id.feedback_list_rec_view)
    RecyclerView mRecyclerView;
    private static String TAG = "FeedBackResultActivity";
    private List<FeedBackBean> dataList = new ArrayList<>();

    private FeedBackListAdapter fbAdapter;
    /**
     * Page numbers start at 1; totalPage starts at 1, so no next page is requested before page 1's
     * reply sets the real count.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0, totalPage = 1;
    /**
     * Cleared when a next-page request starts and set again by a successful response, so scrolling
     * cannot stack requests; a network error on a next page also sets it and takes the page back.
     */
    private boolean loadFlag = true; //判断是否加载更多数据
    /**
     * Set to false once the end-of-list notice has been shown, so that later scrolls don't repeat
     * it.
     */
    private boolean showMore = true; // 判断是否已经提示过 [----没有更多数据----]
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons; setMyBarHeight below then sizes the custom top
        // bar to match.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarDarkFont(true)
                .statusBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //显示返回箭头
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_feed_back_result);
        ButterKnife.bind(this);//绑定
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000); //设置持续时间

        initView();
    }
    private void initView() {
        // A span count of 1 makes the grid a single-column list, so the last visible position maps
        // directly to an index in dataList.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        fbAdapter = new FeedBackListAdapter(this, dataList);
        mRecyclerView.setAdapter(fbAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);///禁止嵌套滑动
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + dataList.size());
                // This fires only when the last loaded row is visible. For example, with 10 rows
                // loaded, a last visible position of 9 gives 9 + 1 == 10. currentPos > 0 rules out
                // an empty list (-1) and a list of one row.
                if (currentPos > 0 && (currentPos + 1) == dataList.size()) {
                    //判断前是否为最后一页
                    if (loadFlag && totalPage > pageIndex) {
                        pageIndex++;
                        getFeedBackListData();

                        loadFlag = false;
                    } else if (loadFlag && pageIndex >= totalPage && showMore) {
                        promptDialog.showInfo("没有更多数据...");
                        showMore = false;
                    }
                }
            }
        });
        getFeedBackListData();
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Only the back image is routed here; it leaves with the shared-element exit transition,
        // like onBackPressed below.
        switch (v.getId()) {
            case R.id.iv_back:
                    supportFinishAfterTransition();
                break;
            default:
                break;
        }
    }
    //返回时带转场动画退出
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }


    public void getFeedBackListData() {
        try {
            ReqFeedBackList request = new ReqFeedBackList();
            // A stored aoid from preferences takes the place of the device UUID as the id sent to
            // the service.
            String deviceId = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoID = SPUtils.getInstance().getString("app_aoid", "");
            if (!StringUtils.isEmpty(aoID)) {
                deviceId = aoID;
            }
            request.setImei(deviceId);
            request.setAppId("YOUR_APP_ID");
            request.setAppCode(BuildConfig.VERSION_NAME);
            request.setPageSize(String.valueOf(pageSize));
            request.setPageIndex(String.valueOf(pageIndex));
            request.setToken(SPUtils.getInstance().getString("login_token", ""));

            // The reply arrives in the callbacks below, so state changes made after this call
            // happen before the response is handled.
            RequsetFeedBack.getData(request, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    // loadFlag is false only while a next-page request is pending, so a failed
                    // page 1 leaves pageIndex alone, and a failed later page steps back so the
                    // next scroll retries it.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }
                @Override
                public void onResponse(String response, int id) {
                    // The raw body is first passed through getRealResponse, and all checks and
                    // parsing below use its result.
                    String decryptResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + decryptResponse);
                    if (ResponseUtils.isSuccess(decryptResponse)) {
                        RespFeedBackListBean bean = new Gson().fromJson(decryptResponse, RespFeedBackListBean.class);
                        // Any code other than "0", or a null bean, is shown as "no more data" and
                        // changes no paging state.
                        if (bean == null ||!"0".equals(bean.getCode())){
                            promptDialog.showInfo("没有更多数据...");
                        }else{
                            if (EmptyUtils.isNotEmpty(bean.getTotal()) && (pageIndex == 1)) {
                                total = Integer.valueOf(bean.getTotal());
                                // Rounds up: total 23 gives 2 + 1 = 3 pages, total 20 gives 2 + 0
                                // = 2, and total 0 gives 0.
                                totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            loadFlag = true;
                            // A reply with no rows leaves the list and panels unchanged.
                            if (bean.getRows() != null&&bean.getRows().size()>0) {
                                // Before the first rows arrive, the no-message panel is visible;
                                // the data panel replaces it here.
                                if (dataList == null || dataList.size() == 0) {
                                    dataMessage.setVisibility(View.VISIBLE);
                                    noMessage.setVisibility(View.GONE);
                                }
                                if (pageIndex == 1) {
                                    // Page 1 replaces dataList with the returned list, so the
                                    // scroll listener's size check counts the rows that are
                                    // actually shown.
                                    dataList = bean.getRows();
                                    fbAdapter.updateData(bean.getRows());
                                } else {
                                    // Later pages are appended both to dataList and to the
                                    // adapter, so the two sizes keep matching.
                                    dataList.addAll(bean.getRows());
                                    fbAdapter.addData(bean.getRows());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
