/*
 * Runs a timed exam over a ViewPager of questions. initData registers on EventBus and reads the
 * time limit, exam id and id number from the intent. codeLogic then asks AuthenP for the questions
 * and starts a countdown that reposts itself each second. getExamSuccess builds the pages and one
 * blank answer per question in answerList, kept in page order. Answer changes and page moves come
 * back as MessageEvents of types 33, 34 and 35, which update answerList and the progress bar.
 * Submitting joins the answers into one string for putExamStopData, and putStopSuccess opens
 * ExamResultActivity with request code 111.
 */
package com.lannevan.hengtong.ui.authen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.authen.ExamAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.authen.ExamAnswerBean;
import com.lannevan.hengtong.bean.authen.ExamBaseBean;
import com.lannevan.hengtong.bean.authen.ExamResultBean;
import com.lannevan.hengtong.exam.MessageEvent;
import com.lannevan.hengtong.presenter.authen.AuthenP;
import com.lannevan.hengtong.utils.FastClickUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * CFRA考试
 */
public class CfraExamActivity extends SuperActivity implements AuthenP.ExamFace{

    //用户答案列表
    public ArrayList<ExamAnswerBean> answerList = new ArrayList<>();

    /**
     * Created in initData and first used in codeLogic, so initData has to run before codeLogic for
     * the question request to work.
     */
    private AuthenP authenP;

    //考试剩余时间，单位：秒
    private long lastTime = 0;
    /**
     * Carries updateThread, which re-posts itself every 1000 ms until time runs out; onDestroy
     * removes it so no tick touches views after the screen is gone.
     */
    private Handler handler = new Handler();
    private String idNumber = "";
    private String examIdStr = "";

