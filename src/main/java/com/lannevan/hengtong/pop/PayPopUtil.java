/*
 * Payment method popup: a list of choices from StaticDataUtil.getPayChoice shown through
 * PayChoiceAdapter, plus close and pay buttons. The list keeps the selected item in payChoiceId
 * and highlights it through the adapter. Pay dismisses the popup and reports that id; close
 * dismisses and reports popClose.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.main.PayChoiceAdapter;
import com.lannevan.hengtong.utils.StaticDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayPopUtil extends CorePopUtil {
    private LinearLayout popBg;
    private FrameLayout btn_close;
    private TextView btn_pay;
    private PopClickInterface clickInterface;
    private ListView lv_choice;
    private List<Map<String, String>> payDatas;
    /**
     * This starts at 0 to match the row highlighted by setPos(0), so pressing pay without tapping
     * a row reports choice 0.
     */
    private int payChoiceId = 0;

    public PayPopUtil(View parentView, Context context) {
        super(parentView, context, R.layout.view_pop_pay_choice);
    }

    @Override
    public void initLayout(View view, Context context) {
        popBg = view.findViewById(R.id.ll_pop_bg);
        btn_close = view.findViewById(R.id.btn_close);
        lv_choice = view.findViewById(R.id.lv_choice);
        btn_pay = view.findViewById(R.id.btn_pay);

        popBg.getBackground().setAlpha(80);
        btn_close.setOnClickListener(new popItemClick());
        btn_pay.setOnClickListener(new popItemClick());

        payDatas = new ArrayList<Map<String, String>>();
        payDatas = StaticDataUtil.getPayChoice();
        final PayChoiceAdapter payAdapter = new PayChoiceAdapter(context, payDatas);
        lv_choice.setAdapter(payAdapter);
        payAdapter.setPos(0);
        lv_choice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's row id, not the position argument, becomes both the stored choice
                // and the highlighted index; for example, tapping the row with id 2 stores 2 and
                // highlights index 2.
                payChoiceId = (int)id;
                payAdapter.setPos((int) id);
                // This redraws the rows so the highlight moves to the new selection.
                payAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This must be set before close or pay is tapped, because both branches call clickInterface
     * without a null check.
     */
    public void setPopClick(PopClickInterface popClickInterface){
        this.clickInterface = popClickInterface;
    }

    private class popItemClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_close:
                    dismissPop();
                    clickInterface.popClose();
                    break;
                case R.id.btn_pay:
                    dismissPop();
                    clickInterface.popPay(payChoiceId);
                    break;
            }
        }
    }

    public interface PopClickInterface{
        void popClose();
        void popPay(int choiceId);
    }

}
