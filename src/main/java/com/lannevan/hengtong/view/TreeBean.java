/*
 * Tree of State nodes for one person and their relatives: parents, each with a grandparents pair,
 * elder and younger siblings, and any number of mates, each with parents and sons, and sons with
 * wives and grandchildren. Every node inherits the State flags and the int status from
 * MaritalStatus. All structure lives in plain fields and lists set through getters and setters,
 * with no checks. The constructor gives the root empty sibling and mate lists, and Mate starts
 * with an empty sons list. Every other reference stays null until set, except fatherAndMother,
 * which takes whatever the constructor receives.
 */
package com.lannevan.hengtong.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Root node holding the parents, both sibling lists and the mates.
 */
public class TreeBean extends State {
    /**
     * Set only by the constructor or setMan.
     */
    boolean isMan;
    FatherAndMother fatherAndMother;

    /**
     * Returns the live list, so callers add siblings to it directly; it is null only if
     * setElderList is given null.
     */
    public List<State> getElderList() {
        return elderList;
    }

    public void setElderList(List<State> elderList) {
        this.elderList = elderList;
    }

    /**
     * Typed as State, so YoungerBrother, YoungerSister or any other State entries can be mixed;
     * the subclass alone tells them apart.
     */
    List<State> youngerList;//弟弟和妹妹

    public List<State> getYoungerList() {
        return youngerList;
    }

    public void setYoungerList(List<State> youngerList) {
        this.youngerList = youngerList;
    }

    /**
     * Also typed as State, so ElderBrother and ElderSister entries are told apart only by their
     * class.
     */
    List<State> elderList;//哥哥和姐姐

    public boolean isMan() {
        return isMan;
    }

    public void setMan(boolean man) {
        isMan = man;
    }

    public FatherAndMother getFatherAndMother() {
        return fatherAndMother;
    }

    public void setFatherAndMother(FatherAndMother fatherAndMother) {
        this.fatherAndMother = fatherAndMother;
    }

    /**
     * Returns the live list; adding to it adds mates to the tree.
     */
    public List<Mate> getMates() {
        return mates;
    }

    public void setMates(List<Mate> mates) {
        this.mates = mates;
    }

    /**
     * Starts empty; a person may have several Mate entries.
     */
    List<Mate> mates;

    /**
     * Parent pair whose own status, from MaritalStatus, is separate from the status of each
     * parent.
     */
    public static class FatherAndMother extends MaritalStatus {
        /**
         * Father node with its own Grandparents pair, null until setGrandparents is called.
         */
        public static class Father extends State {

            public Grandparents getGrandparents() {
                return grandparents;
            }

            public void setGrandparents(Grandparents grandparents) {
                this.grandparents = grandparents;
            }

            Grandparents grandparents;

            public Father(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                super(hasSheBao, hasYiBao, exist);
            }

            /**
             * Type distinct from Mother.Grandparents despite the same shape, so one cannot be
             * assigned where the other is expected.
             */
            public static class Grandparents extends MaritalStatus {
                /**
                 * Either grandparent may be null; no check is made.
                 */
                public Grandparents(Grandfather grandfather, GrandMother grandMother) {
                    this.grandfather = grandfather;
                    this.grandMother = grandMother;
                }

                public static class Grandfather extends State {
                    public Grandfather(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                        super(hasSheBao, hasYiBao, exist);
                    }

                }

                public Grandfather getGrandfather() {
                    return grandfather;
                }

                public void setGrandfather(Grandfather grandfather) {
                    this.grandfather = grandfather;
                }

                public GrandMother getGrandMother() {
                    return grandMother;
                }

                public void setGrandMother(GrandMother grandMother) {
                    this.grandMother = grandMother;
                }

                Grandfather grandfather;

                public static class GrandMother extends State {

                    public GrandMother(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                        super(hasSheBao, hasYiBao, exist);
                    }
                }

                GrandMother grandMother;
            }
        }

        Father father;

        public static class Mother extends State {

            public Mother(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                super(hasSheBao, hasYiBao, exist);
            }

            public Grandparents getMotherFatherAndMother() {
                return motherFatherAndMother;
            }

            public void setMotherFatherAndMother(Grandparents motherFatherAndMother) {
                this.motherFatherAndMother = motherFatherAndMother;
            }

            /**
             * Holds a Mother.Grandparents, not a Father.Grandparents; null until set.
             */
            Grandparents motherFatherAndMother;

            /**
             * Mirrors Father.Grandparents with its own Grandfather and GrandMother types.
             */
            public static class Grandparents extends MaritalStatus {
                public Grandparents(Grandfather grandfather, GrandMother grandMother) {
                    this.grandfather = grandfather;
                    this.grandMother = grandMother;
                }

                public static class Grandfather extends State {
                    public Grandfather(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                        super(hasSheBao, hasYiBao, exist);
                    }

                }

                public Grandfather getGrandfather() {
                    return grandfather;
                }

                public void setGrandfather(Grandfather grandfather) {
                    this.grandfather = grandfather;
                }

                public GrandMother getGrandMother() {
                    return grandMother;
                }

                public void setGrandMother(GrandMother grandMother) {
                    this.grandMother = grandMother;
                }

                Grandfather grandfather;

                public static class GrandMother extends State {

                    public GrandMother(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                        super(hasSheBao, hasYiBao, exist);
                    }
                }

                GrandMother grandMother;
            }
        }

        public Father getFather() {
            return father;
        }

        public void setFather(Father father) {
            this.father = father;
        }