    @BindView(R.id.vp_exam)
    ViewPager vp_exam;
    @BindView(R.id.exam_progress)
    ProgressBar exam_progress;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_above)
    TextView btn_above;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.btn_enter)
    TextView btn_enter;

    private ExamAdapter examAdapter;
    /**
     * Question count set by getExamSuccess; it stays 0 until questions arrive, so the "last
     * question" checks compare against -1 and never match before then.
     */
    private int pageCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfra_exam;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from running after the activity is destroyed.
        handler.removeCallbacks(updateThread);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        authenP = new AuthenP(this,activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong gives 0 when "seconds" is missing; the first tick then drops lastTime to -1
            // and ends the exam after one second.
            lastTime = bundle.getLong("seconds");
            examIdStr = bundle.getString("examId");
            // getString returns null for a missing key, so a caller that omits "idNumber" replaces
            // the "" default with null.
            idNumber = bundle.getString("idNumber");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("考题");

        // The questions come back through getExamSuccess, which sets pageCount and the adapter.
        authenP.getAuthenExamData(examIdStr);

        //开启倒计时
        handler.postDelayed(updateThread,1000);
        //viewpager滑动监听
        vp_exam.addOnPageChangeListener(examPageChange);
    }

    @OnClick({R.id.btn_above, R.id.btn_enter, R.id.btn_next})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.btn_above://上一题
                // Page indexes are zero-based, so index 0 is the first question.
                if (vp_exam.getCurrentItem() == 0) {
                    makeText("已经是第一题");
                } else {
                    vp_exam.setCurrentItem(vp_exam.getCurrentItem() - 1);
                }
                break;
            case R.id.btn_next://下一题
                // With 10 questions the last index is 9, so "next" on page 9 only shows a message.
                if (vp_exam.getCurrentItem() == pageCount - 1) {
                    makeText("已经是最后一题");
                } else {
                    vp_exam.setCurrentItem(vp_exam.getCurrentItem() + 1);
                }
                break;
            case R.id.btn_enter://交卷
                // If no questions have loaded, answerList is empty and the submit tap does
                // nothing.
                if(answerList != null && answerList.size() > 0){
                    boolean isAll = true;
                    // Every entry is checked, and a single empty answer blocks submission.
                    for (int i = 0; i < answerList.size(); i++) {
                        ExamAnswerBean bean = answerList.get(i);
                        if (TextUtils.isEmpty(bean.getAnswer())) {
                            isAll = false;
                        }
                    }
                    if (!isAll) {
                        makeText("您还有题目未完成，请先去完成答题");
                        return;
                    }

                    // Builds "[a,b,...]"; for answers "A" and "BC" the loop gives "[A,BC," and
                    // deleteCharAt drops the trailing comma to give "[A,BC]". The list is known to
                    // be non-empty here, so a comma is always there to remove.
                    StringBuffer mBuffer = new StringBuffer();
                    mBuffer.append("[");
                    for (int j = 0; j < answerList.size(); j++) {
                        mBuffer.append(answerList.get(j).getAnswer());
                        mBuffer.append(",");
                    }
                    mBuffer.deleteCharAt(mBuffer.length() - 1).append("]");
                    String answerStr = mBuffer.toString();

                    // The result arrives through putStopSuccess.
                    authenP.putExamStopData(answerStr,examIdStr);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getExamSuccess(List<ExamBaseBean> result) {
        // A null result leaves the pager empty and pageCount at 0.
        if(result != null){
            pageCount = result.size();
            tv_position.setText("1");
            tv_count.setText("/" + pageCount);

            //初始化空选中
            for (int i = 0; i < result.size(); i++) {
                ExamAnswerBean answerBean = new ExamAnswerBean();
                answerList.add(answerBean);
            }

            examAdapter = new ExamAdapter(activity, result);
            vp_exam.setAdapter(examAdapter);
        }
    }

    @Override
    public void putStopSuccess(ExamResultBean result) {
        if(result != null){
            Bundle bundle = new Bundle();
            bundle.putString("idNumber",idNumber);
            bundle.putSerializable("resultBean",result);
            // Request code 111 is the one onActivityResult checks before closing this screen.
            startActivityForResult(ExamResultActivity.class,bundle,111);
        }
    }

    private ViewPager.OnPageChangeListener examPageChange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //更新当前题号
            int newPosition = position + 1;
            tv_position.setText(String.valueOf(newPosition));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only the idle state counts, so the buttons switch only after a swipe settles, not
            // on every scroll frame.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                //上下题按钮切换
                if (vp_exam.getCurrentItem() == pageCount - 1) {
                    // On the last page the submit button replaces "next".
                    btn_enter.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.GONE);
                    makeText("已经是最后一题");
                } else {
                    btn_enter.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * EventBus
     **/
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // 35 jumps to a question, 33 records an answer, and 34 moves to the next page. Other types
        // are ignored.
        int type = messageEvent.getType();
        switch (type) {
            //跳转到指定题目
            case 35:
                // For type 35 the body must be an Integer. Out-of-range targets are dropped; with
                // 10 questions, 10 or -1 is ignored.
                int num = (Integer) messageEvent.getMessageBody();
                if(num < 0 || num > (pageCount - 1)){
                    return;
                }else {
                    vp_exam.setCurrentItem(num,true);
                }

                break;
            //更改答案
            case 33:
                Bundle bundle = (Bundle) messageEvent.getMessageBody();
                // Missing keys default to index 0 and examType -1, and -1 never triggers the
                // auto-advance in changeAnswer.
                int index = bundle.getInt("mIndex",0);
                int examType = bundle.getInt("mExamType",-1);
                String examAnswer = bundle.getString("examAnswer");
                ArrayList<String> data = bundle.getStringArrayList("data");
                changeAnswer(index,data,examType,examAnswer);

                break;
            //拉到下一页
            case 34:

                // Type 34 is posted by changeAnswer. On the last page it shows submit instead of
                // moving.
                if (vp_exam.getCurrentItem() == pageCount - 1) {
                    btn_enter.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.GONE);
                    makeText("已经是最后一题");
                } else if(vp_exam.getCurrentItem() < pageCount -1){
                    btn_enter.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                    vp_exam.setCurrentItem(vp_exam.getCurrentItem() + 1);
                    // Cancelling stops lower-priority subscribers from also receiving this advance
                    // event.
                    EventBus.getDefault().cancelEventDelivery(messageEvent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Writes one question's answer and then recomputes answered progress. index must lie within
     * answerList, or get throws IndexOutOfBoundsException.
     */
    private void changeAnswer(int index,ArrayList<String> data ,int examType,String examAnswer){
        if(answerList == null){
            return;
        }
        ExamAnswerBean answer = answerList.get(index);
        answer.setData(data);
        // Stores the answer string, then uses the boolean overload to record whether the option
        // list is non-empty. A null or empty list records false.
        answer.setAnswer(examAnswer);
        if(data == null || data.isEmpty()){
            answer.setAnswer(false);
        }else {
            answer.setAnswer(true);
        }

        //题型为0时自动跳转下一题
        if (examType == 0) {
            if (FastClickUtil.isFastClick()) {
                vp_exam.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent(34));
                    }
                }, 500);

            }
        }

        // Progress is the answered count over the total, times 100, rounded to a whole number.
        // With 2 of 3 answered, 66.67 formats as "67" and is parsed back to 67.
        if (answerList.size() > 0) {
            int examTotal = answerList.size();
            int answerTotal = 0;

            for (int j = 0; j < answerList.size(); j++) {
                ExamAnswerBean answerBean = answerList.get(j);
                if (!TextUtils.isEmpty(answerBean.getAnswer())) {
                    answerTotal++;
                }
            }
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(0);
            int answerPercent = Integer.valueOf(numberFormat.format((float) answerTotal / (float) examTotal * 100));
            // Only the secondary progress is set; primary progress is left as it is.
            exam_progress.setSecondaryProgress(answerPercent);
        }
    }

    //每秒更新倒计时任务
    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            // The decrement comes before the check. With lastTime 3, the ticks show 2 and 1, and
            // the third tick reaches 0 and ends the exam, so the exam lasts `seconds` seconds in
            // total.
            --lastTime;
            // 判断倒计时
            if (lastTime > 0) {
                String timeStr = formatLongToTimeStr(lastTime);
                tv_time.setText("考试剩余时间：" + timeStr);
                //倒计时
                handler.postDelayed(this, 1000);
            } else {
                //发送时间到的消息
                Message message = new Message();
                message.what = 1;
                // The end of time is handed to handlerStop as message 1 rather than handled
                // inline.
                handlerStop.sendMessage(message);
            }
        }
    };

    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // Forces the clock to 0, shows the end text and removes any pending tick. Nothing
                // is submitted here.
                lastTime = 0;
                makeText("您的考试已经结束");
                tv_time.setText("您的考试已经结束");
                handler.removeCallbacks(updateThread);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Splits a count of seconds into days, hours, minutes and seconds, but returns only minutes
     * and seconds, each padded to two digits. For 3725, hours is 1, minutes 2 and seconds 5,
     * giving "02:05".
     */
    private String formatLongToTimeStr(Long date) {
        String str = "";
        String second = "";

        long day = date / (60 * 60 * 24);
        long house = date / (60 * 60) - day * 24;
        long minute = date / 60 - day * 24 * 60 - house * 60;
        long second1 = date - (house * 60 * 60 + minute * 60) - 24 * 60 * 60
                * day;

        if (minute < 10 && second1 >= 10) {
            str = "0" + minute;
            second = "" + second1;
        }
        if (minute < 10 && second1 < 10) {
            str = "0" + minute;
            second = "0" + second1;
        }
        if (minute >= 10 && second1 >= 10) {
            str = "" + minute;
            second = "" + second1;
        }
        if (minute >= 10 && second1 < 10) {
            str = "" + minute;
            second = "0" + second1;
        }

        return str + ":" + second;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                // When the result screen returns RESULT_OK for request 111, this screen closes
                // through finishActivityForResult as well.
                finishActivityForResult(null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits only through activityFinish; other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
