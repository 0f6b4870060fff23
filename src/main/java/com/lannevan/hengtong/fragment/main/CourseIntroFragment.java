package com.lannevan.hengtong.fragment.main;

import android.widget.TextView;

import butterknife.BindView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.main.CourseDetailBean;
import com.lannevan.hengtong.presenter.main.CourseP;

public class CourseIntroFragment extends SuperFragment implements CourseP.DetailFace{

    /**
     * Static and shared by the single instance. getInstance(String) has to set it before codeLogic
     * sends the request.
     */
    private static String courseIdStr = "";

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
        courseIdStr = idStr;
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_intro;
    }

    @Override
    protected void initData() {
        super.initData();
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
