/*
 * Holds a three-level region tree of provinces, cities and districts, in which each node has a
 * code and a name, and every node above the district level also has a list of child nodes. Each
 * level overrides toString to return only its name, so a picker that renders items with toString
 * shows the region names directly. A node with a null name makes toString return null.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区列表：省 - 市(CityBean) - 区县(CityBean.AreaBean)，选择器显示 toString() 即名称
 */
public class AreaListBean implements Serializable {
    private String code;
    private String name;
    /**
     * The child cities of this province; each city holds its own district list.
     */
    private List<CityBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getList() {
        return list;
    }

    public void setList(List<CityBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Returning the name alone lets widgets that call toString display the province name.
        return name;
    }

    /**
     * 市
     */
    public static class CityBean implements Serializable {
        private String code;
        private String name;
        /**
         * The districts of this city, which form the last level of the tree, with no further
         * children.
         */
        private List<AreaBean> list;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getList() {
            return list;
        }

        public void setList(List<AreaBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // Returning only the city name is what a toString-based picker column shows.
            return name;
        }

        /**
         * 区县
         */
        public static class AreaBean implements Serializable {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                // Returning only the district name is what a toString-based picker column shows.
                return name;
            }
        }
    }
}
