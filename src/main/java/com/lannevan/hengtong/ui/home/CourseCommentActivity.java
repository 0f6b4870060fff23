/*
 * Lets the user write a comment on one course and submit it through CommentP. The course ID comes
 * from the launching intent's courseId extra in initData. A tap on the comment button trims the
 * text and sends it only if something remains. The presenter then calls putCommentSuccess, which
 * closes the screen with a result and shows a confirmation.
 */
package com.lannevan.hengtong.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.presenter.home.CommentP;

public class CourseCommentActivity extends SuperActivity implements CommentP.AddFace {

    @BindView(R.id.et_content)
    EditText et_content;//内容

    private CommentP commentP;
    private String contentStr = "";
    /**
     * Stays as "" when no extras came with the intent; if the extras lack courseId, getString
     * returns null here.
     */
    private String courseIdStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_comment;
    }

    @Override
    protected void initData() {
        super.initData();
        commentP = new CommentP(this,activity);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            courseIdStr = bundle.getString("courseId");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("课程评论");
    }

    @OnClick({R.id.btn_comment})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment://评论
                //获取内容
                contentStr=et_content.getText().toString().trim();
                // Trimming before this test means input made only of spaces counts as empty: the
                // request is not sent and focus returns to the box.
                if(TextUtils.isEmpty(contentStr)){
                    makeText("内容不能为空！");
                    et_content.requestFocus();
                }else{
                    commentP.putCommentData(courseIdStr,contentStr);
                }
                break;
        }
    }

    @Override
    public void putCommentSuccess(String result) {
        // Called with null, so no data goes back with the result.
        finishActivityForResult(null);
        makeText("评论内容添加成功");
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
