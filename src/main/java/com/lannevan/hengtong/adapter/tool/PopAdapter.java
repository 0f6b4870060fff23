/*
 * Supplies the rows of a popup list of text labels for JxtTwoActivity and turns a tap on a row
 * into an edit of the TreeBean family model. The constructors store the activity, the label list,
 * a MaritalStatus target node, an integer type, the TreeBean root and optionally a Mate. getView
 * inflates one row per label and gives each row a click listener. The listener switches first on
 * type and then on the tapped label, and either sets a status code, flips a flag, or adds or
 * removes nodes in the tree, changing in place the objects the activity passed in. After every tap
 * it calls context.refresh() so the activity can redraw from the changed model.
 */
package com.lannevan.hengtong.adapter.tool;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ui.tool.JxtTwoActivity;
import com.lannevan.hengtong.view.MaritalStatus;
import com.lannevan.hengtong.view.State;
import com.lannevan.hengtong.view.TreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter backed directly by the label list: count, item and id all map one-to-one onto list
 * positions.
 */
public class PopAdapter extends BaseAdapter {
    /**
     * Used twice: to build the inflater in the constructors and, after every tap, to call
     * refresh().
     */
    private JxtTwoActivity context;
    /**
     * Labels shown one per row; the same strings are the command keys in the click switch, so a
     * label only has an effect when it matches a case string exactly.
     */
    List<String> list;
    private LayoutInflater inflater;
    /**
     * Node the popup was opened for. It is declared as MaritalStatus but cast to Mate, Mate.Son,
     * State, Son.Wife, Wife.Grandson, MateFather or MateMother depending on type, so the caller
     * must pass an object of the class that type expects or the cast throws ClassCastException.
     */
    private MaritalStatus status;
    /**
     * Branch selector from 1 to 18; any other value makes a tap do nothing but refresh.
     */
    private int type;
    /**
     * Root of the tree; every add and remove reaches its lists through this reference.
     */
    private final TreeBean bean;

    /**
     * Leaves mate null; only the "删除" branch of type 12 reads mate, so that branch needs the
     * second constructor.
     */
    public PopAdapter(JxtTwoActivity context, MaritalStatus status, List<String> list, int type, TreeBean bean) {
        this.context = context;
        this.status = status;
        // The inflater is built once here and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.type = type;
        this.bean = bean;
    }

    /**
     * The Mate whose getSons() list holds the Son being edited under type 12; it is used only to
     * remove that Son.
     */
    private TreeBean.Mate mate;

    /**
     * Same as the first constructor plus the owning Mate, for popups opened on a Son.
     */
    public PopAdapter(JxtTwoActivity context, MaritalStatus status, List<String> list, int type, TreeBean bean, TreeBean.Mate mate) {
        this.context = context;
        this.status = status;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.type = type;
        this.bean = bean;
        this.mate = mate;
    }

