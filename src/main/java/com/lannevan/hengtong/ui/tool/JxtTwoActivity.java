/*
 * Builds and edits an on-screen family tree centred on "me", held in a single TreeBean model, then
 * saves it as a JPEG and uploads it. drawViews turns the model into views. Fixed layout views for
 * the parents and both pairs of grandparents are updated in place, while siblings, mates, mates'
 * parents, children, children's spouses and grandchildren are created in code, placed by running
 * offsets and recorded in viewList. A single tap on a person or a relationship line opens a
 * PopAdapter option grid, and a double tap on a person opens a text editor; the two are told apart
 * with a 300 ms delay. Dismissing either popup calls refresh, which removes every view in viewList
 * and runs drawViews again. Saving snapshots either the tree container or the pen drawing laid
 * over it, sends the file through UploadP, and hands the returned URL to JxtThreeActivity.
 */
package com.lannevan.hengtong.ui.tool;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.tool.PopAdapter;
import com.lannevan.hengtong.base.SuperFragmentActivity;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.presenter.main.UploadP;
import com.lannevan.hengtong.ui.main.TwjsWebActivity;
import com.lannevan.hengtong.utils.IntentUtils;
import com.lannevan.hengtong.view.DrawView;
import com.lannevan.hengtong.view.MaritalStatus;
import com.lannevan.hengtong.view.State;
import com.lannevan.hengtong.view.TreeBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家系图页面
 */
public class JxtTwoActivity extends SuperFragmentActivity implements UploadP.Face {

    /**
     * Fixed views from the layout for the parents, the father's and mother's parents and the lines
     * joining them; drawViews only changes their images, visibility and margins, while every other
     * person in the tree is built in code on each pass.
     */
    @BindView(R.id.father)
    ImageView father;
    @BindView(R.id.mother)
    ImageView mother;
    @BindView(R.id.parent_line)
    View parentLine;
    @BindView(R.id.father_grandparent_v_line)
    View fatherGrandparentVLine;
    @BindView(R.id.father_grandparent_h_line)
    View fatherGrandparentHLine;
    @BindView(R.id.grandfather)
    ImageView grandfather;
    @BindView(R.id.grandmother)
    ImageView grandmother;
    @BindView(R.id.mother_grandparent_v_line)
    View motherGrandparentVLine;
    @BindView(R.id.mother_grandparent_h_line)
    View motherGrandparentHLine;
    @BindView(R.id.mother_grandfather)
    ImageView motherGrandfather;
    @BindView(R.id.mother_grandmother)
    ImageView motherGrandmother;
    /**
     * Made visible in initData; its tap saves either the tree snapshot or the pen drawing,
     * depending on openHuaBi.
     */
    @BindView(R.id.btn_save)
    LinearLayout btn_save;   //保存
    /**
     * Pen drawing surface, hidden until the brush flow copies a bitmap of tree into it; saving in
     * that mode reads its drawing cache, so the pen strokes are included.
     */
    @BindView(R.id.iv)
    DrawView imageView;
    /**
     * Parent of every view that drawViews creates; refresh removes the created ones from here, and
     * convertViewToBitmap snapshots it for saving.
     */
    @BindView(R.id.tree)
    ZoomView tree; //放图片的布局
    /**
     * Linked to tree in initData and hidden once the brush flow starts, when ivhs and the drawing
     * view take its place.
     */
    @BindView(R.id.all_h)
    MyFL allH;
    @BindView(R.id.ivhs)
    HorizontalScrollView ivhs;
    /**
     * iv487 and ivF97 switch the drawing view's pen to colours 2 and 3; they appear when the brush
     * flow starts or on a long press after editing is locked.
     */
    @BindView(R.id.iv_487)
    ImageView iv487;
    @BindView(R.id.iv_f97)
    ImageView ivF97;
    /**
     * Tapping it starts the brush flow; a long press shows the two colour buttons again, but only
     * once isSave is false.
     */
    @BindView(R.id.iv_d7b)
    ImageView saveD7b;

    /**
     * Single popup slot shared by initDialog, both initPopuptWindow overloads and isDouble; each
     * of them replaces it, so a dismiss call inside a callback acts on whichever popup was opened
     * last.
     */
    private PopupWindow popupWindow;
    /**
     * Every view created in code during drawViews, including text overlays, badges and slashes;
     * refresh removes exactly these from tree, so a view added to tree without being listed here
     * would stay and be added again on the next rebuild.
     */
    List<View> viewList;
    /**
     * Sizes read from dimension resources in codeLogic: lineHHE is the height given to line views
     * and the side of slash marks, sonLeft the step between neighbouring people, lineVWI the width
     * of vertical lines, ivWH the person image size, and image_2 the offset from an image's left
     * edge to where its vertical line meets it.
     */
    private int lineHHE;
    private int sonLeft;
    private int lineVWI;
    private int matelineWi;
    private int ivWH;
    private int image_2;
    /**
     * Taken from bean on each drawViews; addViewMe also checks their sizes to pad the sibling row
     * when either list is empty.
     */
    private List<State> elderlist;
    private List<State> youngerList;
    /**
     * saveX is the running left offset along the sibling row, measured from parentLine's left
     * edge; each addSonView advances it by sonLeft before placing the next sibling.
     */
    int saveX;
    /**
     * saveSonX is the running left offset along the rows below me, measured from meView's left
     * edge; children, grandchildren, children's spouses, mates and mates' parents all advance it,
     * so the order in which they are drawn fixes their left-to-right order.
     */
    int saveSonX;
    /**
     * sonId numbers the short line above each sibling (1, 2, ...) and doubles as that line's view
     * id; sonIvId counts children for the ids in addMySon. Both restart at 0 on every drawViews,
     * so a rebuild reproduces the same ids.
     */
    int sonId;
    int sonIvId;
    /**
     * Read from the launching Intent's "isMan" extra with default false; it picks the me icon,
     * shows mates with the opposite icon, and changes the wording of a child's parent-side option.
     */
    private boolean isMan = false;
    /**
     * parentLine width recorded when the first sibling of a pass is added; drawViews puts the line
     * back to this width before widening it again.
     */
    int oldParentLineX;
    /**
     * Root of the tree model and also the me node itself (addSonView recognises it with instanceof
     * TreeBean); every option grid receives it, and edits made through a grid appear only after
     * refresh redraws.
     */
    private TreeBean bean = new TreeBean(false, false, true, false,
            new TreeBean.FatherAndMother(
                    new TreeBean.FatherAndMother.Father(false, false, true),
                    new TreeBean.FatherAndMother.Mother(false, false, true)));

    /**
     * Counters that give children's spouses and grandchildren their view ids in addSonWifeView;
     * drawViews resets both.
     */
    int sonwifeid;
    private int grandsonId;

