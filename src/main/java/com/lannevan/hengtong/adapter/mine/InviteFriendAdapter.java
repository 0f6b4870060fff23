/*
 * RecyclerView adapter for invite templates. It keeps the list passed in by the caller and
 * inflates one view_item_invite_friend row per template. The holder looks up the icon and the two
 * text views once. Binding turns the template's image path into a URL, loads it with a default
 * picture, and shows the title and the introduction.
 */
package com.lannevan.hengtong.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.home.InviteTemplateBean;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

import java.util.List;

public class InviteFriendAdapter extends RecyclerView.Adapter<InviteFriendAdapter.ViewHolder>{

    /**
     * This is the caller's own list reference, so the caller's later changes are read on the next
     * bind.
     */
    private List<InviteTemplateBean> inviteDatas;
    private Context mContext;
    public InviteFriendAdapter(Context context, List<InviteTemplateBean> list) {
        mContext=context;
        inviteDatas = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return inviteDatas==null?0:inviteDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The row is inflated against the RecyclerView without being attached, because the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_invite_friend, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        InviteTemplateBean inviteBean = inviteDatas.get(pos);
        // The stored image path is passed through DataFlageUtil.getImgUrl before loading, and
        // ic_invite_item_img is passed with it as the default picture.
        String coverStr = DataFlageUtil.getImgUrl(mContext,inviteBean.getImgurl());
        ImageLoaderUtil.getInstance().LoadImage(coverStr,viewHolder.iv_invite_ico,R.mipmap.ic_invite_item_img);
        viewHolder.tv_invite_name.setText(inviteBean.getTitle());
        viewHolder.tv_invite_intro.setText(inviteBean.getIntroduction());
    }

    /**
     * Caches the row's views found in its constructor, so binding does no view lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_invite_ico;
        TextView tv_invite_name;
        TextView tv_invite_intro;
        public ViewHolder(View view){
            super(view);
            iv_invite_ico = (ImageView) view.findViewById(R.id.iv_invite_ico);
            tv_invite_name = (TextView) view.findViewById(R.id.tv_invite_name);
            tv_invite_intro = (TextView) view.findViewById(R.id.tv_invite_intro);
        }
    }
}
