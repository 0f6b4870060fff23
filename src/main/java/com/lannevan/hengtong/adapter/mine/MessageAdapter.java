/*
 * Shows the user's messages in a list. Each row holds a title chosen by message type, the creation
 * time and the HTML body in a web view. ButterKnife binds the holder's views in reflectionView,
 * and prepareData fills them from the holder's bean.
 */
package com.lannevan.hengtong.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.mine.MessageListBean;
import com.lannevan.hengtong.utils.WebViewutil;

public class MessageAdapter<T extends MessageListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the layout root's size attributes, so full width and
        // wrap height are set explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_message, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.ll_message_item)
        LinearLayout ll_message_item;
        @BindView(R.id.tv_message_name)
        TextView tv_message_name;
        @BindView(R.id.tv_message_time)
        TextView tv_message_time;
        @BindView(R.id.wv_message_content)
        WebViewutil wv_message_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // Type 0 gets the "system message" title, and any other type gets the "site message"
            // title.
            if (bean.getType() == 0) {
                tv_message_name.setText("系统消息");
            }else{
                tv_message_name.setText("站内信");
            }
            tv_message_time.setText(bean.getCreatetime());
            // The text zoom shows the HTML text at 80 percent of its normal size.
            wv_message_content.getSettings().setTextZoom(80);
            // The body is loaded as HTML in UTF-8 with a null base URL, so relative links in it
            // have no base to resolve against.
            wv_message_content.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);;
            wv_message_content.setLongClickable(true);
            // Returning true consumes the long press, so the web view's own long-press handling,
            // such as text selection, does not start.
            wv_message_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            // Setting a listener makes the row clickable and lets it take taps.
            ll_message_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