    /**
     * True while the tree can still be edited; cleared when the brush flow is confirmed or the
     * tree snapshot is saved, after which the brush button skips its confirmation and the long
     * press shows the colour buttons.
     */
    boolean isSave;
    private UploadP uploadP;
    /**
     * URL returned by the upload, plus the width and height of the bitmap that was saved;
     * putUploadSuccess passes all three to JxtThreeActivity.
     */
    private String jxtImgStr = "";
    private int imgWithd = 0;
    private int imgHeight = 0;
    /**
     * saveX at the moment me was placed; the mates loop compares saveSonX with saveX - meX so the
     * first mate starts no further left than the end of the sibling row.
     */
    int meX;
    String TAG = "1111";
    // 是否是画笔技能出来的
    private boolean openHuaBi;
    /**
     * The me image that addSonView creates with id Integer.MAX_VALUE; children, mates and
     * grandchildren are positioned against it, so it has to exist before the mates loop in
     * drawViews runs.
     */
    ImageView meView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jxt_two;
    }

    @Override
    protected void initData() {
        super.initData();
        // Full-screen window and a presenter that reports back to this activity through
        // UploadP.Face.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        uploadP = new UploadP(JxtTwoActivity.this, activity);
        Bundle bundle = getIntent().getExtras();
        // Without extras, isMan stays false.
        if (bundle!=null){
            isMan = bundle.getBoolean("isMan",false);
        }
        btn_save.setVisibility(View.VISIBLE);
        // Connects the zoom container to the tree layout it wraps.
        allH.setZoomView(tree);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();

        viewList = new ArrayList<>();
        // Every position computed in drawViews derives from these dimensions, so they are read
        // before the first drawViews.
        lineHHE = (int) getResources().getDimension(R.dimen.line_he);
        sonLeft = (int) getResources().getDimension(R.dimen.image_mleft);
        lineVWI = (int) getResources().getDimension(R.dimen.line_v_wi);
        matelineWi = (int) getResources().getDimension(R.dimen.line_wi);
        ivWH = (int) getResources().getDimension(R.dimen.image_wihe);
        image_2 = (int) getResources().getDimension(R.dimen.image_wihe_2);
        // The tree starts out editable; grandsonId is also reset in drawViews on every pass.
        isSave = true;
        grandsonId = 0;
        // Default label on the me node, drawn by addText.
        bean.setText("M");
        // Listeners on the fixed layout views are attached once here; views created in drawViews
        // get fresh listeners on every rebuild.
        viewClick();
        drawViews();

    }

    @OnClick({R.id.tv_back, R.id.btn_twjs, R.id.btn_save, R.id.iv_d7b})
    public void onclick(View view) {
        // Only the btn_twjs branch puts anything into this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_back:
                finishActivity();
                break;
            case R.id.btn_twjs:
                bundle.putString("type", "9");
                startActivity(TwjsWebActivity.class, bundle);
                break;
            case R.id.iv_d7b:
                // The first brush tap asks for confirmation because the tree is flattened into a
                // bitmap; later taps, when isSave is already false, only set the pen back to
                // colour 1.
                if (isSave) {
                    initDialog("使用画笔后家系图无法修改是否继续?", "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isSave = false;
                            // tree is drawn into a bitmap at its current size and handed to the
                            // drawing view, which then replaces the zoomable tree on screen, with
                            // pen colour 1 and both colour buttons shown.
                            Bitmap bitmap = convertViewToBitmap(tree);
                            allH.setVisibility(View.GONE);
                            ivhs.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(bitmap);

                            imageView.setPaintSColor(1);
                            // The confirm callback has to close the dialog itself, because
                            // initDialog attaches rightClick exactly as given.
                            popupWindow.dismiss();
                            openHuaBi = true;  //  是否是画笔技能出来的
                            btn_save.setVisibility(View.VISIBLE);
                            iv487.setVisibility(View.VISIBLE);
                            ivF97.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    imageView.setPaintSColor(1);
                }
                break;
            case R.id.btn_save:
                // After the brush flow the pen drawing is saved; otherwise the tree container is
                // snapshotted directly.
                if (openHuaBi){
                    //自己画的图的保存方法
                    initDialog("是否保存墨迹?", "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closing the dialog runs its dismiss listener, which restores full
                            // window alpha before the save starts.
                            popupWindow.dismiss();
                                // 获取bitmap  图片保存
                                imageView.buildDrawingCache(true);
                                //把绘图区生成一个bitmap图
                                imageView.buildDrawingCache();
                                // The cache holds the drawing view as displayed, snapshot plus
                                // strokes; saveBitmapFile compresses it before the cache is
                                // switched off.
                                Bitmap mBitmap = imageView.getDrawingCache();
                                saveBitmapFile(mBitmap);
                                imageView.setDrawingCacheEnabled(false);  //不保存到 drawingcache  那么缓存就不再会生成
                        }
                    });
                }else{
                    //框架图的保存方法
                    initDialog("是否保存?(家系图无法修改是否继续)", "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                                // Saving the tree as drawn also locks editing, so a later brush
                                // tap goes straight to the pen without the confirmation dialog.
                                isSave = false;
                                Bitmap bitmap = convertViewToBitmap(tree);
                                saveBitmapFile(bitmap);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 本地保存图片并上传
     *
     * @param bitmap
     */
    private void saveBitmapFile(Bitmap bitmap) {
        // Fixed name in the app's own external files folder, so every save overwrites the previous
        // jxtsave.jpg.
        File imageFile = new File(getExternalFilesDir(null), "jxtsave.jpg");
        // Writes the bitmap at JPEG quality 100, then passes the file to uploadP under key "1"
        // with type 其他; imgWithd and imgHeight are set after putUploadData returns, and
        // putUploadSuccess forwards them.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Map<String, File> imageFiles = new HashMap<>();
            imageFiles.put("1", imageFile);
            uploadP.putUploadData(FileTypeEnum.其他, imageFiles);
            imgWithd = bitmap.getWidth();
            imgHeight = bitmap.getHeight();
        } catch (IOException e) {
            // Any write failure is treated as missing storage permission: a toast, then a dialog
            // that cannot be cancelled by tapping outside, whose confirm button calls
            // IntentUtils.goSetPermissions.
            e.printStackTrace();
            makeText("保存图片失败，请先开启相应的权限！");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("您没有允许存储权限，会导致APP无法保存图片，如需正常使用，请打开相应的权限。");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntentUtils.goSetPermissions(activity);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }


    }


    /**
     * Tap counter shared by every person view; together with handler it tells single from double
     * taps. Worked example: two taps within 300 ms post two runnables, and the first to run sees
     * clickNum 2, opens the editor, removes the other pending runnable and resets the count, so
     * only one action happens. One tap alone sees 1 and opens the option grid.
     */
    private int clickNum = 0;
    private Handler handler =new Handler();

    /**
     * Attaches tap handling to the fixed people and the brush controls; it runs once from
     * codeLogic, unlike the listeners in drawViews, which are created again on every refresh.
     */
    private void viewClick() {
        father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNum++;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Father single tap. Without paternal grandparents the grid offers 父母,
                        // with an empty string as a spacer cell; with them, and a grandparents'
                        // status of 1 or 2, it offers a 归属 option whose wording follows the
                        // father's isLeft. The life option is the opposite of the current state:
                        // 去世 while isExist is true, otherwise 在世.
                        if(clickNum==1) {
                            // 单击
                            ArrayList<String> list = new ArrayList<>();
                            if (bean.getFatherAndMother().getFather().getGrandparents() == null) {
                                list.add("父母");
                                list.add("");
                            } else {
                                int status = bean.getFatherAndMother().getFather().getGrandparents().getStatus();
                                if (status == 1 || status == 2) {
                                    if (bean.getFatherAndMother().getFather().isLeft())
                                        list.add("归属母亲");
                                    else
                                        list.add("归属父亲");
                                }
                            }
                            if (bean.getFatherAndMother().getFather().isExist()) {
                                list.add("去世");
                            } else {
                                list.add("在世");
                            }
                            list.add("社保");
                            list.add("医保");
                            // Type 2 marks the father for PopAdapter; no state is passed, but the
                            // adapter also receives bean.
                            initPopuptWindow(null, list, 2);
                        }else if (clickNum == 2){
                            // 双击
                            isDouble(bean.getFatherAndMother().getFather());
                        }
                        // Clearing every pending callback cancels the second runnable of a double
                        // tap, so it never runs; the counter then starts again from 0.
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }

                },300);
            }
        });
        mother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNum++;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Mother single tap, mirroring the father's logic but reading the mother's
                        // parents and isLeft, with type 3.
                        if(clickNum==1) {
                            // 单击

                            ArrayList<String> list = new ArrayList<>();
                            if (bean.getFatherAndMother().getMother().getMotherFatherAndMother() == null) {
                                list.add("父母");
                                list.add("");
                            } else {
                                int status = bean.getFatherAndMother().getMother().getMotherFatherAndMother().getStatus();
                                if (status == 1 || status == 2) {
                                    if (bean.getFatherAndMother().getMother().isLeft())
                                        list.add("归属母亲");
                                    else
                                        list.add("归属父亲");
                                }
                            }
                            if (bean.getFatherAndMother().getMother().isExist()) {
                                list.add("去世");
                            } else {
                                list.add("在世");
                            }
                            list.add("社保");
                            list.add("医保");
                            initPopuptWindow(null, list, 3);

                        }else if (clickNum == 2){
                            // 双击
                            isDouble(bean.getFatherAndMother().getMother());
                        }
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }

                },300);

            }
        });
        grandfather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNum++;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Runs only when paternal grandparents exist, because
                        // hideFatherGrandparent makes this view INVISIBLE otherwise, and the
                        // getter chain here assumes they are present.
                        if(clickNum==1) {
                            // 单击

                            ArrayList<String> list = new ArrayList<>();

                            if (bean.getFatherAndMother().getFather().getGrandparents().getGrandfather().isExist()) {
                                list.add("去世");
                            } else {
                                list.add("在世");
                            }
                            list.add("社保");
                            list.add("医保");
                            list.add("删除");
                            // Grandparents also get 删除 and are passed as the state object, with
                            // type 4 for the grandfather.
                            initPopuptWindow(bean.getFatherAndMother().getFather().getGrandparents().getGrandfather(), list, 4);

                        }else if (clickNum == 2){
                            // 双击
                            isDouble(bean.getFatherAndMother().getFather().getGrandparents().getGrandfather());
                        }
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }

                },300);


            }
        });
        grandmother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNum++;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(clickNum==1) {
                            // 单击

                            TreeBean.FatherAndMother.Father.Grandparents.GrandMother grandMother = bean.getFatherAndMother().getFather().getGrandparents().getGrandMother();
                            ArrayList<String> list = new ArrayList<>();
                            if (grandMother.isExist()) {
                                list.add("去世");
                            } else {
                                list.add("在世");
                            }
                            list.add("社保");
                            list.add("医保");
                            list.add("删除");
                            // Same option set for the paternal grandmother, type 5.
                            initPopuptWindow(grandMother, list, 5);
                        }else if (clickNum == 2){
                            // 双击
                            isDouble(bean.getFatherAndMother().getFather().getGrandparents().getGrandMother());
                        }
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }

                },300);
            }
        });
        motherGrandfather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clickNum++;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(clickNum==1) {
                            // 单击
                            ArrayList<String> list = new ArrayList<>();
                            if (bean.getFatherAndMother().getMother().getMotherFatherAndMother().getGrandfather().isExist()) {
                                list.add("去世");
                            } else {
                                list.add("在世");
                            }
                            list.add("社保");
                            list.add("医保");
                            list.add("删除");
                            // The maternal grandparents use types 6 and 7 and pass no state
                            // object; as with the paternal side, the getter chain assumes they
                            // exist.
                            initPopuptWindow(null, list, 6);

                        }else if (clickNum == 2){
                            // 双击
                            isDouble(bean.getFatherAndMother().getMother().getMotherFatherAndMother().getGrandfather());
                        }
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }

                },300);

            }
        });
        motherGrandmother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clickNum++;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(clickNum==1) {
                            // 单击
                            ArrayList<String> list = new ArrayList<>();
                            if (bean.getFatherAndMother().getMother().getMotherFatherAndMother().getGrandMother().isExist()) {
                                list.add("去世");
                            } else {
                                list.add("在世");
                            }
                            list.add("社保");
                            list.add("医保");
                            list.add("删除");
                            initPopuptWindow(null, list, 7);

                        }else if (clickNum == 2){
                            // 双击
                            isDouble(bean.getFatherAndMother().getMother().getMotherFatherAndMother().getGrandMother());
                        }
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }

                },300);


            }
        });
        // Returning true consumes the long press, so no click is delivered after it.
        saveD7b.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!isSave){
                    iv487.setVisibility(View.VISIBLE);
                    ivF97.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        iv487.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Colour numbers are handed to the drawing view as they are; 1 is set by the brush
                // button.
                imageView.setPaintSColor(2);
            }
        });
        ivF97.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.setPaintSColor(3);
            }
        });
    }


    /**
     * 带俩按钮的通用的dialog
     *
     * @param string
     */
    private void initDialog(String string, String left, String right, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        // Inflates jxt_dialog with the message and two button labels. A null leftClick gives a
        // plain close button, while rightClick is attached as given and must dismiss the popup
        // itself. Opening dims the window to alpha 0.5, and the dismiss listener restores 1 on
        // every close path, including taps outside.
        View view = View.inflate(this, R.layout.jxt_dialog, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv444);
        textView.setText(string);
        TextView left_Btn = (TextView) view.findViewById(R.id.left);
        left_Btn.setText(left);
        TextView right_Btn = (TextView) view.findViewById(R.id.right);
        right_Btn.setText(right);
        if (leftClick == null) {
            left_Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1f);
                }
            });
        } else {
            left_Btn.setOnClickListener(leftClick);
        }
        right_Btn.setOnClickListener(rightClick);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹框外部，弹框消失
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key and touch focus while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initPopuptWindow(MaritalStatus status, List<String> list, int type) {
        // A popup that is still showing is closed first; if it came from this method or isDouble,
        // its dismiss listener runs refresh before the new grid opens.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Grid of labels driven by PopAdapter with the tapped node, the labels, a type code and
        // bean. Codes passed in this file: 1 parents' line, 2 father, 3 mother, 4 and 5 paternal
        // grandparents, 6 and 7 maternal grandparents, 8 a grandparents' or mate-parents' line, 9
        // me, 10 mate line, 11 mate, 13 sibling, 14 child's spouse, 15 child-spouse line, 16
        // grandchild, 17 and 18 a mate's father and mother; 12 child uses the other overload.
        View view = View.inflate(this, R.layout.view_pop, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹框外部，弹框消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        GridView gridView = (GridView) view.findViewById(R.id.pop_gv);
        PopAdapter adapter = new PopAdapter(this, status, list, type, bean);
        gridView.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every close path, including outside taps and the close icon, ends in refresh, so changes
        // the adapter made to bean are drawn.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                refresh();
            }

        });
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initPopuptWindow(TreeBean.Mate.Son status, List<String> list, int type, TreeBean.Mate mate) {
        // Same grid for a child, with the mate the child belongs to passed to PopAdapter as well;
        // unlike the other overload, it does not close a popup that is already showing.
        View view = View.inflate(this, R.layout.view_pop, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹框外部，弹框消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        GridView gridView = (GridView) view.findViewById(R.id.pop_gv);
        PopAdapter adapter = new PopAdapter(this, status, list, type, bean, mate);
        gridView.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                refresh();
            }

        });
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void addText(State state, ImageView imageView) {
        // Label overlay the same size as the image and aligned to its left, right and top edges,
        // so the centred text sits on the picture; me gets white text and every other node black.
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams track = new RelativeLayout.LayoutParams(ivWH, ivWH);
        track.addRule(RelativeLayout.ALIGN_LEFT, imageView.getId());
        track.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
        track.addRule(RelativeLayout.ALIGN_TOP, imageView.getId());
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(track);
        if (state instanceof TreeBean){
            textView.setTextColor(Color.WHITE);
        }else {
            textView.setTextColor(Color.BLACK);
        }
        textView.setText(state.getText());
        tree.addView(textView);
        // Recorded like every created view so that refresh removes the old label before a new one
        // is drawn.
        viewList.add(textView);
    }

    /**
     * 编辑填入的文字
     * @param state
     */
    public void isDouble(State state) {
        // Edits a node's label: OK writes the EditText contents into state, an empty entry
        // becoming an empty string, and the dismiss listener then runs refresh so addText shows
        // the new text; cancel only closes.
        View view = View.inflate(this, R.layout.view_pop_ed, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹框外部，弹框消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final EditText editText = (EditText) view.findViewById(R.id.pop_et);
        editText.setText(state.getText());
        View  cancleV = view.findViewById(R.id.cancle);
        View  okV = view.findViewById(R.id.ok);
        okV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = editText.getText().toString();
                state.setText(str);
                popupWindow.dismiss();
            }
        });
        cancleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                refresh();
            }

        });
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which is how popups dim the screen
        // behind them; callers pass 0.5 on open and 1 on close.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 数据变化之后，全部删除View，重新绘图
     */
    public void refresh() {

        // Only views this class created are removed; the fixed layout views stay and are updated
        // again by drawViews.
        for (int i = 0; i < viewList.size(); i++) {
            tree.removeView(viewList.get(i));
        }
        viewList.clear();
        popupWindow.dismiss();
        setBackgroundAlpha(1f);

        // Rebuilds everything from bean, so any model change made since the last pass shows up.
        drawViews();

    }

    private void drawViews() {
        // Offsets and id counters restart, so the rebuilt views get the same positions and ids as
        // before when the model is unchanged.
        saveX = 0;
        sonId = 0;
        sonIvId = 0;
        sonwifeid = 0;
        grandsonId = 0;
        RelativeLayout.LayoutParams parentLinelayoutParams = (RelativeLayout.LayoutParams) parentLine.getLayoutParams();
        // parentLine goes back to its recorded width before the sibling row is measured; the check
        // further down widens it again to cover all siblings.
        parentLinelayoutParams.width = oldParentLineX;
        // The fixed parents and grandparents get new text overlays on each pass because refresh
        // removed the previous ones.
        addText(bean.getFatherAndMother().getMother(), mother);
        addText(bean.getFatherAndMother().getFather(), father);
        if (bean.getFatherAndMother().getFather().getGrandparents() != null) {
            showFatherGrandparent();
            addText(bean.getFatherAndMother().getFather().getGrandparents().getGrandfather(), grandfather);
            addText(bean.getFatherAndMother().getFather().getGrandparents().getGrandMother(), grandmother);
            int status = bean.getFatherAndMother().getFather().getGrandparents().getStatus();
            // A grandparents' status of 1 or 2 draws a slash above the father, on the side chosen
            // by his isLeft.
            if (status == 1 || status == 2) {
                hasXieGang(father, bean.getFatherAndMother().getFather().isLeft());
            }
        } else {
            hideFatherGrandparent();
        }
        if (bean.getFatherAndMother().getMother().getMotherFatherAndMother() != null) {
            showMotherGrandparent();
            addText(bean.getFatherAndMother().getMother().getMotherFatherAndMother().getGrandMother(), motherGrandmother);
            addText(bean.getFatherAndMother().getMother().getMotherFatherAndMother().getGrandfather(), motherGrandfather);
            int status = bean.getFatherAndMother().getMother().getMotherFatherAndMother().getStatus();
            // Same rule for the mother, using her parents' status and her isLeft.
            if (status == 1 || status == 2) {
                hasXieGang(mother, bean.getFatherAndMother().getMother().isLeft());
            }
        } else {
            hideMotherGrandparent();
        }
        // Live or dead icon, then the 社 and 医 badges, for each fixed parent.
        if (!bean.getFatherAndMother().getFather().isExist()) {
            father.setImageResource(R.mipmap.ic_man_die);

        } else {
            father.setImageResource(R.mipmap.ic_man_live);
        }
        if (bean.getFatherAndMother().getFather().isHasSheBao()) {
            showSheBao(father);
        }
        if (bean.getFatherAndMother().getFather().isHasYiBao()) {
            showYiBao(father);
        }

        if (!bean.getFatherAndMother().getMother().isExist()) {
            mother.setImageResource(R.mipmap.ic_woman_die);

        } else {
            mother.setImageResource(R.mipmap.ic_woman_live);
        }
        if (bean.getFatherAndMother().getMother().isHasSheBao()) {
            showSheBao(mother);
        }
        if (bean.getFatherAndMother().getMother().isHasYiBao()) {
            showYiBao(mother);
        }
        // Elder siblings are placed first, then me, then younger siblings, each step advancing
        // saveX by sonLeft; this sets their left-to-right order under the parent line.
        elderlist = bean.getElderList();
        youngerList = bean.getYoungerList();
        //  哥哥姐姐们
        for (int i = 0; i < elderlist.size(); i++) {

            State state = elderlist.get(i);
            if (state instanceof TreeBean.ElderSister) {

                addSonView(R.mipmap.ic_woman_live, state);

            } else {
                addSonView(R.mipmap.ic_man_live, state);
            }
        }


        // 我

        addViewMe();

        //    弟弟妹妹们
        for (int i = 0; i < youngerList.size(); i++) {
            State state = youngerList.get(i);
            if (state instanceof TreeBean.YoungerSister) {
                addSonView(R.mipmap.ic_woman_live, state);
            } else {
                addSonView(R.mipmap.ic_man_live, state);
            }
        }

        // 父母连线加长到覆盖所有兄弟姐妹
        parentLinelayoutParams = (RelativeLayout.LayoutParams) parentLine.getLayoutParams();
        // Worked example with no siblings: addViewMe sets saveX to sonLeft, addSonView raises it
        // to 2·sonLeft (meX), the empty younger list adds one step and this line adds another,
        // giving 4·sonLeft; if the line is narrower, it is widened to that, and the mother and her
        // parents' horizontal line move to its right end.
        saveX += sonLeft;
        if (parentLinelayoutParams.width < saveX) {
            parentLinelayoutParams.width = saveX;
            parentLine.setLayoutParams(parentLinelayoutParams);
            RelativeLayout.LayoutParams layoutParams;
            layoutParams = (RelativeLayout.LayoutParams) mother.getLayoutParams();
            layoutParams.leftMargin = saveX - (image_2);
            mother.setLayoutParams(layoutParams);
            layoutParams = (RelativeLayout.LayoutParams) motherGrandparentHLine.getLayoutParams();
            layoutParams.leftMargin = (int) (saveX - getResources().getDimension(R.dimen.image_mleft));
            motherGrandparentHLine.setLayoutParams(layoutParams);
        }

        // father mother  line
        selectionLine(bean.getFatherAndMother(), parentLine, 1, false);
        // father grandparent  line
        selectionLine(bean.getFatherAndMother().getFather().getGrandparents(), fatherGrandparentHLine, 8, false);
        // mother grandparent  line
        selectionLine(bean.getFatherAndMother().getMother().getMotherFatherAndMother(), motherGrandparentHLine, 8, false);

        // 配偶和子女
        List<TreeBean.Mate> mates = bean.getMates();
        // saveSonX restarts at meView's left edge; oldView and oldViewX remember the previous
        // mate, where each later mate's marriage line starts.
        saveSonX = 0;
        int oldViewX = 0;
        View oldView = null;
        for (int i = 0; i < mates.size(); i++) {

            // A mate's children are drawn before the mate, so they take the positions to the
            // mate's left.
            for (int i1 = 0; i1 < mates.get(i).getSons().size(); i1++) {
                ImageView sonView;//儿子们
                TreeBean.Mate.Son son = mates.get(i).getSons().get(i1);

                if (son.isMan()) {
                    if (son.isExist()) {
                        sonView = addMySon(R.mipmap.ic_man_live, son.isHasSheBao(), son.isHasYiBao());
                    } else {
                        sonView = addMySon(R.mipmap.ic_man_die, son.isHasSheBao(), son.isHasYiBao());
                    }

                } else {
                    if (son.isExist()) {
                        sonView = addMySon(R.mipmap.ic_woman_live, son.isHasSheBao(), son.isHasYiBao());
                    } else {
                        sonView = addMySon(R.mipmap.ic_woman_die, son.isHasSheBao(), son.isHasYiBao());
                    }

                }
                // A mate status of 1 or 2 puts a slash above each child, on the side given by the
                // child's isLeft.
                int status = mates.get(i).getStatus();
                Log.e("TAG", "drawViews: " + status);
                if (status == 1 || status == 2 ){
                    hasXieGang(sonView, mates.get(i).getSons().get(i1).isLeft());
                }

                //儿子老婆
                if (son.getWife() != null) {
                    addSonWifeView(sonView, son.getWife());

                }
                // Loop indices are copied into finals so the delayed tap handler can look the mate
                // and child up in bean when it runs.
                final int finalI1 = i1;
                final int finalI = i;
                addText(son, sonView);
                sonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickNum++;
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if(clickNum==1) {
                                    // 单击

                                    ArrayList<String> list = new ArrayList<>();
                                    // Child single tap. The 归属 wording depends on isMan as well as
                                    // isLeft: isLeft with isMan true gives 归属母亲, while isLeft with
                                    // isMan false gives 归属父亲, and the reverse when isLeft is
                                    // false.
                                    list.add("配偶");
                                    list.add("");
                                    int status = bean.getMates().get(finalI).getStatus();
                                    if (status == 1 || status == 2) {
                                        if (bean.getMates().get(finalI).getSons().get(finalI1).isLeft()) {
                                            if (isMan) {
                                                list.add("归属母亲");
                                            } else {
                                                list.add("归属父亲");
                                            }
                                        } else {
                                            if (isMan) {
                                                list.add("归属父亲");
                                            } else {
                                                list.add("归属母亲");
                                            }
                                        }
                                    }
                                    if (son.isExist()) {
                                        list.add("去世");
                                    } else {
                                        list.add("在世");
                                    }
                                    list.add("社保");
                                    list.add("医保");
                                    list.add("删除");
                                    initPopuptWindow(son, list, 12, mates.get(finalI));

                                }else if (clickNum == 2){
                                    // 双击
                                    isDouble(son);
                                }

                                handler.removeCallbacksAndMessages(null);
                                clickNum = 0;
                            }

                        },300);
                    }
                });
            }
            //老婆
            ImageView mateView = new ImageView(this);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ivWH, ivWH);
            params2.addRule(RelativeLayout.ALIGN_TOP, meView.getId());
            params2.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
            // Worked example with no younger siblings: saveX - meX is 2·sonLeft, so a mate with 0
            // or 1 child moves up to 2·sonLeft, while a mate with 2 children (saveSonX already
            // 2·sonLeft) moves one more step to 3·sonLeft.
            if (saveSonX < saveX - meX) {
                saveSonX = saveX - meX;
            } else {
                saveSonX += sonLeft;
            }

            TreeBean.Mate mate = mates.get(i);
            // A mate with parents needs extra room: the first mate moves 2 steps for 0 or 1 child
            // and 1 step for 2, later mates move 2 for none and 1 for one, and any other count
            // adds nothing. The mate's father then sits one step left of the mate's column and the
            // mother one step right.
            if (mate.getMateParent() != null ){
                int count = 0;
                if (i == 0){
                    switch (mate.getSons().size()){
                        case 0:
                            count = 2;
                            break;
                        case 1:
                            count =2;
                            break;
                        case 2:
                            count = 1;
                            break;
                    }
                }else{
                    switch (mate.getSons().size()){
                        case 0:
                            count = 2;
                            break;
                        case 1:
                            count = 1;
                            break;
                    }
                }
                saveSonX = saveSonX + sonLeft*count;
                // Vertical line above the me row at the mate's column, rising toward the line
                // between the mate's parents.
                View mateLine = new View(this);
                mateLine.setBackgroundColor(Color.BLACK);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(lineVWI, lineHHE);
                params3.addRule(RelativeLayout.ABOVE, meView.getId());
                params3.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
                params3.setMargins(saveSonX + image_2 - lineVWI / 2, 0, 0, 0);
                mateLine.setLayoutParams(params3);
                mateLine.setId(107374180 + i);
                tree.addView(mateLine);
                viewList.add(mateLine);

                //father
                ImageView fdView = new ImageView(this);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ivWH, ivWH);
                if (mates.get(i).getMateParent().getMateFather().isExist()){
                    fdView.setImageResource(R.mipmap.ic_man_live);
                }else{
                    fdView.setImageResource(R.mipmap.ic_man_die);
                }
                // The mate's parents align with the top of the fixed father view, so they stand in
                // the parents' row while their left offsets are measured from meView.
                params4.addRule(RelativeLayout.ALIGN_TOP, father.getId());
                params4.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
                params4.setMargins(saveSonX - sonLeft, 0, 0, 0);
                fdView.setLayoutParams(params4);
                fdView.setId(193273524 + i);
                tree.addView(fdView);
                viewList.add(fdView);
                if (mate.getMateParent().getMateFather().isHasSheBao())
                    showSheBao(fdView);
                if (mate.getMateParent().getMateFather().isHasYiBao())
                    showYiBao(fdView);

                fdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickNum++;
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // The mate's father's grid lists 社保 and 医保 before the life option,
                                // with type 17 and his own object as the state.
                                if(clickNum==1) {
                                    // 单击

                                    ArrayList<String> list = new ArrayList<>();
                                    list.add("社保");
                                    list.add("医保");
                                    if (mate.getMateParent().getMateFather().isExist()) {
                                        list.add("去世");
                                    } else {
                                        list.add("在世");
                                    }
                                    list.add("删除");
                                    initPopuptWindow(mate.getMateParent().getMateFather(), list, 17);

                                }else if (clickNum == 2){
                                    // 双击
                                    isDouble(mate.getMateParent().getMateFather());
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickNum = 0;
                            }

                        },300);


                    }
                });
                addText(mate.getMateParent().getMateFather(),fdView);

                //mother
                ImageView moView = new ImageView(this);
                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ivWH, ivWH);
                if (mates.get(i).getMateParent().getMateMother().isExist()){
                    moView.setImageResource(R.mipmap.ic_woman_live);
                }else{
                    moView.setImageResource(R.mipmap.ic_woman_die);
                }

                params5.addRule(RelativeLayout.ALIGN_TOP, father.getId());
                params5.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
                params5.setMargins(saveSonX + sonLeft, 0, 0, 0);
                moView.setLayoutParams(params5);
                // Each mate-parent view gets an id from its own base plus the mate index, so the
                // parents' line below can refer to the father and mother by id.
                moView.setId(Integer.MAX_VALUE / 10 + i);
                tree.addView(moView);
                viewList.add(moView);
                addText(mate.getMateParent().getMateMother(), moView);
                if (mate.getMateParent().getMateMother().isHasSheBao())
                    showSheBao(moView);
                if (mate.getMateParent().getMateMother().isHasYiBao())
                    showYiBao(moView);

                moView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickNum++;
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // Same layout of options for the mate's mother, type 18.
                                if(clickNum==1) {
                                    // 单击

                                    ArrayList<String> list = new ArrayList<>();
                                    list.add("社保");
                                    list.add("医保");
                                    if (mate.getMateParent().getMateMother().isExist()) {
                                        list.add("去世");
                                    } else {
                                        list.add("在世");
                                    }
                                    list.add("删除");
                                    initPopuptWindow(mate.getMateParent().getMateMother(), list, 18);

                                }else if (clickNum == 2){
                                    // 双击
                                    isDouble(mate.getMateParent().getMateMother());
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickNum = 0;
                            }

                        },300);

                    }
                });

                //parentLine
                View parent = new View(this);
                // Horizontal line below the mate's father, stretched from his left edge to the
                // mother's right edge and inset image_2 at both ends; its style and popup come
                // from the mate-parents' status with type 8.
                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(sonLeft*2, lineHHE);
                params6.addRule(RelativeLayout.BELOW, fdView.getId());
                params6.addRule(RelativeLayout.ALIGN_LEFT, fdView.getId());
                params6.addRule(RelativeLayout.ALIGN_RIGHT, moView.getId());
                params6.setMargins(image_2, 0, image_2, 0);
                parent.setLayoutParams(params6);
                parent.setId(236223196 + i);
                selectionLine(mate.getMateParent(), parent, 8, false);
                tree.addView(parent);
                viewList.add(parent);

            }

            // The mate's margin is applied only after any shift made for the mate's parents, so
            // the mate stays between them.
            params2.setMargins(saveSonX, 0, 0, 0);
            // The mate icon is the opposite sex of me, with the live or dead version from the
            // mate's isExist.
            if (isMan){
                if (mates.get(i).isExist()){
                    mateView.setImageResource(R.mipmap.ic_woman_live);
                }else{
                    mateView.setImageResource(R.mipmap.ic_woman_die);
                }
            }else{
                if (mates.get(i).isExist()){
                    mateView.setImageResource(R.mipmap.ic_man_live);
                }else{
                    mateView.setImageResource(R.mipmap.ic_man_die);
                }
            }

            mateView.setLayoutParams(params2);
            mateView.setId(171798688 - i);
            tree.addView(mateView);
            viewList.add(mateView);
            if (mate.isHasSheBao())
                showSheBao(mateView);
            if (mate.isHasYiBao())
                showYiBao(mateView);
            addText(mate, mateView);
            mateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    clickNum++;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(clickNum==1) {
                                // 单击

                                ArrayList<String> list = new ArrayList<>();
                                // Mate single tap: 父母 plus a spacer when the mate has no parents
                                // yet; otherwise a parents' status of 1 or 2 offers a 归属 option
                                // following the mate's isLeft, followed by a spacer.
                                if (mate.getMateParent() == null){
                                    list.add("父母");
                                    list.add("");
                                }else{
                                    int status = mate.getMateParent().getStatus();
                                    if (status == 1 || status == 2) {
                                        if (mate.isLeft())
                                            list.add("归属母亲");
                                        else
                                            list.add("归属父亲");
                                        list.add("");
                                    }
                                }
                                list.add("社保");
                                list.add("医保");
                                if (mate.isExist()) {
                                    list.add("去世");
                                } else {
                                    list.add("在世");
                                }
                                list.add("删除");
                                initPopuptWindow(mate, list, 11);

                            }else if (clickNum == 2){
                                // 双击
                                isDouble(mate);
                            }

                            handler.removeCallbacksAndMessages(null);
                            clickNum = 0;
                        }

                    },300);
                }
            });
            View mateLine = new View(this);
            mateLine.setBackgroundResource(R.drawable.view_line);
            if (i == 0) {
                params2 = new RelativeLayout.LayoutParams(saveSonX, lineHHE);
                params2.addRule(RelativeLayout.BELOW, meView.getId());
                params2.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
                params2.setMargins(image_2, 0, 0, 0);
            } else {
                params2 = new RelativeLayout.LayoutParams(saveSonX - oldViewX + (int) getResources().getDimension(R.dimen.dp_2), lineHHE);
                params2.addRule(RelativeLayout.BELOW, meView.getId());
                params2.addRule(RelativeLayout.ALIGN_LEFT, oldView.getId());
                params2.setMargins(image_2 - (int) getResources().getDimension(R.dimen.dp_2), 0, 0, 0);
            }
            oldViewX = saveSonX;
            mateLine.setLayoutParams(params2);
            mateLine.setId(150323852 - i);
            tree.addView(mateLine);
            viewList.add(mateLine);
            // A mate with no children gets the end-of-line slash from selectionLine when the
            // status is 1 or 2.
            boolean isEmpty = false;
            if (mate.getSons().size()==0)
                isEmpty = true;
            // A slash above the mate is drawn only when the mate's parents exist and their status
            // is 1 or 2.
            if (mate.getMateParent() != null){
                int status = mate.getMateParent().getStatus();
                if (status == 1 || status == 2)
                    hasXieGang(mateView, mate.isLeft());
            }
            selectionLine(mate, mateLine, 10, isEmpty);

            // The next mate's line is anchored to this mate.
            oldView = mateView;
        }
    }

    /**
     * 按关系状态设置连线样式，并绑定点击弹窗
     *
     * @param state
     * @param lineView
     * @param type     1 父母连线，8 上一辈父母连线，10 配偶连线，15 子女配偶连线
     * @param isEmpty  没有子女时为true，离婚/分手状态下在连线末端画斜杠
     */
    private void selectionLine(MaritalStatus state, View lineView, int type, boolean isEmpty) {
        ArrayList<String> list = new ArrayList<>();
        if (state != null) {
            int backgrand;
            // Status picks the drawable: 1 and any unlisted value draw solid view_line, 2 and 3
            // dashed view_line_dash, and each case offers three relationship labels. Statuses 1
            // and 2 also draw a slash at the line's right end when isEmpty is true.
            switch (state.getStatus()) {
                case 1:
                    if (isEmpty) {
                        ImageView xieGang = new ImageView(this);
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(lineHHE, lineHHE);
                        params2.addRule(RelativeLayout.ALIGN_TOP, lineView.getId());
                        params2.addRule(RelativeLayout.ALIGN_RIGHT, lineView.getId());
                        // The slash sits half a line height down from the line's top and image_2
                        // in from its right end.
                        params2.setMargins(0, lineHHE / 2, image_2, 0);
                        xieGang.setLayoutParams(params2);
                        xieGang.setImageResource(R.mipmap.xiegang);
                        tree.addView(xieGang);
                        viewList.add(xieGang);
                    }
                    backgrand = R.drawable.view_line;
                    list.add("婚姻");
                    list.add("恋爱");
                    list.add("分手");
                    break;
                case 2:
                    if (isEmpty) {
                        ImageView xieGang = new ImageView(this);
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(lineHHE, lineHHE);
                        params2.addRule(RelativeLayout.ALIGN_TOP, lineView.getId());
                        params2.addRule(RelativeLayout.ALIGN_RIGHT, lineView.getId());
                        params2.setMargins(0, lineHHE / 2, image_2, 0);
                        xieGang.setLayoutParams(params2);
                        xieGang.setImageResource(R.mipmap.xiegang);
                        tree.addView(xieGang);
                        viewList.add(xieGang);
                    }
                    backgrand = R.drawable.view_line_dash;
                    list.add("婚姻");
                    list.add("离婚");
                    list.add("恋爱");
                    break;
                case 3:
                    backgrand = R.drawable.view_line_dash;
                    list.add("婚姻");
                    list.add("离婚");
                    list.add("分手");
                    break;
                default:
                    backgrand = R.drawable.view_line;
                    list.add("离婚");
                    list.add("恋爱");
                    list.add("分手");
                    break;
            }
            lineView.setBackgroundResource(backgrand);
            lineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Parents', mate and child-spouse lines also get a spacer cell and son and
                    // daughter options when tapped; type 8 lines get only the relationship labels.
                    if (type == 1 | type == 10 | type == 15) {
                        list.add("");
                        list.add("儿子");
                        list.add("女儿");
                    }
                    initPopuptWindow(state, list, type);
                }
            });
        }
    }

    private void hasXieGang(View matesView, boolean isLeft) {
        // Slash image lineHHE square, placed just above the given view: on its left side when
        // isLeft is true, otherwise on its right, inset image_2 and raised half a line height.
        ImageView xieGang = new ImageView(this);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(lineHHE, lineHHE);
        params2.addRule(RelativeLayout.ABOVE, matesView.getId());
        if (!isLeft) {
            params2.addRule(RelativeLayout.ALIGN_RIGHT, matesView.getId());
            params2.setMargins(0, 0, image_2, lineHHE / 2);
        } else {
            params2.addRule(RelativeLayout.ALIGN_LEFT, matesView.getId());
            params2.setMargins(image_2, 0, 0, lineHHE / 2);
        }
        xieGang.setLayoutParams(params2);
        xieGang.setImageResource(R.mipmap.xiegang);
        tree.addView(xieGang);
        viewList.add(xieGang);
    }

    /**
     * view转bitmap
     *
     * @return
     */
    private static Bitmap convertViewToBitmap(View tempView) {
        // Draws the view at its current laid-out size into a new ARGB_8888 bitmap; the view must
        // already be measured, because a width or height of zero makes Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(tempView.getWidth(),tempView.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tempView.draw(canvas);
        return bitmap;
    }

    private View topView(View viewb, int topViewId) {
        // Builds, without adding it to any parent, a vertical line with the given id directly
        // above viewb, offset image_2 - lineVWI/2 from viewb's left edge.
        View view2 = new View(this);
        RelativeLayout.LayoutParams childLineParams = new RelativeLayout.LayoutParams(lineVWI, lineHHE);
        childLineParams.addRule(RelativeLayout.ALIGN_LEFT, viewb.getId());
        childLineParams.addRule(RelativeLayout.ABOVE, viewb.getId());
        childLineParams.setMargins(image_2 - lineVWI / 2, 0, 0, 0);
        view2.setLayoutParams(childLineParams);
        view2.setId(topViewId);
        return view2;
    }

    private void addSonWifeView(ImageView sonView, List<TreeBean.Mate.Son.Wife> wives) {

        // For each spouse of one child: first the grandchildren, then the spouse, then the line
        // joining the previous person (the child, or the spouse before) to this spouse.
        for (int i = 0; i < wives.size(); i++) {
            TreeBean.Mate.Son.Wife wife = wives.get(i);
            sonwifeid++;
            //孙子们
            if (!(wife.getGrandson() == null || wife.getGrandson().size() == 0)) {
                for (int i2 = 0; i2 < wife.getGrandson().size(); i2++) {
                    grandsonId++;
                    // Worked example: with the child at one step, a spouse with two grandchildren
                    // puts them at steps 2 and 3 and the spouse at step 4.
                    saveSonX += sonLeft;
                    View oldLine = new View(this);
                    oldLine.setBackgroundColor(Color.BLACK);
                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(lineVWI, lineHHE);
                    params3.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
                    params3.addRule(RelativeLayout.BELOW, meView.getId());
                    // The grandchild's line hangs below meView with a top margin of three line
                    // heights plus one image height, a row below the children.
                    params3.setMargins(saveSonX + image_2 - lineVWI / 2, lineHHE * 3 + ivWH, 0, 0);
                    oldLine.setLayoutParams(params3);
                    oldLine.setId(42949672 + grandsonId);
                    tree.addView(oldLine);
                    viewList.add(oldLine);
                    TreeBean.Mate.Son.Wife.Grandson grandson = wife.getGrandson().get(i2);
                    ImageView grandsonView = new ImageView(this);
                    grandsonView.setId(21474836 + grandsonId);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ivWH, ivWH);
                    grandsonView.setLayoutParams(params);
                    params.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
                    params.addRule(RelativeLayout.BELOW, oldLine.getId());
                    params.setMargins(saveSonX, 0, 0, 0);
                    if (grandson.isMan()) {
                        if (grandson.isExist()) {
                            grandsonView.setImageResource(R.mipmap.ic_man_live);
                        } else {
                            grandsonView.setImageResource(R.mipmap.ic_man_die);
                        }
                    } else {
                        if (grandson.isExist()) {
                            grandsonView.setImageResource(R.mipmap.ic_woman_live);
                        } else {
                            grandsonView.setImageResource(R.mipmap.ic_woman_die);
                        }
                    }
                    tree.addView(grandsonView);
                    viewList.add(grandsonView);
                    if (grandson.isHasSheBao())
                        showSheBao(grandsonView);
                    if (grandson.isHasYiBao())
                        showYiBao(grandsonView);
                    addText(grandson, grandsonView);

                    grandsonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            clickNum++;
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if(clickNum==1) {
                                        // 单击

                                        ArrayList<String> list = new ArrayList<>();

                                        // The grandchild's 归属 option depends on this spouse's
                                        // status but takes its wording from bean's isLeft.
                                        int status = wife.getStatus();
                                        if (status == 1 || status == 2) {
                                            if (bean.isLeft()) {
                                                list.add("归属母亲");
                                            } else {
                                                list.add("归属父亲");
                                            }
                                        }
                                        list.add("社保");
                                        list.add("医保");
                                        if (grandson.isExist()) {
                                            list.add("去世");
                                        } else {
                                            list.add("在世");
                                        }
                                        list.add("删除");
                                        initPopuptWindow(grandson, list, 16);
                                    }else if (clickNum == 2){
                                        // 双击
                                        isDouble(grandson);
                                    }

                                    handler.removeCallbacksAndMessages(null);
                                    clickNum = 0;
                                }

                            },300);
                        }
                    });
                    // Slash above the grandchild when the spouse relationship has status 1 or 2,
                    // on the side given by the grandchild's isLeft.
                    int status = wife.getStatus();
                    if (status == 1 || status == 2) {
                        hasXieGang(grandsonView, grandson.isLeft());
                    }
                }
            }
            // The spouse takes the next step after any grandchildren.
            saveSonX += sonLeft;
            ImageView wifeView = new ImageView(this);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ivWH, ivWH);
            params2.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
            params2.addRule(RelativeLayout.BELOW, meView.getId());
            // The spouse stands in the children's row, two line heights below meView.
            params2.setMargins(saveSonX, lineHHE + lineHHE, 0, 0);
            if (wife.isMan()) {
                if (wife.isExist()) {
                    wifeView.setImageResource(R.mipmap.ic_man_live);
                } else {
                    wifeView.setImageResource(R.mipmap.ic_man_die);
                }
            } else {
                if (wife.isExist()) {
                    wifeView.setImageResource(R.mipmap.ic_woman_live);
                } else {
                    wifeView.setImageResource(R.mipmap.ic_woman_die);
                }
            }

            wifeView.setLayoutParams(params2);
            wifeView.setId(85899344 - sonwifeid);
            tree.addView(wifeView);
            viewList.add(wifeView);
            if (wife.isHasSheBao())
                showSheBao(wifeView);
            if (wife.isHasYiBao())
                showYiBao(wifeView);
            addText(wife, wifeView);
            wifeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickNum++;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(clickNum==1) {
                                // 单击
                                ArrayList<String> list = new ArrayList<>();


                                if (wife.isExist()) {
                                    list.add("去世");
                                } else {
                                    list.add("在世");
                                }
                                list.add("社保");
                                list.add("医保");

                                list.add("删除");
                                // Type 14 identifies a child's spouse, passed as the state object.
                                initPopuptWindow(wife, list, 14);



                            }else if (clickNum == 2){
                                // 双击
                                isDouble(wife);
                            }
                            handler.removeCallbacksAndMessages(null);
                            clickNum = 0;
                        }

                    },300);
                }
            });

            View childLine = new View(this);
            // Line below the spouse, stretched from the child's (or the previous spouse's) left
            // side to this spouse's right side and inset image_2 - lineVWI/2 at both ends; its
            // style and popup come from the spouse's status with type 15, and the end slash
            // appears only when there are no grandchildren.
            params2 = new RelativeLayout.LayoutParams(lineVWI, lineHHE);
            params2.addRule(RelativeLayout.ALIGN_LEFT, sonView.getId());
            params2.addRule(RelativeLayout.BELOW, wifeView.getId());
            params2.addRule(RelativeLayout.ALIGN_RIGHT, wifeView.getId());
            params2.setMargins(image_2 - lineVWI / 2, 0, image_2 - lineVWI / 2, 0);
            childLine.setLayoutParams(params2);
            childLine.setId(128849016 - sonwifeid);
            boolean isEmpty = false;
            if (wife.getGrandson() == null) {
                isEmpty = true;
            } else if (wife.getGrandson().size() == 0) {
                isEmpty = true;
            }
            selectionLine(wife, childLine, 15, isEmpty);
            tree.addView(childLine);
            viewList.add(childLine);

            // The next spouse's line starts from this spouse, chaining several spouses left to
            // right.
            sonView = wifeView;
        }
    }

    private ImageView addMySon(int imgId, boolean hasSheBao, boolean hasYiBao) {
        // Places one child: advances saveSonX one step, adds a vertical line below the view with
        // id Integer.MAX_VALUE (meView) at saveSonX + image_2, then the image below that line. The
        // line id is 64424508 minus the child count, and the image id is that plus 10000, so the
        // image can be positioned BELOW the line by id.
        saveSonX += sonLeft;
        int id = 64424508;
        sonIvId++;
        id -= sonIvId;
        View view = new View(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lineVWI, lineHHE);
        params.addRule(RelativeLayout.ALIGN_LEFT, Integer.MAX_VALUE);
        params.addRule(RelativeLayout.BELOW, Integer.MAX_VALUE);
        params.setMargins(saveSonX + image_2, lineHHE, 0, 0);
        view.setBackgroundColor(Color.BLACK);
        view.setLayoutParams(params);
        view.setId(id);
        tree.addView(view);
        viewList.add(view);

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ivWH, ivWH);
        params2.addRule(RelativeLayout.ALIGN_LEFT, meView.getId());
        params2.addRule(RelativeLayout.BELOW, id);
        params2.setMargins(saveSonX, 0, 0, 0);

        imageView.setImageResource(imgId);
        imageView.setLayoutParams(params2);
        imageView.setId(id + 10000);
        tree.addView(imageView);
        viewList.add(imageView);
        // Badges are drawn here; the caller adds the text overlay and the tap handler.
        if (hasSheBao) {
            showSheBao(imageView);
        }
        if (hasYiBao) {
            showYiBao(imageView);
        }
        return imageView;
    }

    private void addViewMe(){
        // An empty elder list starts me at sonLeft rather than 0, so me ends up at 2·sonLeft with
        // either zero or one elder sibling; an empty younger list adds the same one-step padding
        // on the right.
        if (elderlist.size() < 1) {
            saveX = sonLeft;
        }
        if (isMan) {
            addSonView(R.mipmap.ic_man_me, bean);
        } else {
            addSonView(R.mipmap.me_wo, bean);
        }
        // Recorded after placement, so meX is the offset of me's line, image_2 to the right of
        // me's image edge.
        meX = saveX;
        if (youngerList.size() < 1) {
            saveX += sonLeft;
        }
    }

    private void addSonView(int imgId, State state) {
        // Each sibling advances saveX one step; the first call of a pass also records parentLine's
        // width.
        saveX += sonLeft;
        sonId++;
        if (sonId == 1) {
            oldParentLineX = parentLine.getLayoutParams().width;
        }
        // Short vertical line below parentLine at saveX; its id is sonId, so the image can be
        // placed BELOW it by id.
        View topLineView = new View(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lineVWI, lineHHE);
        params.addRule(RelativeLayout.BELOW, parentLine.getId());
        params.addRule(RelativeLayout.ALIGN_LEFT, parentLine.getId());
        params.setMargins(saveX, 0, 0, 0);
        topLineView.setId(sonId);
        topLineView.setBackgroundColor(Color.BLACK);
        topLineView.setLayoutParams(params);
        tree.addView(topLineView);
        viewList.add(topLineView);
        ImageView imageView = new ImageView(this);
        // The me node gets id Integer.MAX_VALUE and becomes meView, which addMySon, the mates loop
        // and addSonWifeView all position against.
        if (state instanceof TreeBean) {
            imageView.setId(Integer.MAX_VALUE);
            meView = imageView;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    clickNum++;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(clickNum==1) {
                                // 单击
                                Log.d("btn listener:", "btn is clicked!");


                                ArrayList<String> list = new ArrayList<>();
                                // Me single tap offers adding a mate or any kind of sibling, a
                                // spacer, an optional 归属 when the parents' status is 1 or 2, and
                                // always 去世, with type 9.
                                list.add("配偶");
                                list.add("哥哥");
                                list.add("姐姐");
                                list.add("弟弟");
                                list.add("妹妹");
                                list.add("");
                                int status = bean.getFatherAndMother().getStatus();
                                if (status == 1 || status == 2) {
                                    if (bean.isLeft()) {
                                        list.add("归属母亲");
                                    } else {
                                        list.add("归属父亲");
                                    }
                                }
                                list.add("去世");
                                list.add("社保");
                                list.add("医保");
                                initPopuptWindow(null, list, 9);

                            }else if (clickNum == 2){
                                // 双击
                                Log.d("btn listener:", "btn is doubleClicked!");
                                isDouble(bean);
                            }
                            handler.removeCallbacksAndMessages(null);
                            clickNum = 0;
                        }

                    },300);


                }
            });

        } else {
            // Sibling image ids count down from 193273524 by sonId, while mate fathers count up
            // from the same base by mate index.
            imageView.setId(193273524 - sonId);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    clickNum++;
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(clickNum==1) {
                                // 单击
                                ArrayList<String> list = new ArrayList<>();
                                // Sibling single tap uses the parents' status but bean's isLeft
                                // for the 归属 wording, then the opposite life option and 删除, with
                                // type 13.
                                int status = bean.getFatherAndMother().getStatus();
                                if (status == 1 || status == 2) {
                                    if (bean.isLeft()) {
                                        list.add("归属母亲");
                                    } else {
                                        list.add("归属父亲");
                                    }
                                }
                                if (state.isExist()) {
                                    list.add("去世");
                                } else {
                                    list.add("在世");
                                }
                                list.add("社保");
                                list.add("医保");
                                list.add("删除");
                                initPopuptWindow(state, list, 13);

                            }else if (clickNum == 2){
                                // 双击
                                isDouble(state);
                            }
                            handler.removeCallbacksAndMessages(null);
                            clickNum = 0;
                        }

                    },300);

                }
            });
        }

        // A node whose isExist is false swaps each live icon for its dead counterpart; an icon id
        // not listed is kept.
        if (!state.isExist()) {
            switch (imgId) {
                case R.mipmap.ic_man_me:
                    imgId = R.mipmap.die_man;
                    break;
                case R.mipmap.me_wo:
                    imgId = R.mipmap.die_woman;
                    break;
                case R.mipmap.ic_man_live:
                    imgId = R.mipmap.ic_man_die;
                    break;
                case R.mipmap.ic_woman_live:
                    imgId = R.mipmap.ic_woman_die;
                    break;
            }
        }
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ivWH, ivWH);
        params2.addRule(RelativeLayout.BELOW, sonId);
        params2.addRule(RelativeLayout.ALIGN_LEFT, parentLine.getId());
        // Left edge at saveX - image_2, so the line drawn at saveX meets the image image_2 in from
        // its edge.
        params2.setMargins(saveX - image_2, 0, 0, 0);
        imageView.setImageResource(imgId);
        imageView.setLayoutParams(params2);
        tree.addView(imageView);
        viewList.add(imageView);
        addText(state, imageView);

        // A parents' status of 1 or 2 puts a slash above every sibling and me, on the side given
        // by the node's own isLeft field.
        int status = bean.getFatherAndMother().getStatus();
        if (status == 1 || status == 2) {
            hasXieGang(imageView, state.isLeft);
        }
        if (state.isHasSheBao())
            showSheBao(imageView);
        if (state.isHasYiBao())
            showYiBao(imageView);


    }

    private void hideFatherGrandparent() {
        // INVISIBLE keeps the space these views take in the layout.
        grandfather.setVisibility(View.INVISIBLE);
        grandmother.setVisibility(View.INVISIBLE);
        fatherGrandparentVLine.setVisibility(View.INVISIBLE);
        fatherGrandparentHLine.setVisibility(View.INVISIBLE);
    }

    private void showFatherGrandparent() {
        // A null grandfather or grandmother falls back to the live icon without badges.
        grandfather.setVisibility(View.VISIBLE);
        TreeBean.FatherAndMother.Father.Grandparents grandParent = bean.getFatherAndMother().getFather().getGrandparents();
        if (grandParent != null && grandParent.getGrandfather() != null) {
            if (grandParent.getGrandfather().isHasSheBao())
                showSheBao(grandfather);
        }
        if (grandParent != null && grandParent.getGrandfather() != null) {
            if (grandParent.getGrandfather().isHasYiBao())
                showYiBao(grandfather);
        }
        if (grandParent != null && grandParent.getGrandfather() != null) {
            if (!grandParent.getGrandfather().isExist()) {
                grandfather.setImageResource(R.mipmap.ic_man_die);
            } else
                grandfather.setImageResource(R.mipmap.ic_man_live);
        } else
            grandfather.setImageResource(R.mipmap.ic_man_live);
        grandmother.setVisibility(View.VISIBLE);
        if (grandParent != null && grandParent.getGrandMother() != null) {
            if (grandParent.getGrandMother().isHasSheBao())
                showSheBao(grandmother);
        }
        if (grandParent != null && grandParent.getGrandMother() != null) {
            if (grandParent.getGrandMother().isHasYiBao())
                showYiBao(grandmother);
        }
        if (grandParent != null && grandParent.getGrandMother() != null) {
            if (!grandParent.getGrandMother().isExist()) {
                grandmother.setImageResource(R.mipmap.ic_woman_die);
            } else
                grandmother.setImageResource(R.mipmap.ic_woman_live);
        } else
            grandmother.setImageResource(R.mipmap.ic_woman_live);
        fatherGrandparentVLine.setVisibility(View.VISIBLE);
        fatherGrandparentHLine.setVisibility(View.VISIBLE);
    }

    private void hideMotherGrandparent() {
        motherGrandfather.setVisibility(View.INVISIBLE);
        motherGrandmother.setVisibility(View.INVISIBLE);
        motherGrandparentHLine.setVisibility(View.INVISIBLE);
        motherGrandparentVLine.setVisibility(View.INVISIBLE);

    }

    private void showMotherGrandparent() {
        // Icons and badges are set only when the grandfather exists, and that branch also reads
        // the grandmother.
        TreeBean.FatherAndMother.Mother.Grandparents mothers = bean.getFatherAndMother().getMother().getMotherFatherAndMother();
        motherGrandfather.setVisibility(View.VISIBLE);
        motherGrandmother.setVisibility(View.VISIBLE);
        motherGrandparentHLine.setVisibility(View.VISIBLE);
        motherGrandparentVLine.setVisibility(View.VISIBLE);
        if (mothers != null && mothers.getGrandfather() != null) {
            if (!mothers.getGrandfather().isExist()) {
                motherGrandfather.setImageResource(R.mipmap.ic_man_die);
            } else
                motherGrandfather.setImageResource(R.mipmap.ic_man_live);
            if (mothers.getGrandfather().isHasSheBao())
                showSheBao(motherGrandfather);
            if (mothers.getGrandfather().isHasYiBao())
                showYiBao(motherGrandfather);
            if (!mothers.getGrandMother().isExist()) {
                motherGrandmother.setImageResource(R.mipmap.ic_woman_die);
            } else
                motherGrandmother.setImageResource(R.mipmap.ic_woman_live);
            if (mothers.getGrandMother().isHasSheBao())
                showSheBao(motherGrandmother);
            if (mothers.getGrandMother().isHasYiBao())
                showYiBao(motherGrandmother);
        }
    }

    private void showSheBao(View imageView) {
        // Square badge image_2 - lineVWI wide, aligned to the image's top and right edges but
        // pushed left by ivWH + lineVWI, which places it just outside the image's left edge,
        // lineVWI away.
        final TextView textView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(image_2 - lineVWI, image_2 - lineVWI);
        params.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
        params.addRule(RelativeLayout.ALIGN_TOP, imageView.getId());
        textView.setBackgroundResource(R.drawable.text_back_487cbb);
        params.setMargins(0, 0, ivWH + lineVWI, 0);
        textView.setText("社");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(8);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(params);
        tree.addView(textView);
        // A background thread waits one second and logs the badge's x; it changes nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    float x = textView.getX();
                    Log.e("TAG", "run: " + x);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Listed so that refresh removes the badge together with its person.
        viewList.add(textView);
    }

    private void showYiBao(View imageView) {
        // Same badge placement as showSheBao, aligned to the image's bottom edge instead of its
        // top.
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(image_2 - lineVWI, image_2 - lineVWI);
        params.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
        params.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
        textView.setBackgroundResource(R.drawable.text_back_d7b177);
        params.setMargins(0, 0, ivWH + lineVWI, 0);
        textView.setText("医");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(8);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(params);
        tree.addView(textView);
        viewList.add(textView);
    }


    @Override
    public void putUploadSuccess(ArrayList<String> result, FileTypeEnum fileTypeEnum) {
        // An empty result does nothing. Otherwise only the first URL is used, and only a 其他 upload
        // goes on to open JxtThreeActivity with the URL and saved size under request code 111.
        if (result.size() > 0) {
            makeText("上传成功");
            String urlStr = result.get(0);
            switch (fileTypeEnum) {
                case 其他:
                    jxtImgStr = urlStr;
                    Bundle bundle = new Bundle();
                    bundle.putInt("imgWithd", imgWithd);
                    bundle.putInt("imgHeight", imgHeight);
                    bundle.putString("jxtImg", jxtImgStr);
                    startActivityForResult(JxtThreeActivity.class, bundle,111);
                    break;
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from request 111 closes this screen, through finishActivityForResult with
        // no data.
        if (resultCode != RESULT_OK) return;
        if (111 == requestCode){
            finishActivityForResult(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes through activityFinish; other keys go on to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
