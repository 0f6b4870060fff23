/*
 * Holds the current user's own ranking entry: an avatar address, a name, a rank and total points,
 * with no logic of its own.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * 我的研值排名
 */
public class YzphbMainBean implements Serializable {
    private String imgurl;
    private String fullName;
    /**
     * ranking defaults to 0 when never set, so a 0 may mean no rank was supplied rather than a
     * real position.
     */
    private int ranking;
    private int integralTotal;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(int integralTotal) {
        this.integralTotal = integralTotal;
    }
}
