package com.lannevan.hengtong.fragment.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.main.CourseDetailBean;
import com.lannevan.hengtong.presenter.main.CourseP;

public class CourseIntroFragment extends SuperFragment implements CourseP.DetailFace{

    /**
     * This fragment's course, kept in its arguments by getInstance(String) and read in initData
     * before codeLogic sends the request.
     */
    private String courseIdStr = "";

    /**
     * The latest made; getInstance(String) makes a new one for each detail screen.
     */
    private static CourseIntroFragment instance = new CourseIntroFragment();

    @BindView(R.id.tv_courseIntro)
    TextView tv_courseIntro;
    @BindView(R.id.tv_lecturerIntro)
    TextView tv_lecturerIntro;
    private CourseP courseP;

    public static CourseIntroFragment getInstance() {
        return instance;
    }

    public static CourseIntroFragment getInstance(String idStr) {
        instance = new CourseIntroFragment();
        Bundle args = new Bundle();
        args.putString("courseId", idStr);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_intro;
    }

    @Override
    protected void initData() {
        super.initData();
        courseIdStr = getArguments().getString("courseId");
        // codeLogic calls courseP, so this presenter must exist before codeLogic runs.
        courseP = new CourseP(CourseIntroFragment.this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        courseP.getCourseDetail(courseIdStr);
    }

    @Override
    public void getDetailSuccess(CourseDetailBean result) {
        // The pager may have destroyed this page's view: the answer is dropped, codeLogic asks again.
        if(tv_courseIntro==null){
            return;
        }
        // A null result leaves both text views as they were.
        if(result!=null){
            tv_courseIntro.setText(result.getIntroduction());
            tv_lecturerIntro.setText(result.getExpertIntroduction());
        }
    }

    @Override
    public void buyCouseSuccess(String result) {

    }

    @Override
    public void buyCouseFailure(String result) {

    }
}
