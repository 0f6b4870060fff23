/*
 * Builds a panel of seven MoveView items, each paired with an ImageView icon, whose look depends
 * on a float array and an id passed in the fragment arguments. onCreate copies those arguments
 * into fields. onCreateView then binds the views through ButterKnife, hands the same array to
 * every MoveView, dims every icon, and uses the id to set images on some pairs and hide the rest.
 */
package com.lannevan.hengtong.fragment.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.view.MoveView;

public class SRFragment extends Fragment {
    @BindView(R.id.srb1)
    MoveView srb1;
    @BindView(R.id.srb2)
    MoveView srb2;
    @BindView(R.id.srb3)
    MoveView srb3;
    @BindView(R.id.srb4)
    MoveView srb4;
    @BindView(R.id.srb5)
    MoveView srb5;
    @BindView(R.id.srb6)
    MoveView srb6;
    @BindView(R.id.srb7)
    MoveView srb7;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    /**
     * Chooses the image set in onCreateView. It stays 0 without arguments and becomes -1 when the
     * arguments lack "id", and neither value matches a case.
     */
    private int id;
    /**
     * The same array goes to all seven MoveView items. The six-element default survives only when
     * there are no arguments, because getFloatArray returns null if "x1" is absent.
     */
    float x[]=new float[6];


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            x=getArguments().getFloatArray("x1");
            id=getArguments().getInt("id",-1);
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sr, container,
                false);
        // Fills the annotated fields from the inflated view, so every field access below depends
        // on this running first.
        ButterKnife.bind(this,view);
        srb1.setX(x);
        srb2.setX(x);
        srb3.setX(x);
        srb4.setX(x);
        srb5.setX(x);
        srb6.setX(x);
        srb7.setX(x);
        // dim the static icons to half opacity at once
        AlphaAnimation start = new AlphaAnimation(1.0f, 0.5f);
        start.setDuration(0);
        // Keeps the half opacity after the zero-length animation ends, since without it the icons
        // go back to full opacity; all seven icons share this one animation object.
        start.setFillAfter(true);
        iv1.startAnimation(start);
        iv2.startAnimation(start);
        iv3.startAnimation(start);
        iv4.startAnimation(start);
        iv5.startAnimation(start);
        iv6.startAnimation(start);
        iv7.startAnimation(start);
        // The MoveView and the ImageView with the same number get the same image. Id 2 sets pairs
        // 1 to 5 and hides 6 and 7. Id 3 sets pairs 1 to 4 and hides 5 to 7. Any other id leaves
        // all seven pairs with their layout images.
        switch (id){
            case 2:
                srb1.setImageResource(R.mipmap.ic_cfdl_fengx);
                srb2.setImageResource(R.mipmap.sanhe);
                srb3.setImageResource(R.mipmap.ic_cfdl_nianjx);
                srb4.setImageResource(R.mipmap.ic_cfdl_xianj);
                srb5.setImageResource(R.mipmap.ic_cfdl_zhuny);
                srb6.setVisibility(View.GONE);
                srb7.setVisibility(View.GONE);


                iv1.setImageResource(R.mipmap.ic_cfdl_fengx);
                iv2.setImageResource(R.mipmap.sanhe);
                iv3.setImageResource(R.mipmap.ic_cfdl_nianjx);
                iv4.setImageResource(R.mipmap.ic_cfdl_xianj);
                iv5.setImageResource(R.mipmap.ic_cfdl_zhuny);
                iv6.setVisibility(View.GONE);
                iv7.setVisibility(View.GONE);

                break;
            case 3:
                srb1.setImageResource(R.mipmap.ic_cfdl_fengx);
                srb2.setImageResource(R.mipmap.ic_cfdl_caicx);
                srb3.setImageResource(R.mipmap.sanquan);
                srb4.setImageResource(R.mipmap.ic_cfdl_gel);
                srb5.setVisibility(View.GONE);
                srb6.setVisibility(View.GONE);
                srb7.setVisibility(View.GONE);

                iv1.setImageResource(R.mipmap.ic_cfdl_fengx);
                iv2.setImageResource(R.mipmap.ic_cfdl_caicx);
                iv3.setImageResource(R.mipmap.sanquan);
                iv4.setImageResource(R.mipmap.ic_cfdl_gel);
                iv5.setVisibility(View.GONE);
                iv6.setVisibility(View.GONE);
                iv7.setVisibility(View.GONE);
                break;

        }
        return view;
    }
}