        public Mother getMother() {
            return mother;
        }

        public void setMother(Mother mother) {
            this.mother = mother;
        }

        Mother mother;

        /**
         * Either parent may be null; both are stored as given.
         */
        public FatherAndMother(Father father, Mother mother) {
            this.father = father;
            this.mother = mother;
        }
    }

    /**
     * Mate node with its own parents, a list of sons and an int state field separate from the
     * inherited status.
     */
    public static class Mate extends State {
        MateParent mateParent;

        public MateParent getMateParent() {
            return mateParent;
        }

        public void setMateParent(MateParent mateParent) {
            this.mateParent = mateParent;
        }

        public Mate(boolean hasSheBao, boolean hasYiBao, boolean exist) {
            super(hasSheBao, hasYiBao, exist);
        }

        /**
         * Inner (non-static) class, so a Daughter can only be made through an existing Mate, as in
         * mate.new Daughter(...); Mate keeps no list of them.
         */
        public class Daughter extends State {

            public Daughter(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                super(hasSheBao, hasYiBao, exist);
            }
        }

        /**
         * Keeps its own isMan flag, set by the constructor, and a wife list that stays null until
         * setWife is called.
         */
        public static class Son extends State {
            List<Wife> wife;

            public List<Wife> getWife() {
                return wife;
            }

            public void setWife(List<Wife> wife) {
                this.wife = wife;
            }

            boolean isMan;

            public boolean isMan() {
                return isMan;
            }

            public void setMan(boolean man) {
                isMan = man;
            }

            public Son(boolean hasSheBao, boolean hasYiBao, boolean exist, boolean isMan) {
                super(hasSheBao, hasYiBao, exist);
                this.isMan = isMan;
            }

            /**
             * Holds the grandson list, null until setGrandson is called; its own isMan flag is set
             * by the constructor.
             */
            public static class Wife extends State {
                List<Grandson> grandson;//孙子和孙女

                public List<Grandson> getGrandson() {
                    return grandson;
                }

                public void setGrandson(List<Grandson> grandson) {
                    this.grandson = grandson;
                }

                public Wife(boolean hasSheBao, boolean hasYiBao, boolean exist, boolean isMan) {
                    super(hasSheBao, hasYiBao, exist);
                    this.isMan = isMan;
                }

                boolean isMan;

                public boolean isMan() {
                    return isMan;
                }

                public void setMan(boolean man) {
                    isMan = man;
                }

                /**
                 * The constructor does not set isMan, so it stays false until setMan is called.
                 */
                public static class Grandson extends State {
                    boolean isMan;

                    public boolean isMan() {
                        return isMan;
                    }

                    public void setMan(boolean man) {
                        isMan = man;
                    }

                    public Grandson(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                        super(hasSheBao, hasYiBao, exist);
                    }
                }
            }
        }

        /**
         * The only list in Mate that starts non-null; mateParent stays null until setMateParent is
         * called.
         */
        List<Son> sons = new ArrayList<>();

        public List<Son> getSons() {
            return sons;
        }

        public void setSons(List<Son> sons) {
            this.sons = sons;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Kept apart from the inherited status field, so the two can hold different values.
         */
        int state;

        /**
         * Mate's parent pair; each parent is a State with the usual flags, null until set.
         */
        public static class MateParent extends MaritalStatus {
            public MateFather getMateFather() {
                return mateFather;
            }

            public void setMateFather(MateFather mateFather) {
                this.mateFather = mateFather;
            }

            public MateMother getMateMother() {
                return mateMother;
            }

            public void setMateMother(MateMother mateMother) {
                this.mateMother = mateMother;
            }

            MateFather mateFather;
            MateMother mateMother;

            public static class MateFather extends State {
                public MateFather(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                    super(hasSheBao, hasYiBao, exist);
                }
            }

            public static class MateMother extends State {
                public MateMother(boolean hasSheBao, boolean hasYiBao, boolean exist) {
                    super(hasSheBao, hasYiBao, exist);
                }
            }
        }


    }

    /**
     * fatherAndMother is stored as given, possibly null; the three lists start empty, so callers
     * can add to them right away.
     */
    public TreeBean(boolean hasSheBao, boolean hasYiBao, boolean exist, boolean isMan, FatherAndMother fatherAndMother) {
        super(hasSheBao, hasYiBao, exist);
        this.isMan = isMan;
        this.fatherAndMother = fatherAndMother;
        this.elderList = new ArrayList<>();
        this.youngerList = new ArrayList<>();
        this.mates = new ArrayList<>();
    }

    /**
     * Sibling marker types that add nothing to State; only their class tells one kind of sibling
     * from another within a list.
     */
    public static class ElderBrother extends State {
        public ElderBrother(boolean hasSheBao, boolean hasYiBao, boolean exist) {
            super(hasSheBao, hasYiBao, exist);
        }
    }

    public static class ElderSister extends State {
        public ElderSister(boolean hasSheBao, boolean hasYiBao, boolean exist) {
            super(hasSheBao, hasYiBao, exist);
        }
    }

    public static class YoungerBrother extends State {
        public YoungerBrother(boolean hasSheBao, boolean hasYiBao, boolean exist) {
            super(hasSheBao, hasYiBao, exist);
        }
    }

    public static class YoungerSister extends State {
        public YoungerSister(boolean hasSheBao, boolean hasYiBao, boolean exist) {
            super(hasSheBao, hasYiBao, exist);
        }
    }
}