    @Override
    public int getCount() {
        // One row per label; an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the label string at that position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is never reused; passing the parent
        // with false gives the row the parent's layout params without attaching it, since the list
        // view attaches it itself.
        View view = inflater.inflate(R.layout.view_pop_item, viewGroup, false);
        final TextView textView = (TextView) view.findViewById(R.id.item_tv);
        textView.setText(list.get(position));
        // An empty label keeps its slot but turns INVISIBLE, so the row keeps its height while
        // showing nothing; for list ["婚姻", ""] the second row is blank and not clickable in
        // practice. The else branch restores VISIBLE explicitly.
        if (textView.getText().toString().equals("")) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // The listener reads the row's text at click time rather than using position, so the
        // displayed label alone decides the action.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = textView.getText().toString();
                Log.e("TAG", "onClick: " + content);
                // type selects which member of the family tree the popup edits
                switch (type) {
                    // Status codes used here and in types 8, 10 and 15: "婚姻" sets 0, "离婚" 1, "分手"
                    // 2, "恋爱" 3. The two child labels append a YoungerBrother or YoungerSister,
                    // each built with the same three flags, to the root's younger list.
                    case 1:
                        switch (content) {
                            case "离婚":
                                status.setStatus(1);
                                break;
                            case "分手":
                                status.setStatus(2);
                                break;
                            case "恋爱":
                                status.setStatus(3);
                                break;
                            case "婚姻":
                                status.setStatus(0);
                                break;
                            case "儿子":
                                bean.getYoungerList().add(new TreeBean.YoungerBrother(false, false,true));
                                break;
                            case "女儿":
                                bean.getYoungerList().add(new TreeBean.YoungerSister(false, false,true));
                                break;
                        }
                        break;
                    // Type 2 edits the father, fetched afresh from
                    // bean.getFatherAndMother().getFather() in each branch.
                    case 2:
                        switch (content) {
                            // Both labels share one branch, so either tap flips exist: if exist
                            // was true it becomes false no matter which label was tapped. The
                            // value is logged before and after the flip.
                            case "在世":
                            case "去世":
                                boolean exist = bean.getFatherAndMother().getFather().isExist();
                                Log.e("TAG", "onClick: " + exist);
                                bean.getFatherAndMother().getFather().setExist(!exist);
                                Log.e("TAG", "onClick: " + bean.getFatherAndMother().getFather().isExist());
                                break;
                            // Either label flips the left flag; the label text does not pick the
                            // direction.
                            case "归属母亲":
                            case "归属父亲":
                                bean.getFatherAndMother().getFather().setLeft(!bean.getFatherAndMother().getFather().isLeft());
                                break;
                            // "父母" is a toggle: with no grandparents it creates a Grandparents
                            // holding a new Grandfather and GrandMother; with grandparents present
                            // it clears them, dropping both and any flags set on them.
                            case "父母":
                                if (bean.getFatherAndMother().getFather().getGrandparents() == null) {
                                    bean.getFatherAndMother().getFather().setGrandparents(new TreeBean.FatherAndMother.Father.Grandparents(
                                            new TreeBean.FatherAndMother.Father.Grandparents.Grandfather(false, false,true),
                                            new TreeBean.FatherAndMother.Father.Grandparents.GrandMother(false, false,true)));
                                } else {
                                    bean.getFatherAndMother().getFather().setGrandparents(null);
                                }
                                break;
                            // Flips the YiBao flag; "社保" below flips SheBao the same way.
                            case "医保":
                                bean.getFatherAndMother().getFather().setHasYiBao(!bean.getFatherAndMother().getFather().isHasYiBao());
                                break;
                            case "社保":
                                bean.getFatherAndMother().getFather().setHasSheBao(!bean.getFatherAndMother().getFather().isHasSheBao());
                                break;
                        }
                        break;
                    // Mirrors type 2 for the mother. The variable mother is declared inside the
                    // switch block, so its scope spans the later cases and types 6 and 7 assign it
                    // again instead of declaring it.
                    case 3:
                        TreeBean.FatherAndMother.Mother mother = bean.getFatherAndMother().getMother();
                        switch (content) {
                            case "在世":
                            case "去世":
                                boolean exist = mother.isExist();
                                Log.e("TAG", "onClick: " + exist);
                                mother.setExist(!exist);
                                Log.e("TAG", "onClick: " + mother.isExist());
                                break;
                            case "归属母亲":
                            case "归属父亲":
                                bean.getFatherAndMother().getMother().setLeft(!bean.getFatherAndMother().getMother().isLeft());
                                break;
                            case "父母":
                                // Same toggle as the father's, but through
                                // getMotherFatherAndMother() and the Mother.Grandparents classes.
                                if (mother.getMotherFatherAndMother() == null) {
                                    mother.setMotherFatherAndMother(new TreeBean.FatherAndMother.Mother.Grandparents(
                                            new TreeBean.FatherAndMother.Mother.Grandparents.Grandfather(false, false,true),
                                            new TreeBean.FatherAndMother.Mother.Grandparents.GrandMother(false, false,true)));
                                } else {
                                    mother.setMotherFatherAndMother(null);
                                }
                                break;
                            case "医保":
                                mother.setHasYiBao(!mother.isHasYiBao());
                                break;
                            case "社保":
                                mother.setHasSheBao(!mother.isHasSheBao());
                                break;
                        }
                        break;
                    // Type 4 edits the paternal grandfather through father.getGrandparents(), so
                    // it expects the grandparents created by the "父母" branch of type 2. Like
                    // mother, father is scoped to the whole switch and type 5 reuses it.
                    case 4:
                        TreeBean.FatherAndMother.Father father = bean.getFatherAndMother().getFather();
                        switch (content) {
                            case "在世":
                            case "去世":
                                father.getGrandparents().getGrandfather().setExist(!father.getGrandparents().getGrandfather().isExist());
                                break;
                            case "社保":
                                father.getGrandparents().getGrandfather().setHasSheBao(!father.getGrandparents().getGrandfather().isHasSheBao());
                                break;
                            case "医保":
                                father.getGrandparents().getGrandfather().setHasYiBao(!father.getGrandparents().getGrandfather().isHasYiBao());
                                break;
                            // Grandfather and grandmother share one Grandparents object, so
                            // deleting either clears both.
                            case "删除":
                                father.setGrandparents(null);
                                break;
                        }
                        break;
                    // Type 5 is type 4 for the paternal grandmother, reading getGrandMother()
                    // instead.
                    case 5:
                        father = bean.getFatherAndMother().getFather();
                        switch (content) {
                            case "在世":
                            case "去世":
                                father.getGrandparents().getGrandMother().setExist(!father.getGrandparents().getGrandMother().isExist());
                                break;
                            case "社保":
                                father.getGrandparents().getGrandMother().setHasSheBao(!father.getGrandparents().getGrandMother().isHasSheBao());
                                break;
                            case "医保":
                                father.getGrandparents().getGrandMother().setHasYiBao(!father.getGrandparents().getGrandMother().isHasYiBao());
                                break;
                            case "删除":
                                father.setGrandparents(null);
                                break;
                        }
                        break;
                    // Type 6 edits the maternal grandfather. It fetches him before the inner
                    // switch, so getMotherFatherAndMother() must be non-null for every label,
                    // including "删除".
                    case 6:
                        mother = bean.getFatherAndMother().getMother();
                        TreeBean.FatherAndMother.Mother.Grandparents.Grandfather grandfather = mother.getMotherFatherAndMother().getGrandfather();
                        switch (content) {
                            case "在世":
                            case "去世":
                                grandfather.setExist(!grandfather.isExist());
                                break;
                            case "社保":
                                grandfather.setHasSheBao(!grandfather.isHasSheBao());
                                break;
                            case "医保":
                                grandfather.setHasYiBao(!grandfather.isHasYiBao());
                                break;
                            // Deleting clears the whole maternal Grandparents object, taking the
                            // grandmother with it.
                            case "删除":
                                mother.setMotherFatherAndMother(null);
                                break;
                        }
                        break;
                    // Type 7 is type 6 for the maternal grandmother, with the same non-null
                    // requirement.
                    case 7:
                        mother = bean.getFatherAndMother().getMother();
                        TreeBean.FatherAndMother.Mother.Grandparents.GrandMother grandMother = mother.getMotherFatherAndMother().getGrandMother();
                        switch (content) {
                            case "在世":
                            case "去世":
                                grandMother.setExist(!grandMother.isExist());
                                break;
                            case "社保":
                                grandMother.setHasSheBao(!grandMother.isHasSheBao());
                                break;
                            case "医保":
                                grandMother.setHasYiBao(!grandMother.isHasYiBao());
                                break;
                            case "删除":
                                mother.setMotherFatherAndMother(null);
                                break;
                        }
                        break;
                    // Type 8 only sets status codes, using the same mapping as type 1, with no
                    // child labels.
                    case 8:
                        switch (content) {
                            case "恋爱":
                                status.setStatus(3);
                                break;
                            case "离婚":
                                status.setStatus(1);
                                break;
                            case "分手":
                                status.setStatus(2);
                                break;
                            case "婚姻":
                                status.setStatus(0);
                                break;
                        }
                        break;
                    // Type 9 edits the root person. Brother and sister labels append to the
                    // younger or elder list, each with the same three flags as in type 1.
                    case 9:
                        switch (content) {
                            case "弟弟":
                                bean.getYoungerList().add(new TreeBean.YoungerBrother(false, false,true));
                                break;
                            case "妹妹":
                                bean.getYoungerList().add(new TreeBean.YoungerSister(false, false,true));
                                break;
                            case "哥哥":
                                bean.getElderList().add(new TreeBean.ElderBrother(false, false,true));
                                break;
                            case "姐姐":
                                bean.getElderList().add(new TreeBean.ElderSister(false, false,true));
                                break;
                            // Only "去世" is matched here; it flips the root's exist flag, so a
                            // second tap flips it back.
                            case "去世":
                                bean.setExist(!bean.isExist());
                                break;
                            case "医保":
                                bean.setHasYiBao(!bean.isHasYiBao());
                                break;
                            case "社保":
                                bean.setHasSheBao(!bean.isHasSheBao());
                                break;
                            case "归属母亲":
                            case "归属父亲":
                                bean.setLeft(!bean.isLeft());
                                break;
                            // Each tap appends one more Mate to the root's mates list.
                            case "配偶":
                                bean.getMates().add(new TreeBean.Mate(false, false,true));
                                break;
                        }
                        break;
                    // Type 10 targets a Mate, so the status codes land on that mate. "儿子" and "女儿"
                    // both append a Mate.Son to its sons list, built with the same first three
                    // flags and differing only in the fourth argument, true or false.
                    case 10:
                        switch (content) {
                            case "恋爱":
                                status.setStatus(3);
                                break;
                            case "离婚":
                                status.setStatus(1);
                                break;
                            case "分手":
                                status.setStatus(2);
                                break;
                            case "婚姻":
                                status.setStatus(0);
                                break;
                            case "儿子":
                                ((TreeBean.Mate) status).getSons().add(new TreeBean.Mate.Son(false, false,true,true));
                                break;
                            case "女儿":
                                ((TreeBean.Mate) status).getSons().add(new TreeBean.Mate.Son(false, false,true,false));
                                break;
                        }
                        break;
                    // Type 11 edits a Mate's own flags; every branch casts status to
                    // TreeBean.Mate.
                    case 11:
                        switch (content) {
                            case "在世":
                            case "去世":
                                ((TreeBean.Mate) status).setExist(!((TreeBean.Mate) status).isExist());
                                break;
                            case "社保":
                                ((TreeBean.Mate) status).setHasSheBao(!((TreeBean.Mate) status).isHasSheBao());
                                break;
                            case "医保":
                                ((TreeBean.Mate) status).setHasYiBao(!((TreeBean.Mate) status).isHasYiBao());
                                break;
                            // List.remove(Object) matches with equals and removes only the first
                            // match; if the mate is not in the list nothing changes.
                            case "删除":
                                bean.getMates().remove(((TreeBean.Mate) status));
                                break;
                            case "归属母亲":
                            case "归属父亲":
                                ((TreeBean.Mate) status).setLeft(!((TreeBean.Mate) status).isLeft());
                                break;
                            // Toggle: with no parents it builds a MateParent through its
                            // no-argument constructor and sets a new father and mother; otherwise
                            // it clears them.
                            case "父母":
                                if (((TreeBean.Mate) status).getMateParent() == null) {
                                    TreeBean.Mate.MateParent mateParent = new TreeBean.Mate.MateParent();
                                    mateParent.setMateFather(new TreeBean.Mate.MateParent.MateFather(false,false,true));
                                    mateParent.setMateMother(new TreeBean.Mate.MateParent.MateMother(false,false,true));
                                    ((TreeBean.Mate) status).setMateParent(mateParent);
                                } else {
                                    ((TreeBean.Mate) status).setMateParent(null);
                                }
                                break;
                        }
                        break;
                    // Type 12 edits a Mate.Son, cast from status.
                    case 12:
                        switch (content) {
                            case "在世":
                            case "去世":
                                ((TreeBean.Mate.Son) status).setExist(!((TreeBean.Mate.Son) status).isExist());
                                break;
                            case "社保":
                                ((TreeBean.Mate.Son) status).setHasSheBao(!((TreeBean.Mate.Son) status).isHasSheBao());
                                break;
                            case "医保":
                                ((TreeBean.Mate.Son) status).setHasYiBao(!((TreeBean.Mate.Son) status).isHasYiBao());
                                break;
                            // Removal goes through the mate field, so this label needs the second
                            // constructor.
                            case "删除":
                                mate.getSons().remove(((TreeBean.Mate.Son) status));
                                break;
                            case "归属母亲":
                            case "归属父亲":
                                ((TreeBean.Mate.Son) status).setLeft(!((TreeBean.Mate.Son) status).isLeft());
                                break;
                            // The new wife's fourth argument is the negation of the son's isMan():
                            // a son with isMan true gets false. The wife list is created on first
                            // use and the wife is appended after it exists.
                            case "配偶":
                                TreeBean.Mate.Son.Wife wife = new TreeBean.Mate.Son.Wife(false, false,true,!((TreeBean.Mate.Son) status).isMan());
                                if (((TreeBean.Mate.Son) status).getWife() == null) {
                                    ArrayList<TreeBean.Mate.Son.Wife> list = new ArrayList<>();
                                    ((TreeBean.Mate.Son) (status)).setWife(list);
                                }
                                ((TreeBean.Mate.Son) status).getWife().add(wife);
                                break;
                        }
                        break;
                    // Type 13 edits a sibling from the younger or elder lists, handled through the
                    // State type for its flags.
                    case 13:
                        switch (content) {
                            case "在世":
                            case "去世":
                                ((State) status).setExist(!((State) status).isExist());
                                break;
                            case "社保":
                                ((State) status).setHasSheBao(!((State) status).isHasSheBao());
                                break;
                            case "医保":
                                ((State) status).setHasYiBao(!((State) status).isHasYiBao());
                                break;
                            // The runtime class picks the list: YoungerSister and YoungerBrother
                            // are removed from the younger list, ElderSister and ElderBrother from
                            // the elder list. Each check is independent, and a node absent from
                            // its list leaves the list unchanged.
                            case "删除":
                                if (status instanceof TreeBean.YoungerSister) {
                                    bean.getYoungerList().remove((TreeBean.YoungerSister) status);
                                }
                                if (status instanceof TreeBean.YoungerBrother) {
                                    bean.getYoungerList().remove((TreeBean.YoungerBrother) status);
                                }
                                if (status instanceof TreeBean.ElderSister) {
                                    bean.getElderList().remove((TreeBean.ElderSister) status);
                                }
                                if (status instanceof TreeBean.ElderBrother) {
                                    bean.getElderList().remove((TreeBean.ElderBrother) status);
                                }
                                break;
                            case "归属母亲":
                            case "归属父亲":
                                ((State) status).setLeft(!((State) status).isLeft());
                                break;
                        }
                        break;
                    // Type 14 edits a Son.Wife.
                    case 14:
                        switch (content) {
                            case "在世":
                            case "去世":
                                ((TreeBean.Mate.Son.Wife) status).setExist(!((TreeBean.Mate.Son.Wife) status).isExist());
                                break;
                            case "社保":
                                ((TreeBean.Mate.Son.Wife) status).setHasSheBao(!((TreeBean.Mate.Son.Wife) status).isHasSheBao());
                                break;
                            case "医保":
                                ((TreeBean.Mate.Son.Wife) status).setHasYiBao(!((TreeBean.Mate.Son.Wife) status).isHasYiBao());
                                break;
                            // The adapter holds no reference to the wife's husband, so deletion
                            // scans every son of every mate; sons with a null wife list are
                            // skipped and the wife is removed from any list holding an equal
                            // element.
                            case "删除":
                               for(int i=0;i<bean.getMates().size();i++){
                                   for(int j=0;j<bean.getMates().get(i).getSons().size();j++){
                                       List<TreeBean.Mate.Son.Wife> wives = bean.getMates().get(i).getSons().get(j).getWife();
                                       if (wives != null) {
                                           wives.remove((TreeBean.Mate.Son.Wife) status);
                                       }
                                   }
                               }
                                break;
                        }
                        break;
                    // Type 15 sets the status codes on a Wife, using the same mapping as type 1.
                    // The child labels add a Wife.Grandson to her grandson list.
                    case 15:
                        switch (content) {
                            case "恋爱":
                                status.setStatus(3);
                                break;
                            case "离婚":
                                status.setStatus(1);
                                break;
                            case "分手":
                                status.setStatus(2);
                                break;
                            case "婚姻":
                                status.setStatus(0);
                                break;
                            case "儿子":
                                // The grandson list is created on first use, so the add below
                                // always has a list; "儿子" marks the child with setMan(true) and
                                // "女儿" with setMan(false).
                                List<TreeBean.Mate.Son.Wife.Grandson> grandson1 = ((TreeBean.Mate.Son.Wife) status).getGrandson();
                                if (grandson1 == null) {
                                    ((TreeBean.Mate.Son.Wife) status).setGrandson(new ArrayList<>());
                                }
                                TreeBean.Mate.Son.Wife.Grandson grandson = new TreeBean.Mate.Son.Wife.Grandson(false, false,true);
                                grandson.setMan(true);
                                ((TreeBean.Mate.Son.Wife) status).getGrandson().add(grandson);
                                break;
                            case "女儿":
                                List<TreeBean.Mate.Son.Wife.Grandson> grandson2 = ((TreeBean.Mate.Son.Wife) status).getGrandson();
                                if (grandson2 == null) {
                                    ((TreeBean.Mate.Son.Wife) status).setGrandson(new ArrayList<>());
                                }
                                TreeBean.Mate.Son.Wife.Grandson grandson3 = new TreeBean.Mate.Son.Wife.Grandson(false, false,true);
                                grandson3.setMan(false);
                                ((TreeBean.Mate.Son.Wife) status).getGrandson().add(grandson3);
                                break;
                        }
                        break;
                    // Type 16 edits a Wife.Grandson; the flag branches cast to Grandson while the
                    // left toggle goes through State.
                    case 16:
                        switch (content) {
                            case "在世":
                            case "去世":
                                ((TreeBean.Mate.Son.Wife.Grandson) status).setExist(!((TreeBean.Mate.Son.Wife.Grandson) status).isExist());
                                break;
                            case "社保":
                                ((TreeBean.Mate.Son.Wife.Grandson) status).setHasSheBao(!((TreeBean.Mate.Son.Wife.Grandson) status).isHasSheBao());
                                break;
                            case "医保":
                                ((TreeBean.Mate.Son.Wife.Grandson) status).setHasYiBao(!((TreeBean.Mate.Son.Wife.Grandson) status).isHasYiBao());
                                break;
                            // Deletion scans mates, then sons, then wives, skipping null wife
                            // lists and null grandson lists. The for-each loop walks the wives
                            // list while removing only from each wife's grandson list, so the list
                            // being iterated is not modified.
                            case "删除":
                                for(int i=0;i<bean.getMates().size();i++){
                                    for(int j=0;j<bean.getMates().get(i).getSons().size();j++){
                                        List<TreeBean.Mate.Son.Wife> wives = bean.getMates().get(i).getSons().get(j).getWife();
                                        if (wives != null) {
                                            for (TreeBean.Mate.Son.Wife wife : wives) {
                                                if (wife.getGrandson() != null) {
                                                    wife.getGrandson().remove((TreeBean.Mate.Son.Wife.Grandson) status);
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            case "归属母亲":
                            case "归属父亲":
                                ((State) status).setLeft(!((State) status).isLeft());
                                break;
                        }
                        break;
                    // Type 17 edits a mate's father, cast from status.
                    case 17:
                        switch (content) {
                            case "在世":
                            case "去世":
                                ((TreeBean.Mate.MateParent.MateFather) status).setExist(!((TreeBean.Mate.MateParent.MateFather) status).isExist());
                                break;
                            case "社保":
                                ((TreeBean.Mate.MateParent.MateFather) status).setHasSheBao(!((TreeBean.Mate.MateParent.MateFather) status).isHasSheBao());
                                break;
                            case "医保":
                                ((TreeBean.Mate.MateParent.MateFather) status).setHasYiBao(!((TreeBean.Mate.MateParent.MateFather) status).isHasYiBao());
                                break;
                            case "删除":
                                // Clearing is done through setMateParent(null) on the mate in
                                // getMates() whose parents hold this father.
                                for(int i=0;i<bean.getMates().size();i++){
                                    // Matching uses == identity, not equals. Every mate whose
                                    // parents hold this exact father has them cleared, so the
                                    // mother is removed along with him.
                                    if (bean.getMates().get(i).getMateParent() != null && bean.getMates().get(i).getMateParent().getMateFather() == status) {
                                        bean.getMates().get(i).setMateParent(null);
                                    }
                                }
                                break;
                        }
                        break;
                    // Type 18 is type 17 for the mate's mother, matching getMateMother() by
                    // identity.
                    case 18:
                        switch (content) {
                            case "在世":
                            case "去世":
                                ((TreeBean.Mate.MateParent.MateMother) status).setExist(!((TreeBean.Mate.MateParent.MateMother) status).isExist());
                                break;
                            case "社保":
                                ((TreeBean.Mate.MateParent.MateMother) status).setHasSheBao(!((TreeBean.Mate.MateParent.MateMother) status).isHasSheBao());
                                break;
                            case "医保":
                                ((TreeBean.Mate.MateParent.MateMother) status).setHasYiBao(!((TreeBean.Mate.MateParent.MateMother) status).isHasYiBao());
                                break;
                            case "删除":
                                for(int i=0;i<bean.getMates().size();i++){
                                    if (bean.getMates().get(i).getMateParent() != null && bean.getMates().get(i).getMateParent().getMateMother() == status) {
                                        bean.getMates().get(i).setMateParent(null);
                                    }
                                }
                                break;
                        }
                        break;
                }
                // Runs after every tap, including when neither type nor label matched, so the
                // activity redraws from the changed model.
                context.refresh();
            }
        });
        // Returns the newly inflated row with its listener attached.
        return view;
    }
}
